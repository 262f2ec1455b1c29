/*
 * Shows a screen whose title bar toggles a dropdown menu of six entries. Each tap on the title
 * either dismisses the open popup or inflates a fresh one and shows it under the title. Every menu
 * entry routes to onClick, which only dismisses the popup.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvaza.jr.R;

public class RecordActivity extends BaseActivity implements View.OnClickListener{

     /**
      * Null whenever no menu has been opened through the title tap; a new instance is built each
      * time the menu is shown.
      */
     PopupWindow popupwindow;
     RelativeLayout rl_title;
     /**
      * Inflates the menu layout into a popup as wide as the window and as tall as its content, and
      * makes this activity the click listener for all six entries.
      */
     public void initmPopupWindowView() {
			// 获取自定义布局文件的视图
			View customView = getLayoutInflater().inflate(R.layout.pop_layout,null, false);
			// 创建PopupWindow实例
			popupwindow = new PopupWindow(customView, WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
			// 设置动画效果
			popupwindow.setAnimationStyle(R.style.AnimationFade);
			
			TextView tv_investment=(TextView) customView.findViewById(R.id.tv_investment);
			TextView tv_account=(TextView) customView.findViewById(R.id.tv_account);
			TextView tv_pending_repayment=(TextView) customView.findViewById(R.id.tv_pending_repayment);
			
			TextView tv_recharge=(TextView) customView.findViewById(R.id.tv_recharge);
			TextView tv_withdraw_deposit=(TextView) customView.findViewById(R.id.tv_withdraw_deposit);
			TextView tv_transfer=(TextView) customView.findViewById(R.id.tv_transfer);
			tv_investment.setOnClickListener(this);
			tv_account.setOnClickListener(this);
			tv_pending_repayment.setOnClickListener(this);
			tv_recharge.setOnClickListener(this);
			tv_withdraw_deposit.setOnClickListener(this);
			tv_transfer.setOnClickListener(this);
		}
     
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_record);
		rl_title=(RelativeLayout) findViewById(R.id.rl_title);
		rl_title.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// If a popup exists but is no longer showing, the else branch replaces it with a
				// new one.
				if (popupwindow != null && popupwindow.isShowing()) {
					popupwindow.dismiss();
		            popupwindow = null;
				}else {
					initmPopupWindowView();
			        // 显示PopupWindow，其中：第一个参数是PopupWindow的锚点，第二和第三个参数分别是PopipWindow相对锚点的x、y偏移
		            popupwindow.showAsDropDown(rl_title, 0, 0);
				}
			}
		});
	}

	@Override
	public void onClick(View arg0) {
		// Only a default case exists, so every id, menu entry or not, takes the same dismiss path.
		switch (arg0.getId()) {
		default:
			if (popupwindow != null && popupwindow.isShowing()) {
				popupwindow.dismiss();
	            popupwindow = null;
			}
			break;
		}
	}
}
