/*
 * Builds a title-less dialog from a layout and configures it through chained setters. builder must
 * be called first, because it creates the Dialog and finds every view the setters use. It also
 * gives the positive button the text 确定 with no listener. show displays the dialog and then sizes
 * its window.
 */
package com.cyvaza.jr.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyvaza.jr.R;

/**
 * 提示框：一段或两段文字，确定按钮和可选的取消按钮；点任一按钮先执行它的监听再关闭
 */
public class AlertDialog {

    protected final Context context;
    protected Dialog dialog;
    private TextView txtMsg;
    private TextView txtMsg2;
    private Button btnNeg;
    private Button btnPos;
    private View line;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        txtMsg = (TextView) view.findViewById(R.id.alert_msg);
        txtMsg2 = (TextView) view.findViewById(R.id.alert_msg2);
        btnNeg = (Button) view.findViewById(R.id.alert_neg);
        btnPos = (Button) view.findViewById(R.id.alert_pos);
        line = view.findViewById(R.id.alert_line);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setPositiveButton("确定", null);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txtMsg.setText(msg);
        return this;
    }

    public AlertDialog setMsg2(String msg) {
        txtMsg2.setText(msg);
        txtMsg2.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        bind(btnPos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(btnNeg, text, listener);
        // The negative button and its divider are made visible only here, so they keep the
        // layout's own visibility unless a negative button is set.
        btnNeg.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Replaces any earlier click listener on the button, so calling setPositiveButton again drops
     * the default one set by builder.
     */
    private void bind(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                // Dismiss runs after the listener, so the listener still sees the dialog open and
                // can read its views. A listener that throws skips the dismiss.
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
        // The width is 85% of the screen, truncated to an int. For example, 1080 pixels gives 918
        // and 720 gives 612.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85f);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
