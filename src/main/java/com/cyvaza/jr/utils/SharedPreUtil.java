/*
 * Stores login state, user details, push switches and small flags in Android SharedPreferences
 * through static getters and setters that take the context from MyApplication.context, so that
 * field must be set before any call. Most values share the user_info file; the touch flags live in
 * files named by their own keys and the ad time in a file named advtime, so wiping user_info
 * leaves them untouched. Every write ends with commit(), which writes synchronously. Several pairs
 * of methods, such as getIsTouch and getIsTouch2, use the same file and key and so read or write
 * one value.
 */
package com.cyvaza.jr.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.cyvaza.jr.MyApplication;

/**
 * 该工具类用于保存用户配置文件.
 */
public class SharedPreUtil {

    /**
     * Name of the preferences file that holds nearly every value here; clearUserInfo and clearSL
     * erase the whole file.
     */
    public static final String USERINFO = "user_info";

    public static final String USERID = "uid";
    public static final String USERSEX = "usersex";
    public static final String USERNICK = "usernick";
    public static final String LOGINNAME = "loginname";
    public static final String LOGINPWD = "loginpwd";
    /**
     * ISTOUCH and ISTOUCH0 each serve as both a file name and the key inside that file.
     */
    public static final String ISTOUCH = "istouch";
    public static final String ISTOUCH0 = "istouch0";
    public static final String TOEKN = "token";
    public static final String ISFIRST="isfirst";
    public static final String ADVTIME="advtime";
    
    /** 以下跟第一次打开该软件相关 */
    public static boolean isAppHasOpened() {
        // 读取first_open的值，为true表示已不是第一次打开该软件。
        SharedPreferences info = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // With no stored value the default false reports a first open, and clearUserInfo also
        // brings back this result by wiping the file.
        boolean hasOpened = info.getBoolean("first_open", false);
        return hasOpened;
    }

    public static void appHasOpened(boolean state) {
        // 保存是否已打开过APP的状态。
        SharedPreferences info = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        Editor edit = info.edit();
        edit.putBoolean("first_open", state);
        edit.commit();
    }

    /** 以下取得用户基本信息相关 */
    public static String getUserId() {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // Reads the LOGINNAME key, the same one saveUserId writes, so the stored user id and login
        // name are one entry; the USERID constant is not the key used.
        String uid = pref.getString(LOGINNAME, "");
        return uid;
    }

    public static String getUserNick() {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // The literal "NICK" is the key here, not USERNICK, and it must match the key saveUserNick
        // writes.
        String nick = pref.getString("NICK", "");
        return nick;
    }

    public static String getUPwd() {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // Returns the marker saveUPwd stores, "1" or "", and "" when nothing is stored.
        String pwd = pref.getString(LOGINPWD, "");
        return pwd;
    }

    public static String getToken() {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        String token = pref.getString(TOEKN, "");
        return token;
    }

    public static boolean getIsTouch() {
        // getIsTouch and getIsTouch2 open the same file and key, so they return the same value;
        // saveIsTouch and saveIsTouch2 likewise write one value.
        SharedPreferences state = MyApplication.context.getSharedPreferences(ISTOUCH, Context.MODE_PRIVATE);
        boolean touch = state.getBoolean(ISTOUCH, false);
        return touch;
    }
    public static boolean getIsTouch1() {
        // getIsTouch1 and getIsTouch0 share the ISTOUCH0 file and key, as do saveIsTouch1 and
        // saveIsTouch0.
        SharedPreferences state = MyApplication.context.getSharedPreferences(ISTOUCH0, Context.MODE_PRIVATE);
        boolean touch = state.getBoolean(ISTOUCH0, false);
        return touch;
    }
    public static boolean getIsTouch2() {
        SharedPreferences state = MyApplication.context.getSharedPreferences(ISTOUCH, Context.MODE_PRIVATE);
        boolean touch = state.getBoolean(ISTOUCH, false);
        return touch;
    }

    public static boolean getIsTouch0() {
        SharedPreferences state = MyApplication.context.getSharedPreferences(ISTOUCH0, Context.MODE_PRIVATE);
        boolean touch = state.getBoolean(ISTOUCH0, false);
        return touch;
    }
    
    /** 以下保存用户基本信息相关 */
    public static void saveUserId(String userId) {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString(LOGINNAME, userId);
        editor.commit();
    }

