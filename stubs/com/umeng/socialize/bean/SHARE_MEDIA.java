// Stands in for the Umeng social SDK's SHARE_MEDIA (share platforms).
package com.umeng.socialize.bean;

/**
 * Only four platforms; the SDK's enum lists many more, QZONE among them.
 */
public enum SHARE_MEDIA {
    QQ, SINA, WEIXIN, WEIXIN_CIRCLE
}
