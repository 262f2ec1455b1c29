/*
 * Base activity that connects a title-bar share button to the Umeng social share panel.
 * setRightImgShare is the entry point a subclass calls once its layout is set. It registers the
 * platform SSO handlers, records whether the QQ and WEIXIN clients are installed, and loads
 * per-platform share content into the shared UMSocialService. It then attaches a click listener to
 * rl_title_right. On click, a logged-out user is sent to LoginActivity; otherwise the install
 * flags decide which platforms the panel lists before openShare runs.
 */
package com.cyvaza.jr.ui.activity;

import com.cyvaza.jr.R;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.cyvaza.jr.utils.SharedPreUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.GooglePlusShareContent;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.RenrenShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.TwitterShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMusic;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

import java.io.File;

/**
 * 分享页面 基于BaseActivity
 * 
 */

public class ShareBaseActivity extends BaseActivity {
	
	/**
	 * Obtained from UMServiceFactory by descriptor. The forward reference to DESCRIPTOR compiles
	 * and already holds its value, because a static final String with a literal initializer is a
	 * compile-time constant inlined here.
	 */
	final UMSocialService mController=UMServiceFactory.getUMSocialService(DESCRIPTOR);
	public final static String DESCRIPTOR = "com.umeng.share";
	private SHARE_MEDIA mPlatform = SHARE_MEDIA.SINA;
	/**
	 * Set by addQQQZonePlatform from isClientInstalled and read by the share click listener; it
	 * stays false until setRightImgShare has run.
	 */
	boolean isqqSsoHandler=false;
	/**
	 * Same for the WEIXIN handler; it is set in addWXPlatform.
	 */
	boolean iswxHandler=false;
	/**
	 * 添加QQ和QZone平台支持
	 */
	private void addQQQZonePlatform() {
		// 添加QQ支持, 并且设置QQ分享内容的target url
		UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		// Captured before addToSocialSDK; the click listener uses it to decide whether
		// SHARE_MEDIA.QQ appears in the panel.
		isqqSsoHandler=qqSsoHandler.isClientInstalled();
		qqSsoHandler.setTargetUrl("http://www.umeng.com/social");
		qqSsoHandler.addToSocialSDK();

		// 添加QZone平台
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();
	}

	private void addWXPlatform() {
		UMWXHandler wxHandler = new UMWXHandler(this, "YOUR_WX_APP_ID",
				"YOUR_WX_APP_SECRET");
		iswxHandler=wxHandler.isClientInstalled();//判断是否安装
		wxHandler.addToSocialSDK();

		// 支持微信朋友圈
		UMWXHandler wxCircleHandler = new UMWXHandler(this, "YOUR_WX_APP_ID",
				"YOUR_WX_APP_SECRET");
		// A second UMWXHandler with setToCircle(true) registers the circle target on its own, so
		// WEIXIN and WEIXIN_CIRCLE can both be offered; only the first handler's install check is
		// kept.
		wxCircleHandler.setToCircle(true);
		wxCircleHandler.addToSocialSDK();
	}
	
	/**
	 * Must run before the share button is clicked, because it is where isqqSsoHandler and
	 * iswxHandler get their values.
	 */
	private void configPlatforms() {
		// 添加新浪SSO授权
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		// 添加QQ、QZone平台
		addQQQZonePlatform();
		// 添加微信、微信朋友圈平台
		addWXPlatform();
	}
	
