/*
 * Drives the phone-binding screen. A user with no bound number types one, a server check confirms
 * it is free, and an SMS code dialog finishes the bind. When a number is already bound, the screen
 * first shows it and has the user verify it by SMS code. The confirm callback of that dialog then
 * swaps to the entry section and rewires the back and bind buttons for the change flow. The intent
 * extra "welcome" decides how leaving and a successful bind end, and both dialog paths share the
 * dialog field and the number typed into binding_editText1.
 */
package com.cyvaza.jr.ui.activity;

import com.cyvaza.jr.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.IsBindReqestBean;
import com.cyvaza.http.request.bean.SendBindingCodeRequestBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.dialog.SendBindingSMSDialog;
import com.cyvaza.jr.dialog.SendBindingSMSDialog.OnSelectCallBack;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.LoginRegexUtil;
import com.cyvaza.jr.utils.OtherUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;

public class BindingActivity extends BaseActivity {
	/**
	 * Only looked up in the already-bound branch of onCreate, so it stays null when no number is
	 * bound.
	 */
	TextView linearLayout2;
	/**
	 * moblie is the text shown to the user and is compared with the not-bound marker; moblie_num
	 * is the number put into the code request and checked against a new number in the change flow.
	 */
	String moblie, moblie_num;
	ClearEditText binding_editText1;
	View bingding_binging, bingding_watch;
	TextView binding_button_watch;
	SendBindingSMSDialog dialog;
	View include1_title;
	private RelativeLayout rootLayout;
	/**
	 * Entry mode from the intent: 1 and 3 ask before leaving, and any value above 0 sends a
	 * successful bind on to AuthenticationActivity.
	 */
	int welcome = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_binding);
		try {
			// Defaults to 0 when the extra is absent, which gives the plain close-on-back
			// behaviour.
			welcome = getIntent().getIntExtra("welcome", 0);
		} catch (Exception e) {
		}
		initTitle(R.string.earnings_acty_safe, welcome);
		try {
			BaseActivity.statistics(SharedPreUtil.getToken(), "1501007",
					"1501008");
		} catch (Exception e1) {
		}

		include1_title = findViewById(R.id.include1_title);
		// An extra value of 1 hides the included title bar; any other value keeps it.
		if (getIntent().getIntExtra("include1_title", 0) == 1)
			include1_title.setVisibility(View.GONE);

		bingding_binging = findViewById(R.id.bingding_binging);
		bingding_watch = findViewById(R.id.bingding_watch);
		binding_button_watch = (TextView) findViewById(R.id.binding_button_watch);
		try {
			moblie = getIntent().getStringExtra("moblie");
			moblie_num = getIntent().getStringExtra("moblie_num");
			// The literal "未绑定" (not bound) means there is no number yet, so the entry section is
			// shown. If the "moblie" extra is missing, equals throws, and the catch skips all of
			// this, leaving both sections as the layout sets them.
			if (moblie.equals("未绑定")) {
				bingding_binging.setVisibility(View.VISIBLE);
				bingding_watch.setVisibility(View.GONE);
			} else {
				// A number is already bound, so the user must first verify it before entering a
				// new one.
				initTitle("验证原手机号");

				bingding_binging.setVisibility(View.GONE);
				bingding_watch.setVisibility(View.VISIBLE);
				linearLayout2 = (TextView) findViewById(R.id.linearLayout2);
				linearLayout2.setText(moblie);
			}
		} catch (Exception e) {
		}

		binding_button_watch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes both values: moblie is used for the dialog title and moblie_num for the
				// code request.
				showDialog(moblie, moblie_num);
			}
		});
		binding_editText1 = (ClearEditText) findViewById(R.id.binding_editText1);
		// 绑定手机
		findViewById(R.id.binding_button1).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						// isFastClick drops rapid repeat taps. Input is then checked for empty and
						// for mobile format before any network call is made.
						if (!ContinueClickUtils.isFastClick()) {
							if ("".equals(binding_editText1.getText().toString()
									.trim())) {
								CustomToast.showToast(getApplicationContext(),
										"手机号不能为空", 1000);
							} else if (!LoginRegexUtil.isMobile(binding_editText1
									.getText().toString().trim())) {
								CustomToast.showToast(getApplicationContext(),
										"请输入正确的手机号", 1000);
							} else {
								showDialog();
							}
						}
					}
				});

		rootLayout = (RelativeLayout) findViewById(R.id.mine_binding);
		OtherUtils.Hidekeyboard(getApplicationContext(), rootLayout);

		// Back arrow. With welcome 1, a confirmed abandon opens TabMainActivity. With welcome 3, a
		// confirmed abandon only finishes. Every other value finishes at once.
		setLeftImg(R.drawable.login_register_btn_back, new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (!ContinueClickUtils.isFastClick()) {
					// Read again from the intent, so the back arrow uses the launch value rather
					// than the field.
					welcome = getIntent().getIntExtra("welcome", 0);
					if (welcome == 1) {
						new AlertDialog(BindingActivity.this).builder()
								.setMsg("是否放弃安全认证？你可以从我的-账户安全中继续")
								.setCancelable(false)
								.setPositiveButton("放弃", new OnClickListener() {
									@Override
									public void onClick(View v) {
										startActivity(new Intent(
												getApplicationContext(),
												TabMainActivity.class));
									}
								}).setNegativeButton("取消", null).show();
					} else if (welcome == 3) {
						new AlertDialog(BindingActivity.this).builder()
								.setMsg("是否放弃安全认证？你可以从我的-账户安全中继续")
								.setCancelable(false)
								.setPositiveButton("放弃", new OnClickListener() {
									@Override
									public void onClick(View v) {
										finish();
									}
								}).setNegativeButton("取消", null).show();
					} else {
						finish();
					}
				}
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With welcome 1, back also launches TabMainActivity with CLEAR_TOP and SINGLE_TOP so an
		// existing instance is reused; the default key handling still runs afterwards.
		if (welcome == 1 && keyCode == KeyEvent.KEYCODE_BACK)
			Tools.launchActivity(this, null, TabMainActivity.class,
					new int[] { Intent.FLAG_ACTIVITY_CLEAR_TOP,
							Intent.FLAG_ACTIVITY_SINGLE_TOP });
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Posts the token and the trimmed typed number to check whether the number is free. Only a
	 * status of 1 opens the SMS dialog that completes the bind.
	 */
	public void showDialog() {
		new OkHttpRequest.Builder()
				.content(gson.toJson(new IsBindReqestBean(SharedPreUtil.getToken(),
						binding_editText1.getText().toString().trim())))
				.url("https://finance.example/appSignOn/index")
				.post(new MyResultCallback<ResponseBaseBean>(this) {

					@Override
					public void onResponse(ResponseBaseBean response) {
						super.onResponse(response);
						if (response.getStatus() == 1) {
							// The number is read from the field again when the response arrives,
							// so the code request and the title use whatever the field holds at
							// that moment.
							dialog = new SendBindingSMSDialog(BindingActivity.this)
									.builder()
									.setContent(
											gson.toJson(new SendBindingCodeRequestBean(
													SharedPreUtil.getToken(),
													binding_editText1.getText().toString()
															.trim())))
									.setTitle(
											"已发送短信到"
													+ binding_editText1.getText()
															.toString().trim())
									.setCancelable(false)
									.setRequest(binding_editText1.getText().toString().trim(), "", "")
									.setNegativeButton("取消", null)
									.setPositiveButton("确定", null,
											new OnSelectCallBack() {

												@Override
												public void onCallBack(ResponseBaseBean response) {
													if (response.getStatus() == 1) {
														// Example: a welcome of 3 opens
														// AuthenticationActivity with welcome 3 and closes
														// this screen. A welcome of 0 shows a success toast
														// and closes.
														if (welcome > 0) {
															startActivity(new Intent(
																	getApplicationContext(),
																	AuthenticationActivity.class)
																	.putExtra(
																			"welcome",
																			welcome));
															finish();
														} else {
															CustomToast.showToast(
																	getApplicationContext(),
																	"手机号绑定成功", 1000);
															finish();
														}
													} else {
														CustomToast.showToast(
																getApplicationContext(),
																response.getDesc(),
																1000);
													}
												}
											}).show(true);
						} else {
							// Any status other than 1 is reported as the number already being
							// bound to another account.
							new AlertDialog(BindingActivity.this)
									.builder()
									.setMsg("手机号已绑定其他账号，不能重复绑定")
									.setPositiveButton("确定", null).show();
						}
					}
				});
	}

	/**
	 * Verifies the currently bound number by SMS code. The confirm callback turns the same screen
	 * into the new-number entry step.
	 */
	public void showDialog(final String moblie, final String moblie_num) {

		dialog = new SendBindingSMSDialog(BindingActivity.this).builder()
				.setContent(gson.toJson(new SendBindingCodeRequestBean(SharedPreUtil.getToken(), moblie_num)))
				.setTitle("已发送短信到" + moblie).setCancelable(false)
				.setRequest(moblie_num, "", "")
				.setNegativeButton("取消", null)
				.setPositiveButton1("确定", null, new OnSelectCallBack() {

					@Override
					public void onCallBack(ResponseBaseBean response) {

						// The callback does not read the response; it only switches sections and
						// retitles the screen.
						bingding_binging.setVisibility(View.VISIBLE);
						bingding_watch.setVisibility(View.GONE);
						initTitle("修改手机号");

						// Replaces the back handler set in onCreate, so the welcome-based handling
						// no longer applies: back always asks for confirmation and then finishes.
						setLeftImg(R.drawable.login_register_btn_back, new OnClickListener() {

									@Override
									public void onClick(View v) {
										new AlertDialog(BindingActivity.this)
												.builder()
												.setMsg("确认放弃修改手机号")
												.setCancelable(false)
												.setPositiveButton(
														"放弃",
														new OnClickListener() {
															@Override
															public void onClick(
																	View v) {
																finish();
															}
														})
												.setNegativeButton("取消", null)
												.show();
									}
								});

						// 绑定新手机号
						findViewById(R.id.binding_button1).setOnClickListener(
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										// Replaces the first bind listener. It adds a check that
										// rejects the original moblie_num, and it has no
										// isFastClick guard.
										if ("".equals(binding_editText1
												.getText().toString().trim())) {
											CustomToast.showToast(
													getApplicationContext(),
													"手机号不能为空", 1000);
										} else if (!LoginRegexUtil
												.isMobile(binding_editText1
														.getText().toString()
														.trim())) {
											CustomToast.showToast(
													getApplicationContext(),
													"请输入正确的手机号", 1000);
										} else if (binding_editText1.getText()
												.toString().trim()
												.equals(moblie_num)) {
											CustomToast.showToast(
													getApplicationContext(),
													"新手机号不能与原手机号相同", 1000);
										} else {
											// Reuses the free-number check, so a new number
											// finishes through the same success path and welcome
											// handling as a first bind.
											showDialog();
										}

									}
								});
					}})
				.show(true);
	}
}
