/*
 * Shows the confirmation screen after an investment, filling its labels from Intent extras. The
 * int extra intype selects one of three layouts in onCreate (type 1; types 2 or 3; type 4). It is
 * kept in a field so onClick can send lookDetail to the matching detail screen. Any other intype
 * leaves the layout's own text and visibility unchanged, and neither button does anything.
 */
package com.cyvaza.jr.ui.activity;

import com.cyvaza.jr.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class SuccessActivity extends BaseActivity implements View.OnClickListener {

	TextView textView2;//交易成功
	TextView textView3;//交易金额
	TextView textView4;//持有有期
	TextView textView5;//第一次存期
	TextView textView6;
	TextView textView7;//到期时间
	TextView lookDetail;
	TextView btn_back;
	private ImageView imageView3;// 定期成功
	private int intype;
	private TextView textView10;//本复投提示

	private void initView() {
		textView2=(TextView) findViewById(R.id.textView2);
		textView3=(TextView) findViewById(R.id.textView3);
		textView4=(TextView) findViewById(R.id.textView4);
		textView5=(TextView) findViewById(R.id.textView5);
		textView6=(TextView) findViewById(R.id.textView6);
		textView7=(TextView) findViewById(R.id.textView7);
		textView10=(TextView) findViewById(R.id.textView10);
		lookDetail=(TextView) findViewById(R.id.lookDetail);
		btn_back=(TextView) findViewById(R.id.btn_back);
		imageView3=(ImageView) findViewById(R.id.imageView3);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_success);
		String name = getIntent().getStringExtra("name");
		String money = getIntent().getStringExtra("money");
		String ntime = getIntent().getStringExtra("ntime");
		String ftime = getIntent().getStringExtra("ftime");
		String stime = getIntent().getStringExtra("end_time");
		String product_name = getIntent().getStringExtra("product_name");
		// Returns -1 when the extra is missing, which matches no branch below.
		intype=getIntent().getIntExtra("intype", -1);//区分定期投资成功还是活期转入成功intype
		initView();
		initTitle("投资成功");
		setLeftImg(R.drawable.back_btn_selector, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
		if(intype==1){
			textView2.setText("投资" + name);
			// money must be an integer string: "500" shows as 500元, while "500.5" or null makes
			// Integer.parseInt throw NumberFormatException.
			textView3.setText(Integer.parseInt(money) + "元");
			textView5.setText(ntime);
			textView7.setText(ftime);
			imageView3.setVisibility(View.VISIBLE);
			textView4.setVisibility(View.VISIBLE);
			textView5.setVisibility(View.VISIBLE);
			textView10.setVisibility(View.GONE);
		}else if(intype==2||intype==3){
			textView2.setText(product_name);
			textView3.setText(Integer.parseInt(money) + "元");
			textView6.setText("投资到期");
			textView7.setText(stime);
			textView10.setText("系统默认本金复投,可进入\"我的-" + name + "\"的页面修改");
			imageView3.setVisibility(View.GONE);
			textView4.setVisibility(View.GONE);
			textView5.setVisibility(View.GONE);
		}else if(intype==4){
			textView2.setText(product_name);
			textView3.setText(Integer.parseInt(money) + "元");
			textView6.setText("投资到期");
			textView10.setVisibility(View.GONE);
			textView7.setText("本息返还账户余额");
			imageView3.setVisibility(View.GONE);
			textView4.setVisibility(View.GONE);
			textView5.setVisibility(View.GONE);
		}
		lookDetail.setOnClickListener(this);
		btn_back.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			// Each handled type only finishes; for any other value the back button does nothing.
			if(1==intype){
				finish();
			}else if(2==intype){
				finish();
			}else if(3==intype){
				finish();
			}else if(4==intype){
				finish();
			}
			break;

		case R.id.lookDetail:
			if(1==intype){
				// setFlags replaces any other flags with FLAG_ACTIVITY_CLEAR_TOP, which brings an
				// existing instance of the target to the top and clears the activities above it;
				// this screen then finishes itself. Type 1 also passes flag=false to
				// MineCurrentActivity.
				startActivity(new Intent(getApplicationContext(),MineCurrentActivity.class).putExtra("flag", false).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			}else if(2==intype){
				startActivity(new Intent(getApplicationContext(),RegularActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			}else if(3==intype){
				startActivity(new Intent(getApplicationContext(),MineMIGDInverstmentActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			}else if(4==intype){
				startActivity(new Intent(getApplicationContext(),MineInverstmentActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
				finish();
			}
			break;

		default:
			break;
		}
	}
}