	/**
	 * 根据不同的平台设置不同的分享内容
	 */
	private void setShareContent() {
		// 配置SSO
		mController.getConfig().setSsoHandler(new SinaSsoHandler());
		
		// 添加QZone
		QZoneSsoHandler qZoneSsoHandler = new QZoneSsoHandler(this, "YOUR_QQ_APP_ID",
				"YOUR_QQ_APP_KEY");
		qZoneSsoHandler.addToSocialSDK();

		// General text on the controller; each content object passed to setShareMedia below
		// carries its own text for its platform.
		mController.setShareContent("友盟社会化组件（SDK）让移动应用快速整合社交分享功能。http://www.umeng.com/social");
		// 设置分享图片
		UMImage localImage = new UMImage(this, R.drawable.ic_launcher);
		UMImage urlImage = new UMImage(this,
				"http://www.umeng.com/images/pic/social/integrated_3.png");
		UMVideo umVideo = new UMVideo(
				"http://v.youku.com/v_show/id_XNTc0ODM4OTM2.html");
		umVideo.setTitle("友盟社会化组件视频");
		umVideo.setThumb(urlImage);
		
		UMusic uMusic=new UMusic("http://music.huoxing.com/upload/20130330/1364651263157_1085.mp3");
		uMusic.setAuthor("umeng");
		uMusic.setTitle("天籁之音");
		uMusic.setThumb("http://www.umeng.com/images/pic/social/chart_1.png");

		// ------------------------设置微信分享------------------------------
		WeiXinShareContent weixinContent = new WeiXinShareContent();
		weixinContent
				.setShareContent("来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能-微信。http://www.umeng.com/social");
		weixinContent.setTitle("友盟社会化分享组件-微信");
		weixinContent.setTargetUrl("http://www.umeng.com/social");
		// urlImage is shared by the WEIXIN, circle and QZone content objects, so changing it
		// changes all three.
		weixinContent.setShareMedia(urlImage);
		mController.setShareMedia(weixinContent);

		// ------------------------设置微信朋友圈分享----------------------------
		CircleShareContent circleMedia = new CircleShareContent();
		circleMedia
				.setShareContent("来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能-朋友圈。http://www.umeng.com/social");
		circleMedia.setTitle("友盟社会化分享组件-朋友圈");
		circleMedia.setShareMedia(urlImage);
		circleMedia.setTargetUrl("http://www.umeng.com/social");
		mController.setShareMedia(circleMedia);

		// -----------------------设置人人分享-----------------------------------
		RenrenShareContent renrenShareContent = new RenrenShareContent();
		renrenShareContent.setShareContent("人人分享内容");
		// Bitmap image decoded from ic_launcher; it is reused further down as the QQ share media.
		UMImage mUMImgBitmap = new UMImage(
				this,
				BitmapFactory.decodeResource(this.getResources(),
						R.drawable.ic_launcher));
		mUMImgBitmap.setTitle("thumb title");
		mUMImgBitmap
				.setThumb("http://www.umeng.com/images/pic/social/integrated_3.png");
		renrenShareContent.setShareImage(mUMImgBitmap);
		renrenShareContent.setAppWebSite("http://www.umeng.com/social");
		mController.setShareMedia(renrenShareContent);

		// add qzone
		UMImage im = new UMImage(this,
				"http://www.umeng.com/images/pic/social/integrated_3.png");
		im.setTargetUrl("http://www.umeng.com/images/pic/social/integrated_3.png");

		QZoneShareContent qzone = new QZoneShareContent();
		qzone.setShareContent("share test");
		qzone.setTargetUrl("http://www.umeng.com");
		qzone.setTitle("QZone title");
		qzone.setShareMedia(urlImage);
		mController.setShareMedia(qzone);

		umVideo.setThumb(new UMImage(this, BitmapFactory.decodeResource(
				getResources(), R.drawable.ic_launcher)));

		// ------------------------设置QQ分享 ------------------
		QQShareContent qqShareContent = new QQShareContent();
		qqShareContent
				.setShareContent("来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能 -- QQ");
		qqShareContent.setTitle("hello, title");
		qqShareContent.setShareMedia(mUMImgBitmap);
		qqShareContent.setTargetUrl("http://www.umeng.com/social");
		mController.setShareMedia(qqShareContent);

		// ----------------------设置腾讯微博分享-------------------
		UMVideo video = new UMVideo(
				"http://v.youku.com/v_show/id_XNTc0ODM4OTM2.html");
		video.setThumb("http://www.umeng.com/images/pic/home/social/img-1.png");
		video.setTitle("友盟社会化组件视频");

		TencentWbShareContent tencentWbShareContent = new TencentWbShareContent();
		tencentWbShareContent
				.setShareContent("来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能-腾讯微博。http://www.umeng.com/social");

		mController.setShareMedia(tencentWbShareContent);
		// ------------------设置新浪微博分享----------------------------------
		SinaShareContent sinaShareContent = new SinaShareContent();
		sinaShareContent
				.setShareContent("来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能-新浪微博。http://www.umeng.com/social");
		
		// Sina content uses a local drawable as its image rather than urlImage.
		sinaShareContent.setShareImage(new UMImage(this,R.drawable.launcher_icon_open));
		mController.setShareMedia(sinaShareContent);

		// -----------------------分享到推特-------------------------------
		TwitterShareContent twitterShareContent = new TwitterShareContent();
		twitterShareContent
				.setShareContent("来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能-TWITTER。http://www.umeng.com/social");
		// Twitter media is read from a fixed external-storage path, so this image depends on that
		// file existing on the device.
		twitterShareContent.setShareMedia(new UMImage(this,new File("/storage/sdcard0/emoji.gif")));
		mController.setShareMedia(twitterShareContent);

		// ------------------------分享G+----------------------------
		GooglePlusShareContent googlePlusShareContent = new GooglePlusShareContent();
		googlePlusShareContent
				.setShareContent("来自友盟社会化组件（SDK）让移动应用快速整合社交分享功能-G+。http://www.umeng.com/social");
		googlePlusShareContent.setShareMedia(localImage);
		mController.setShareMedia(googlePlusShareContent);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the listeners registered on the shared controller when the activity is
		// destroyed.
		mController.getConfig().cleanListeners();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	/**
	 * 分享
	 */

	public void setRightImgShare(){	
		//  配置平台
		configPlatforms();
		//  设置分享内容
		setShareContent();
		
		// Both views must exist in the calling subclass's layout, and setContentView must already
		// have run. Otherwise findViewById returns null and the next calls throw
		// NullPointerException.
		ImageButton mine_share_imgbtn=(ImageButton) findViewById(R.id.mine_share_imgbtn);//分享图片
		RelativeLayout rl_title_right=(RelativeLayout) findViewById(R.id.rl_title_right);//分享RelativeLayout
		mine_share_imgbtn.setBackgroundResource(R.drawable.mine_share_sdk);// 设置图片
		rl_title_right.setOnClickListener(new View.OnClickListener() {//分享
			@Override
			public void onClick(View v) {
				String token=SharedPreUtil.getToken();
				// A token that is blank after trimming counts as logged out, so LoginActivity
				// starts instead of the share panel.
				if(token.trim().equals("")){
					startActivity(new Intent(ShareBaseActivity.this,LoginActivity.class));
				}else{
					// Platforms follow the installed clients: WEIXIN only gives WEIXIN and
					// WEIXIN_CIRCLE, QQ only gives QQ, and both give all three. With neither
					// installed, setPlatforms is skipped and the panel keeps the controller's
					// existing list. Example: iswxHandler=true and isqqSsoHandler=false fail the
					// first inner test and take the second branch.
					if(iswxHandler||isqqSsoHandler){
						if(!iswxHandler){
							mController.getConfig().setPlatforms(SHARE_MEDIA.QQ);
						}else if(!isqqSsoHandler){
							mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE);// 设置微信好友或者朋友圈
						}else{
							mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ);// 设置微信好友或者朋友圈
						}
					}
					mController.openShare(ShareBaseActivity.this,false);
					mController.getConfig().cleanListeners();
				}
			}
		});
	}
}
