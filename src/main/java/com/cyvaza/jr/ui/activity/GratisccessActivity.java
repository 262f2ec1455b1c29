/*
 * Shows an investment confirmation screen filled from the launching Intent's string extras. Its
 * two buttons act according to the integer "intype" extra, which onCreate stores in a field before
 * it attaches the listeners. The back button finishes the screen for intype 1 to 4. The detail
 * button opens a different screen for each of those four values and then finishes. For any other
 * intype, including the -1 stored when the extra is missing, both buttons do nothing. initView has
 * to run after setContentView and before the fields are used.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.jr.R;

public class GratisccessActivity extends BaseActivity implements
		View.OnClickListener {
	TextView btn_back;
	TextView end_time_suelly;
	TextView ftime_suelly;
	private ImageView imageView3;
	/**
	 * Holds the caller's product kind. onClick reads it on every tap, so it must be set in
	 * onCreate before the listeners are attached.
	 */
	private int intype;
	TextView invest_end_time_suelly;
	TextView lookDetail;
	TextView money_suelly;
	TextView name_suelly;
	TextView now_time_suelly;
	private TextView textView10;

	private void initView() {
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
		// Values 1 to 4 all close the screen; any other value leaves it open.
		case R.id.btn_back:
			if (1 == this.intype) {
				finish();
				break;
			}
			if (2 == this.intype) {
				finish();
				break;
			}
			if (3 == this.intype) {
				finish();
				break;
			}
			if (4 == this.intype) {
				finish();
			}
			break;
		case R.id.lookDetail:
			// Maps intype to a destination: 1 opens MineCurrentActivityold with a false "flag"
			// extra, 2 opens RegularActivity, 3 opens MineMIGDInverstmentActivity and 4 opens
			// MineInverstmentActivity. Each uses CLEAR_TOP, so an existing instance comes forward
			// with the screens above it removed, and this screen then finishes.
			if (1 == this.intype) {
				startActivity(new Intent(getApplicationContext(),
						MineCurrentActivityold.class).putExtra("flag", false)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
				break;
			}
			if (2 == this.intype) {
				startActivity(new Intent(getApplicationContext(),
						RegularActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
				break;
			}
			if (3 == this.intype) {
				startActivity(new Intent(getApplicationContext(),
						MineMIGDInverstmentActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
				break;
			}
			if (4 == this.intype) {
				startActivity(new Intent(getApplicationContext(),
						MineInverstmentActivity.class)
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gratisccess);
		String name = getIntent().getStringExtra("name");
		String money = getIntent().getStringExtra("money");
		String buyTime = getIntent().getStringExtra("ntime");
		String profitTime = getIntent().getStringExtra("ftime");
		String endTime = getIntent().getStringExtra("end_time");
		String investEndTime = getIntent().getStringExtra("invest_end_time");
		getIntent().getStringExtra("product_name");
		// A missing extra yields -1, which matches none of the button branches.
		this.intype = getIntent().getIntExtra("intype", -1);
		initView();
		initTitle("投资成功");
		setLeftImg(R.drawable.arrow_white_left, new BackArrowClickListener(this));
		// Only the name line gets the literal 投资 prefix. String concatenation turns a missing name
		// extra into the text null after it.
		this.name_suelly.setText("投资" + name);
		this.money_suelly.setText(money);
		this.now_time_suelly.setText(buyTime);
		// Each remaining extra goes into its view as received, with no formatting.
		this.invest_end_time_suelly.setText(investEndTime);
		this.ftime_suelly.setText(profitTime);
		this.end_time_suelly.setText(endTime);
		this.lookDetail.setOnClickListener(this);
		this.btn_back.setOnClickListener(this);
	}

	/**
	 * Sends the title-bar arrow to onBackPressed, which, unlike the btn_back handler, does not
	 * depend on intype.
	 */
	static class BackArrowClickListener implements View.OnClickListener {
		final GratisccessActivity activity;

		BackArrowClickListener(GratisccessActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			this.activity.onBackPressed();
		}
	}
}
