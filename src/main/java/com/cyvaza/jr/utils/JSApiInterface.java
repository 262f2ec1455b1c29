/*
 * Bridge object handed to a WebView, whose JavaScript calls the @JavascriptInterface methods with
 * JSON strings. Each such method copies the JSON fields into instance fields, then starts an
 * activity for the given intent action with those fields as extras. A call is dropped when
 * ContinueClickUtils.isFastClick() reports a rapid repeat. The four-argument constructor also
 * supplies a Handler, which getImageDetil uses to post numeric message codes. The setters store
 * the page's views and URL on the object.
 */
package com.cyvaza.jr.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.cyvaza.jr.MyApplication;
import com.cyvaza.jr.ui.activity.BaseActivity;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import org.json.JSONException;
import org.json.JSONObject;

public class JSApiInterface extends BaseActivity
{

	private final Context ctx;
	private final String pageName;
	private final Activity activity; 

	public JSApiInterface(Context ctx, String pageName, Activity activity)
	{
		this.ctx = ctx;
		this.pageName = pageName;
		this.activity = activity;
	}
	
	/**
	 * Set only by the four-argument constructor, and stays null otherwise.
	 */
	Handler managerHandler;

	public JSApiInterface(Context ctx, String pageName, Activity activity, Handler nHandler){
		
		this.ctx = ctx;
		this.pageName = pageName;
		this.activity = activity;
		this.managerHandler = nHandler;
	
	}


	private MyApplication mAPP = null;


	Handler mHandler = null;


	private WebView webView;
	private LinearLayout inputBox;
	private EditText myTv;
	private Handler uiHandler;
	private Button btnSendMsg;
	private ImageButton ibtnFace;
	private Button webPageBtn;


	private Button webPageShareBtn;
	private String url;


	/**
	 * These parsed values are kept on the object between calls, so a call whose JSON lacks a key
	 * keeps the values left by an earlier call.
	 */
	private String t,t2;
	private String id;
	private String minlimit;
	private String query_id;
	private String product_type;
	private String start_date;
	private String actions;
	private String index;
	String urlweb;

	@JavascriptInterface
	public void IZXAPP_startActivity(String action){
		if (!ContinueClickUtils.isFastClick()) {
			Intent intent = new Intent(action);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Every action started here gets the same fixed url extra, whatever the page passes.
			intent.putExtra("url", "https://app.example/appSignOn/appActivity");
			activity.startActivity(intent);
		}
	}

	@JavascriptInterface
	public void IZXAPP_startDQActivity(String str){
		if (!ContinueClickUtils.isFastClick()) {
			try {
				JSONObject obj = new JSONObject(str);
				actions = obj.getString("action");
				id = obj.getString("id");
				query_id = obj.getString("query_id");
				product_type = obj.getString("product_type");
				index = obj.getString("index");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(actions);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			intent.putExtra("index", index);
			intent.putExtra("id", id);
			intent.putExtra("query_id", query_id);
			intent.putExtra("product_type", product_type);
			activity.startActivity(intent);
		}

	}

	@JavascriptInterface
	public void IZXAPP_startWebActivity(String str){

		if (!ContinueClickUtils.isFastClick()) {
			try {
				JSONObject obj = new JSONObject(str);
				actions = obj.getString("action");
				urlweb = obj.getString("url");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Intent intent = new Intent(actions);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("url", urlweb);
			activity.startActivity(intent);
		}
	}
	@JavascriptInterface
	public void IZXAPP_startZTActivity(String str){

		if (!ContinueClickUtils.isFastClick()) {
			try {
				JSONObject obj = new JSONObject(str);
				actions = obj.getString("action");
				id = obj.getString("id");
				query_id = obj.getString("query_id");
				product_type = obj.getString("product_type");
				minlimit = obj.getString("minlimit");
				t = obj.getString("t");
				t2 = obj.getString("t2");
				start_date = obj.getString("start_date");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// Parsing happens outside the try, so a missing or non-numeric t or t2 throws here and
			// no activity starts; e.g. t "1.5" and t2 "86400000" give 1.5f and 86400000L.
			float days = Float.parseFloat(t);
			long millis = Long.parseLong(t2);

			Intent intent = new Intent(actions);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

			intent.putExtra("id", id);
			intent.putExtra("minlimit", minlimit);
			intent.putExtra("query_id", query_id);
			intent.putExtra("product_type", product_type);
			// These extras are typed float and long, so the receiving activity must read them with
			// getFloatExtra and getLongExtra rather than as strings.
			intent.putExtra("t", days);
			intent.putExtra("t2", millis);
			intent.putExtra("tdate", start_date);
			activity.startActivity(intent);
		}
	}



	public static final int REQUEST_CODE_WEBVIEW_SHOW_PHOTO = 1;
	public static final int REQUEST_CODE_WEBVIEW_PHONE_CERTIFICATION = 2;
	public static boolean refreshView = false;
	public static final String SQUARE_STRING = "square_red_dot_";
	public void getImageDetil(String imageUrl){
		try {
			int nCode = Integer.parseInt(imageUrl);
			managerHandler.sendEmptyMessage(nCode);
		} catch (Exception e) {

		}
	}

	public void initImageLoader() {
		// Loads run at priority 3 (NORM_PRIORITY 5 minus 2) and in LIFO order, so the newest
		// requests load first. Disk cache names are MD5 hashes of the URL, and only one size of
		// each image is held in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(ctx).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public void set_inputBox(LinearLayout input)
	{
		this.inputBox = input;
	}

	public void set_webView(WebView view)
	{
		this.webView = view;
	}

}
