/*
 * Shared base for SMS code dialogs. D is the concrete subclass, so chained setters return it.
 * Callers run builder, then the setters, then show. show either requests a code itself or starts a
 * countdown for a code that was already sent. Each successful request starts a fresh 60-second
 * countdown that keeps resend disabled. Confirm passes the typed code to the subclass's confirm,
 * and submit posts a request. A status of 1 dismisses the dialog and hands the reply to
 * onConfirmed.
 */
package com.cyvaza.jr.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.RequestBaseBean;
import com.cyvaza.http.response.bean.ResponseBaseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.okhttp.Request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 短信验证码对话框的公共部分：setContent 的 JSON 用来获取验证码，倒计时结束后可重新获取；
 * 点确定时子类把输入的验证码和 setRequest 的值一起提交，成功时关闭对话框并回调，失败时提示 desc。
 */
public abstract class SMSCodeDialog<D extends SMSCodeDialog<D>> {

    public static final String URL = "https://service.example/appSignOn/index";
    /**
     * Countdown length in milliseconds after each successful code request; 60000 is 60 seconds.
     */
    public static final long DEFAULT_MILLIS = 60000;

    protected final Activity activity;
    protected final Gson gson = new Gson();
    /**
     * Used only by show(false), for a code that was sent before the dialog opened.
     */
    private final long millisInFuture;
    private Dialog dialog;
    private TextView txtTitle;
    private EditText etCode;
    private Button btnResend;
    private Button btnNeg;
    private Button btnPos;
    private String content;
    private CountDownTimer timer;
    private View.OnClickListener positiveListener;

    protected SMSCodeDialog(Activity activity, long millisInFuture) {
        this.activity = activity;
        this.millisInFuture = millisInFuture;
    }

    @SuppressWarnings("unchecked")
    private D self() {
        // This unchecked cast holds only while every subclass passes itself as D.
        return (D) this;
    }