    public static void saveUserNick(String nick) {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString("NICK", nick);
        editor.commit();
    }

    /** 只记下是否保存过登录密码，不存密码本身 */
    public static void saveUPwd(String password) {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        // Only the exact empty string stores ""; any other text, e.g. "abc", and also null store
        // "1".
        editor.putString(LOGINPWD, "".equals(password) ? "" : "1");
        editor.commit();
    }

    public static void saveToken(String token) {
        SharedPreferences pref = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        Editor editor = pref.edit();
        editor.putString(TOEKN, token);
        editor.commit();
    }

    public static void saveIsTouch(boolean isTouch) {
        SharedPreferences state = MyApplication.context.getSharedPreferences(ISTOUCH, Context.MODE_PRIVATE);
        Editor edit = state.edit();
        edit.putBoolean(ISTOUCH, isTouch);
        edit.commit();

    }
    public static void saveIsTouch1(boolean isTouch) {
        SharedPreferences state = MyApplication.context.getSharedPreferences(ISTOUCH0, Context.MODE_PRIVATE);
        Editor edit = state.edit();
        edit.putBoolean(ISTOUCH0, isTouch);
        edit.commit();

    }
    public static void saveIsTouch2(boolean isTouch) {
        SharedPreferences state = MyApplication.context.getSharedPreferences(ISTOUCH, Context.MODE_PRIVATE);
        Editor edit = state.edit();
        edit.putBoolean(ISTOUCH, isTouch);
        edit.commit();

    }

    public static void saveIsTouch0(boolean isTouch) {
        SharedPreferences state = MyApplication.context.getSharedPreferences(ISTOUCH0, Context.MODE_PRIVATE);
        Editor edit = state.edit();
        edit.putBoolean(ISTOUCH0, isTouch);
        edit.commit();

    }
    
