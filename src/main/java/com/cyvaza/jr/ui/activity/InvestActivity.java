/*
 * Drives an investment screen for one product. getInvest loads the product data, property fetches
 * the coupons for a typed amount, and getAuth submits the order. The amount watcher and the
 * submit, coupon and agreement click handlers are separate classes that are handed this activity.
 * Coupon state is held in ds (the chosen coupon, or null for none) and dspostitBeans (the coupons
 * the panel lists). checkAmount, and every failing or empty coupon response, put the coupon row
 * back into its disabled "无可用" state. getAuth lets only one submission through at a time by using
 * the count field, and every response branch resets it to zero.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.DiscountChooseRequestBean;
import com.cyvaza.http.request.bean.GetInvestmentRequestBean;
import com.cyvaza.http.request.bean.YhqRequestBean;
import com.cyvaza.http.response.bean.Discount;
import com.cyvaza.http.response.bean.DiscountChooseResponseBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.OtherUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class InvestActivity extends BaseActivity {
	/**
	 * Product kind, read from the "InType" extra (-1 when absent). It picks getAuth's request
	 * body; only the values 1 to 4 have a case.
	 */
	int intype;
	ClearEditText et_amount, et_password;
	TextView yhq_label, yhq;
	TextView agree;
	View layyh;
	String query_id;
	ListView depostit_radiogroup;
	String product_type;
	Button btn;
	View acitivty_deposit;
	DspostitAdpater adpater;
	/**
	 * While this is true, property treats a one-coupon response like a multi-coupon one: it lists
	 * the coupon instead of preselecting it.
	 */
	boolean acitivty_deposit2 = false;
	ArrayList<Discount> dspostitBeans;
	TextView txty, txty2;
	String pid, product_id;
	String txtyvalue, txty2value;
	String pop, pop_title;
	String url;
	TextView name1, des1;
	ImageView help;
	/**
	 * The chosen coupon. When it is null, getAuth sends coupon_id "0".
	 */
	Discount ds;
	private String coupon_id;
	DiscountChooseResponseBean responseinfo;
	/**
	 * The shortfall between the typed amount and the balance, computed when the user taps the
	 * recharge button of the insufficient-balance dialog.
	 */
	double difv;
	/**
	 * Balance text that may contain thousands separators; the commas are stripped before it is
	 * parsed.
	 */
	String display;
	protected String description;
	protected String end_time;
	protected String product_name;
	protected String name2;

	private View inves_mian;
	private RelativeLayout lv;
	/**
	 * Amount step as text. Unless it is "0", the amount must be a whole multiple of it. It is
	 * parsed to an int at each use, so a non-numeric value makes checkAmount fail.
	 */
	String minlimit;
	int type;
	String name = "";

	/**
	 * Submission guard: getAuth posts only while this is 0, and each response path sets it back to
	 * 0.
	 */
	int count = 0;

	/**
	 * Posts the session token, product type and query id. The response is handled by
	 * InvestActivityInfoCallback, which is given this activity and the same two ids.
	 */
	final void getInvest(final String query_id, String product_type) {
		new OkHttpRequest.Builder()
		.content(
				gson.toJson(new GetInvestmentRequestBean(SharedPreUtil
						.getToken(), product_type, query_id)))
		.url("https://finance.example/appSignOn/index")
		.post(new InvestActivityInfoCallback(this, query_id, product_type));
	}

	/**
	 * Returns true when minlimit is 0 or the amount is a whole multiple of it. For example,
	 * minlimit 100 and amount 250 give 250 % 100 = 50, which returns false and disables the coupon
	 * row, while amount 300 returns true. An empty or non-integer amount throws
	 * NumberFormatException, which takes the same reset path.
	 */
	public boolean checkAmount() {
		try {
			int amount = Integer.parseInt(et_amount.getText().toString());
			// Because the zero test comes first, the && short-circuits and the modulo never
			// divides by zero.
			if (!(Integer.parseInt(minlimit) == 0)
					&& !(amount % Integer.parseInt(minlimit) == 0)) {
				yhq.setVisibility(View.VISIBLE);
				yhq_label.setEnabled(false);
				layyh.setEnabled(false);
				yhq_label.setText("优惠券");
				yhq.setText("无可用");
				// Clearing ds means a later getAuth sends coupon_id "0".
				ds = null;
				yhq.setTextColor(getResources().getColor(R.color.huiitem_5));
				return false;
			}
		} catch (Exception e) {
			yhq.setVisibility(View.VISIBLE);
			yhq_label.setEnabled(false);
			layyh.setEnabled(false);
			yhq_label.setText("优惠券");
			yhq.setText("无可用");
			ds = null;
			yhq.setTextColor(getResources().getColor(R.color.huiitem_5));
			return false;
		}

		return true;
	}

	/**
	 * Parses the amount as an int and sends it back as text, so "0100" goes out as "100". A
	 * non-integer amount throws NumberFormatException out of this method.
	 */
	private void checkYhq() {
		String m = et_amount.getText().toString();
		int ms = Integer.parseInt(m);
		new OkHttpRequest.Builder()
				.content(
						gson.toJson(new YhqRequestBean(SharedPreUtil.getToken(),
								pid, ms + "")))
				.url("https://finance.example/appSignOn/index")
				.post(new InvestActivityCouponCheckCallback(this));
	}

	/**
	 * jd is the amount text that is forwarded to SuccessActivity as "money". The body holds the
	 * token, amount and password. Cases 2 to 4 add coupon_id, and cases 2 and 4 also add the
	 * product id pid.
	 */
	public void getAuth(String jd) {
		final String s = jd;
		String body = "";
		if (ds == null) {
			coupon_id = "0";
		} else {
			coupon_id = ds.getCoupon().getCoupon_id();
		}
		// An intype outside 1 to 4 leaves body empty and name at its last value.
		switch (intype) {
		case 1:
			body = "{\"function\":10302,\"token\":\"" + SharedPreUtil.getToken()
					+ "\",\"data\":{\"amount\":\"" + et_amount.getText().toString()
					+ "\",\"password\":\"" + et_password.getText().toString() + "\"}}";
			name = "活期计划";
			break;
		case 2:
			body = "{\"function\": 10402,\"token\":\""
					+ SharedPreUtil.getToken() + "\",\"data\":{\"product_id\":\""
					+ pid + "\",\"amount\":\"" + et_amount.getText().toString()
					+ "\",\"password\":\"" + et_password.getText().toString()
					+ "\",\"coupon_id\":\"" + coupon_id + "\"} }";
			name = "定期计划";
			break;

		case 3:
			body = "{\"function\":10602,\"token\":\"" + SharedPreUtil.getToken()
					+ "\",\"data\":{\"amount\":\"" + et_amount.getText().toString()
					+ "\",\"password\":\"" + et_password.getText().toString() + "\",\"coupon_id\":\"" + coupon_id + "\"} }";
			name = "增利计划";
			break;

		case 4:
			body = "{\"function\": 10504,\"token\":\"" + SharedPreUtil.getToken()
					+ "\",\"data\":{\"product_id\":\"" + pid
					+ "\",\"amount\":\"" + et_amount.getText().toString()
					+ "\",\"password\":\"" + et_password.getText().toString()
					+ "\",\"coupon_id\":\"" + coupon_id + "\"} }";
			name = "项目直投";
			break;
		}
		// only one submission may be in flight; the callback resets the counter
		if (count++ < 1) {

			new OkHttpRequest.Builder()
			.content(body)
			.url("https://finance.example/appSignOn/index")
			.post(new LaunchResultCallback<ResponseBaseBean>() {
				@Override
				public void onErrorM(Request request) {
					super.onErrorM(request);
					// Resetting here lets the user submit again after a transport error.
					count = 0;
				}

				@Override
				public void onResponse(ResponseBaseBean response) {
					reStatus(response, InvestActivity.this);
					// Status 1 means the order went through.
					if (response.getStatus() == 1) {
						SimpleDateFormat sdf = new SimpleDateFormat(
								"yyyy-MM-dd");
						long time = System.currentTimeMillis();
						// 86400000 ms is one day, so ntime names tomorrow and ftime names the day
						// after. Submitting on day D shows D+1 and D+2, formatted yyyy-MM-dd in
						// the device's time zone.
						long time2 = time + 86400000;
						long time3 = time + (1000 * 60 * 60 * 48);

						String ntime = sdf.format(time2) + "开始计算利息";
						String ftime = sdf.format(time3) + "进入\"我的-" + name
								+ "\"页面查看";
						startActivity(new Intent(InvestActivity.this,
								SuccessActivity.class).putExtra("name", name)
								.putExtra("money", s).putExtra("ntime", ntime)
								.putExtra("ftime", ftime)
								.putExtra("intype", intype)
								.putExtra("end_time", end_time)
								.putExtra("product_name", product_name));
						// Finishing here keeps Back from returning to the filled-in form.
						finish();
					} else if ("余额不足".equals(response.getDesc())) {
						// Insufficient balance: the dialog offers a recharge, and it cannot be
						// dismissed without choosing one of its two buttons.
						new AlertDialog(InvestActivity.this)
						.builder()
						.setMsg("余额不足，请先充值")
						.setPositiveButton(
								"去充值",
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// isFastClick drops repeated taps so that only one
										// RechargeActivity is started.
										if (!ContinueClickUtils.isFastClick()) {
											// Example: display "1,200.50" and amount 2000 give
											// difv 799.5, and Math.ceil sends 800 as "diffV".
											String balance = display.replace(",", "");
											difv = Double.parseDouble(et_amount.getText().toString())
													- Double.parseDouble(balance);
											startActivity(new Intent(
													getApplicationContext(),
													RechargeActivity.class)
													.putExtra("diffV",
															(int) Math.ceil(difv)));
										}
									}
								})
								.setNegativeButton("取消", new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										// Cancelling reloads the product data through getInvest.
										getInvest(query_id, product_type);
									}
								}).setCancelable(false).show();
						// count is reset as soon as the dialog is shown, not when it is closed.
						count = 0;
					} else if ("交易密码不正确".equals(response.getDesc())) {
						// For a wrong-password description, an amount that breaks the minlimit
						// step gets the multiple hint and keeps the password; otherwise the
						// password field is cleared.
						if (Integer.parseInt(minlimit) != 0
								&& Integer.parseInt(et_amount.getText().toString().trim())
								% Integer.parseInt(minlimit) != 0) {
							CustomToast.showToast(getApplicationContext(),
									"请输入" + minlimit + "的整数倍", 1000);
						} else {
							et_password.setText("");
							CustomToast.showToast(getApplicationContext(),
									"交易密码错误", 1000);
						}
						count = 0;
					} else if ("不能大于可投资金额，请返回修改".equals(response.getDesc())) {
						// The amount is replaced with the text of txty, and the product data is
						// reloaded.
						et_amount.setText(txty.getText());
						CustomToast.showToast(getApplicationContext(),
								"不能大于可投资金额", 1000);
						getInvest(query_id, product_type);
						count = 0;
					} else {
						CustomToast.showToast(getApplicationContext(),
								response.getDesc(), 1000);
						// For these coupon descriptions checkAmount runs again and clears ds when
						// the amount fails. Both branches set count to 0, so the early return only
						// skips a repeated reset.
						if ("优惠券不可用".equals(response.getDesc())
								|| "记录折扣日志错误".equals(response.getDesc())) {
							if (!checkAmount()) {
								count = 0;
								return;
							}
						}
						count = 0;
					}

				}
			});
		}
	}

	/**
	 * Sets up the title bar inside the given view (the coupon panel). Its back image is wired to
	 * InvestActivityCouponCloseClickListener, which receives the panel.
	 */
	public void initTitle(View view, String title) {

		TextView titleBarText = (TextView) view.findViewById(R.id.tv_top);
		titleBarText.setText(title);

		ImageButton backBtn = (ImageButton) view.findViewById(R.id.titlebar_bt);
		backBtn.setBackgroundResource(R.drawable.back_image);

		view.findViewById(R.id.leftImg).setOnClickListener(
				new InvestActivityCouponCloseClickListener(this, view));
	}

	/**
	 * Sets up the activity's own title bar. Back calls onBackPressed and then hides the soft
	 * keyboard using the tapped view's window token.
	 */
	@Override
	public void initTitle(String title) {

		TextView titleBarText = (TextView) findViewById(R.id.tv_top);
		titleBarText.setText(title);

		ImageButton backBtn = (ImageButton) findViewById(R.id.titlebar_bt);
		backBtn.setBackgroundResource(R.drawable.back_image);

		findViewById(R.id.leftImg).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onBackPressed();
						InputMethodManager imm = (InputMethodManager) getSystemService(getApplicationContext().INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invest);
		inves_mian = findViewById(R.id.activity_deposit);
		des1 = (TextView) findViewById(R.id.des1);
		name1 = (TextView) findViewById(R.id.name1);
		try {

			// The extras are read and getInvest is posted before any view is bound.
			intype = getIntent().getIntExtra("InType", -1);
			query_id = getIntent().getStringExtra("query_id");
			product_type = getIntent().getStringExtra("product_type");
			getInvest(query_id, product_type);
			// If txty2value is still null at this point, the same extras are read again and a
			// second getInvest request is posted.
			if (txty2value == null) {
				intype = getIntent().getIntExtra("InType", -1);
				query_id = getIntent().getStringExtra("query_id");
				product_type = getIntent().getStringExtra("product_type");
				getInvest(query_id, product_type);
			}
		} catch (Exception e1) {
			intype = getIntent().getIntExtra("InType", -1);
			query_id = getIntent().getStringExtra("query_id");
			product_type = getIntent().getStringExtra("product_type");
			getInvest(query_id, product_type);
		}
		txty = (TextView) findViewById(R.id.depostit_yue);
		txty2 = (TextView) findViewById(R.id.text4);
		// These fields are copied into the views as they stand now; a null value leaves the text
		// empty.
		txty.setText(txtyvalue);
		txty2.setText(txty2value);
		yhq = (TextView) findViewById(R.id.yhq);
		yhq.setText("请先输入投资金额");
		yhq.setTextColor(getResources().getColor(R.color.global));
		agree = (TextView) findViewById(R.id.help);
		et_amount = (ClearEditText) findViewById(R.id.depostit_et1);
		et_password = (ClearEditText) findViewById(R.id.depostit_et2);
		layyh = findViewById(R.id.ljt);
		acitivty_deposit = findViewById(R.id.acitivty_deposit);
		yhq_label = (TextView) findViewById(R.id.textyh);
		// The coupon panel's title bar is set up before the screen's own one; each looks up its
		// views in a different root.
		initTitle(acitivty_deposit, "可用优惠券");
		initTitle("投资");
		depostit_radiogroup = (ListView) findViewById(R.id.depostit_radiogroup);
		dspostitBeans = new ArrayList<Discount>();
		acitivty_deposit.findViewById(R.id.acitivty_deposit_radioButton1).setOnClickListener(
				new InvestActivityCouponResetClickListener(this));
		layyh.setOnClickListener(new InvestActivityCouponOpenClickListener(this));
		et_amount.addTextChangedListener(new InvestActivityAmountTextWatcher(this));
		btn = (Button) findViewById(R.id.depostit_btn);
		btn.setOnClickListener(new InvestActivitySubmitClickListener(this));

		help = (ImageView) findViewById(R.id.help_1);
		agree.setOnClickListener(new InvestActivityAgreementClickListener(this));

		// A freshly inflated amount field is normally empty, so the coupon row usually starts
		// disabled.
		if (TextUtils.isEmpty(et_amount.getText().toString().trim())) {
			layyh.setEnabled(false);
		} else {
			layyh.setEnabled(true);
		}
		lv = (RelativeLayout) findViewById(R.id.activity_invest_lv);
		OtherUtils.Hidekeyboard(getApplicationContext(), lv);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (acitivty_deposit.getVisibility() == View.VISIBLE) {
			acitivty_deposit.setVisibility(View.INVISIBLE);
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		getInvest(query_id, product_type);
	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(getApplicationContext());
		inves_mian = findViewById(R.id.activity_deposit);
		des1 = (TextView) findViewById(R.id.des1);
		name1 = (TextView) findViewById(R.id.name1);
		try {

			intype = getIntent().getIntExtra("InType", -1);
			query_id = getIntent().getStringExtra("query_id");
			product_type = getIntent().getStringExtra("product_type");
			getInvest(query_id, product_type);
			if (txty2value == null) {
				intype = getIntent().getIntExtra("InType", -1);
				query_id = getIntent().getStringExtra("query_id");
				product_type = getIntent().getStringExtra("product_type");
				getInvest(query_id, product_type);
			}
		} catch (Exception e1) {
			intype = getIntent().getIntExtra("InType", -1);
			query_id = getIntent().getStringExtra("query_id");
			product_type = getIntent().getStringExtra("product_type");
			getInvest(query_id, product_type);
		}
		txty = (TextView) findViewById(R.id.depostit_yue);
		txty2 = (TextView) findViewById(R.id.text4);
		txty.setText(txtyvalue);
		txty2.setText(txty2value);
		yhq = (TextView) findViewById(R.id.yhq);
		agree = (TextView) findViewById(R.id.help);
		et_amount = (ClearEditText) findViewById(R.id.depostit_et1);
		et_password = (ClearEditText) findViewById(R.id.depostit_et2);
		layyh = findViewById(R.id.ljt);
		acitivty_deposit = findViewById(R.id.acitivty_deposit);
		yhq_label = (TextView) findViewById(R.id.textyh);
		initTitle(acitivty_deposit, "可用优惠券");
		initTitle("投资");
		depostit_radiogroup = (ListView) findViewById(R.id.depostit_radiogroup);
		btn = (Button) findViewById(R.id.depostit_btn);
		help = (ImageView) findViewById(R.id.help_1);
		// This is a further product request that runs on every resume, after the title bars are
		// set up.
		getInvest(query_id, product_type);
		lv = (RelativeLayout) findViewById(R.id.activity_invest_lv);
		OtherUtils.Hidekeyboard(getApplicationContext(), lv);
	}

	/**
	 * Hides the coupon text while the request runs. Every error path and every empty result shows
	 * it again in the disabled "无可用" state.
	 */
	public void property(String pid, String money) {
		yhq.setVisibility(View.INVISIBLE);
		new OkHttpRequest.Builder()
		.content(
				gson.toJson(new DiscountChooseRequestBean(SharedPreUtil
						.getToken(), pid, money)))
		.url("https://finance.example/appSignOn/index")
		.post(new LaunchResultCallback<DiscountChooseResponseBean>() {
			@Override
			public void onError(Request request, Exception e) {
				yhq.setVisibility(View.VISIBLE);
				yhq_label.setEnabled(false);
				layyh.setEnabled(false);
				yhq_label.setText("优惠券");
				yhq.setText("无可用");
				ds = null;
				yhq.setTextColor(getResources().getColor(
						R.color.huiitem_5));
			}

			@Override
			public void onErrorM(Request request) {
				super.onErrorM(request);
				yhq.setVisibility(View.VISIBLE);
				yhq_label.setEnabled(false);
				layyh.setEnabled(false);
				yhq_label.setText("优惠券");
				yhq.setText("无可用");
				ds = null;
				yhq.setTextColor(getResources().getColor(
						R.color.huiitem_5));
			}

			@Override
			public void onResponse(DiscountChooseResponseBean responseinfo) {

				reStatus(responseinfo, InvestActivity.this);
				// The list is cleared on each response, so coupons from earlier amounts do not
				// pile up.
				dspostitBeans.clear();
				if (responseinfo.getStatus() == 1) {
					// Status 1 with no data or a count of "0" means there are no coupons. The
					// response is still kept in the field.
					if (responseinfo.getData() == null
							|| "0".equals(responseinfo.getData().getCount())) {

						InvestActivity.this.responseinfo = responseinfo;
						yhq.setVisibility(View.VISIBLE);
						yhq_label.setEnabled(false);
						layyh.setEnabled(false);
						yhq_label.setText("优惠券");
						yhq.setText("无可用");
						ds = null;
						yhq.setTextColor(getResources().getColor(
								R.color.huiitem_5));
					} else {

						InvestActivity.this.responseinfo = responseinfo;
						yhq.setVisibility(View.VISIBLE);
						// With exactly one coupon and the flag off, the coupon is preselected into
						// ds, but only if the amount passes checkAmount.
						if ("1".equals(responseinfo.getData().getCount())
								&& !acitivty_deposit2) {
							if (checkAmount()) {
								dspostitBeans
								.add(new Discount(responseinfo
										.getData().getCoupon().get(0),
										false));
								ds = dspostitBeans.get(0);
								yhq.setText(dspostitBeans.get(0).getCoupon()
										.getAmount()
										+ dspostitBeans.get(0).getCoupon()
										.getUnit());
								yhq.setTextColor(getResources().getColor(
										R.color.huiitem_5));
								// For a yuan coupon the button shows the net charge. Amount 1000
								// with a 20 coupon shows "确认支付980.00元".
								if ("元".contains(dspostitBeans.get(0).getCoupon()
										.getUnit())) {
									int money = Integer
											.parseInt(et_amount.getText().toString()) - Integer
											.parseInt(dspostitBeans.get(0)
													.getCoupon().getAmount());
									btn.setText("确认支付" + money + ".00元");
								}
								yhq_label.setText(dspostitBeans.get(0).getCoupon()
										.getType_msg());

								// Exactly one coupon was just added, so this marks it as selected
								// in the list.
								if (dspostitBeans.size() == 1) {
									dspostitBeans.get(0).setFlag(true);
								}
								yhq_label.setEnabled(true);
								layyh.setEnabled(true);
							}
						} else {
							// For several coupons, the row shows how many there are and the list
							// is filled with unselected entries; ds is left unchanged.
							if (checkAmount()) {
								yhq.setText(responseinfo.getData().getCoupon()
										.size()
										+ "张");
								yhq.setTextColor(getResources().getColor(
										R.color.huiitem_5));
								yhq_label.setText("可用优惠券");
								yhq_label.setEnabled(true);
								layyh.setEnabled(true);
								for (int i = 0; i < responseinfo.getData()
										.getCoupon().size(); i++) {
									dspostitBeans
									.add(new Discount(
											responseinfo
											.getData().getCoupon()
											.get(i), false));
								}
							}
						}
					}

				} else {
					// A non-1 status that still carries data lists the coupons, unless the
					// description is the "不可使用优惠券" one. In that case the list stays cleared and
					// yhq remains hidden from the start of this method.
					if (responseinfo.getData() != null) {
						if (!responseinfo.getDesc().equals(
								"不可使用优惠券")) {
							yhq_label.setEnabled(true);
							layyh.setEnabled(true);
							yhq.setText(responseinfo.getData().getCoupon()
									.size()
									+ "张");
							yhq.setTextColor(getResources().getColor(
									R.color.huiitem_5));
							yhq.setVisibility(View.VISIBLE);
							yhq_label.setText("可用优惠券");
							for (int i = 0; i < responseinfo.getData()
									.getCoupon().size(); i++) {
								dspostitBeans
								.add(new Discount(
										responseinfo
										.getData().getCoupon()
										.get(i), false));
							}
						}
					} else {
						// A non-1 status without data gives the same disabled "无可用" state as an
						// error.
						yhq.setVisibility(View.VISIBLE);
						yhq_label.setText("优惠券");
						yhq.setText("无可用");
						ds = null;
						yhq.setTextColor(getResources().getColor(
								R.color.huiitem_5));
						yhq_label.setEnabled(false);
						layyh.setEnabled(false);
					}
				}
			}
		});
	}
}
