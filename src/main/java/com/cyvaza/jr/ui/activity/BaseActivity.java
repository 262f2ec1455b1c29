/*
 * Base activity for the app's screens. Each instance registers itself with JrActivityManager in
 * onCreate and unregisters in onDestroy, initialises JPush, and pairs Umeng and JPush pause and
 * resume calls with the lifecycle. Static helpers post Gson-built JSON to one service URL for
 * auto-login and push statistics, storing any returned token through SharedPreUtil. The title-bar
 * helpers look views up by id, so a subclass must call them after its layout is set. isAuth and
 * bindCID read the saved token and send the user to the login, setup or unlock screens according
 * to the server status.
 */
package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.AutoLoginRequestBean;
import com.cyvaza.http.request.bean.BindCIDRequestBean;
import com.cyvaza.http.request.bean.IsAuthRequestBean;
import com.cyvaza.http.request.bean.StatisticsRequestBean;
import com.cyvaza.http.response.bean.AutoLoginResponseBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.JrActivityManager;
import com.cyvaza.jr.R;
import com.cyvaza.jr.dialog.AlertDialog;
import com.cyvaza.jr.fragment.TabMainActivity;
import com.cyvaza.jr.pattern.PasswordUnlockingActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;
import com.cyvaza.jr.utils.ToastUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

/**
 * Abstract, so only subclasses are created; all of them share the static notification manager and
 * the lifecycle hooks below.
 */