    public D builder() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sms_code, null);
        txtTitle = (TextView) view.findViewById(R.id.sms_title);
        etCode = (EditText) view.findViewById(R.id.sms_code);
        btnResend = (Button) view.findViewById(R.id.sms_resend);
        btnNeg = (Button) view.findViewById(R.id.sms_neg);
        btnPos = (Button) view.findViewById(R.id.sms_pos);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelling on dismiss stops onTick from updating the button or calling onTimer after the
        // dialog has closed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (timer != null) {
                    timer.cancel();
                }
            }
        });
        btnResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendCode();
            }
        });
        setNegativeButton("取消", null);
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    CustomToast.showToast(activity, "请输入验证码", 1000);
                } else if (!ContinueClickUtils.isFastClick()) {
                    // The positive listener runs before confirm, so it acts before any request
                    // starts.
                    if (positiveListener != null) {
                        positiveListener.onClick(v);
                    }
                    confirm(code);
                }
            }
        });
        return self();
    }

    /** 获取验证码的请求 JSON */
    public D setContent(String json) {
        content = json;
        return self();
    }

    public D setTitle(String title) {
        txtTitle.setText(title);
        return self();
    }

    public D setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return self();
    }

    public D setNegativeButton(String text, final View.OnClickListener listener) {
        btnNeg.setText(text);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return self();
    }

    /**
     * The listener is stored rather than set on the button, because builder's click handler must
     * first check the code. Call this only after builder, which creates btnPos.
     */
    protected void setPositive(String text, View.OnClickListener listener) {
        btnPos.setText(text);
        positiveListener = listener;
    }

    /** send 为 true 时由对话框获取验证码；为 false 时验证码已由页面发出，按构造时的时长倒计时 */
    public D show(boolean send) {
        dialog.show();
        int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (send) {
            sendCode();
        } else {
            startCountDown(millisInFuture);
        }
        return self();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    private void sendCode() {
        // Disabled before posting so a second tap can't send another request while this one is
        // pending. Both failure paths below enable it again.
        btnResend.setEnabled(false);
        new OkHttpRequest.Builder().content(content).url(URL).post(new MyResultCallback<JsonObject>(activity) {
            @Override
            public void onResponse(JsonObject reply) {
                // codeSent decides success, so a subclass can read data from the reply before the
                // countdown starts.
                if (codeSent(reply)) {
                    startCountDown(DEFAULT_MILLIS);
                } else {
                    btnResend.setEnabled(true);
                    CustomToast.showToast(activity, gson.fromJson(reply, ResponseBaseBean.class).getDesc(), 1000);
                }
            }

            @Override
            public void onErrorM(Request request) {
                // Keeps the base callback's error handling, then re-enables resend so the user can
                // retry.
                super.onErrorM(request);
                btnResend.setEnabled(true);
            }
        });
    }

    /** 获取验证码是否成功；子类可从回复中取出订单号等 */
    protected boolean codeSent(JsonObject reply) {
        return status(reply) == 1;
    }

    private void startCountDown(long millis) {
        // Cancelling any earlier timer keeps two countdowns from writing to the button at once.
        if (timer != null) {
            timer.cancel();
        }
        btnResend.setEnabled(false);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long left) {
                // Rounds up to whole seconds. For example, 59001 ms left shows 60 and 59000 shows
                // 59, so a positive remainder never shows 0.
                btnResend.setText((left + 999) / 1000 + "秒后重发");
                onTimer(left);
            }

            @Override
            public void onFinish() {
                btnResend.setEnabled(true);
                btnResend.setText("重新发送");
                onTimer(1);
            }
        }.start();
    }

    /** 倒计时剩余毫秒数（结束时为 1），子类可保存下来 */
    protected void onTimer(long left) {
    }

    /** 提交输入的验证码 */
    protected abstract void confirm(String code);

    /** 提交成功（status 为 1）后，把回复交给调用方 */
    protected abstract void onConfirmed(JsonObject reply);

    /**
     * Serializes the request with Gson and posts it to the same URL as the code request. Any
     * status other than 1 keeps the dialog open with the typed code, so the user can correct it.
     */
    protected void submit(Object request) {
        new OkHttpRequest.Builder().content(gson.toJson(request)).url(URL).post(new MyResultCallback<JsonObject>(activity) {
            @Override
            public void onResponse(JsonObject reply) {
                if (status(reply) == 1) {
                    // Dismissing first also cancels the countdown through the dismiss listener,
                    // before onConfirmed runs.
                    dialog.dismiss();
                    onConfirmed(reply);
                } else {
                    CustomToast.showToast(activity, gson.fromJson(reply, ResponseBaseBean.class).getDesc(), 1000);
                }
            }
        });
    }

    protected static int status(JsonObject reply) {
        JsonElement status = reply.get("status");
        // A missing or null status counts as 0, which means failure. A non-numeric status makes
        // getAsInt throw.
        return status == null || status.isJsonNull() ? 0 : status.getAsInt();
    }

    /** 回复 data 里的字符串字段，没有时为 null */
    protected static String dataString(JsonObject reply, String name) {
        JsonElement data = reply.get("data");
        // A missing, null or non-object data gives null rather than an exception.
        if (data == null || !data.isJsonObject()) {
            return null;
        }
        JsonElement value = data.getAsJsonObject().get(name);
        // getAsString turns a number into its text, so 123 becomes "123"; a nested object makes it
        // throw.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** 没有现成请求类的提交：{function, token, data{...}}，data 由成对的键、值给出 */
    protected static class CodeRequestBean extends RequestBaseBean {
        private String token;
        /**
         * LinkedHashMap keeps the data keys in the order they are passed, so the JSON lists them
         * in that order.
         */
        private Map<String, String> data = new LinkedHashMap<String, String>();

        public CodeRequestBean(Integer function, String token, String... keyValues) {
            super(function);
            this.token = token;
            // The loop stops at i + 1 < length, so a trailing key without a value is dropped:
            // ("a", "1", "b") gives {a: 1}. A repeated key keeps its last value.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                data.put(keyValues[i], keyValues[i + 1]);
            }
        }
    }
}
