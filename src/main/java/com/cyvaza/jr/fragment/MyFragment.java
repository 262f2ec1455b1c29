/*
 * Runs the account tab. With a stored token it shows the user's asset summary and shortcuts to
 * account screens; without one it shows a login form. onCreateViewLazy binds the views and
 * listeners, then initView chooses the logged-in or logged-out layout from the stored token, and
 * onActivityResult and loginSuccess repeat the same visibility switch. A login builds an encrypted
 * JSON request with loginJson and posts it. On success it saves the session and either opens
 * gesture-password setup or returns to the main screen. property and safety1 post token-bearing
 * requests whose callbacks fill the text views and the safety fields later passed as extras, and
 * GetDataTask reposts property after a short wait on pull-to-refresh and after some logins.
 */
package com.cyvaza.jr.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.LoginRequestBean;
import com.cyvaza.http.request.bean.MyPropertyRequesBean;
import com.cyvaza.http.request.bean.SafetyRequesBean;
import com.cyvaza.http.response.bean.LoginResponseBean2;
import com.cyvaza.http.response.bean.MyPropertyResponseBean;
import com.cyvaza.http.response.bean.SafetyResponseBean;
import com.cyvaza.http.response.bean.SecurityInfo;
import com.cyvaza.jr.MyApplication;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.dialog.SendIMGDialog;
import com.cyvaza.jr.pattern.CreateGesturePasswordActivity;
import com.cyvaza.jr.pattern.PasswordUnlockingActivity;
import com.cyvaza.jr.ui.activity.BaseActivity;
import com.cyvaza.jr.ui.activity.BaseActivity.IAuthInves;
import com.cyvaza.jr.ui.activity.BeforeOpenZeroActivity;
import com.cyvaza.jr.ui.activity.CalculatorActivity;
import com.cyvaza.jr.ui.activity.DiscountMineUnusedActivity;
import com.cyvaza.jr.ui.activity.ForgetPwdActivity;
import com.cyvaza.jr.ui.activity.HelpActivity;
import com.cyvaza.jr.ui.activity.IWantLoanActivity;
import com.cyvaza.jr.ui.activity.InfoListActivity;
import com.cyvaza.jr.ui.activity.MineCurrentActivity;
import com.cyvaza.jr.ui.activity.MineHJLListActivity;
import com.cyvaza.jr.ui.activity.MineMIGDInverstmentActivity;
import com.cyvaza.jr.ui.activity.MineZeroActivity;
import com.cyvaza.jr.ui.activity.NewNoMsgActivity;
import com.cyvaza.jr.ui.activity.RaiseActivity;
import com.cyvaza.jr.ui.activity.RecordMineActivity;
import com.cyvaza.jr.ui.activity.RechargeActivity;
import com.cyvaza.jr.ui.activity.SafetyActivity;
import com.cyvaza.jr.ui.activity.ScoreActivity;
import com.cyvaza.jr.ui.activity.SettingActivity;
import com.cyvaza.jr.ui.view.MyClickableSpan;
import com.cyvaza.jr.utils.Constants;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.FileUtils;
import com.cyvaza.jr.utils.JYUtils;
import com.cyvaza.jr.utils.LoginRegexUtil;
import com.cyvaza.jr.utils.MD5;
import com.cyvaza.jr.utils.OtherUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;
import com.squareup.okhttp.Request;

import java.io.File;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

@SuppressLint("ValidFragment")
public class MyFragment extends BaseFragment implements OnClickListener{
	TextView total_property;
	TextView total_earnings, accumulated_earnings;
	TextView zero_hold, hjl_hold;
	TextView balance;
	TextView increased_hold,regular_hold,invest_hold,current_hold,security;
	View frame_mine,login_mine;
	View mine_migd_investment;
	private View mine_regular;
	View unlogin,unlong_mine;
	View mine_login;
	ImageView img,zero_new,hjl_new;
	@SuppressWarnings("unused")
	private TextView mine_login_textview,compute_button;
	View mine_investment;
	View discount_mine;
	TextView mine_coupon;
	private View webview;
	MYHandler handler;
	/**
	 * Filled by safety1 on a status-1 response and passed with safety_num to SafetyActivity; both
	 * stay null until the first successful safety response arrives.
	 */
	SecurityInfo safety;
	View mine_record;
	String safety_num;
		PullToRefreshScrollView mPullRefreshScrollView;
	
