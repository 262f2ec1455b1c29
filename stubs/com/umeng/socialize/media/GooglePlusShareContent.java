// Stands in for the Umeng social SDK's GooglePlusShareContent.
package com.umeng.socialize.media;

public class GooglePlusShareContent extends BaseShareContent {
}
