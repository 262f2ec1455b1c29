/*
 * Shows an image in a container by reusing the first ImageView found in it, or adding a full-width
 * one, and hands the URL to Universal Image Loader.
 */
package com.cyvaza.jr.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 详情页顶部的广告图：把 imageUrl 的图片显示在 container 里
 */
public class DetailAdv {

    public DetailAdv(Activity activity, String imageUrl, View container) {
        ImageView image = findImage(container);
        // With no ImageView found, container must be a ViewGroup or the cast throws; later calls
        // then reuse the added view.
        if (image == null) {
            image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            ((ViewGroup) container).addView(image, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // ImageLoader must already be initialised with a configuration before this call.
        ImageLoader.getInstance().displayImage(imageUrl, image);
    }

    /** container 本身或它里面的第一个 ImageView */
    private static ImageView findImage(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Searches depth-first in child order, so the first ImageView in layout order wins.
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