	protected String nick;
	/**
	 * Bound only in the logged-out branch of initView, so it is null while a token is stored;
	 * onResumeLazy checks for null, and loginSuccess reads it only after a login from this form.
	 */
	ClearEditText login_name;
	ClearEditText login_password;
	TextView txtforget;
	TextView txtreg;
	Button btnlogin;
	/**
	 * Read together with currentItem in loginSuccess to choose between staying on this tab and
	 * relaunching TabMainActivity; both start at 0.
	 */
	int exit;
	SendIMGDialog dialog;
	/**
	 * Holds the JSON of the most recent login attempt as built by loginJson.
	 */
	String loginRequest = "";
	ImageView imageView2;
	String institution_show;
	/**
	 * Set from each successful asset response; "1" selects the unread-message icon and routes the
	 * icon tap to InfoListActivity instead of NewNoMsgActivity.
	 */
	protected String newmsg_status;
	protected String format_balance;
	RelativeLayout mine_hjl;
	/**
	 * Copied from storage in initView, onActivityResult and property, and sent as the "token"
	 * extra to RaiseActivity and IWantLoanActivity.
	 */
	private String token;
	boolean isauthf = false;
	static boolean[] booleans = new boolean[] { false, false, false, false, false  };
	@SuppressLint("ValidFragment")
	public MyFragment() {

	}

