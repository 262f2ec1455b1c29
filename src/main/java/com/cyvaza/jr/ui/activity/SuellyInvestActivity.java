/*
 * Drives an investment form: it loads a product's terms from the server, checks the typed amount
 * against the product's minimum and step, looks up coupons for that amount, and submits the
 * purchase with the trade password. getInvest fills shared fields such as pid, start_amount, step,
 * display and pop_title, and checkAmount, property and getAuth read them later, so those methods
 * depend on that response having arrived. Typing an amount runs checkAmount and then property,
 * which refills dspostitBeans and may preselect ds. The pay button's text carries the amount, less
 * any flat coupon, and getAuth submits that amount. A coupon overlay (acitivty_deposit) sits over
 * the form and is hidden by its own back buttons or by any key press.
 */
package com.cyvaza.jr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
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
import com.cyvaza.http.response.bean.GetInvestResponseBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.HandlerUtils;
import com.cyvaza.jr.utils.OtherUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.util.ArrayList;

public class SuellyInvestActivity extends BaseActivity {
	View acitivty_deposit;
	protected String description;
	protected String product_name;
	String product_type;
	View layyh;
	ListView depostit_radiogroup;
	String pid;
	int type;
	private String coupon_id;
	ArrayList<Discount> dspostitBeans;
	SuellyDspostitAdpater adpater;
	String start_amount;
	String step;
	Button btn;
	ImageView help;
	/**
	 * Account balance string from the last getInvest response, the same value shown in txty2; the
	 * recharge prompt subtracts it from the typed amount.
	 */
	String display;
	/**
	 * Only read when handling coupons: while true, a response with exactly one coupon is not
	 * auto-selected and goes to the multi-coupon list branch instead.
	 */
	boolean acitivty_deposit2 = false;
	String query_id;
	int intype;
	String txty2value;
	TextView yhq, yhq_label, txty, txty2, agree;
	ClearEditText et_amount, et_password;
	protected String profit_time;
	protected String end_time;
	protected String now_time;
	double difv;
	protected String invest_end_time;
	private View inves_mian;
	TextView des1;
	TextView name1;
	protected String name2;
	/**
	 * Currently applied coupon; null means getAuth sends coupon id "0". Every "no coupon
	 * available" path resets it to null.
	 */
	Discount ds;
	DiscountChooseResponseBean responseinfo;
	String url;
	String txtyvalue;
	String pop;
	/**
	 * Compared with "1" by the overlay back button, the coupon row click and getInvest; only when
	 * it is "1" can the coupon overlay open and the form reset itself. It stays null until
	 * getInvest succeeds.
	 */
	String pop_title;
	private RelativeLayout lv;

	String name = "";
	/**
	 * Submission gate for getAuth: 0 means a request may be sent, and anything higher blocks
	 * further submits until a callback resets it.
	 */
	int count = 0;

