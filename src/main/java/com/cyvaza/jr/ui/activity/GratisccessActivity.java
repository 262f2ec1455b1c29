package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class GratisccessActivity extends BaseActivity implements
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

	private void initView() {
		this.name_suelly = ((TextView) findViewById(2131624218));
		this.money_suelly = ((TextView) findViewById(2131624221));
		this.now_time_suelly = ((TextView) findViewById(2131624222));
		this.invest_end_time_suelly = ((TextView) findViewById(2131624219));
		this.ftime_suelly = ((TextView) findViewById(2131624401));
		this.end_time_suelly = ((TextView) findViewById(2131624220));
		this.textView10 = ((TextView) findViewById(2131624081));
		this.lookDetail = ((TextView) findViewById(2131624224));
		this.btn_back = ((TextView) findViewById(2131624223));
		this.imageView3 = ((ImageView) findViewById(2131624217));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case 2131624223:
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
		case 2131624224:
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
		setContentView(2130968672);
		String name = getIntent().getStringExtra("name");
		String money = getIntent().getStringExtra("money");
		String buyTime = getIntent().getStringExtra("ntime");
		String profitTime = getIntent().getStringExtra("ftime");
		String endTime = getIntent().getStringExtra("end_time");
		String investEndTime = getIntent().getStringExtra("invest_end_time");
		getIntent().getStringExtra("product_name");
		this.intype = getIntent().getIntExtra("intype", -1);
		initView();
		initTitle("投资成功");
		setLeftImg(2130837623, new BackArrowClickListener(this));
		this.name_suelly.setText("投资" + name);
		this.money_suelly.setText(money);
		this.now_time_suelly.setText(buyTime);
		this.invest_end_time_suelly.setText(investEndTime);
		this.ftime_suelly.setText(profitTime);
		this.end_time_suelly.setText(endTime);
		this.lookDetail.setOnClickListener(this);
		this.btn_back.setOnClickListener(this);
	}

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
