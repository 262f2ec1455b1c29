// Stands in for the Umeng social SDK's UMusic.
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {

    /**
     * The URL is ignored here; the SDK keeps it as the shared music.
     */
    public UMusic(String url) {
    }

    public void setAuthor(String author) {
    }
}
