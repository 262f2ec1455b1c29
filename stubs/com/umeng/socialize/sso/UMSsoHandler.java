// Stands in for the Umeng social SDK's sign-in/share platform handler; no platform client exists here.
package com.umeng.socialize.sso;

public class UMSsoHandler {

    public boolean isClientInstalled() {
        return false;
    }

    public void addToSocialSDK() {
    }

    public void setTargetUrl(String url) {
    }
}
