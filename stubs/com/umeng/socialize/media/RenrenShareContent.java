// Stands in for the Umeng social SDK's RenrenShareContent.
package com.umeng.socialize.media;

public class RenrenShareContent extends BaseShareContent {
}