	void initView() {
		final BaseActivity activity = (BaseActivity) getActivity();
		//交易记录
		mine_record.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps are ignored while ContinueClickUtils.isFastClick returns true; most
				// listeners in this class use the same guard.
				if (!ContinueClickUtils.isFastClick()) {
					startActivity(new Intent(getActivity(), RecordMineActivity.class));
				}
			}
		});
		
		discount_mine.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ContinueClickUtils.isFastClick()) {

					startActivity(new Intent(getActivity(),
							DiscountMineUnusedActivity.class));
				}
			}
		});
		findViewById(R.id.mine_safety).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!ContinueClickUtils.isFastClick()) {
					// The extras carry whatever safety1 last stored, so they are null if no
					// successful safety response has arrived yet.
					startActivity(new Intent(getActivity(),SafetyActivity.class).putExtra("safety", safety).putExtra("safety_num", safety_num));					
				}
			}
		});
		findViewById(R.id.setting).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!ContinueClickUtils.isFastClick()) {
					startActivity(new Intent(getActivity(),SettingActivity.class));				
				}}
		});
		// compute_button must already be bound when initView runs, which onCreateViewLazy does
		// just before the call. RechargeActivity opens only from the isSuccess callback of
		// BaseActivity.isAuth, which receives this view's id as a string.
		compute_button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!ContinueClickUtils.isFastClick()) {
					((BaseActivity)getActivity()).isAuth(v.getId()+"",new IAuthInves() {
						@Override
						public void isSuccess() {
							startActivity(new Intent(getActivity(),RechargeActivity.class));	
						}
					});	
				}
			}
		});
		compute_button1 = (TextView) findViewById(R.id.compute_button1);
		compute_button1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//计算器
				if (!ContinueClickUtils.isFastClick()) {
					Intent intent=new Intent(getActivity(), CalculatorActivity.class);
					startActivity(intent);
				}
			}
		});

		// A non-blank stored token selects the logged-in layout; a blank one sets up the login
		// form and hides the account views.
		if (!SharedPreUtil.getToken().trim().equals("")
				|| !SharedPreUtil.getToken().trim().equals("")) {
			imageView2.setVisibility(View.VISIBLE);
			//已经登陆
			mine_login.setVisibility(View.VISIBLE);
			mine_login.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!ContinueClickUtils.isFastClick()) {
						
					}
				}
			});
			//未登陆
			unlong_mine.setVisibility(View.GONE);
			login_mine.setVisibility(View.VISIBLE);
			unlogin.setVisibility(View.GONE);
			token = SharedPreUtil.getToken();
			// property is posted only for a non-blank token; onCreateViewLazy may post it again
			// after initView returns, and each response overwrites the same views.
			if (SharedPreUtil.getToken().trim().length()>0) {
				property();				
			}
			// On first display newmsg_status is still null, so the plain icon shows until a
			// property response sets the status.
			if ("1".equals(newmsg_status)) {
				imageView2.setImageDrawable(getResources().getDrawable(R.drawable.icn_message_has));  
			}else {
				imageView2.setImageDrawable(getResources().getDrawable(R.drawable.icn_message));  
			}

		} else {
			login_name = (ClearEditText) findViewById(R.id.account);
			// Any focus change, gained or lost, just marks the field focusable again.
			login_name.setOnFocusChangeListener(new OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
						login_name.setFocusable(true);
				}
			});
			login_password = (ClearEditText) findViewById(R.id.password);
			login_password.setOnFocusChangeListener(new OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
						login_password.setFocusable(true);
				}
			});
			// Prefills the account field with the stored user id, then replaces it with the saved
			// login name when one exists.
			login_name.setText(SharedPreUtil.getUserId());
			txtforget = (TextView) findViewById(R.id.txt_forget);
			btnlogin = (Button) findViewById(R.id.btn_login);
			txtreg = (TextView) findViewById(R.id.txt_reg);
			txtforget.setOnClickListener(this);
			SpannableString sp = new SpannableString("安全注册");
			// Both spans cover indexes 0 to 4, the four characters of the register label; the
			// LinkMovementMethod set below is what lets the clickable span receive taps.
			sp.setSpan(new MyClickableSpan("安全注册", getActivity()), 0, 4,
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			sp.setSpan(new UnderlineSpan(), 0, 4,
					Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			txtreg.setText("没有账号？现在去");
			txtreg.append(sp);
			txtreg.append("  ");
			txtreg.setMovementMethod(LinkMovementMethod.getInstance());
			if (!"".equals(SharedPreUtil.getSaveLogin())) {
				login_name.setText(SharedPreUtil.getSaveLogin());
			}
			SharedPreUtil.saveUserId(login_name.getText().toString().trim());
			SharedPreUtil.saveUPwd(login_password.getText().toString().trim());
			safety1(SharedPreUtil.getToken());
			btnlogin.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// If the trimmed account or password is empty, a toast is shown and nothing is
					// sent; otherwise the trimmed account name goes to rsa, which passes it on as
					// the encryption key.
					if (login_name.getText().toString().trim().equals("") || login_password.getText().toString().trim().equals("")) {
						Toast.makeText(getActivity(), "账号或密码不能为空",
								Toast.LENGTH_SHORT).show();
					} else {
						rsa(login_name.getText().toString().trim());
					}
				}

				
			});
			imageView2.setVisibility(View.GONE);
			mine_login.setVisibility(View.GONE);
			unlogin.setVisibility(View.VISIBLE);
			unlong_mine.setVisibility(View.VISIBLE);
			login_mine.setVisibility(View.GONE);
		}
	
	
	}
	/**
	 * Returns true when no user id is stored. Otherwise it returns true only if a non-empty file
	 * exists under FileUtils.SDPATH named with the MD5 of the user id followed by "password"; for
	 * user id "u1" that is the MD5 of "u1password". If the digest lookup throws
	 * NoSuchAlgorithmException, the raw user id is used as the file name instead. loginSuccess
	 * uses the result to choose between returning to the main screen and opening
	 * CreateGesturePasswordActivity.
	 */
	private boolean isHasGus() {
		boolean flag = false;
		if ("".equals(SharedPreUtil.getUserId())) {
			return true;
		}
		FileUtils fileUtil = new FileUtils();
		String md5FileName = null;
		try {
			MessageDigest mdInst = MessageDigest.getInstance("md5");
			md5FileName = MD5.getMD5(SharedPreUtil.getUserId() + "password");
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			md5FileName = SharedPreUtil.getUserId();
		}
		File gusFile = new File(FileUtils.SDPATH+md5FileName);
		if (gusFile.exists()) {
			if (gusFile.length()>0) {
				flag = true;
			}
		}
		return flag;
	}
	
	/** 登录密码以登录名为密钥加密（LoginRegexUtil.encrypt）后登录 */
	void rsa(String name) {
		logins(name);
	}

	/**
	 * Builds the login JSON from the trimmed form fields, with key as the encryption key, posts
	 * it, and handles the response by status. Status 100 calls loginSuccess as a first login.
	 * Status 1 stores the nick and calls loginSuccess as a returning login. Any other status goes
	 * to loginFailed.
	 */
	void logins(String key){
		loginRequest = loginJson(getActivity(), login_name.getText().toString().trim(),
				login_password.getText().toString().trim(), key);
		
		OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
		builder.content(loginRequest).url("https://api.lending.example/appSignOn/index").post(
				new MyResultCallback<LoginResponseBean2>() {
					@Override
					public void onBefore(Request request) {
					}

					@Override
					public void onAfter() {
					}

					@Override
					public void onResponse(LoginResponseBean2 result) {
						// The response can arrive after the fragment has left its activity; every
						// later step needs getActivity, so the callback stops here.
						if (getActivity() == null) {
							return;
						}
						if(getActivity().getIntent()!=null){
							// isauthf becomes true only when the hosting activity's intent carries
							// a non-empty "iauth" extra.
							if (getActivity().getIntent().getStringExtra("iauth")!=null&&!"".equals(getActivity().getIntent().getStringExtra("iauth"))) {
								isauthf = true;
							}
						}
						if (result.getStatus() == 100) {
							loginSuccess(result.getData().getToken(), true, true);
						} else if (result.getStatus() == 1) {
							nick = result.getData().getUser_info().getNick();
							loginSuccess(result.getData().getToken(), false, true);
						} else {
							loginFailed(getActivity(), result);
						}
					}
				});
	}

	/** 登录请求（10001）的 JSON，密码以 key 为密钥加密后 Base64；LoginActivity 也用 */
	public static String loginJson(Activity activity, String name, String password, String key) {
		// Base64.DEFAULT breaks long output into lines and ends it with a newline, so the request
		// carries the ciphertext in exactly that form.
		byte[] encrypted = LoginRegexUtil.encrypt(password.getBytes(), key);
		String base64Str = Base64.encodeToString(encrypted, Base64.DEFAULT);
		String chinnel_id = "";
		// Keeps "1.0.1" only if the package-info lookup below throws NameNotFoundException.
		String versionName = "1.0.1";
		try {
			PackageManager packageManager = activity.getPackageManager();
			ApplicationInfo applicationInfo;
			applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			// The channel is read from the application's manifest meta-data; it stays "" when the
			// package lookup fails.
			chinnel_id = applicationInfo.metaData.getString("UMENG_CHANNEL");
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}
		// The telephony device id is passed twice to LoginRequestBean; on the platform, reading it
		// requires the phone-state permission.
		String registration_id = ((TelephonyManager) activity
				.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		//获取版本信息
		PackageManager pm=activity.getPackageManager();  
		try {
			PackageInfo info=pm.getPackageInfo(activity.getPackageName(), 0);
			versionName=info.versionName;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return new Gson().toJson(new LoginRequestBean(name, base64Str, OtherUtils
				.getDEV_name(activity), registration_id, chinnel_id, "1",
				android.os.Build.VERSION.RELEASE, registration_id,versionName));
	}

	/** 登录失败的提示；LoginActivity 也用 */
	public static void loginFailed(Activity activity, LoginResponseBean2 result) {
		// Statuses map to messages. -1005 shows a non-cancelable dialog about too many wrong
		// passwords, and -1002 or -1003 show one about the account. -1001 shows a
		// wrong-credentials toast for 1000 ms, and any other status shows the server's desc text.
		if(result.getStatus() == -1005){
			new AlertDialog(activity).builder().setMsg("登录密码输入错误次数过多，请稍后再试").setPositiveButton("确定", null).setCancelable(false).show();
		} else if (result.getStatus() == -1002 || result.getStatus() == -1003) {
			new AlertDialog(activity).builder().setMsg("你的账户异常，暂时无法使用，请联系客服处理").setPositiveButton("确定", null).setCancelable(false).show();
		} else if(result.getStatus() == -1001){
			CustomToast.showToast(activity.getApplicationContext(), "用户名或密码错误",1000);
		}else{
			Toast.makeText(activity, result.getDesc(), Toast.LENGTH_SHORT).show();
		}
	}

	/** 保存登录状态，之后再有“在别处登录”也提示；LoginActivity 也用 */
	public static void saveSession(String name, String password, String token, String nick) {
		Constants.user_token = true;
		// Stores the four values exactly as passed; nick may be null or left over from an earlier
		// login, because logins sets it only on status 1.
		SharedPreUtil.saveUserId(name);
		SharedPreUtil.saveUPwd(password);
		SharedPreUtil.saveToken(token);
		SharedPreUtil.saveUserNick(nick);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any non-null result intent, whatever the codes, is treated as logged in: the account
		// layout is shown, and property is posted when the token is non-blank. A null intent
		// switches back to the login layout. Request code 0 comes from the message-icon taps.
		if (data != null) {
			imageView2.setVisibility(View.VISIBLE);
			//已经登陆
			mine_login.setVisibility(View.VISIBLE);
			mine_login.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (!ContinueClickUtils.isFastClick()) {
						
					}
				}
			});
			//未登陆
			unlong_mine.setVisibility(View.GONE);
			login_mine.setVisibility(View.VISIBLE);
			unlogin.setVisibility(View.GONE);
			token = SharedPreUtil.getToken();
			if (SharedPreUtil.getToken().trim().length()>0) {
				property();				
			}
			if ("1".equals(newmsg_status)) {
				imageView2.setImageDrawable(getResources().getDrawable(R.drawable.icn_message_has));  
			}else {
				imageView2.setImageDrawable(getResources().getDrawable(R.drawable.icn_message));  
			}

		}else {
			imageView2.setVisibility(View.GONE);
			mine_login.setVisibility(View.GONE);
			unlogin.setVisibility(View.VISIBLE);
			unlong_mine.setVisibility(View.VISIBLE);
			login_mine.setVisibility(View.GONE);
			unlong_mine.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
				}
			});
		}
	}
	public void loginSuccess(final String token, boolean firstLogin, boolean isLogin) {
		// The session is saved before anything else, so the screens opened below and the property
		// call find the new token in storage.
		saveSession(login_name.getText().toString().trim(),
				login_password.getText().toString().trim(), token, nick);
		// A first login (status 100) opens CreateGesturePasswordActivity with welcome 1 and
		// finishes the hosting activity, whatever isHasGus would return.
		if (firstLogin) {
			// 新用户首次登陆
			imageView2.setVisibility(View.VISIBLE);
			mine_login.setVisibility(View.VISIBLE);
			unlogin.setVisibility(View.GONE);
			unlong_mine.setVisibility(View.GONE);
			login_mine.setVisibility(View.VISIBLE);
			Intent intent1 = new Intent(getActivity(),CreateGesturePasswordActivity.class);
			intent1.putExtra("welcome", 1);
			startActivity(intent1);
			getActivity().finish();
		}else if (isHasGus()) {
			// With both currentItem and exit at 0, the fragment stays put, shows the account
			// layout and refreshes it through GetDataTask, which posts property after 500 ms.
			if (currentItem == 0&&exit == 0) {
				login_mine.setVisibility(View.VISIBLE);
				unlong_mine.setVisibility(View.GONE);
				//返回静态主页面
				imageView2.setVisibility(View.VISIBLE);
				mine_login.setVisibility(View.VISIBLE);
				unlogin.setVisibility(View.GONE);
				new GetDataTask().execute();
				handler = new MYHandler(MyFragment.this);
				Message message = handler.obtainMessage();
				handler.sendEmptyMessage(0);
			}else {
				login_mine.setVisibility(View.VISIBLE);
				unlong_mine.setVisibility(View.GONE);
				
				//返回切换主页面
				imageView2.setVisibility(View.VISIBLE);
				mine_login.setVisibility(View.VISIBLE);
				unlogin.setVisibility(View.GONE);
				String extra = null;
				// Otherwise the main tab activity is relaunched on currentItem with clear-task,
				// single-top and new-task flags, and the current activity is finished.
				Tools.launchActivity(getActivity(), extra,
						TabMainActivity.class,
						new int[] { Intent.FLAG_ACTIVITY_CLEAR_TASK,
						Intent.FLAG_ACTIVITY_SINGLE_TOP,
						Intent.FLAG_ACTIVITY_NEW_TASK },currentItem);
				getActivity().finish();
			}
		} else {
			// When isHasGus returns false, the account layout is shown and
			// CreateGesturePasswordActivity opens with welcome 0 before the activity finishes.
			unlong_mine.setVisibility(View.GONE);
			login_mine.setVisibility(View.VISIBLE);
			imageView2.setVisibility(View.VISIBLE);
			mine_login.setVisibility(View.VISIBLE);
			unlogin.setVisibility(View.GONE);
			//没有手势密码，进入手势密码设置界面
			Intent intent = new Intent(getActivity(),CreateGesturePasswordActivity.class);
			intent.putExtra("welcome", 0);
			startActivity(intent);
			getActivity().finish();

		}
	}

	private TextView compute_button1;
	
	@Override
	public void onClick(View v) {
		// Handles the clicks registered with this fragment as listener; the forget-password case
		// passes the typed account name as the "fname" extra.
		switch (v.getId()) {
		case R.id.txt_forget: {
		if (!ContinueClickUtils.isFastClick()) {

			startActivity(new Intent(getActivity(),ForgetPwdActivity.class).putExtra("fname", login_name.getText().toString().trim()));
		}
			break;
		}
		
		// help
		case R.id.btn_help: {
			if (!ContinueClickUtils.isFastClick()) {

				startActivity(new Intent(getActivity(), HelpActivity.class));
			}
			break;
		}

		}
	}

	@Override
	protected void onCreateViewLazy(Bundle savedInstanceState) {
		setContentView(R.layout.activity_mine);
		// Marks HomeFragment.mineTabCreated true once this tab's layout has been set.
		HomeFragment.mineTabCreated = true;
		// The title shows the stored nick and the message icon is visible only when both a user id
		// and a password are stored; otherwise the fixed title is used and the icon is hidden.
		if (!SharedPreUtil.getUserId().equals("")&&!SharedPreUtil.getUPwd().equals("")) {
			initTitle(SharedPreUtil.getUserNick());
			findViewById(R.id.imageView1).setVisibility(View.VISIBLE);
		}else {
			initTitle("我的");
			findViewById(R.id.imageView1).setVisibility(View.GONE);
		} 	
		
		mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
		mPullRefreshScrollView.getLoadingLayoutProxy().setLastUpdatedLabel(
				"正在刷新数据中");
		mPullRefreshScrollView.getLoadingLayoutProxy().setPullLabel(
				"PULLLABLE");
		mPullRefreshScrollView.getLoadingLayoutProxy().setRefreshingLabel(
				"refreshingLabel");
		mPullRefreshScrollView.getLoadingLayoutProxy().setReleaseLabel(
				"releaseLabel");
		// Only a pull from the top triggers a refresh. Each refresh runs GetDataTask, which waits
		// 500 ms, ends the refresh animation and posts property.
		mPullRefreshScrollView.setMode(Mode.PULL_FROM_START);
		mPullRefreshScrollView
				.setOnRefreshListener(new OnRefreshListener<ScrollView>() {

					@Override
					public void onRefresh(
							PullToRefreshBase<ScrollView> refreshView) {
						new GetDataTask().execute();
					}
				});
		discount_mine = findViewById(R.id.discount_mine);
		login_mine = findViewById(R.id.login_mine);
		unlong_mine = findViewById(R.id.unlong_mine);
		mine_login = findViewById(R.id.mine_login);
		unlogin = findViewById(R.id.unlogin);
		mine_record = findViewById(R.id.mine_record);
		mine_login_textview = (TextView) findViewById(R.id.mine_login_textview);
		total_property = (TextView) findViewById(R.id.total_property);
		total_earnings = (TextView) findViewById(R.id.total_earnings);
		accumulated_earnings = (TextView) findViewById(R.id.accumulated_earnings);
		balance = (TextView) findViewById(R.id.balance);
		mine_coupon=(TextView) findViewById(R.id.mine_coupon);
		current_hold=(TextView) findViewById(R.id.current_hold);
		security=(TextView) findViewById(R.id.security);
		invest_hold=(TextView) findViewById(R.id.invest_hold);
		increased_hold=(TextView) findViewById(R.id.increased_hold);
		regular_hold=(TextView) findViewById(R.id.regular_hold);
		hjl_hold=(TextView) findViewById(R.id.hjl_hold);
		zero_hold = (TextView) findViewById(R.id.zero_hold);
		mine_regular= findViewById(R.id.mine_regular);
		zero_new = (ImageView) findViewById(R.id.zero_new);
		hjl_new = (ImageView) findViewById(R.id.hjl_new);  
		// The zero_new and hjl_new badges stay visible until their touch flags are saved, which
		// the mine_regular and mine_hjl taps do.
		if (SharedPreUtil.getIsTouch2()) {
			zero_new.setVisibility(View.GONE);
		}else {
			zero_new.setVisibility(View.VISIBLE);
		}
		if (SharedPreUtil.getIsTouch1()) {
			hjl_new.setVisibility(View.GONE);
		}else{
			hjl_new.setVisibility(View.VISIBLE);
		}
		mine_regular.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The flag is saved before the fast-click check, so even an ignored tap hides the
				// badge the next time the view is created.
				SharedPreUtil.saveIsTouch2(true);
				if (!ContinueClickUtils.isFastClick()) {
					// SharedPreUtil.getSecurityOben chooses between MineZeroActivity and
					// BeforeOpenZeroActivity.
					if (SharedPreUtil.getSecurityOben()) {
						startActivity(new Intent(getActivity(),MineZeroActivity.class));	
					}else{
						startActivity(new Intent(getActivity(),BeforeOpenZeroActivity.class));	
					}
				}
			}
		});
		mine_migd_investment = findViewById(R.id.mine_migd_investment);
		mine_migd_investment.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//选项卡切换
				if (!ContinueClickUtils.isFastClick()) {
					((BaseActivity)getActivity()).isAuth("allin", new IAuthInves() {
						@Override
						public void isSuccess() {
							startActivity(new Intent(getActivity(),MineMIGDInverstmentActivity.class));	
						}
					});
					
				
				}
			}
		});
		mine_investment = findViewById(R.id.mine_investment);
		mine_investment.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//加息
				if (!ContinueClickUtils.isFastClick()) {
					((BaseActivity)getActivity()).isAuth("raise", new IAuthInves() {
						@Override
						public void isSuccess() {
							// Passes the token field as last copied from storage; it stays unset
							// if initView took the logged-out branch and no later login copied it.
							startActivity(new Intent(getActivity(),RaiseActivity.class).putExtra("token", token));
						}
					});
				}
			}
		});
		findViewById(R.id.mine_going_investment).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				//正在投资
				if (!ContinueClickUtils.isFastClick()) {
					((BaseActivity)getActivity()).isAuth("doing", new IAuthInves() {
						
						@Override
						public void isSuccess() {
							startActivity(new Intent(getActivity(),MineCurrentActivity.class));
						}
					});
				}
			}
		});
		findViewById(R.id.mine_charge).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getActivity(),IWantLoanActivity.class).putExtra("token", token));
			}
		});
		// imageView2 must be bound before initView below, which sets its visibility in both
		// branches.
		imageView2=(ImageView) findViewById(R.id.imageView1);
		findViewById(R.id.imageView1).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!ContinueClickUtils.isFastClick()) {

					// The message screens open only when JYUtils.isLogin returns false. If
					// SharedPreUtil.getIsAuthSuccess is false, ScoreActivity.isAuth is called
					// instead. Request code 0 sends the result back to onActivityResult.
					if (!JYUtils.isLogin(getActivity(),false, null)) {
						if (!SharedPreUtil.getIsAuthSuccess()) {
							ScoreActivity.isAuth(getActivity(),"");
						}else{
							
							//有消息
							if ("1".equals(newmsg_status)) {
								startActivityForResult(new Intent(getActivity(),
										InfoListActivity.class), 0);
								
								//没有消息
							}else{
								startActivityForResult(new Intent(getActivity(), NewNoMsgActivity.class), 0);
							}
						}
				}
				}
			}
		});
		// Bound before initView because initView attaches this view's listener.
		compute_button = (TextView) findViewById(R.id.compute_button);
		initView();
		// Each property call posts its own request; the responses arrive asynchronously, and the
		// last one to arrive sets the views and newmsg_status.
		if (!"".equals(SharedPreUtil.getToken())) {
			property();
			if ("1".equals(newmsg_status)) {
				imageView2.setImageDrawable(getResources().getDrawable(R.drawable.icn_message_has));  
			}else{
				imageView2.setImageDrawable(getResources().getDrawable(R.drawable.icn_message));  
			}
		}
		if (SharedPreUtil.getToken().trim().length()>0) {
			property();				
		}
		mine_hjl = (RelativeLayout) findViewById(R.id.mine_hjl);
		mine_hjl.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!ContinueClickUtils.isFastClick()) {
					 // The flag is saved and then read back, so the badge is hidden before
					 // MineHJLListActivity opens.
					 SharedPreUtil.saveIsTouch1(true);
					 if (SharedPreUtil.getIsTouch1()) {
							hjl_new.setVisibility(View.GONE);
						}else{
							hjl_new.setVisibility(View.VISIBLE);
						}
				startActivity(new Intent(getActivity(),MineHJLListActivity.class));	
				}
			}
		});
	}

	@Override
	protected void onPauseLazy() {
		super.onPauseLazy();
	}

	@Override
	protected void onResumeLazy() {
		// The safety request is posted again on every resume, so the SafetyActivity extras follow
		// the latest successful response.
		safety1(SharedPreUtil.getToken());

		// A saved login name is applied once and then cleared with clearSL, so later resumes do
		// not overwrite what the user has typed.
		if (login_name != null && !"".equals(SharedPreUtil.getSaveLogin())) {
			login_name.setText(SharedPreUtil.getSaveLogin());
			SharedPreUtil.clearSL();
		}

		handler = new MYHandler(MyFragment.this);
		Message message = handler.obtainMessage();
		
		
		handler.sendEmptyMessage(0);
		
		super.onResumeLazy();
	}
	

	/**
	 * Holds the fragment only through a WeakReference, so a queued message does not keep a
	 * destroyed fragment in memory.
	 */
	static class MYHandler extends Handler {
		WeakReference<MyFragment> fragment;

		MYHandler(MyFragment fragment) {
			this.fragment = new WeakReference<MyFragment>(fragment);
		}
		
		@Override
		public void handleMessage(Message msg) {
		
			
		}
	}
	
	public void property() {
		// Reads the token again from storage, so a session saved since the last call is the one
		// sent.
		token = SharedPreUtil.getToken();
		MyPropertyRequesBean mybean = new MyPropertyRequesBean(token);
		String bean = gson.toJson(mybean);
		OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
		builder.content(bean).url("https://api.lending.example/appSignOn/index")
				.post(new MyResultCallback<MyPropertyResponseBean>() {

					@Override
					public void onBefore(Request request) {

					}

					@Override
					public void onAfter() {

					}

					@Override
					public void onResponse(MyPropertyResponseBean result) {
						// The response may arrive after the fragment has left its activity, and
						// every view update below needs it attached.
						if (getActivity() == null) {
							return;
						}

						// Status 1 copies each server string to its view unchanged and refreshes
						// the message icon from newmsg_status.
						if (result.getStatus() == 1) {
									total_property.setText(result.getData().getTotal_property());
									total_earnings.setText(result.getData().getTotal_earnings());
									accumulated_earnings.setText(result.getData().getAccumulated_earnings());
									balance.setText(result.getData().getBalance());
									current_hold.setText(result.getData().getCurrent_hold());
									invest_hold.setText(result.getData().getInvest_hold());
									increased_hold.setText(result.getData().getIncreased_hold());
									regular_hold.setText(result.getData().getRegular_hold());
									zero_hold.setText(result.getData().getZero_hold2());
									hjl_hold.setText(result.getData().getFhjl_hold());
									security.setText(result.getData().getSecurity());
									mine_coupon.setText(result.getData().getAvailable_coupon());
									newmsg_status = result.getData().getNewmsg_status();
									imageView2.setImageDrawable(getResources().getDrawable("1".equals(newmsg_status) ? R.drawable.icn_message_has : R.drawable.icn_message));
									// Merges the user_promote entries into the application-wide
									// map; putAll replaces any existing keys.
									MyApplication.getUserPro().putAll(result.getData().getUser_promote());
						
						}else if(result.getStatus()==-1060){
							// The logged-in-elsewhere dialog appears only while
							// Constants.user_token is true, and the flag is cleared first, so
							// repeated -1060 responses give one dialog until saveSession sets the
							// flag again.
							if (Constants.user_token==true) {
								Constants.user_token=false;
								new AlertDialog(getActivity()).builder().setMsg("您的账号在别处登录，请重新输入密码登录").setPositiveButton("确定", new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										// On confirm, stored data for the current user is cleared.
										// If a last CID is stored, it is restored and bindCID is
										// called; otherwise PasswordUnlockingActivity opens and
										// the activity finishes.
										SharedPreUtil.clearData(getActivity(), SharedPreUtil.getUserId());
										//上次没有成功解绑个推
										if (!"".equals(SharedPreUtil.getLastCID())) {
											SharedPreUtil.saveCID(SharedPreUtil.getLastCID());
											((BaseActivity)getActivity()).bindCID(SharedPreUtil.getToken(),true);
										}else{
											SharedPreUtil.clearData(getActivity(), SharedPreUtil.getUserId());
											startActivity(new Intent(getActivity(), PasswordUnlockingActivity.class));
											getActivity().finish();
										}
									}
								}).setCancelable(false).show();
							}
						}

					}

				});
	}

	public void safety1(String mytoken) {

		SafetyRequesBean safetyBean = new SafetyRequesBean(mytoken);
		OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
		builder.content(gson.toJson(safetyBean)).url("https://api.lending.example/appSignOn/index")
				.post(new MyResultCallback<SafetyResponseBean>() {
					@Override
					public void onResponse(SafetyResponseBean response) {

						// Only status 1 updates the fields, so any other status keeps the previous
						// values; the callback touches fields only, not views.
						if (response.getStatus() == 1) {
							safety = response.getData_security();
							safety_num = response.getData_numSafety();
						}
					}
				});

	}
	/**
	 * 
	 * 刷新回调
	 */
	private class GetDataTask extends AsyncTask<Void, Void, String[]> {

		/**
		 * Sleeps 500 ms off the main thread, and an interruption only ends the wait early; the
		 * null result is not used by onPostExecute.
		 */
		@Override
		protected String[] doInBackground(Void... params) {
			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			// Runs on the main thread. It stops the pull-to-refresh indicator before posting
			// property, and relies on onCreateViewLazy having bound mPullRefreshScrollView.
			mPullRefreshScrollView.onRefreshComplete();
			property();
		}
	}
	/**
	 * Passed to Tools.launchActivity when loginSuccess relaunches the main tabs, and also part of
	 * the check for staying on this tab.
	 */
	private int currentItem = 0;  
}
