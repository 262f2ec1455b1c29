/*
 * Income calculator for one product, whose details arrive as a serialized HJLDetailResponseBean
 * extra. onCreate binds the views and reads the term, rate and limits from the bean. It then
 * derives the fractional rate accrual and the term string Iterminal and calls initview, which
 * shows the term and runs a first compute. The compute button checks the typed amount against the
 * bean's minimum and maximum, stores the result in compute_flag and passes it to compute. compute
 * redraws income, total and redemption date only when the flag is true. Any exception during setup
 * is answered only with a network-unavailable toast.
 */
package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.cyvaza.http.response.bean.HJLDetailResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.OtherUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

@SuppressLint({ "NewApi" })
public class HJLCalculatorActivity extends BaseActivity {
	// Holds the duration followed by its unit as one string. compute turns it into a day count
	// through OtherUtils.replaceChar.
	private String Iterminal;
	// The annual rate as a fraction: a bean rate of 6.5 becomes 0.065.
	private double accrual;
	TextView cal_gm;
	TextView cal_gmm;
	ClearEditText cal_money;
	private TextView cal_money_mine;
	// The last amount parsed by the compute button. It keeps its previous value when the input is
	// not a whole number, because the NumberFormatException is only printed.
	protected long cal_moneys;
	private TextView cal_timer;
	private TextView compute_button;
	private int index;
	private double rate;
	private double rateAcc;
	private Long terminal;
	private TextView textView1;
	private TextView textView17;
	private TextView textView18;
	private TextView textView19;
	private TextView textView2;
	private TextView textView20;
	private TextView textView3;
	private TextView textView9;
	HJLDetailResponseBean hjlDetailsResponseBean = null;
	// Starts true so the first compute from initview runs; after that only the compute button
	// changes it.
	boolean compute_flag = true;

	// Number of days from today until the same day the given number of months later, plus one.
	private long calct(long months) {
		Calendar now = Calendar.getInstance();
		now.setTime(new Date());
		Calendar later = Calendar.getInstance();
		later.setTime(new Date());
		later.add(Calendar.MONTH, (int) months);
		Calendar.getInstance().setTimeInMillis(
				later.getTimeInMillis()
						- now.getTimeInMillis());
		return 1 + (later.getTimeInMillis() - now
				.getTimeInMillis()) / 86400000L;
	}

	private int getDate(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.YEAR, year);
		calendar.set(Calendar.MONTH, month);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	private void initview() {
		this.cal_timer.setText(this.Iterminal);
		compute(this.compute_flag);
		this.compute_button.setOnClickListener(new ComputeClickListener(this));
	}

	// The amount defaults to the bean's minimum limit with 元 and commas removed, and the typed
	// value replaces it when it parses as a double. days stays 0 when the term cannot be
	// converted. Example: with 10000 typed, 73 days and accrual 0.05, income is 73 × 10000 × 0.05
	// / 365 = 100, shown as 100.00元, and the total as 10100.00元.
	protected void compute(boolean shouldCompute) {
		if (shouldCompute) {
			double amount = Double
					.parseDouble(stripCurrencyAndCommas(this.hjlDetailsResponseBean
							.getData().getMinlimit()));
			int days = 0;
			NumberFormat numberFormat = NumberFormat.getInstance();
			try {
				amount = Double.parseDouble(this.cal_money.getText()
						.toString());
			} catch (Exception e) {
				// keep the minimum amount
			}
			try {
				days = OtherUtils.replaceChar(this.Iterminal);
			} catch (Exception e) {
				// keep zero days
			}
			// income at a fixed 0.355% annual rate, shown for comparison
			String referenceIncome = numberFormat.format(days * amount * 0.00355D
					/ 365.0D);
			String productIncome = numberFormat.format(days * amount * this.accrual
					/ 365.0D);
			// The bar height in pixels scales with the rate: accrual 0.05 gives 50 × 0.05 = 2.5,
			// truncated to 2.
			this.textView19.setHeight((int) (50.0D * this.accrual));
			this.textView17.setText(dcf(productIncome) + "元");
			this.textView20.setText(dcf(referenceIncome) + "元");
			// The redemption date is the current time plus the term's day count converted to
			// milliseconds, formatted as year-month-day.
			long redeemTime = System.currentTimeMillis()
					+ OtherUtils.replaceChar(this.Iterminal) * 24L * 60L * 60L * 1000L;
			this.textView9.setText("赎回日期:"
					+ new SimpleDateFormat("yyyy-MM-dd").format(redeemTime));
			double income = days * amount * this.accrual / 365.0D;
			String incomeText = numberFormat.format(income);
			this.cal_gm.setText(dcf(incomeText) + "元");
			String totalText = numberFormat.format(amount + income);
			this.cal_gmm.setText(dcf(totalText) + "元");
			// Echoes the typed amount once the box is non-empty; otherwise the minimum limit
			// written in onCreate stays.
			if (this.cal_money.getText().toString().length() >= 1) {
				this.cal_money_mine.setText(Long.parseLong(this.cal_money
						.getText().toString()) + "元");
			}
		}
	}

