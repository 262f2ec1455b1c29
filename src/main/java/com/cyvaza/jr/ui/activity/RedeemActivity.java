/*
 * Runs the redeem screen for a current-account holding. On creation, requestHQ fetches the
 * redeemable balance and the redemption unit. They fill the balance label and the amount hint, and
 * they are kept in totalTrue and minlimit. The button handler reads the amount and trade password
 * into fields and checks them locally, then calls requestData. requestData posts them and either
 * opens RedeemSuccessActivity with the amount or shows the server's reason. Both requests post to
 * the same URL and differ only in the request bean.
 */
package com.cyvaza.jr.ui.activity;

import com.cyvaza.jr.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.MineCurrentInfoRequestBean;
import com.cyvaza.http.request.bean.MineRedeemRequestBean;
import com.cyvaza.http.response.bean.MineCurrentInfoResponseBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

/**
 * 活期赎回
 * 
 */
public class RedeemActivity extends BaseActivity {

    ClearEditText redeem_edit_money;
    TextView reedeem_money;
	/**
	 * Redeemable balance string from the latest balance response; it stays null until that
	 * response arrives.
	 */
	protected String totalTrue;
	ClearEditText redeem_edit_password;
	String minlimit;
	int minLimitValue;
	/**
	 * Captured on each click and read later by requestData and its success callback, which passes
	 * the amount to the success screen.
	 */
	String money;
	String password;
	private TextView redeem_button;
	private int mon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redeem);
		initTitle("赎回");
		redeem_edit_money = (ClearEditText) findViewById(R.id.redeem_edit_money);
		// Gaining focus is passed on to the field's own onFocusChange, and losing focus hides the
		// soft keyboard.
		redeem_edit_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					redeem_edit_money.onFocusChange(v, hasFocus);
				} else {
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							redeem_edit_money.getWindowToken(), 0);
				}
			}
		});
		reedeem_money = (TextView) findViewById(R.id.reedeem_money);
		redeem_edit_password = (ClearEditText) findViewById(R.id.redeem_edit_password);
		redeem_edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					redeem_edit_password.onFocusChange(v, hasFocus);
					// The password is cleared whenever the field regains focus, so a retry always
					// starts from an empty field.
					redeem_edit_password.setText("");
				} else {
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							redeem_edit_password.getWindowToken(), 0);
				}
			}
		});
		// A touch anywhere on the root background hides the keyboard for either field, and
		// returning true consumes the touch.
		findViewById(R.id.redeem_root).setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);  
                // hide the keyboard for both input fields
                imm.hideSoftInputFromWindow(redeem_edit_password.getWindowToken(), 0);
                imm.hideSoftInputFromWindow(redeem_edit_money.getWindowToken(), 0);
				return true;
			}
		});
		redeem_button = (TextView) findViewById(R.id.redeem_button);
		// The balance is requested up front so that totalTrue, minlimit and the hint are ready
		// before a submission.
		requestHQ();
		redeem_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Taps that come too soon after the previous one are ignored, so a double tap does
				// not send two redemptions.
				if (ContinueClickUtils.isFastClick()) {
					return;
				}
				money = redeem_edit_money.getText().toString().trim();
				password = redeem_edit_password.getText().toString().trim();
				// Checks run in order: amount empty, password empty, balance "0", then amount
				// below 100, and only input passing all four reaches requestData. For example "50"
				// with a password and a non-zero balance stops at the fourth check.
				if (TextUtils.isEmpty(money)) {
					CustomToast.showToast(getApplicationContext(), "请输入"
							+ minlimit + "的整数倍", 1000);
				} else if (TextUtils.isEmpty(password)) {
					CustomToast.showToast(getApplicationContext(), "交易密码不能为空", 1000);
				} else if ("0".equals(totalTrue)) {
					CustomToast.showToast(getApplicationContext(), "没有可赎回的金额", 1000);
				} else if (Long.parseLong(money) < 100 ) {
					CustomToast.showToast(getApplicationContext(), "请输入"
							+ minlimit + "的整数倍", 1000);
				} else {
					requestData();
				}
			}

		});

	}

	/**
	 * Sends the token, amount and password, then branches first on status codes and then on the
	 * exact description text.
	 */
	public void requestData() {
		new OkHttpRequest.Builder()
				.content(
						gson.toJson(new MineRedeemRequestBean(SharedPreUtil
								.getToken(), money, password)))
				.url("https://api.finance.example/appSignOn/index")
				.post(new LaunchResultCallback<ResponseBaseBean>() {

					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(ResponseBaseBean bean) {
						reStatus(bean, RedeemActivity.this);
						// On success it records the analytics event, opens the success screen with
						// the amount and finishes this one, so back does not return here.
						if (bean.getStatus() == 1) {
							MobclickAgent
									.onEvent(RedeemActivity.this, "redeem");
							Intent intent = new Intent(RedeemActivity.this,
									RedeemSuccessActivity.class).putExtra(
									"money", money);
							startActivity(intent);
							finish();
						} else if (bean.getStatus() == -3100) {
							// Failure branches reload the balance before the toast so the label
							// matches the server after a rejected redemption.
							requestHQ();
							CustomToast.showToast(getApplicationContext(),
									"不能大于可赎回金额", 1000);
						} else if (bean.getStatus() == -3101) {
							requestHQ();
							CustomToast.showToast(getApplicationContext(),
									"赎回失败", 1000);
						} else if ("赎回金额必须是100的整数倍".equals(bean.getDesc())) {
							requestHQ();
							CustomToast.showToast(getApplicationContext(),
									"请输入100的整数倍", 1000);
						} else if ("交易密码错误".equals(bean.getDesc())) {
							CustomToast
									.showToast(getApplicationContext(),"交易密码错误", 1000);
							// A wrong password only clears the password field and leaves the
							// balance as shown.
							redeem_edit_password.setText("");
						} else {
							requestHQ();
							CustomToast.showToast(getApplicationContext(),
									bean.getDesc(), 1000);
						}
					}

				});
	}

	/**
	 * Fetches the redeemable balance and redemption unit for the current token. Only status 1
	 * updates the screen.
	 */
	public void requestHQ() {
		new OkHttpRequest.Builder()
				.content(
						gson.toJson(new MineCurrentInfoRequestBean(SharedPreUtil
								.getToken())))
				.url("https://api.finance.example/appSignOn/index")
				.post(new LaunchResultCallback<MineCurrentInfoResponseBean>() {
					@Override
					public void onResponse(MineCurrentInfoResponseBean bean) {
						reStatus(bean, RedeemActivity.this);
						if (bean.getStatus() == 1) {
							totalTrue = bean.getData().getTotalTrue();
							// "#.00" always shows two decimals, so 1234.5 becomes "1234.50". A
							// balance of "0" is shown as is, because formatting it would give
							// ".00".
							DecimalFormat format = new DecimalFormat("#.00");
							if ("0".equals(bean.getData().getTotalTrue())) {
								reedeem_money.setText(bean.getData()
										.getTotalTrue());
							} else {
								reedeem_money.setText(format.format(Double
										.parseDouble(bean.getData()
												.getTotalTrue())));
							}
		                    minlimit = bean.getData().getMinlimit();
		                    minLimitValue = Integer.parseInt(minlimit);
		                    // The hint is only replaced when the unit is positive, so the layout's
		                    // default hint stays otherwise.
		                    if (minLimitValue > 0) {
		                        redeem_edit_money.setHint(minLimitValue + "的整数倍");
		                    }
						}
					}

					@Override
					public void onError(Request request, Exception e) {

					}
				});
	}

}