    public static void clearUserInfo() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // Erases every key in user_info, including login names, token, phone, timer, push
        // switches, CIDs and first_open. It leaves the touch files, advtime and the default
        // preferences alone; clearSL does the same.
        sp.edit().clear().commit();
    }
    public static void clearSL() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        sp.edit().clear().commit();
    }
    
    public static void countDown(long timer) {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // countDown and countDown1 write the same "timer" key that getTimer and getTimer1 read.
        editor.putLong("timer", timer);
        editor.commit();
    }

    public static void countDown1(long timer) {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putLong("timer", timer);
        editor.commit();
    }

    public static void phoneNum(String num) {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // phoneNum and phoneNum1 both write "phone", which getPhoneNum and getPhoneNum1 read back.
        editor.putString("phone", num);
        editor.commit();
    }

    public static String getPhoneNum() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        String num = sp.getString("phone","");
        return num;
    }

    public static void phoneNum1(String num) {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        editor.putString("phone", num);
        editor.commit();
    }

    public static String getPhoneNum1() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        String num = sp.getString("phone","");
        return num;
    }

    
    
    public static Long getTimer() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
       
        // getLong yields a primitive that is boxed into Long; a missing key, including after
        // clearTimer, gives 0.
        Long  tiemr=  sp.getLong("timer", 0);
        return tiemr;
    }

    public static Long getTimer1() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
       
        Long  tiemr=  sp.getLong("timer", 0);
        return tiemr;
    }
    /** 保存登陆时使用的账号名 */
    public static void saveLogin(String name) {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // "login" is a different key from LOGINNAME, so saveLogin and saveUserId do not overwrite
        // each other, and clearData keeps both.
        editor.putString("login", name);
        editor.commit();
    }

    public static String getSaveLogin() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        String name = sp.getString("login", "");
        return name;
    }

    public static void clearTimer() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        sp.edit().remove("timer").commit();
    }

    public static void saveIsFirst(String name) {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        Editor editor = sp.edit();
        // Stored as a string under "isfirst", apart from the boolean first_open flag.
        editor.putString(ISFIRST, name);
        editor.commit();
    }

    public static void saveIsAdvtime(int adv){
    	 // Lives in its own advtime file, so clearing user_info does not reset it.
    	 SharedPreferences sp = MyApplication.context.getSharedPreferences(ADVTIME, Context.MODE_PRIVATE);
         Editor editor = sp.edit();
         editor.putInt(ADVTIME, adv);
         editor.commit();
    }

    /** 与已保存的值不同时保存新值并返回true */
    public static boolean getIsAdvtime(int adv){
    	boolean changed=false;
    	SharedPreferences sp = MyApplication.context.getSharedPreferences(ADVTIME, Context.MODE_PRIVATE);
    	// A missing value reads as 0. Example: with 5 stored, adv 5 returns false and writes
    	// nothing; adv 7 saves 7 and returns true, and a second call with 7 returns false. On an
    	// empty store, adv 0 returns false and writes nothing.
    	int savetime =sp.getInt(ADVTIME, 0);
    	if(adv!=savetime){
    	   saveIsAdvtime(adv);
    	    changed=true;
    	}
    	return changed;
    }
    /********* push推送开关 ************/
    public static void setPUSH_DISTURB(boolean pUSH_DISTURB) {
        // 创建SharedPreferences对象
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = sp.edit();

        editor.putBoolean("push_disturb", pUSH_DISTURB);
        // 提交修改
        editor.commit();
    }

    /**
     * push_disturb defaults to false, while push_flag and the separate push_disturbs key default
     * to true, so an untouched store reads differently for the two disturb keys.
     */
    public static boolean isPUSH_DISTURB() {
        // 创建SharedPreferences对象
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // 默认值是false
        return sp.getBoolean("push_disturb", false);
    }

    public static boolean isPUSH_FLAG() {
        // 创建SharedPreferences对象
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // 默认值是true
        return sp.getBoolean("push_flag", true);
    }

    public static void setPUSH_FLAG(boolean pUSH_FLAG) {
        // 创建SharedPreferences对象
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("push_flag", pUSH_FLAG);
        // 提交修改
        editor.commit();
    }

    public static boolean isPUSH_DISTURBS() {
        // 创建SharedPreferences对象
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // 默认值是true
        return sp.getBoolean("push_disturbs", true);
    }

    public static void setPUSH_DISTURBS(boolean pUSH_DISTURBS) {
        // 创建SharedPreferences对象
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // 实例化SharedPreferences.Editor对象
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("push_disturbs", pUSH_DISTURBS);
        // 提交修改
        editor.commit();
    }
    
    /** 0元送账户是否已开通 */
    public static boolean getSecurityOben() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // Reads false until saveSecurityOben stores a value; clearData removes the key again.
        return sp.getBoolean("security_oben", false);
    }

    public static void saveSecurityOben(boolean oben) {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        sp.edit().putBoolean("security_oben", oben).commit();
    }

    /** 实名认证是否已通过 */
    public static boolean getIsAuthSuccess() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        return sp.getBoolean("auth_success", false);
    }

    public static void saveIsAuthSuccess(boolean success) {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        sp.edit().putBoolean("auth_success", success).commit();
    }

    /** 推送 clientid：当前绑定的和上次没有解绑成功的 */
    public static void saveCID(String cid) {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        // cid and last_cid are separate keys, so saving a new current id does not overwrite the
        // previous one.
        sp.edit().putString("cid", cid).commit();
    }

    public static String getCID() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        return sp.getString("cid", "");
    }

    public static void saveLastCID(String cid) {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        sp.edit().putString("last_cid", cid).commit();
    }

    public static String getLastCID() {
        SharedPreferences sp = MyApplication.context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        return sp.getString("last_cid", "");
    }

    /** 退出登录：清掉 userId（当前保存的用户）的 token、登录密码和认证状态，保留登录名 */
    public static void clearData(Context context, String userId) {
        // Uses the given context rather than MyApplication.context. The four removals go in one
        // commit; login names, phone, CIDs and push switches stay.
        SharedPreferences sp = context.getSharedPreferences(USERINFO, Context.MODE_PRIVATE);
        sp.edit().remove(TOEKN).remove(LOGINPWD).remove("security_oben").remove("auth_success").commit();
    }

    public static void setUserConfigDefaultBoolean(Context context, String Key,
            boolean value) {
        // Uses the app's default preferences file, not user_info, so these keys survive
        // clearUserInfo and clearData; the getter reads false for any unset key.
        SharedPreferences sharePre = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharePre.edit();// 取得编辑器
        editor.putBoolean(Key, value);
        editor.commit();// 提交数据
    }

    public static boolean getUserConfigDefaultBoolean(Context context, String Key) {
        SharedPreferences sharePre = PreferenceManager
                .getDefaultSharedPreferences(context);
        return sharePre.getBoolean(Key, false);
    }
}
