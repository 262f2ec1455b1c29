// Stands in for the Umeng social SDK's UMImage.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Each constructor here ignores its arguments and keeps no image, unlike Umeng's UMImage, which
 * holds the image to share.
 */
public class UMImage extends BaseMediaObject {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, File file) {
    }
}
