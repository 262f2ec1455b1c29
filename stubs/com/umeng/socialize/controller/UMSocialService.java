// Stands in for the Umeng social SDK's share service. The Umeng share service can't be had here: the calls
// are accepted and openShare shows nothing.
package com.umeng.socialize.controller;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMSocialService {

    public static class Config {
        public void setSsoHandler(UMSsoHandler handler) {
        }

        public void setPlatforms(SHARE_MEDIA... media) {
        }

        public void cleanListeners() {
        }
    }

    private final Config config = new Config();

    public Config getConfig() {
        return config;
    }

    /**
     * Content is dropped; the SDK keeps it for the next share.
     */
    public void setShareContent(String content) {
    }

    public void setShareMedia(BaseShareContent content) {
    }

    public void openShare(Activity activity, boolean forceShowPanel) {
    }
}
