/*
 * Lets the user top up their account from a bound bank card, then follows the resulting order
 * until the server reports a final state. onCreate loads the card details through getAuth and
 * wires the pay button. The button checks the input and posts a request that either opens the SMS
 * code dialog from showDialog or goes straight to ExtuesSMS. ExtuesSMS polls the order status, and
 * the count field blocks repeat submissions until a failure path resets it. When the screen stops,
 * onStop sets the static flag, which ends the loop here, and hands the amount and order saved in
 * recharge_moneys and codes to RechargeService to carry on.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.CheckOrderRequestBean;
import com.cyvaza.http.request.bean.RechargeRequestBean;
import com.cyvaza.http.request.bean.RechargeSMSRequestBean;
import com.cyvaza.http.response.bean.CheckOrderResponseBean;
import com.cyvaza.http.response.bean.RechargeResponseBean;
import com.cyvaza.http.response.bean.RechargeSMSResponseBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.dialog.SendRechargeSMSDialog;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.ToastUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

public class RechargeActivity extends BaseActivity {

	/**
	 * Amount field; the click handler parses it with Integer.parseInt, so its text is expected to
	 * be whole digits.
	 */
	ClearEditText recharge_editText1;
	/**
	 * Trade password field, sent with the amount in the first request and again as the dialog's
	 * request content.
	 */
	ClearEditText recharge_editText11;
	TextView recharge_button;
	private SendRechargeSMSDialog dialog;

	private OkHttpRequest extuesSMS;
	/**
	 * Holds the order-status request most recently built by ExtuesSMS; each poll replaces it.
	 */
	private OkHttpRequest extues;

	TextView recharge_bankname;
	TextView recharge_card_no;

	TextView recharge_limit;
	TextView recharge_notice;
	TextView recharge_notice_limit;

	ImageView imageView01;
	/**
	 * Mobile number from getAuth, shown in the SMS dialog title; it stays null until that response
	 * arrives.
	 */
	String phone;
	/**
	 * Amount and order of a still-pending order, saved on each status -22 reply so onStop can pass
	 * them to RechargeService.
	 */
	String recharge_moneys;
	String codes;
	/**
	 * Submission gate: 0 means a new request may start; the click handler raises it, and the
	 * failure and cancel paths put it back to 0.
	 */
	protected int count = 0;

	public static String contentparm;
	public static String contentparmcode;
	/**
	 * Static, so one value is shared by every instance. onStop sets it to true, which stops
	 * ExtuesSMS here from scheduling another poll, and onResume sets it back to false.
	 */
	public static boolean flag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);

		initTitle("充值");

		recharge_bankname = (TextView) findViewById(R.id.recharge_bankname);
		recharge_card_no = (TextView) findViewById(R.id.recharge_card_no);
		recharge_limit = (TextView) findViewById(R.id.recharge_limit);
		recharge_notice = (TextView) findViewById(R.id.recharge_notice);
		imageView01 = (ImageView) findViewById(R.id.imageView01);

		recharge_notice_limit = (TextView) findViewById(R.id.recharge_notice_limit);
		getAuth();

		recharge_editText1 = (ClearEditText) findViewById(R.id.recharge_editText1);//交易金额
        // A non-zero diffV extra prefills the amount; 0 is the default when the extra is absent,
        // so nothing is filled in then.
        if (getIntent().getIntExtra("diffV", 0) != 0) {
            Log.i("tag","------"+getIntent().getIntExtra("diffV", 0));
            recharge_editText1.setText(getIntent().getIntExtra("diffV", 0) + "");
        }

		recharge_editText11 = (ClearEditText) findViewById(R.id.recharge_editText11);//交易密码


		recharge_button = (TextView) findViewById(R.id.recharge_button);//充值

		//支付按钮
		recharge_button.setOnClickListener(new View.OnClickListener() {
			private long money;
			@Override
			public void onClick(View v) {
				
				// Drops clicks that ContinueClickUtils reports as coming too soon after the last
				// one.
				if(ContinueClickUtils.isFastClick()){
					return;
				}

				// The checks run in this order and stop at the first failure: empty amount, amount
				// of 0, empty password, then an amount above 50000, which shows a dialog instead
				// of a toast.
				if("".equals(recharge_editText1.getText().toString())){
					CustomToast.showToast(getApplicationContext(), "交易金额不能为空", 1000);
					return;
				}else if(0 == Integer.parseInt(recharge_editText1.getText().toString())){
					CustomToast.showToast(getApplicationContext(), "请输入100的整数倍", 1000);
					return;
				}else if("".equals(recharge_editText11.getText().toString())){
					CustomToast.showToast(getApplicationContext(), "交易密码不能为空", 1000);
					return;
				}else if(50000 < Integer.parseInt(recharge_editText1.getText().toString())){
					new AlertDialog(RechargeActivity.this).builder().setMsg("已超过快捷支付每日限额5万，请使用青禾理财网页版网银支付").
		        	setPositiveButton("确定", null).setCancelable(false).show();
					return;
				}
				money = Long.parseLong(recharge_editText1.getText().toString());

				// Post-increment gate: with count at 0 the test sees 0 < 1 and passes, leaving
				// count at 1; a second tap then sees 1 and does nothing until a reset. The success
				// paths leave it at 1 because the screen moves on to polling.
				if (count++ < 1) {

					new OkHttpRequest.Builder().content(gson.toJson(new RechargeSMSRequestBean(SharedPreUtil.getToken(), recharge_editText1.getText().toString(), recharge_editText11.getText().toString())))
							.url("https://app.lending.example/appSignOn/index")
							.post(new LaunchResultCallback<RechargeSMSResponseBean>() {
								@Override
								public void onResponse(RechargeSMSResponseBean rechargeSMSResponseBean) {
									reStatus(rechargeSMSResponseBean, RechargeActivity.this);

									// Status 100 with smsconfirm "1" needs an SMS code, so the
									// dialog opens with the returned order; status 200 needs no
									// code, so polling starts at once with that order.
									if (rechargeSMSResponseBean.getStatus() == 100 && "1".equals(rechargeSMSResponseBean.getData().getSmsconfirm())) {
										showDialog(recharge_editText1.getText().toString(), recharge_editText11.getText().toString(), rechargeSMSResponseBean.getData().getOrder());
									} else if (rechargeSMSResponseBean.getStatus() == 200) {
										MobclickAgent.onEvent(RechargeActivity.this,"recharge_button");
										ExtuesSMS(recharge_editText1.getText().toString(), rechargeSMSResponseBean.getData().getOrder());
									} else if ("交易密码不正确".equals(rechargeSMSResponseBean.getDesc())) {
										CustomToast.showToast(getApplicationContext(), rechargeSMSResponseBean.getDesc(), 1000);
										recharge_editText11.setText("");
										count = 0;
									} else {
										CustomToast.showToast(getApplicationContext(), rechargeSMSResponseBean.getDesc(), 1000);
										count = 0;
									}
								}

								@Override
								public void onErrorM(Request response) {
									ToastUtil.showActionResult(R.string.linkf);
									count = 0;
								}
							});
				}
			}
		});

	}

	@Override
	protected void onPause() {
		super.onPause();

		JPushInterface.onPause(getApplicationContext());

	}

	@Override
	protected void onResume() {
		// Clears the shared flag on return so that polls started from this screen are not cut off.
		if(flag){
			flag = false;
		}
		super.onResume();

		JPushInterface.onResume(getApplicationContext());

	}

	@Override
	protected void onStop() {
		super.onStop();

		// Setting flag stops the in-activity poll at its next -22 reply. The service is then
		// started on every stop with the last saved amount and order, which stay null if no -22
		// reply has come yet.
		if(!flag){
			flag = true;
		}
		RechargeService.startservice(this, recharge_moneys, codes);

	}

	/**
	 * Polls the order status. Status 1 reports success and closes the screen. Status -22 means
	 * still processing: it pauses 500 ms, saves the amount and order and calls itself again unless
	 * flag is set. Any other status shows the server text and resets count. Each round issues a
	 * new request, so the loop lasts as long as the server keeps answering -22.
	 */
	void ExtuesSMS(String money, String orders) {
		extues = new OkHttpRequest.Builder().content(new Gson().toJson(new CheckOrderRequestBean(SharedPreUtil.getToken(), money, orders)))
				.url("https://app.lending.example/appSignOn/index")
				.post(new LaunchResultCallback<CheckOrderResponseBean>() {
					@Override
					public void onResponse(CheckOrderResponseBean checkOrderResponseBean) {
						reStatus(checkOrderResponseBean, RechargeActivity.this);

						if (checkOrderResponseBean.getStatus() == 1) {
							CustomToast.showToast(getApplicationContext(), "充值成功", 1000);
							finish();
						} else if (checkOrderResponseBean.getStatus() == -22) {
							SystemClock.sleep(500);
							recharge_moneys = money;
							codes = orders;
							// 订单仍在处理中时继续查询
							if (!flag) {
								ExtuesSMS(money, orders);
							}
						} else {
							CustomToast.showToast(getApplicationContext(), checkOrderResponseBean.getDesc(), 1000);
							count = 0;
						}
					}

					@Override
					public void onError(Request response, Exception e) {
						super.onError(response, e);
					}

					@Override
					public void onErrorM(Request response) {
						// A connection failure shows a generic message and ends the loop without
						// another poll.
						CustomToast.showToast(getApplicationContext(), R.string.linkf, 1000);
					}
				});
	}

	/**
	 * Fetches the bound card and fills the screen; only status 1 fills the views, and any other
	 * status shows the server text.
	 */
	public void getAuth() {
		new OkHttpRequest.Builder().content(gson.toJson(new RechargeRequestBean(SharedPreUtil.getToken())))
				.url("https://app.lending.example/appSignOn/index")
				.post(new LaunchResultCallback<RechargeResponseBean>() {
					@Override
					public void onResponse(final RechargeResponseBean rechargeResponseBean) {
						reStatus(rechargeResponseBean, RechargeActivity.this);

						if (rechargeResponseBean.getStatus() == 1) {

							// The lowercased bank code picks a drawable by reflection, so code
							// "XYZ" looks up R.drawable.bank_xyz. getInt ignores its argument for
							// this static field, and a missing field is caught so the default
							// image stays.
							String bankCode = rechargeResponseBean.getData().getBankcode().toLowerCase();//银行代码
							int resId;
							try {
								Field field = R.drawable.class.getField("bank_" + bankCode);
								resId = field.getInt(field.getName());
								imageView01.setBackgroundResource(resId);
							} catch (Exception e) {
							}

							recharge_bankname.setText(rechargeResponseBean.getData().getBankname());
							// Masks the front of the number and appends the card_no value as the
							// server returned it.
							recharge_card_no.setText("**** **** ****" + rechargeResponseBean.getData().getCard_no());
							recharge_limit.setText(rechargeResponseBean.getData().getLimit());
							recharge_notice.setText(rechargeResponseBean.getData().getNotice());
							recharge_notice_limit.setText(rechargeResponseBean.getData().getRecharge_notice());

							phone = rechargeResponseBean.getData().getMobile();
						    // A blank notice hides its whole block rather than leaving an empty
						    // row.
						    if(rechargeResponseBean.getData().getNotice().trim().equals("")){
						    	findViewById(R.id.ll_recharge_notice).setVisibility(View.GONE);
						    }

						} else {
							CustomToast.showToast(getApplicationContext(), rechargeResponseBean.getDesc(), 1000);
						}
					}
				});
	}

	/**
	 * Builds the SMS code dialog from the same request JSON and the order, with the phone from
	 * getAuth in the title. Cancel reopens the submission gate. When the dialog reports a result
	 * through its callback, polling starts with the order id it passes back and the current amount
	 * text.
	 */
	public void showDialog(String money, String c, String order) {
		dialog = new SendRechargeSMSDialog(this).builder().
				setContent(gson.toJson(new RechargeSMSRequestBean(SharedPreUtil.getToken(), money, c))).setTitle("已发送验证码至"+phone).
				setCancelable(false).setRequest(money, c, order).setNegativeButton("取消", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						count = 0;
					}

				}).
				setPositiveButton("确定", null, new SendRechargeSMSDialog.OnSelectCallBack() {
					@Override
					public void onCallBack(ResponseBaseBean result, String orderId) {
						MobclickAgent.onEvent(RechargeActivity.this,"recharge_button");
						ExtuesSMS(recharge_editText1.getText().toString(), orderId);
					}
				})
				.show(false);
	}
}
