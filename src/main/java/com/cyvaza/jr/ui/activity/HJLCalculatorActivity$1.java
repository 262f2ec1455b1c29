package com.cyvaza.jr.ui.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;

class HJLCalculatorActivity$1 implements View.OnClickListener {
	final HJLCalculatorActivity this$0;

	HJLCalculatorActivity$1(HJLCalculatorActivity activity) {
		this.this$0 = activity;
	}

	@Override
	public void onClick(View view) {
		if (!ContinueClickUtils.isFastClick()) {
			((InputMethodManager) this.this$0
					.getSystemService("input_method")).hideSoftInputFromWindow(
					view.getWindowToken(), 0);
			if ("".equals(this.this$0.cal_money.getText().toString().trim())) {
				CustomToast.showToast(this.this$0.getApplicationContext(),
						this.this$0.hjlDetailsResponseBean.getData()
								.getInvest_desc(), 1000);
			} else {
				try {
					this.this$0.cal_moneys = Long.parseLong(this.this$0.cal_money
							.getText().toString());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				String minLimit = this.this$0.hjlDetailsResponseBean.getData()
						.getMinlimit().replace(",", "");
				if (this.this$0.cal_moneys < Integer.parseInt(minLimit.split("元")[0])) {
					this.this$0.compute_flag = false;
					CustomToast.showToast(this.this$0.getApplicationContext(),
							this.this$0.hjlDetailsResponseBean.getData()
									.getInvest_desc(), 1000);
				} else if (this.this$0.cal_moneys > Long.parseLong(this.this$0.hjlDetailsResponseBean
						.getData().getMaxlimit())) {
					this.this$0.compute_flag = false;
					CustomToast.showToast(
							this.this$0.getApplicationContext(), "合聚利每人持有上限"
									+ this.this$0.hjlDetailsResponseBean
											.getData().getMaxlimit() + "元", 1000);
				} else {
					this.this$0.compute_flag = true;
				}
				this.this$0.compute(this.this$0.compute_flag);
			}
		}
	}
}