@SuppressLint("NewApi")
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Serialises request beans for the instance helpers isAuth and bindCID; the static helpers
     * build their own Gson because they have no instance.
     */
    public Gson gson = new Gson();
    private boolean[] booleans;

    /**
     * Posts the given token and, on status 1 with a non-null data token, replaces the stored token
     * with the returned one; every other outcome only shows the failure toast and leaves the
     * stored token as it was.
     */
    public static void autologin(String token) {
        Gson gson = new Gson();
        new OkHttpRequest.Builder().content(gson.toJson(new AutoLoginRequestBean(token))).url("https://service.example/appSignOn/index").post(new MyResultCallback<AutoLoginResponseBean>() {
            @Override
            public void onResponse(AutoLoginResponseBean responseBean) {
                if (responseBean.getStatus() == 1) {
                    // Status 1 alone is not enough: a null data object or a null token inside it
                    // counts as a failure, so nothing null is ever saved.
                    if (responseBean.getData() != null && responseBean.getData().getToken() != null) {
                        SharedPreUtil.saveToken(responseBean.getData().getToken());
                    } else {
                        ToastUtil.showActionResult(R.string.update_autologin_fail);
                    }
                } else {
                    ToastUtil.showActionResult(R.string.update_autologin_fail);
                }
            }
        });
    }

    /**
     * The order is fixed: register with the activity manager, run the immersive-layout hook, fetch
     * the notification service, then initialise push. All of it runs before any code a subclass
     * places after its super.onCreate call.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JrActivityManager.getInstance().addActivity(this);
        initImmerseLayout();
        initService();
        init();
    }

    // 初始化极光推送
    private void init() {
        // Called on every activity creation, not once per process, because onCreate reaches it
        // each time.
        JPushInterface.init(getApplicationContext());
    }

    /**
     * Empty hook for subclasses to override; it runs inside onCreate before the notification
     * service is fetched.
     */
    public void initImmerseLayout() {
    }

    /**
     * 单独配置储存各种类型的通知，已便统一管理；
     */
    public static NotificationManager mNotificationManager;

    /**
     * The field is static, so each newly created activity overwrites it. The helpers below work
     * only after at least one onCreate has run; before that the field is null.
     */
    private void initService() {
        mNotificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManager getInstancemNotificationManager() {
        return mNotificationManager;
    }

    /**
     * Wraps an empty Intent with request code 1, so repeated calls with the same flags refer to
     * the same PendingIntent; useful as a notification tap action that opens nothing specific.
     */
    public PendingIntent getDefalutIntent(int flags) {
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, new Intent(), flags);
        return pendingIntent;
    }

    /**
     * Cancels one notification by the id it was posted with; an unknown id has no effect.
     */
    public void clearNotify(int notifyId) {
        mNotificationManager.cancel(notifyId);
    }

    public void clearAllNotify() {
        mNotificationManager.cancelAll();
    }

    // 推送统计
    public static void statistics(String token, String sessionid, String rs) {
        Gson gson = new Gson();
        // The token must not be null, since equals is called on it. A non-empty token selects the
        // bean that carries a token, but that token is read from SharedPreUtil, not taken from the
        // parameter. An empty token sends only the session id and rs. Both callbacks ignore the
        // response and errors.
        if (!token.equals("")) {
            new OkHttpRequest.Builder().content(gson.toJson(new StatisticsRequestBean(SharedPreUtil.getToken(), sessionid, rs))).url("https://service.example/appSignOn/index").post(
                    new LaunchResultCallback<ResponseBaseBean>() {
                        @Override
                        public void onResponse(ResponseBaseBean responseBaseBean) {
                        }

                        @Override
                        public void onErrorM(Request response) {
                        }
                    });
        } else {
            new OkHttpRequest.Builder().content(gson.toJson(new StatisticsRequestBean(sessionid, rs))).url("https://service.example/appSignOn/index").post(
                    new MyResultCallback<ResponseBaseBean>() {
                        @Override
                        public void onResponse(ResponseBaseBean responseBaseBean) {
                        }

                        @Override
                        public void onErrorM(Request response) {
                        }
                    });
        }
    }

    @Override
    public void onBackPressed() {
        // Back works only when isFastClick returns false, so a rapid second press is dropped
        // instead of closing two screens.
        if (!ContinueClickUtils.isFastClick()) {
            super.onBackPressed();
        }
    }

    /**
     * Umeng and JPush pause calls mirror the resume calls in onResume; both receive the
     * application context.
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(getApplicationContext());
        JPushInterface.onPause(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(getApplicationContext());
        JPushInterface.onResume(getApplicationContext());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
        // Removing the activity here keeps the manager's list in step with live activities,
        // matching the add in onCreate.
        JrActivityManager.getInstance().removeActivity(this);
    }

    // 移除所有Activity
    public void removeAllActivitys() {
        // Clears every activity the manager holds; exit below delegates to the manager's own exit
        // instead.
        JrActivityManager.getInstance().clearAllActivity();
    }

    public void exit() {
        JrActivityManager.getInstance().exit();
    }

    // 为状态栏留出顶部间距
    @TargetApi(19)
    public void initTitlePaddingMine() {
        // The check matches the TargetApi value of 19, so the padding is applied only where the
        // API allows a translucent status bar. The layout must contain rl_relative or findViewById
        // returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mStatusHeight = getStatusBarHeight(getBaseContext());
            (findViewById(R.id.rl_relative)).setPadding(0, mStatusHeight, 0, 0);
        }
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // getIdentifier returns 0 when the system dimension is missing, so the method then returns
        // 0 and callers add no padding.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Empty hook with no default padding; subclasses that need it override this or call
     * initTitlePaddingMine.
     */
    public void initTitlePadding() {
    }

    // 统一配置标题为textView
    public void initTitle(String title) {
        // Sets the title text, the back icon and a back listener on the whole left area, so a tap
        // anywhere there goes through onBackPressed and its fast-click guard.
        TextView textTitle = (TextView) this.findViewById(R.id.title_title_text);
        textTitle.setText(title);
        ImageButton backBtn = (ImageButton) this.findViewById(R.id.img_left_view);
        backBtn.setBackgroundResource(R.drawable.img_left_back_btn);
        RelativeLayout imglay = (RelativeLayout) this.findViewById(R.id.title_left_relay);
        imglay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    // 统一配置标题为textView
    public void initTitle(int title) {
        // Same as the String version but takes a string resource id, which TextView resolves.
        TextView textTitle = (TextView) this.findViewById(R.id.title_title_text);
        textTitle.setText(title);
        ImageButton backBtn = (ImageButton) this.findViewById(R.id.img_left_view);
        backBtn.setBackgroundResource(R.drawable.img_left_back_btn);
        RelativeLayout imglay = (RelativeLayout) this.findViewById(R.id.title_left_relay);
        imglay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The welcome string is never read; only its presence selects this overload, whose left area
     * starts a new TabMainActivity instead of going back.
     */
    public void initTitle(int title, String welcome) {
        TextView textTitle = (TextView) this.findViewById(R.id.title_title_text);
        textTitle.setText(title);
        ImageButton backBtn = (ImageButton) this.findViewById(R.id.img_left_view);
        backBtn.setBackgroundResource(R.drawable.img_left_back_btn);
        RelativeLayout imglay = (RelativeLayout) this.findViewById(R.id.title_left_relay);
        imglay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(BaseActivity.this, TabMainActivity.class));
            }
        });

    }

    // 统一配置标题为textView
    public void initTitle(int title, final int welcome) {
        TextView textTitle = (TextView) this.findViewById(R.id.title_title_text);
        textTitle.setText(title);
        ImageButton backBtn = (ImageButton) this.findViewById(R.id.img_left_view);
        backBtn.setBackgroundResource(R.drawable.img_left_back_btn);
        RelativeLayout imglay = (RelativeLayout) this.findViewById(R.id.title_left_relay);
        imglay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only welcome equal to 1 jumps to TabMainActivity with CLEAR_TOP and SINGLE_TOP,
                // which reuses an existing instance and closes those above it; any other value,
                // such as 3, behaves like the plain back button.
                if (welcome == 1) {
                    Tools.launchActivity(BaseActivity.this, null, TabMainActivity.class, new int[]{
                            Intent.FLAG_ACTIVITY_CLEAR_TOP, Intent.FLAG_ACTIVITY_SINGLE_TOP
                    });
                } else {
                    onBackPressed();
                }

            }
        });

    }

    /*设置右边的图片按钮*/
    public void setRightImg(int ImgeId, View.OnClickListener onClickListener) {
        ImageButton imgButton = (ImageButton) this.findViewById(R.id.img_right_view);
        RelativeLayout imglay = (RelativeLayout) this.findViewById(R.id.title_right_relay);
        imgButton.setBackgroundResource(ImgeId);
        // A null listener keeps whatever listener the right area already had; only the image is
        // changed.
        if (onClickListener != null) {
            imglay.setOnClickListener(onClickListener);
        }
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
     * anything it cannot parse.
     */
    public void initColor(String colorUrl) {
        (this.findViewById(R.id.titlaymian_RelativeLayout)).setBackgroundColor(Color.parseColor(colorUrl));
    }

    /*设置左边的图片按钮*/
    public void setLeftImg(int ImgeId, View.OnClickListener onClickListener) {
        ImageButton imgButton = (ImageButton) this.findViewById(R.id.img_left_view);
        RelativeLayout imglay = (RelativeLayout) this.findViewById(R.id.title_left_relay);
        imgButton.setBackgroundResource(ImgeId);
        // Unlike setRightImg, a null listener is not ignored here: the left area falls back to
        // onBackPressed.
        if (onClickListener != null) {
            imglay.setOnClickListener(onClickListener);
        } else {
            imglay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    /*判断是否认证*/
    public void isAuth(String request_type, final IAuthInves callback) {
        // Without a stored token no request is sent; the user goes straight to login and the
        // callback is never run.
        if (!isLogin()) {
            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            new OkHttpRequest.Builder().content(gson.toJson(new IsAuthRequestBean(SharedPreUtil.getToken(), request_type))).url("https://service.example/appSignOn/index").post(
                    new LaunchResultCallback<ResponseBaseBean>() {
                        @Override
                        public void onResponse(ResponseBaseBean responseBean) {
                            // Only status 1 reaches the callback, and only when it is non-null;
                            // every other status ends in navigation, a dialog or a toast.
                            if (responseBean.getStatus() == 1) {
                                if (callback != null) {
                                    callback.isSuccess();
                                }
                            } else if (responseBean.getStatus() == -983) {

                                // Both this status and the next one are handled the same way, by
                                // opening the login screen.
                                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else if (responseBean.getStatus() == -998) {

                                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else if (responseBean.getStatus() == -986) {
                                // Shows a non-cancellable dialog whose confirm button has no
                                // listener, so confirming only closes it and nothing else runs.
                                new AlertDialog(BaseActivity.this).builder().setMsg("限新用户专享，你已经有过投资，\n请选择其他类型产品进行投资").setPositiveButton(
                                        "确定", null).setCancelable(false).show();
                            } else if (responseBean.getStatus() == -2 || responseBean.getStatus() == -3 || responseBean.getStatus() == -4 || responseBean.getStatus() == -5) {

                                // Each of the four statuses opens its own setup screen with
                                // welcome set to 3, matching the Chinese comments on each case.
                                switch (responseBean.getStatus()) {
                                    case -2: // 未绑定
                                        startActivity(new Intent(BaseActivity.this, BindingActivity.class).putExtra(
                                                "moblie", "未绑定").putExtra("welcome", 3));
                                        break;
                                    case -3: // 未实名
                                        startActivity(new Intent(BaseActivity.this, AuthenticationActivity.class).putExtra("welcome", 3));
                                        break;
                                    case -4: // 未绑定银行卡
                                        startActivity(new Intent(BaseActivity.this, BindingBankActivity.class).putExtra("welcome", 3));
                                        break;
                                    case -5: // 未设置交易密码
                                        startActivity(new Intent(BaseActivity.this, TradingPasswordActivity.class).putExtra("welcome", 3));
                                        break;
                                }
                                // The toast follows the switch for all four statuses, so it
                                // appears on top of whichever setup screen was started.
                                CustomToast.showToast(BaseActivity.this.getApplicationContext(), "请先完善安全认证信息", 1000);
                            } else {

                                // Any other status shows the server description. If it contains
                                // 未登录, the login screen is also opened, catching login failures
                                // that arrive under statuses not listed above.
                                CustomToast.showToast(BaseActivity.this.getApplicationContext(), responseBean.getDesc(), 1000);
                                if (responseBean.getDesc().contains("未登录")) {
                                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }

                    });
        }
    }

    /**
     * Same flow and status handling as the two-argument isAuth; the only difference is that bid is
     * added to the request bean.
     */
    public void isAuth(String request_type, final IAuthInves callback, final String bid) {
        if (!isLogin()) {
            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
            startActivity(intent);
        } else {
            new OkHttpRequest.Builder().content(gson.toJson(new IsAuthRequestBean(SharedPreUtil.getToken(), request_type, bid))).url("https://service.example/appSignOn/index").post(
                    new LaunchResultCallback<ResponseBaseBean>() {
                        @Override
                        public void onResponse(ResponseBaseBean responseBean) {
                            if (responseBean.getStatus() == 1) {
                                if (callback != null) {
                                    callback.isSuccess();
                                }
                            } else if (responseBean.getStatus() == -983) {

                                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else if (responseBean.getStatus() == -998) {

                                Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                                startActivity(intent);
                            } else if (responseBean.getStatus() == -986) {
                                new AlertDialog(BaseActivity.this).builder().setMsg("限新用户专享，你已经有过投资，\n请选择其他类型产品进行投资").setPositiveButton(
                                        "确定", null).setCancelable(false).show();
                            } else if (responseBean.getStatus() == -2 || responseBean.getStatus() == -3 || responseBean.getStatus() == -4 || responseBean.getStatus() == -5) {

                                switch (responseBean.getStatus()) {
                                    case -2: // 未绑定
                                        startActivity(new Intent(BaseActivity.this, BindingActivity.class).putExtra(
                                                "moblie", "未绑定").putExtra("welcome", 3));
                                        break;
                                    case -3: // 未实名
                                        startActivity(new Intent(BaseActivity.this, AuthenticationActivity.class).putExtra("welcome", 3));
                                        break;
                                    case -4: // 未绑定银行卡
                                        startActivity(new Intent(BaseActivity.this, BindingBankActivity.class).putExtra("welcome", 3));
                                        break;
                                    case -5: // 未设置交易密码
                                        startActivity(new Intent(BaseActivity.this, TradingPasswordActivity.class).putExtra("welcome", 3));
                                        break;
                                }
                                CustomToast.showToast(BaseActivity.this.getApplicationContext(), "请先完善安全认证信息", 1000);
                            } else {

                                CustomToast.showToast(BaseActivity.this.getApplicationContext(), responseBean.getDesc(), 1000);
                                if (responseBean.getDesc().contains("未登录")) {
                                    Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }

                    });
        }
    }

    /**
     * 把推送 clientid（SharedPreUtil.getCID()）绑定到 token 的用户；logout 为 true 时解绑（没有成功的记为
     * LastCID，下次再解），然后退出登录、去密码登录页
     */
    public void bindCID(String token, final boolean logout) {
        // The client id is read once before the request, so the value saved in onAfter is the one
        // that was sent, even if the stored id changes meanwhile.
        final String cid = SharedPreUtil.getCID();
        new OkHttpRequest.Builder().content(gson.toJson(new BindCIDRequestBean(token, cid, logout ? "0" : "1"))).url("https://service.example/appSignOn/index").post(
                new LaunchResultCallback<ResponseBaseBean>() {
                    // Starts false and becomes true only when onResponse sees status 1; an error
                    // callback leaves it false.
                    boolean ok;

                    @Override
                    public void onResponse(ResponseBaseBean responseBean) {
                        // Binding with logout false ends here; nothing else in this callback acts
                        // on a successful bind.
                        ok = responseBean.getStatus() == 1;
                    }

                    @Override
                    public void onErrorM(Request request) {
                    }

                    // Reads ok after the response has been handled. When logging out, a failed
                    // unbind keeps the cid as the last CID, while success stores an empty string.
                    // Then user data is cleared, the unlock screen is opened and this activity
                    // finishes.
                    @Override
                    public void onAfter() {
                        if (logout) {
                            SharedPreUtil.saveLastCID(ok ? "" : cid);
                            SharedPreUtil.clearData(BaseActivity.this, SharedPreUtil.getUserId());
                            startActivity(new Intent(BaseActivity.this, PasswordUnlockingActivity.class));
                            finish();
                        }
                    }
                });
    }

    /**
     * A null or empty stored token both mean logged out; any other value counts as logged in
     * without asking the server.
     */
    public boolean isLogin() {
        if (SharedPreUtil.getToken() == null || "".equals(SharedPreUtil.getToken())) {
            return false;
        }
        return true;
    }

    /*判断是否认证回调，如果认证成功，走回调方法*/
    public interface IAuthInves {
        /**
         * Called by isAuth only when the server returns status 1, on the response callback's
         * thread.
         */
        void isSuccess();
    }
}
