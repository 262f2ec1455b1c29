// Stands in for the Umeng social SDK's UMVideo.
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {

    /**
     * The URL is ignored here; the SDK keeps it as the shared video.
     */
    public UMVideo(String url) {
    }
}
