/*
 * Lets a user set or change a trading password, optionally after confirming identity by real name
 * and ID number. onCreate reads the "welcome" and "include1_title" extras, hides the title bar
 * when include1_title is 1, and calls getauth, whose asynchronous reply shows the identity section
 * if a password already exists. Submitting name and ID calls property, which on success swaps in
 * the password section and replaces the back handler with a discard prompt. The password form is
 * checked locally before sendPasswrod posts it and closes the screen on success. The welcome value
 * decides what back does: 1 prompts then opens the home tab, 3 prompts then finishes, anything
 * else finishes at once.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.AuthenticPasswordRequesBean;
import com.cyvaza.http.request.bean.SafetyRequesBean;
import com.cyvaza.http.request.bean.TradingRequesBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.http.response.bean.SafetyResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.dialog.ClearEditText;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;

public class TradingPasswordActivity extends BaseActivity {

    View include1_title, trading_auth, treading_password;
    ClearEditText trading_editText1, trading_editText2, auth_editText1, auth_editText2;
    TextView trading_button, auth_button,textView1,textView2,textView3,textView4;
    int welcome = 0;//是1的时候是跳到首页

    ImageView imageView1;
    private int isTrading;//是不是从修改/找回交易密码进来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trading_password);

        // Any exception while reading the extras is swallowed, leaving welcome and isTrading at
        // their default of 0.
        try{
            welcome = getIntent().getIntExtra("welcome", 0);
            isTrading = getIntent().getIntExtra("include1_title",0);//判断是不是从修改/找回交易密码，进来的
        }catch (Exception e){}
        initTitle(R.string.authentication_trading_password, welcome);

        try{
            // A failure in the statistics call is ignored so the screen still builds.
            statistics(SharedPreUtil.getToken(), "1501035", "1501036");
        }catch (Exception e){}

        include1_title = findViewById(R.id.include1_title);//标头栏部分

        // Reads the extra again instead of isTrading; both hold the same value.
        if(getIntent().getIntExtra("include1_title",0) == 1){
            include1_title.setVisibility(View.GONE);//从修改/找回交易密码进来
        }

        trading_editText1 = (ClearEditText) findViewById(R.id.trading_editText1);//输入交易密码
        trading_editText2 = (ClearEditText) findViewById(R.id.trading_editText2);//再次确认密码
        trading_button = (TextView) findViewById(R.id.trading_button);//完成按钮
        treading_password = findViewById(R.id.treading_password);//设置交易密码部分
        trading_auth = findViewById(R.id.trading_auth);

        // The reply arrives later on a callback that changes trading_auth, so trading_auth must
        // already be assigned at this point.
        try{
            getauth(SharedPreUtil.getToken());
        }catch (Exception e){}

        imageView1 = (ImageView)findViewById(R.id.imageView1);

        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView3 = (TextView) findViewById(R.id.textView3);
        textView4 = (TextView) findViewById(R.id.textView4);

        auth_button = (TextView) findViewById(R.id.auth_button);//身份确认按钮
        // The listener reads auth_editText1 and auth_editText2, which are assigned further down;
        // that works because no click can be delivered before onCreate returns.
        auth_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick debounces repeated taps so only one request goes out per burst.
                if (!ContinueClickUtils.isFastClick()) {
                    // Only completely empty fields are rejected; a name or ID made only of spaces
                    // still reaches property().
                    if ("".equals(auth_editText1.getText().toString())) {
                        CustomToast.showToast(getApplicationContext(), "真实姓名不能为空", 1000);
                    } else if ("".equals(auth_editText2.getText().toString())) {
                        CustomToast.showToast(getApplicationContext(), "身份证号不能为空", 1000);
                    } else {
                        property();
                    }
                }
            }
        });

        auth_editText1 = (ClearEditText) findViewById(R.id.auth_editText1);//输入真实姓名
        auth_editText2 = (ClearEditText) findViewById(R.id.auth_editText2);//输入真实身份证

        // Checks run in order and stop at the first failure: empty first field, empty second
        // field, a space in either, either length outside 6 to 20, no letter plus digit in the
        // first, then a trimmed comparison. Example: "abc123" twice passes; "123456" fails the
        // letter-digit check; "abc12" fails on length; "abc123" and "abc124" get the mismatch
        // message.
        trading_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    if ("".equals(trading_editText1.getText().toString())) {
                        CustomToast.showToast(getApplicationContext(), "请输入交易密码", 1000);
                    } else if ("".equals(trading_editText2.getText().toString())) {
                        CustomToast.showToast(getApplicationContext(), "请再次确认交易密码", 1000);
                    } else if (trading_editText1.getText().toString().contains(" ")) {
                        CustomToast.showToast(getApplicationContext(), "交易密码为6-20位数字+字母", 1000);
                    }else if (trading_editText2.getText().toString().contains(" ")) {
                        CustomToast.showToast(getApplicationContext(), "交易密码为6-20位数字+字母", 1000);
                    } else if (trading_editText1.getText().toString().length() < 6 || trading_editText1.getText().toString().length() > 20) {
                        CustomToast.showToast(getApplicationContext(), "交易密码为6-20位数字+字母", 1000);
                    } else if (trading_editText2.getText().toString().length() < 6 || trading_editText2.getText().toString().length() > 20) {
                        CustomToast.showToast(getApplicationContext(), "交易密码为6-20位数字+字母", 1000);
                    } else {
                        String tradingPwd = trading_editText1.getText().toString();
                        // Only the first field is checked here; the second is covered by the
                        // equality test below.
                        if (!isLetterDigit(tradingPwd)) {
                            CustomToast.showToast(getApplicationContext(), "交易密码为6-20位数字+字母", 1000);
                        }else if (tradingPwd.contains(" ")){
                            CustomToast.showToast(getApplicationContext(), "交易密码为6-20位数字+字母", 1000);
                        } else {
                            if (trading_editText1.getText().toString().trim().equals(trading_editText2.getText().toString().trim())) {
                                sendPasswrod();
                            } else {
                                CustomToast.showToast(getApplicationContext(), "两次输入的密码不一致", 1000);
                            }
                        }
                    }
                }
            }
        });
        // welcome is re-read from the Intent on each tap. For 1 the prompt's confirm button opens
        // TabMainActivity without finishing this screen; for 3 it finishes; any other value
        // finishes without a prompt. The cancel button passes no listener.
        setLeftImg(R.mipmap.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    welcome = getIntent().getIntExtra("welcome", 0);
                    if (welcome == 1) {
                        new AlertDialog(TradingPasswordActivity.this).builder().setMsg("是否放弃安全认证？你可以从我的-账户安全中继续")
                                .setCancelable(false).setPositiveButton("放弃", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ContinueClickUtils.isFastClick()) {
                                    startActivity(new Intent(getApplicationContext(), TabMainActivity.class));
                                }
                            }
                        }).setNegativeButton("取消", null).show();
                    } else if (welcome == 3) {
                        new AlertDialog(TradingPasswordActivity.this).builder().setMsg("是否放弃安全认证？你可以从我的-账户安全中继续")
                                .setCancelable(false).setPositiveButton("放弃", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!ContinueClickUtils.isFastClick()) {
                                    finish();
                                }
                            }
                        }).setNegativeButton("取消", null).show();
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    //包含字母和数字
    public static boolean isLetterDigit(String str) {
        // Returns true only when the string has at least one digit and at least one letter; other
        // characters do not affect the result. Character.isLetter accepts any Unicode letter, so
        // "密码1" passes, and "ab!12" also passes. An empty string returns false.
        boolean isDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean isLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < str.length(); i++) {   //循环遍历字符串
            if (Character.isDigit(str.charAt(i))) {     //用char包装类中的判断数字的方法判断每一个字符
                isDigit = true;
            }
            if (Character.isLetter(str.charAt(i))) {   //用char包装类中的判断字母的方法判断每一个字符
                isLetter = true;
            }
        }
        boolean isRight = isDigit && isLetter;
        return isRight;
    }

    /*重写返回键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // Only welcome 1 is handled here; with welcome 3 the hardware back key skips the prompt
        // the arrow shows. The event still goes to super, so the default back handling runs after
        // the home tab is launched with CLEAR_TOP and SINGLE_TOP.
        if(welcome == 1 && keyCode == KeyEvent.KEYCODE_BACK){
            Tools.launchActivity(this, null, TabMainActivity.class, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP});
        }
        return super.onKeyDown(keyCode, event);
    }

    //校验真实姓名和身份证号
    public void property() {
        // Sends the token with the name and ID as typed. Each response is first passed to
        // reStatus; status 1 then unlocks the password form, while any other status shows the
        // server's desc message and leaves the identity form in place.
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        builder.content(gson.toJson(new AuthenticPasswordRequesBean(SharedPreUtil.getToken(), auth_editText1.getText().toString(),auth_editText2.getText().toString()))).url("https://api.finance.example/appSignOn/index").post(new LaunchResultCallback<ResponseBaseBean>() {
            @Override
            public void onResponse(ResponseBaseBean response) {
                reStatus(response, TradingPasswordActivity.this);
                if (response.getStatus() == 1) {

                    // Hides the identity section, the image and the four info texts, and shows the
                    // password section.
                    initTitle("修改交易密码");

                    treading_password.setVisibility(View.VISIBLE);
                    trading_auth.setVisibility(View.GONE);
                    imageView1.setVisibility(View.GONE);
                    textView1.setVisibility(View.GONE);
                    textView2.setVisibility(View.GONE);
                    textView3.setVisibility(View.GONE);
                    textView4.setVisibility(View.GONE);

                    // After verification the back arrow asks before discarding, whatever welcome
                    // holds, replacing the handler set in onCreate.
                    setLeftImg(R.mipmap.back, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertDialog(TradingPasswordActivity.this).builder().setMsg("确认放弃修改/找回交易密码？").setPositiveButton("放弃", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (!ContinueClickUtils.isFastClick()) {
                                        finish();
                                    }
                                }
                            }).setNegativeButton("取消", null).setCancelable(false).show();
                        }
                    });
                } else {
                    CustomToast.showToast(getApplicationContext(), response.getDesc(), 1000);
                }
            }
        });
    }

    //查询安全设置，已设置交易密码时显示身份验证部分
    void getauth(String token){
        // Asks the server for the security settings for this token. The reply is acted on only
        // when status is 1 and both data and security are non-null. Any password value other than
        // the string "false", null included, shows the identity section and retitles the screen;
        // otherwise the layout is left as loaded. The response does not go through reStatus here.
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        builder.content(gson.toJson(new SafetyRequesBean(token))).url("https://api.finance.example/appSignOn/index").post(new LaunchResultCallback<SafetyResponseBean>() {
            @Override
            public void onResponse(SafetyResponseBean response) {
                if (response.getStatus()==1 && response.getData()!=null && response.getData().getSecurity()!=null) {
                    if(!"false".equals(response.getData().getPassword())){
                        trading_auth.setVisibility(View.VISIBLE);
                        initTitle("验证身份");
                    }
                }
            }
        });
    }

    /**
     * Posts the token and both password fields as typed. The response goes through reStatus; on
     * status 1 a toast confirms and the activity finishes whatever welcome holds, otherwise the
     * server's desc is shown and the form stays open.
     */
    public void sendPasswrod() {
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        builder.content(gson.toJson(new TradingRequesBean(SharedPreUtil.getToken(), trading_editText1.getText().toString(), trading_editText2.getText().toString()))).url("https://api.finance.example/appSignOn/index").post(new LaunchResultCallback<ResponseBaseBean>() {
            @Override
            public void onResponse(ResponseBaseBean response) {
                reStatus(response, TradingPasswordActivity.this);
                if (response.getStatus() == 1) {
                    // Opening with include1_title 1 gets the "changed" wording; any other value
                    // gets the "set" wording.
                    if (getIntent().getIntExtra("include1_title", 0) == 1) {
                        CustomToast.showToast(getApplicationContext(), "交易密码修改成功", 1000);
                    } else {
                        CustomToast.showToast(getApplicationContext(), "设置交易密码成功", 1000);
                    }
                    if (welcome > 0) {
                        finish();
                    } else {
                        finish();
                    }

                } else {
                    CustomToast.showToast(getApplicationContext(), response.getDesc(), 1000);
                }
            }
        });
    }
}
