// Stands in for the Umeng social SDK's per-platform share content base.
package com.umeng.socialize.media;

/**
 * Setters store nothing here; the SDK keeps the text, title and media.
 */
public abstract class BaseShareContent {

    public void setShareContent(String text) {
    }

    public void setTitle(String title) {
    }

    public void setTargetUrl(String url) {
    }

    public void setShareMedia(BaseMediaObject media) {
    }

    public void setShareImage(UMImage image) {
    }

    public void setAppWebSite(String url) {
    }
}
