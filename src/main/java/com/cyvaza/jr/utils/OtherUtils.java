/*
 * Groups small Android helpers: touch listeners that hide the soft keyboard, a device identifier
 * built from telephony and settings values, an ID card format check, and a converter from a term
 * string to a day count. Each Hidekeyboard overload replaces any touch listener already on the
 * given view, so only the last listener set on that view stays active. replaceChar strips the unit
 * from the term and hands month counts to calct, which measures them in days from the current
 * date.
 */
package com.cyvaza.jr.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Pattern;


public class OtherUtils {

	/**
	 * 隐藏键盘
	 * @param context
	 * @param et_account
	 */
	public static  void Hidekeyboard(final Context context,final View et_account){
		/*
		 * 点击后如果键盘处于显示状态，则隐藏键盘
		 */
		et_account.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// When offline, the only extra step is a toast shown for 1000; both branches then
				// hide the keyboard using the touched view's window token.
				if(!J_NetUtil.isNetConnected(context)){
					CustomToast.showToast(context, "网络不可用,请检查网络设置", 1000);
					InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(et_account.getWindowToken(),0);					
				}else{
					InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(et_account.getWindowToken(),0);
				}	
				// Returning false leaves the event unconsumed, so the view still runs its own
				// touch handling, such as focusing or clicking.
				return false;
			}
		});
	}
	public static  void Hidekeyboard(final Context context,final View et_account,final EditText e){
		/*
		 * 点击后如果键盘处于显示状态，则隐藏键盘
		 */
		et_account.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!J_NetUtil.isNetConnected(context)){
					// In both branches an empty field is filled with "30" before the keyboard is
					// hidden, so the network state does not change what happens to the field.
					if (e.getText().length()<=0) {
						e.setText("30");
					}					
					InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(et_account.getWindowToken(),0);					
				}else{
					if (e.getText().length()<=0) {
						e.setText("30");
					}
					InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(et_account.getWindowToken(),0);
				}	
				return false;
			}
		});
	}
	/**
	 * 获取设备号
	 * @param context
	 * @return
	 */
	public static String getDEV_name(Context context){
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		final String tmDevice, tmSerial, androidId;
		// Concatenating with "" turns a null result into the text "null", so the hashCode calls
		// below do not throw.
		tmDevice = "" + tm.getDeviceId();
		tmSerial = "" + tm.getSimSerialNumber();
		androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		// The most significant 64 bits come from the settings id hash; the least significant 64
		// bits OR the device id hash shifted up 32 with the SIM serial hash, so the same three
		// inputs always give the same UUID.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | tmSerial.hashCode());
		return deviceUuid.toString();
	}
	/**
	 * 验证身份证号码
	 * @param idCard
	 * @return
	 */
	public static boolean checkIdCard(String idCard){
		// Accepts 15 to 18 characters in total: a first digit 1 to 9, then 13 to 16 more digits,
		// then one final letter or digit; matches() requires the whole string to fit.
		Pattern p=Pattern.compile("[1-9]\\d{13,16}[a-zA-Z0-9]{1}");
		return p.matcher(idCard).matches();
	
	}

	/**
	 * 判断标期
	 * @param a_string
	 * @return
	 */
	public static int replaceChar(String a_string) {
		// -1 is returned when the text contains none of the three units.
		int b = -1;
		String exp_auth_char = "个月";
		String exp_auth_char1 = "天";
		String exp_auth_char2 = "月";
		// "个月" must be tested before "月", which it contains: "3个月" gives 3 and then calct(3), and
		// "15天" gives 15 directly. If the text left after removing the unit is not an integer,
		// parseInt throws.
		if (a_string.contains(exp_auth_char)) {
			String result = a_string.replace(exp_auth_char, "");
			b = calct(Integer.parseInt(result));
		} else if (a_string.contains(exp_auth_char1)) {
			String result = a_string.replace(exp_auth_char1, "");
			b = Integer.parseInt(result);
		} else if (a_string.contains(exp_auth_char2)) {
			String result = a_string.replace(exp_auth_char2, "");
			b = calct(Integer.parseInt(result));
		}
		return b;
	}

	/**
	 * Counts whole days from now to the same moment calt months later, then adds one. Integer
	 * division drops any part day. Calendar.add clamps a day the target month lacks, so adding one
	 * month to the 31st lands on the last day of the next month. Adding one month to the 1st of a
	 * 31-day month spans 31 days, so the method returns 32.
	 */
	private static int calct(long calt) {
		Calendar start = Calendar.getInstance();
		// 当前时间
		start.setTime(new Date());
		Calendar end = Calendar.getInstance();
		end.setTime(new Date());
		end.add(Calendar.MONTH, (int) calt);
		Calendar.getInstance().setTimeInMillis(end.getTimeInMillis()
				- start.getTimeInMillis());
		long day = (end.getTimeInMillis() - start.getTimeInMillis())
				/ (1000 * 60 * 60 * 24);
		return (int) (day + 1);
	}
	
	
}
