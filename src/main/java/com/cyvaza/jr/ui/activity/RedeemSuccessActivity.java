/*
 * Shows the amount just redeemed, taken from the "money" extra, as two decimals followed by 元.
 * Both the back icon and the success button open MineCurrentActivity with FLAG_ACTIVITY_CLEAR_TOP.
 * If MineCurrentActivity is already in the task, that flag removes the activities above it.
 */
package com.cyvaza.jr.ui.activity;

import com.cyvaza.jr.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

/**
 * 活期赎回成功
 * 
 * 
 */
public class RedeemSuccessActivity extends BaseActivity {

	private TextView textView3;
	private LinearLayout successButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_redeem_success);
		initTitle("赎回成功");
		setLeftImg(R.drawable.back, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MineCurrentActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				// The back icon also finishes this screen explicitly.
				finish();
			}
		});
		String money = getIntent().getStringExtra("money");
		textView3 = (TextView) findViewById(R.id.textView3);

		DecimalFormat format = new DecimalFormat("#.00");
		// For example an extra of "500" is shown as "500.00元".
		textView3.setText(format.format(Double.parseDouble(money)) + "元");
		successButton = (LinearLayout) findViewById(R.id.success_button);
		successButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MineCurrentActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// No finish here, so leaving this screen depends on CLEAR_TOP finding
				// MineCurrentActivity below it.
				startActivity(intent);
			}
		});
	}

}
