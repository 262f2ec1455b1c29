/*
 * Shows a purchase confirmation screen whose text comes from string extras of the launching
 * Intent, and wires two buttons: one closes the screen, the other opens MineZeroActivity and then
 * closes this one. onCreate has to call setContentView before initView, because initView looks up
 * its views in that layout. initView in turn has to run before any setText or setOnClickListener
 * call on the fields. The title-bar back arrow goes through a small static listener that calls
 * onBackPressed.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.jr.R;

public class GratisSuccessActivity extends BaseActivity implements
		View.OnClickListener {
	TextView btn_back;
	TextView end_time_suelly;
	TextView ftime_suelly;
	private ImageView imageView3;
	private int intype;
	TextView invest_end_time_suelly;
	TextView lookDetail;
	TextView money_suelly;
	TextView name_suelly;
	TextView now_time_suelly;
	private TextView textView10;
	private TextView textView6;

	/**
	 * Binds every view field to its id in activity_gratis_success. The fields stay null until this
	 * runs, so it must come after setContentView.
	 */
	private void initView() {
		this.textView6 = ((TextView) findViewById(R.id.textView6));
		this.name_suelly = ((TextView) findViewById(R.id.name_suelly));
		this.money_suelly = ((TextView) findViewById(R.id.money_suelly));
		this.now_time_suelly = ((TextView) findViewById(R.id.now_time_suelly));
		this.invest_end_time_suelly = ((TextView) findViewById(R.id.invest_end_time_suelly));
		this.ftime_suelly = ((TextView) findViewById(R.id.ftime_suelly));
		this.end_time_suelly = ((TextView) findViewById(R.id.end_time_suelly));
		this.textView10 = ((TextView) findViewById(R.id.textView10));
		this.lookDetail = ((TextView) findViewById(R.id.lookDetail));
		this.btn_back = ((TextView) findViewById(R.id.btn_back));
		this.imageView3 = ((ImageView) findViewById(R.id.imageView3));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.lookDetail:
			// With CLEAR_TOP, if MineZeroActivity is already in the task, the activities above it
			// are removed and it comes forward instead of a second copy being stacked. This screen
			// then finishes as well.
			startActivity(new Intent(getApplicationContext(), MineZeroActivity.class)
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gratis_success);
		getIntent().getStringExtra("name");
		String money = getIntent().getStringExtra("money");
		String buyTime = getIntent().getStringExtra("ntime");
		getIntent().getStringExtra("ftime");
		String cashRate = getIntent().getStringExtra("cash_rate");
		String endTime = getIntent().getStringExtra("end_time");
		getIntent().getStringExtra("invest_end_time");
		String productName = getIntent().getStringExtra("product_name");
		this.intype = getIntent().getIntExtra("intype", -1);
		initView();
		initTitle("投资成功");
		setLeftImg(R.drawable.arrow_white_left, new BackArrowClickListener(this));
		this.name_suelly.setText("投资" + productName);
		this.money_suelly.setText(money);
		this.now_time_suelly.setText(buyTime);
		// Only the exact string "0" replaces the invest-end line. Any other value, including a
		// missing extra, leaves that view with its layout text.
		if ("0".equals(getIntent().getStringExtra("is_real"))) {
			this.invest_end_time_suelly.setText("服务开通1-2分钟");
		}
		// A non-empty cash_rate picks the wording saying principal and interest return to the
		// account balance. An empty one says only the principal returns.
		if (cashRate.length() > 0) {
			this.end_time_suelly.setText(endTime + "到期,本息返还账户余额");
		} else {
			this.end_time_suelly.setText(endTime + "到期,本金返还账户余额");
		}
		this.lookDetail.setOnClickListener(this);
		this.btn_back.setOnClickListener(this);
	}

	/**
	 * A static nested class that holds an explicit reference to the activity, so the title-bar
	 * arrow acts like the system back key.
	 */
	static class BackArrowClickListener implements View.OnClickListener {
		final GratisSuccessActivity activity;

		BackArrowClickListener(GratisSuccessActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			this.activity.onBackPressed();
		}
	}
}
