// Stands in for the Umeng social SDK's media base (image, video, music attached to a share).
package com.umeng.socialize.media;

/**
 * Setters store nothing here; the SDK keeps these values for the share.
 */
public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setThumb(String thumbUrl) {
    }

    public void setThumb(UMImage thumb) {
    }

    public void setTargetUrl(String url) {
    }
}