	// Removes grouping commas that NumberFormat may add, then formats with at least one integer
	// digit and exactly two decimals, so "1,234.5" becomes "1234.50".
	public String dcf(String text) {
		return new DecimalFormat("######0.00").format(Double
				.parseDouble(text.replace(",", "")));
	}

	public String df(double value) {
		NumberFormat numberFormat = NumberFormat.getInstance();
		return numberFormat.format(Double.parseDouble(numberFormat
				.format(value)));
	}

	public void init() {
		this.cal_timer = ((TextView) findViewById(R.id.cal_timer));
		this.textView2 = ((TextView) findViewById(R.id.textView2));
		this.compute_button = ((TextView) findViewById(R.id.compute_button));
		this.cal_money = ((ClearEditText) findViewById(R.id.cal_money));
		this.textView18 = ((TextView) findViewById(R.id.textView18));
		this.textView19 = ((TextView) findViewById(R.id.textView19));
		this.textView17 = ((TextView) findViewById(R.id.textView17));
		this.textView20 = ((TextView) findViewById(R.id.textView20));
		this.textView9 = ((TextView) findViewById(R.id.textView9));
		this.textView3 = ((TextView) findViewById(R.id.textView3));
		String today = new SimpleDateFormat("yyyy-MM-dd")
				.format(System.currentTimeMillis());
		this.textView3.setText("投资日期：" + today);
		this.cal_gm = ((TextView) findViewById(R.id.cal_gm));
		this.cal_gmm = ((TextView) findViewById(R.id.cal_gmm));
		this.cal_money_mine = ((TextView) findViewById(R.id.cal_money_mine));
		this.textView1 = ((TextView) findViewById(R.id.textView1));
	}

	// Turns "1,000元" into "1000" so it can be parsed as a number.
	String stripCurrencyAndCommas(String text) {
		return text.replace("元", "").replace(",", "");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hjl_calculator);
		initTitle("收益计算器");
		init();
		try {
			init();
			// Every view filled below depends on this extra. A missing bean or an unparsable
			// duration or rate throws, and the catch only shows a toast, leaving the remaining
			// views unfilled.
			this.hjlDetailsResponseBean = ((HJLDetailResponseBean) getIntent()
					.getSerializableExtra("hjlDetailsResponseBean"));
			this.textView1.setText(this.hjlDetailsResponseBean.getData()
					.getProject_name());
			this.terminal = Long.valueOf(Long.parseLong(this.hjlDetailsResponseBean
					.getData().getDuration()));
			this.rateAcc = Double.parseDouble(this.hjlDetailsResponseBean
					.getData().getRate());
			this.textView2.setText("年化收益率" + this.rateAcc + "%");
			this.cal_money_mine.setText(this.hjlDetailsResponseBean.getData()
					.getMinlimit());
			this.accrual = (this.rateAcc * 0.01D);
			// Joined without a separator; this same string is shown by cal_timer and parsed by
			// replaceChar.
			this.Iterminal = (this.hjlDetailsResponseBean.getData().getDuration() + this.hjlDetailsResponseBean
					.getData().getUnit());
			initview();
		} catch (Exception e) {
			CustomToast.showToast(getApplicationContext(), "网络不可用,请检查网络设置",
					1000);
		}
	}

	String time(String text) {
		return text.replace("个月", "");
	}

	static class ComputeClickListener implements View.OnClickListener {
		final HJLCalculatorActivity activity;

		ComputeClickListener(HJLCalculatorActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			// Taps that isFastClick reports are ignored entirely; otherwise the keyboard is hidden
			// before anything else.
			if (!ContinueClickUtils.isFastClick()) {
				((InputMethodManager) this.activity
						.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
						view.getWindowToken(), 0);
				// An empty box shows the bean's investment description and skips compute, so
				// compute_flag and the results on screen keep their previous state.
				if ("".equals(this.activity.cal_money.getText().toString().trim())) {
					CustomToast.showToast(this.activity.getApplicationContext(),
							this.activity.hjlDetailsResponseBean.getData()
									.getInvest_desc(), 1000);
				} else {
					try {
						this.activity.cal_moneys = Long.parseLong(this.activity.cal_money
								.getText().toString());
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					String minLimit = this.activity.hjlDetailsResponseBean.getData()
							.getMinlimit().replace(",", "");
					// The minimum is the text before 元 with commas removed, so "1,000元" compares
					// as 1000. An amount below it, or above getMaxlimit, sets the flag false and
					// compute then draws nothing. Only an amount within both bounds redraws the
					// results.
					if (this.activity.cal_moneys < Integer.parseInt(minLimit.split("元")[0])) {
						this.activity.compute_flag = false;
						CustomToast.showToast(this.activity.getApplicationContext(),
								this.activity.hjlDetailsResponseBean.getData()
										.getInvest_desc(), 1000);
					} else if (this.activity.cal_moneys > Long.parseLong(this.activity.hjlDetailsResponseBean
							.getData().getMaxlimit())) {
						this.activity.compute_flag = false;
						CustomToast.showToast(
								this.activity.getApplicationContext(), "合聚利每人持有上限"
										+ this.activity.hjlDetailsResponseBean
												.getData().getMaxlimit() + "元", 1000);
					} else {
						this.activity.compute_flag = true;
					}
					this.activity.compute(this.activity.compute_flag);
				}
			}
		}
	}
}