	/**
	 * Posts the typed amount and product id as a YhqRequestBean and passes the reply only to
	 * reStatus. A non-integer amount makes parseInt throw before any request is sent.
	 */
	private void checkYhq() {
		int amount = Integer.parseInt(et_amount.getText().toString());
		new OkHttpRequest.Builder()
				.content(gson.toJson(new YhqRequestBean(SharedPreUtil.getToken(), pid, "" + amount)))
				.url("https://finance.example/appSignOn/index")
				.post(new LaunchResultCallback<ResponseBaseBean>() {

					@Override
					public void onResponse(ResponseBaseBean bean) {
						reStatus(bean, SuellyInvestActivity.this);
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suellyinvest);

		inves_mian = findViewById(R.id.inves_mian);

		des1 = ((TextView) findViewById(R.id.des1));
		name1 = ((TextView) findViewById(R.id.name));
		try {
			// The extras are read, and product details requested, again in the null check and in
			// the catch block. As a result getInvest may be posted more than once; each response
			// overwrites the same fields.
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
		} catch (Exception e) {
			intype = getIntent().getIntExtra("InType", -1);
			query_id = getIntent().getStringExtra("query_id");
			product_type = getIntent().getStringExtra("product_type");
			getInvest(query_id, product_type);
		}

		txty = (TextView) findViewById(R.id.tx_ty);
		txty2 = (TextView) findViewById(R.id.tx_ty2);
		// txtyvalue and txty2value are set nowhere in this class, so these lines show whatever
		// they hold. The real figures arrive later when getInvest's callback sets txty and txty2.
		txty.setText(txtyvalue);
		txty2.setText(txty2value);
		yhq = (TextView) findViewById(R.id.fillin_des2);
		yhq.setText("请先输入投资金额");
		yhq.setTextColor(getResources().getColor(R.color.white));

		agree = (TextView) findViewById(R.id.fillin_agree);

		et_amount = (ClearEditText) findViewById(R.id.fillin_et);
		et_password = (ClearEditText) findViewById(R.id.fillin_et2);
		layyh = findViewById(R.id.layyh);

		acitivty_deposit = findViewById(R.id.activity_deposit);
		yhq_label = (TextView) findViewById(R.id.des);

		// The overlay and the main screen share the same title and back-button ids; this overload
		// binds the copies inside the overlay view, and the next call binds the activity-level
		// ones.
		initTitle(acitivty_deposit, "可用优惠券");

		initTitle("投资");



		depostit_radiogroup = (ListView) findViewById(R.id.depostit_radiogroup);
		dspostitBeans = new ArrayList<Discount>();
		// Closing the overlay hides it in every case, but only when pop_title is "1" does it also
		// wipe amount, password and coupon state and reload the product. The user must then start
		// the form again.
		acitivty_deposit.findViewById(R.id.back).setOnClickListener(
				new OnClickListener() {

					@Override
					public void onClick(View v) {
						acitivty_deposit.setVisibility(View.INVISIBLE);
						if (pop_title.equals("1")) {
							display = "";
							yhq_label.setText("优惠券");

							yhq.setText("请选择优惠券");
							btn.setText("确认支付");
							et_amount.setText("");
							et_password.setText("");
							agree.setEnabled(true);
							yhq_label.setEnabled(false);

							layyh.setEnabled(false);
							yhq.setVisibility(View.GONE);
							getInvest(query_id, product_type);
						}
					}
				});

		layyh.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// The overlay opens only for pop_title "1". A fresh coupon query for the current
				// amount is sent before CouponOpenClickListener handles the same click.
				if (pop_title.equals("1")) {
					View view = findViewById(R.id.activity_deposit);
					view.setVisibility(View.VISIBLE);
					view.bringToFront();
					property(pid, et_amount.getText().toString());
					new CouponOpenClickListener(SuellyInvestActivity.this).onClick(arg0);
				}
			}

		});

