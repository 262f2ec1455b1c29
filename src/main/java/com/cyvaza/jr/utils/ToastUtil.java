/*
 * Shows short toasts through the application context: plain text from a string or a string
 * resource, or a centered custom view with a success or failure icon. The overload taking an int
 * and a boolean resolves the resource and passes the text to showActionResalt, which builds the
 * view.
 */
package com.cyvaza.jr.utils;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvaza.jr.MyApplication;
import com.cyvaza.jr.R;

public class ToastUtil {

    /**
     * @param message 要显示的文字
     */
    public static void showActionResult(String message) {
        Toast toast = Toast.makeText(MyApplication.context, message,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * @param resId 要显示的文字资源，为空时不显示
     */
    public static void showActionResult(int resId) {
        // An empty string resource shows nothing; the text is looked up twice, once for this check
        // and once for the toast.
        if (MyApplication.context.getResources().getString(resId).length() > 0) {
            Toast toast = Toast.makeText(MyApplication.context, MyApplication.context.getResources()
                    .getString(resId), Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public static void showActionResult(int messageId, boolean isSucc) {
        ToastUtil.showActionResalt(MyApplication.context.getString(messageId), isSucc);
    }


    public static void showActionResalt(String msg, boolean isSucc) {
        View layout = View.inflate(MyApplication.context, R.layout.toast_action_resalt, null);

        float screenW = DensityUtil.getWindowWH()[0];
        // Both minimums use 40% of index 0 of DensityUtil.getWindowWH(), so a value of 1080 gives
        // a box of at least 432 by 432 px.
        layout.setMinimumWidth((int) (screenW * 0.4f));
        layout.setMinimumHeight((int) (screenW * 0.4f));
        ((ImageView) layout.findViewById(R.id.iv_icon))
                .setImageResource(isSucc ? R.drawable.orders_success : R.drawable.orders_failure);
        ((TextView) layout.findViewById(R.id.tv_msg)).setText(msg);
        Toast toast = new Toast(MyApplication.context);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
