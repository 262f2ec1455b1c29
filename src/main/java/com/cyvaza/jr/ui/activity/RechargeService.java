/*
 * Keeps polling a recharge order's status in the background after the recharge screen stops.
 * RechargeActivity.onStop calls startservice, which stores the activity in a static field and
 * passes the amount and order code as intent extras. The default onStartCommand calls onStart,
 * which begins the poll. Status 1 shows success and finishes the stored activity, -22 waits 500 ms
 * and asks again, and any other status shows the server text.
 */
package com.cyvaza.jr.ui.activity;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.google.gson.Gson;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.CheckOrderRequestBean;
import com.cyvaza.http.response.bean.CheckOrderResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

public class RechargeService extends Service {
/*
 *自定义后台充值服务类
 *
 */
	
	static RechargeActivity rechargeActivitys;

	public static void startservice(RechargeActivity activity,String moneye,String code){
		rechargeActivitys = activity;
		Intent intent = new Intent(activity, RechargeService.class);
		// Sets the action string; onStart reads only the two extras, not the action.
		intent.setAction("com.lanshui.mobile.MYGETPUSH_ORDER_ACTION");
		intent.putExtra("recharge_money", moneye);
		intent.putExtra("code", code);
		activity.startService(intent);
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		ExtuesSMS(intent.getStringExtra("recharge_money"), intent.getStringExtra("code"));
		super.onStart(intent, startId);
	}
	
	/**
	 * The default implementation calls onStart, which begins the poll.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	
	void ExtuesSMS(String money,String orders) {
		new OkHttpRequest.Builder().content(new Gson().toJson(new CheckOrderRequestBean(SharedPreUtil.getToken(), money, orders)))
				.url("https://app.lending.example/appSignOn/index")
				.post(new LaunchResultCallback<CheckOrderResponseBean>() {
			@Override
			public void onResponse(CheckOrderResponseBean checkOrderResponseBean) {
				if (checkOrderResponseBean.getStatus() == 1) {
					CustomToast.showToast(getApplicationContext(), "充值成功", 1000);
					rechargeActivitys.finish();
				} else if (checkOrderResponseBean.getStatus() == -22) {
					SystemClock.sleep(500);
					ExtuesSMS(money, orders);
				} else {
					CustomToast.showToast(getApplicationContext(), checkOrderResponseBean.getDesc(), 1000);
				}
			}

			@Override
			public void onError(Request response , Exception e) {
				super.onError(response , e);
			}

			@Override
			public void onErrorM(Request response) {
				CustomToast.showToast(getApplicationContext(), R.string.linkf, 1000);
			}
		});
	}
}
