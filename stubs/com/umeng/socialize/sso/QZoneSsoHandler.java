// Stands in for the Umeng social SDK's QZone handler.
package com.umeng.socialize.sso;

import android.app.Activity;

public class QZoneSsoHandler extends UMSsoHandler {

    /**
     * appId and appKey are ignored here; the SDK handler keeps them for authorization.
     */
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
    }
}
