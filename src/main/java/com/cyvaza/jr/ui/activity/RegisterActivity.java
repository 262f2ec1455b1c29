/*
 * Runs the sign-up screen, which collects a phone number, a password and a sex choice, and shows
 * an agreement link. Tapping the register button checks the input locally, then posts a request
 * for a verification code. On success it opens a code dialog that carries the entered details
 * together with the channel, version, device name and device id gathered at the end of onCreate.
 * The dialog's callback stores the new account's id, password and token and opens gesture-password
 * creation. A send counter and a phone number and timer kept in SharedPreUtil decide whether the
 * button is locked and how long the dialog counts down.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.telephony.TelephonyManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest.Builder;
import com.cyvaza.http.request.bean.GetRegCodeRequestBean;
import com.cyvaza.http.response.bean.LoginResponseBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.dialog.SendRegSMSDialog;
import com.cyvaza.jr.pattern.CreateGesturePasswordActivity;
import com.cyvaza.jr.ui.view.UserClickableSpan;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.LoginRegexUtil;
import com.cyvaza.jr.utils.OtherUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class RegisterActivity extends BaseActivity {
    ClearEditText etmob, etpwd;
    Button btnreg;
    TextView txtagree;
    RadioGroup gp;
    /**
     * Starts as "m" until the radio group changes it, and is passed to the dialog request in
     * showDialog.
     */
    String sex = "m";
    private RelativeLayout rl;
    /**
     * chinnel_id and version stay null if the package lookup near the end of onCreate throws
     * NameNotFoundException, because that exception is only printed.
     */
    private String chinnel_id;
    private String version;
    private String dev;
    private String registration_id;
    SendRegSMSDialog dialog;
    /**
     * Counts successful code sends in this activity and is reset to 0 only when the lock timer
     * finishes.
     */
    int count = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initTitle(R.string.title_reg);
        // Any exception from the statistics call is swallowed, so the screen still builds.
        try {
            statistics(SharedPreUtil.getToken(), "1500100", "0");
        } catch (Exception e) {
        }

        etmob = (ClearEditText) findViewById(R.id.et_mobile);
        etmob.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Gaining focus clears both the hint and any typed text, so returning to the field
                // erases the number already entered; the event is then handed on to the field's
                // own onFocusChange.
                if (hasFocus) {
                    etmob.setHint("");
                    etmob.setText("");
                    etmob.onFocusChange(view,hasFocus);
                } else {
                    etmob.setHint("手机号码");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etmob.getWindowToken(), 0); //强制隐藏键盘
                }
            }
        });
        etpwd = (ClearEditText) findViewById(R.id.et_pwd);
        etpwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    etpwd.setHint("");
                    etpwd.setText("");
                    etpwd.onFocusChange(view, hasFocus);
                } else {
                    etpwd.setHint("6-20位的登录密码");
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etmob.getWindowToken(), 0); //强制隐藏键盘
                }
            }
        });
        gp = (RadioGroup) findViewById(R.id.rg);
        gp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Any other checked id leaves sex at its previous value.
                if(checkedId== R.id.rb_male){
                    sex = "m";
                }else if(checkedId==R.id.rb_famale){
                    sex = "f";
                }
            }
        });
        btnreg = (Button) findViewById(R.id.btn_reg);
        txtagree = (TextView) findViewById(R.id.tv_agree);
        String[] sim = {"《用户协议》"};
        SpannableString tem = new SpannableString(sim[0]);

        // The clickable span and the underline both cover the whole title, from index 0 to its
        // length.
        tem.setSpan(new UserClickableSpan(sim[0], this), 0, sim[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        UnderlineSpan span2 = new UnderlineSpan();
        tem.setSpan(span2, 0, sim[0].length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtagree.setText("注册表示您同意");
        txtagree.append(tem);
        txtagree.append("  ");
        int color = txtagree.getResources().getColor(R.color.activity_detail_link);
        // Without LinkMovementMethod, taps on the clickable span would not reach it.
        txtagree.setMovementMethod(LinkMovementMethod.getInstance());
        btnreg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The phone number is trimmed but the password is not, so a leading or trailing
                // space fails the space check further down.
                final String uid = etmob.getText().toString().trim();
                // The fast-click guard runs before validation, so a rapid second tap shows no
                // toast at all.
                if (ContinueClickUtils.isFastClick()) {
                    return;
                }
                final String pwd = etpwd.getText().toString();
                if (TextUtils.isEmpty(uid)) {
                    CustomToast.showToast(getApplicationContext(), "手机号不能为空", 1000);
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    CustomToast.showToast(getApplicationContext(), "密码不能为空", 1000);
                    return;
                }
                // The check accepts either a mobile number or an email address and rejects only
                // when both tests fail.
                if (!LoginRegexUtil.isMobile(uid) && !LoginRegexUtil.isEmail(uid)) {
                    CustomToast.showToast(getApplicationContext(), "请输入正确的手机号", 1000);
                    return;
                } else if (!LoginRegexUtil.isPwd(pwd) || pwd.contains(" ")) {
                    CustomToast.showToast(getApplicationContext(), "密码为6-20位的数字、字母或符号", 1000);
                    return;
                }
                new Builder()
                        .content(gson.toJson(new GetRegCodeRequestBean(uid)))
                        .url("https://api.example/appSignOn/index")
                        .post(new MyResultCallback<ResponseBaseBean>() {
                            @Override
                            public void onResponse(ResponseBaseBean response) {
                                MobclickAgent.onEvent(RegisterActivity.this,"btnreg");
                                // Status 1 means a code was sent; -1105 and every other status are
                                // handled in the branches below.
                                if (response.getStatus() == 1) {
                                    count++;
                                    // 发送超过3次后按钮禁用60秒
                                    if (count > 3) {
                                        CountDownTimer countDownTimer = new CountDownTimer(6 * 10000, 1000) {
                                            @Override
                                            public void onTick(long millisUntilFinished) {
                                                btnreg.setClickable(false);
                                            }
                                            @Override
                                            public void onFinish() {
                                                btnreg.setClickable(true);
                                                count = 0;
                                            }
                                        };
                                        countDownTimer.start();
                                        ToastUtil.showActionResult("发送过于频繁，请稍后再试");
                                    }
                                    else if(SharedPreUtil.getPhoneNum().equals(etmob.getText().toString().trim())){
                                        if(SharedPreUtil.getTimer()==1){
                                            SharedPreUtil.clearTimer();
                                            showDialog(6 * 10000L);
                                        }else{
                                            showDialog(SharedPreUtil.getTimer());
                                        }
                                    }else{
                                        showDialog(6 * 10000L);
                                        SharedPreUtil.phoneNum(uid);
                                    }
                                } else if (response.getStatus() == -1105) {
                                    // The OK button saves the entered number for login and then
                                    // finishes this activity.
                                    new AlertDialog(RegisterActivity.this).builder().setMsg("手机号已在青禾理财注册，你可以使用此手机号直接登录").setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            SharedPreUtil.saveLogin(etmob.getText().toString().trim());
                                            finish();
                                        }
                                    }).setCancelable(false).show();
                                } else {
                                    // For any other status, the server's description is shown as
                                    // the toast text.
                                    CustomToast.showToast(getApplicationContext(), response.getDesc(), 1000);
                                }
                            }
                        });
            }
        });
        rl = (RelativeLayout) findViewById(R.id.rl_register);
        OtherUtils.Hidekeyboard(this,rl);
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
             chinnel_id = appInfo.metaData.getString("UMENG_CHANNEL");
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        dev = OtherUtils.getDEV_name(this);
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The telephony device id becomes registration_id, which showDialog forwards in
        // setRequest.
        registration_id=tm.getDeviceId();
    }


    /**
     * Reads the phone and password fields again when it is called, so the dialog sends whatever
     * they hold then. Callers pass time as either 60000 or SharedPreUtil's stored timer value. The
     * confirm callback saves user id, password and token, then starts gesture-password creation
     * with welcome=1 without finishing this activity.
     */
    public void showDialog(long time){

        dialog = new SendRegSMSDialog(this,time).builder().setContent(gson.toJson(new GetRegCodeRequestBean(etmob.getText().toString().trim())))
                .setTitle("已发送验证码至" + etmob.getText().toString().trim())
                .setCancelable(false).setRequest(etmob.getText().toString().trim(),etpwd.getText().toString().trim(),sex,chinnel_id,registration_id,dev,version)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null, new SendRegSMSDialog.OnSelectCallBack() {
                    @Override
                    public void onCallBack(LoginResponseBean bean) {
                            SharedPreUtil.saveUserId(etmob.getText().toString().trim());
                            SharedPreUtil.saveUPwd(etpwd.getText().toString().trim());
                            SharedPreUtil.saveToken(bean.getData().getToken());
                            Intent intent = new Intent(RegisterActivity.this, CreateGesturePasswordActivity.class);
                            intent.putExtra("welcome", 1);
                            startActivity(intent);
                    }
                }).show(false);
    }
}