		et_amount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The button text has the form "确认支付" + amount + ".00元" (4 leading and 4 trailing
				// characters). The submit handler slices the amount back out of this text, e.g.
				// typing 1000 gives "确认支付1000.00元".
				btn.setText(s.length() == 0 ? "确认支付" : "确认支付" + s + ".00元");
				// Any change to the amount clears the password, so the password must be typed
				// again after the amount is edited.
				et_password.setText("");
				if (TextUtils.isEmpty(et_amount.getText().toString())) {
					layyh.setEnabled(false);
					yhq.setVisibility(View.VISIBLE);
					yhq.setText("请先输入投资金额");
					yhq.setTextColor(getResources().getColor(R.color.white));
				} else {
					layyh.setEnabled(true);
					try {
						// Coupons are queried only for amounts that meet the minimum and step
						// rule. checkAmount itself switches the row to "无可用" when the amount
						// fails; the catch covers exceptions thrown along this path.
						if (checkAmount()) {
							property(pid, et_amount.getText().toString());
						}
					} catch (Exception e) {
						yhq.setText("无可用");
						yhq.setTextColor(getResources().getColor(R.color.red));
					}

				}
			}
		});

		btn = (Button) findViewById(R.id.fillin_btn);
		btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if ( et_password.getText().toString().trim().equals("")) {
					CustomToast.showToast(getApplicationContext(), "请输入交易密码", 1000);
				} else {
					// Repeated fast taps are dropped here, before getAuth. getAuth also refuses a
					// second request while one is pending.
					if (ContinueClickUtils.isFastClick()) {
						return;
					}
					// Strips the 4-character prefix and ".00元" suffix. "确认支付950.00元" (length 11)
					// gives subSequence(4, 7) = "950", so a flat coupon's reduced amount is what
					// gets sent. With a bare "确认支付" the typed amount is used.
					getAuth(btn.getText().length() > 4 ? btn.getText().subSequence(4, btn.getText().length() - 4).toString()
							: et_amount.getText().toString());
				}
			}

		});

		help = (ImageView) findViewById(R.id.shengming);

		agree.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The product description is shown only when HandlerUtils.isProductNotEmpty
				// accepts it; otherwise a generic retry message is shown.
				if (HandlerUtils.isProductNotEmpty(description)) {
					showDialogAPC(SuellyInvestActivity.this, des1,
							"温馨提示", description, "确定", "取消", null);
				} else {
					showDialogAP(SuellyInvestActivity.this, des1, "温馨提示",
							"信息有误，请稍后重试", "好", "下次吧", null);
				}

			}
		});

		// In onCreate the amount field is normally empty, so the coupon row starts disabled until
		// the TextWatcher enables it.
		if (TextUtils.isEmpty(et_amount.getText().toString().trim())) {
			layyh.setEnabled(false);
		} else {
			layyh.setEnabled(true);
		}
		lv = (RelativeLayout) findViewById(R.id.lv);
		OtherUtils.Hidekeyboard(getApplicationContext(), lv);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While the coupon overlay is visible, any key, not only Back, hides it and the event is
		// consumed. Otherwise the default key handling runs.
		if (acitivty_deposit.getVisibility() == View.VISIBLE) {
			acitivty_deposit.setVisibility(View.INVISIBLE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Product details are reloaded on return from another screen, for example after
		// recharging, so balance and limits are current. onResume then reloads them again.
		getInvest(query_id, product_type);
	}

	@Override
	protected void onResume() {
		// Repeats onCreate's view lookups and extra reads and requests product details again,
		// including a final getInvest. Listeners are not attached here; they were set on the same
		// view objects in onCreate.
		super.onResume();
		JPushInterface.onResume(getApplicationContext());
		inves_mian = findViewById(R.id.inves_mian);
		des1 = ((TextView) findViewById(R.id.des1));
		name1 = ((TextView) findViewById(R.id.name));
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
		} catch (Exception e) {
			intype = getIntent().getIntExtra("InType", -1);
			query_id = getIntent().getStringExtra("query_id");
			product_type = getIntent().getStringExtra("product_type");
			getInvest(query_id, product_type);
		}

		txty = (TextView) findViewById(R.id.tx_ty);
		txty2 = (TextView) findViewById(R.id.tx_ty2);
		txty.setText(txtyvalue);
		txty2.setText(txty2value);
		yhq = (TextView) findViewById(R.id.fillin_des2);
		agree = (TextView) findViewById(R.id.fillin_agree);

		et_amount = (ClearEditText) findViewById(R.id.fillin_et);
		et_password = (ClearEditText) findViewById(R.id.fillin_et2);
		layyh = findViewById(R.id.layyh);

		acitivty_deposit = findViewById(R.id.activity_deposit);
		yhq_label = (TextView) findViewById(R.id.des);

		initTitle(acitivty_deposit, "可用优惠券");

		initTitle("投资");



		depostit_radiogroup = (ListView) findViewById(R.id.depostit_radiogroup);
		btn = (Button) findViewById(R.id.fillin_btn);
		help = (ImageView) findViewById(R.id.shengming);
		getInvest(query_id, product_type);

		lv = (RelativeLayout) findViewById(R.id.lv);
		OtherUtils.Hidekeyboard(getApplicationContext(), lv);
	}

	/**
	 * Asks the server which coupons apply to this product and amount, then sets the coupon row,
	 * label, button text, ds and dspostitBeans to match. The row is hidden until the reply comes
	 * back.
	 */
	public void property(final String productid, final String money) {

		yhq.setVisibility(View.INVISIBLE);

		new OkHttpRequest.Builder()
				.content(gson.toJson(new DiscountChooseRequestBean(
						SharedPreUtil.getToken(), productid, money, "5")))
				.url("https://finance.example/appSignOn/index")
				.post(new LaunchResultCallback<DiscountChooseResponseBean>() {

					@Override
					public void onResponse(final DiscountChooseResponseBean responseinfo1) {
						reStatus(responseinfo1, SuellyInvestActivity.this);
						// The list is rebuilt from scratch on every reply, so coupons from an
						// earlier amount never remain.
						dspostitBeans.clear();

						if (responseinfo1.getStatus() == 1) {
							if (responseinfo1.getData() != null && !"0".equals(responseinfo1.getData().getCount())) {
								responseinfo = responseinfo1;
								yhq.setVisibility(View.VISIBLE);
								// Exactly one coupon with a valid amount is applied automatically,
								// and ds points to it. Several coupons, or a set
								// acitivty_deposit2, go to the list branch, which leaves ds as it
								// was.
								if ("1".equals(responseinfo1.getData().getCount())  && !acitivty_deposit2) {
									
									if (checkAmount()) {
										dspostitBeans.add(new Discount(
												responseinfo1.getData().getCoupon().get(0), false));
										ds = dspostitBeans.get(0);
										yhq.setText(dspostitBeans.get(0).getCoupon().getAmount()+ dspostitBeans.get(0).getCoupon().getUnit());
										yhq.setTextColor(getResources().getColor(R.color.red));
										// "元".contains(unit) is true for the unit "元", and the
										// flat amount is taken off the button total: amount 1000
										// with a coupon of "50" 元 gives "确认支付950.00元". Other units
										// leave the button showing the full amount.
										if ("元".contains(dspostitBeans.get(0).getCoupon().getUnit())) {
											int payAmount = Integer.parseInt(et_amount.getText().toString()) - Integer.parseInt(dspostitBeans.get(0).getCoupon().getAmount());
											btn.setText("确认支付" + payAmount + ".00元");
										}
										yhq_label.setText(dspostitBeans.get(0).getCoupon().getType_msg());
										// Always true here, since the list was just cleared and
										// given one entry; the lone coupon is marked selected.
										if (dspostitBeans.size() == 1) {
											dspostitBeans.get(0).setFlag(true);
										}
										yhq_label.setEnabled(true);
										layyh.setEnabled(true);
									}
								} else if (checkAmount()) {
									yhq.setText(responseinfo1.getData().getCoupon().size()+"张");
									yhq.setTextColor(getResources().getColor(R.color.red));
									yhq_label.setText("可用优惠券");
									yhq_label.setEnabled(true);
									layyh.setEnabled(true);
									// Entries start unselected; the user picks one in the overlay.
									for (int i = 0; i < responseinfo1.getData().getCoupon().size(); i++) {
										dspostitBeans.add(new Discount(responseinfo1.getData().getCoupon().get(i),false));
									}
								
								}
							} else{
								// A successful reply with no data or a count of "0" stores the
								// reply, clears ds and disables the coupon row.
								responseinfo = responseinfo1;
								yhq.setVisibility(View.VISIBLE);
								yhq_label.setEnabled(false);
								layyh.setEnabled(false);
								yhq_label.setText("优惠券");
								yhq.setText("无可用");
								ds=null;
								yhq.setTextColor(getResources().getColor(R.color.red));
										
							}
						} else if(responseinfo1.getData() != null){
							// A non-success reply that still carries data lists its coupons unless
							// the description is "不可使用优惠券". In that case nothing on screen changes
							// beyond the cleared list.
							if (!responseinfo1.getDesc().equals("不可使用优惠券")) {
								yhq_label.setEnabled(true);
								layyh.setEnabled(true);
								yhq.setText(responseinfo1.getData().getCoupon().size()+"张");
								yhq.setTextColor(getResources().getColor(R.color.red));
								yhq.setVisibility(View.VISIBLE);
								yhq_label.setText("可用优惠券");
								for (int i = 0; i < responseinfo1.getData().getCoupon().size(); i++) {										
									dspostitBeans.add(new Discount(responseinfo1.getData().getCoupon().get(i),false));									
								}
								
							}
						}else{
							yhq.setVisibility(View.VISIBLE);
							
							yhq_label.setText("优惠券");
							yhq.setText("无可用");
							ds=null;
							yhq.setTextColor(getResources().getColor(R.color.red));
							yhq_label.setEnabled(false);
							layyh.setEnabled(false);
						}
					}


					@Override
					public void onError(Request request,Exception e) {
						// Network failure and the onErrorM path both reset the row to "无可用" and
						// clear ds, so no coupon from an earlier query is submitted.
						yhq.setVisibility(View.VISIBLE);
						yhq_label.setEnabled(false);
						layyh.setEnabled(false);
						yhq_label.setText("优惠券");
						yhq.setText("无可用");
						ds=null;
						yhq.setTextColor(getResources().getColor(R.color.red));
					}
					
					@Override
					public void onErrorM(Request request) {
						super.onErrorM(request);
						yhq.setVisibility(View.VISIBLE);
						yhq_label.setEnabled(false);
						layyh.setEnabled(false);
						yhq_label.setText("优惠券");
						yhq.setText("无可用");
						ds=null;
						yhq.setTextColor(getResources().getColor(R.color.red));
					}

				});
	}
	

	/**
	 * Returns true only when the amount is an integer at or above start_amount and the excess is a
	 * multiple of step. With start 100 and step 100, 1000 passes (900 % 100 == 0) and 1050 fails
	 * (950 % 100 == 50).
	 */
	public boolean checkAmount() {
		boolean checked = false;
		try {
			int intValue = Integer.parseInt(et_amount.getText().toString());
			// Both limits are parsed as doubles and truncated, so "100.00" works. A step that
			// truncates to 0 throws ArithmeticException, and like a null or non-numeric value it
			// ends in the catch with false.
			if (intValue >= (int) Double.parseDouble(start_amount)&& (intValue - (int) Double.parseDouble(start_amount)) % (int) Double.parseDouble(step) == 0) {
				checked = true;
			} else {
				// Every failure also shows "无可用", disables the coupon row and clears ds, so
				// callers need only test the result.
				yhq.setVisibility(View.VISIBLE);
				yhq_label.setEnabled(false);
				layyh.setEnabled(false);
				yhq_label.setText("优惠券");
				yhq.setText("无可用");
				ds=null;
				yhq.setTextColor(getResources().getColor(R.color.red));
			}
		} catch (Exception e) {
			yhq.setVisibility(View.VISIBLE);
			yhq_label.setEnabled(false);
			layyh.setEnabled(false);
			yhq_label.setText("优惠券");
			yhq.setText("无可用");
			ds=null;
			yhq.setTextColor(getResources().getColor(R.color.red));
		}
		return checked;
	}

	public void getAuth(final String money) {
		String amout=money;
		// No selected coupon is sent as coupon id "0"; otherwise the id of ds is used.
		if (ds==null) {
			coupon_id="0";
		} else {
			coupon_id = ds.getCoupon().getCoupon_id();
		}
		// Unlike the other requests, this body is built by string concatenation instead of gson,
		// so the password and amount go into the JSON text as typed.
		String content="{\"function\": 10704,"+"\"token\":\""+ SharedPreUtil.getToken() 
		+"\",\"data\""+":{\"product_id\":\"" + pid + "\",\"amount\":\""+amout+"\",\"password\":\""+ et_password.getText().toString()+"\",\"coupon_id\":\""+coupon_id+"\"} }";
		name="合聚利";
		// only one submit request at a time; the callback resets the counter
		if(count++<1){
			new OkHttpRequest.Builder().content(content).url("https://finance.example/appSignOn/index")
					.post(new LaunchResultCallback<ResponseBaseBean>() {
							
							@Override
							public void onErrorM(Request request) {
								super.onErrorM(request);
								count=0;	
							}
						@Override
						public void onResponse(ResponseBaseBean response) {
							reStatus(response, SuellyInvestActivity.this);
							// On success the receipt screen gets product and time details plus the
							// amount actually sent, and this form closes; count is not reset
							// because the activity is finishing.
							if (response.getStatus() == 1) {
								startActivity(new Intent(SuellyInvestActivity.this,SuellySuccessActivity.class)
								.putExtra("name", product_name)
								.putExtra("money", money)
								.putExtra("ntime", now_time)
								.putExtra("ftime", profit_time)
								.putExtra("intype", intype)
								.putExtra("end_time", end_time)
								.putExtra("invest_end_time", invest_end_time)
								.putExtra("product_name", product_name));
								finish();
							}else if("余额不足".equals(response.getDesc())){								
								new AlertDialog(SuellyInvestActivity.this)
								.builder()
								.setMsg("余额不足，请先充值").
								setPositiveButton("去充值",
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												if (!ContinueClickUtils.isFastClick()) {
													// The balance string may contain thousands
													// separators. With display "1,234.50" and amount
													// 2000, difv is 765.5 and ceil passes 766 as the
													// top-up amount.
													display = display.replace(",", "");
													difv=Double.parseDouble(et_amount.getText().toString())-Double.parseDouble(display);
													startActivity(new Intent(
															getApplicationContext(),
															RechargeActivity.class).putExtra("diffV", (int)Math.ceil(difv)));
												}
											}
										})
								.setNegativeButton("取消", null)
								.setCancelable(false).show();
								count=0;
							}else if("交易密码不正确".equals(response.getDesc())){
								// A wrong-password reply is first checked against the amount
								// rules, to show a more specific toast. With start 100, step 100
								// and amount 150, 50 % 100 != 0 gives the step toast; only a valid
								// amount clears the password.
								if ((Integer.parseInt(et_amount.getText().toString().trim())  - (int) Double.parseDouble(start_amount))%(int) Double.parseDouble(step) != 0) {
									CustomToast.showToast(getApplicationContext(),"超出起投金额部分需为" + step + "元倍数",1000);
								} else if ((!et_amount.getText().toString().trim().equals(""))&& Integer.parseInt(et_amount.getText().toString()) < (int) Double.parseDouble(start_amount)) {
									CustomToast.showToast(getApplicationContext(),"起投金额为" + start_amount + "元",1000);
								} else {
									et_password.setText("");
									CustomToast.showToast(getApplicationContext(),"交易密码错误",1000);
								}
								count=0;
							}else if("不能大于可投资金额，请返回修改".equals(response.getDesc())){
								// An amount over the limit is replaced by the investable amount
								// shown in txty, which triggers the TextWatcher and a new coupon
								// query, and the product is reloaded.
								et_amount.setText(txty.getText());
								CustomToast.showToast(getApplicationContext(),"不能大于可投资金额",1000);
								getInvest(query_id, product_type);
								count=0;
							}else {
								CustomToast.showToast(getApplicationContext(),response.getDesc(),1000);
								// a rejected coupon keeps submitting blocked unless the amount is valid
								if(!"优惠券不可用".equals(response.getDesc())&&!"记录折扣日志错误".equals(response.getDesc())||checkAmount()){
									count=0;
								}
							}
						}
						
					});
		}
	}

	/**
	 * Fetches product terms and balance for query_id and product_type. On success it fills the
	 * shared fields the rest of the form reads, and on any other status it covers the form with a
	 * retry dialog.
	 */
	final void getInvest(String query_id, String product_type) {

		new OkHttpRequest.Builder()
				.content(gson.toJson(new GetInvestmentRequestBean(SharedPreUtil.getToken(), product_type, query_id)))
				.url("https://finance.example/appSignOn/index")
				.post(new LaunchResultCallback<GetInvestResponseBean>() {

					@Override
					public void onResponse(GetInvestResponseBean response) {
						reStatus(response, SuellyInvestActivity.this);
						if (response.getStatus() == 1) {
							// Hides the cover that showDialogD may have shown after an earlier
							// failure.
							inves_mian.setVisibility(View.GONE);
							name1.setText(response.getData().getProduct_name());
							des1.setText(response.getData().getDescription());
							txty.setText(response.getData().getInvest_amount());
							txty2.setText(response.getData().getHfb_amount());
							display = response.getData().getHfb_amount();
							start_amount = response.getData().getStart_amount();
							step = response.getData().getStep();
							description = response.getData().getDescription();
							product_name = response.getData().getProduct_name();
							pid = response.getData().getProduct_id();
							now_time = response.getData().getNow_time();
							profit_time = response.getData().getProfit_time();
							end_time = response.getData().getEnd_time();
							invest_end_time = response.getData().getInvest_end_time();
							yhq.setVisibility(View.GONE);

							pop = response.getData().getPop();
							pop_title = response.getData().getPop_title();
							// For pop_title "1" the coupon row is disabled and the button reset to
							// its bare text, which getAuth's slicing treats as "use the typed
							// amount".
							if (pop_title.equals("1")) {
								yhq_label.setEnabled(false);
								layyh.setEnabled(false);

								yhq_label.setText("优惠券");

								yhq.setText("请选择优惠券");
								btn.setText("确认支付");
							}
							
						} else if (response.getStatus() == 0) {
							showDialogD(SuellyInvestActivity.this, inves_mian,
									des1, "温馨提示", response.getDesc(), "重试", "取消",
									query_id, product_type);
						} else {
							showDialogD(SuellyInvestActivity.this, inves_mian,
									des1, "温馨提示", response.getDesc(), "重试", "取消",
									query_id, product_type);
						}
					}

					// A network failure only resets the button text; the fields from any earlier
					// success are kept.
					@Override
					public void onError(Request request, Exception e) {
						btn.setText("确认支付");
					}
				});
	}

	/**
	 * 提示框：标题、内容，确定按钮执行 listener，取消按钮关闭
	 */
	public void showDialogAP(Activity activity, TextView view, String title, String msg,
			String positive, String negative, OnClickListener listener) {
		// The title goes into the dialog's first message line and msg into the second; the view
		// argument is not used, and the negative button simply closes the dialog.
		new AlertDialog(activity).builder().setMsg(title).setMsg2(msg)
				.setPositiveButton(positive, listener)
				.setNegativeButton(negative, null).show();
	}

	/**
	 * 产品说明提示框
	 */
	public void showDialogAPC(Activity activity, TextView view, String title, String msg,
			String positive, String negative, OnClickListener listener) {
		showDialogAP(activity, view, title, msg, positive, negative, listener);
	}

	/**
	 * 产品信息取不到：遮住表单并提示，重试重新查询，取消关闭页面
	 */
	public void showDialogD(final Activity activity, View cover, TextView view, String title, String msg,
			String positive, String negative, final String queryId, final String productType) {
		// Covers the form and copies the message into the description text, then forces a choice:
		// retry reruns getInvest with the same ids, and cancel finishes the activity.
		cover.setVisibility(View.VISIBLE);
		view.setText(msg);
		new AlertDialog(activity).builder().setMsg(title).setMsg2(msg)
				.setPositiveButton(positive, new OnClickListener() {
					@Override
					public void onClick(View v) {
						getInvest(queryId, productType);
					}
				})
				.setNegativeButton(negative, new OnClickListener() {
					@Override
					public void onClick(View v) {
						activity.finish();
					}
				})
				.setCancelable(false).show();
	}

	/**
	 * Binds the overlay's own title bar. Its back button hides the overlay and shows the chosen
	 * coupon ds on the coupon row.
	 */
	public void initTitle(final View view, String title) {
	((TextView) view.findViewById(R.id.tv_title)).setText(title);
	((ImageButton) view.findViewById(R.id.ibtn_back))
			.setBackgroundResource(R.drawable.btnbackstyle);
	view.findViewById(R.id.btn_back).setOnClickListener(
			new OnClickListener() {
				@Override
				public void onClick(View v) {
					view.setVisibility(View.INVISIBLE);
					try {
						yhq_label.setEnabled(false);
						yhq.setVisibility(View.VISIBLE);
						// Throws NullPointerException when ds is null, which sends control to the
						// catch below.
						yhq.setText(ds.getCoupon().getAmount() + ds.getCoupon().getUnit());
						yhq.setTextColor(getResources().getColor(R.color.red));
						yhq_label.setText(ds.getCoupon().getType_msg());
					} catch (Exception e) {
						// no coupon chosen yet: show the number of available coupons
						yhq.setText(dspostitBeans.size()+"张");
						yhq.setTextColor(getResources().getColor(R.color.red));
						yhq_label.setText("可用优惠券");
					}
					// Hides the soft keyboard after closing the overlay.
					InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
					manager.hideSoftInputFromWindow(v.getWindowToken(),0);
					}
				});
	}
	
	/**
	 * Binds the activity's title bar: back goes through onBackPressed, so the normal back handling
	 * applies, and then the soft keyboard is hidden.
	 */
	@Override
	public void initTitle(String title) {
		((TextView) findViewById(R.id.tv_title)).setText(title);
		((ImageButton) findViewById(R.id.ibtn_back))
				.setBackgroundResource(R.drawable.btnbackstyle);
		findViewById(R.id.btn_back).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
				InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
				manager.hideSoftInputFromWindow(v.getWindowToken(),0);
			}
		});
	}
}
