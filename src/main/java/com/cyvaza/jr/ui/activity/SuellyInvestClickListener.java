/*
 * Checks the amount and trade password typed on SuellyInvestActivity before investing. The checks
 * run in order and the first failure shows a toast and stops; if all pass, getAuth receives the
 * trimmed amount.
 */
package com.cyvaza.jr.ui.activity;

import android.text.TextUtils;
import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.umeng.analytics.MobclickAgent;

/**
 * 投资点击事件（合聚利投资页）
 */
class SuellyInvestClickListener implements View.OnClickListener {
    private final SuellyInvestActivity activity;

    SuellyInvestClickListener(SuellyInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored; the analytics event fires once per accepted tap, even if
        // validation then fails.
        if (!ContinueClickUtils.isFastClick()) {
            /**友盟事件统计*/
            MobclickAgent.onEvent(activity, "invest");
            // Both fields are checked for blank input before any parsing.
            if (TextUtils.isEmpty(activity.et_amount.getText().toString().trim())) {
                CustomToast.showToast(activity.getApplicationContext(), "金额不能为空", 1000);
            } else if (TextUtils.isEmpty(activity.et_password.getText().toString().trim())) {
                CustomToast.showToast(activity.getApplicationContext(), "交易密码不能为空", 1000);
            } else if (Integer.parseInt(activity.et_amount.getText().toString().trim()) <= 0) {
                CustomToast.showToast(activity.getApplicationContext(), "请填写正确的投资金额", 1000);
            } else if (Integer.parseInt(activity.et_amount.getText().toString().trim()) < (int) Double.parseDouble(activity.start_amount)) {
                CustomToast.showToast(activity.getApplicationContext(), "起投金额为" + activity.start_amount + "元", 1000);
            } else if ((Integer.parseInt(activity.et_amount.getText().toString().trim()) -
                    (int) Double.parseDouble(activity.start_amount)) % (int) Double.parseDouble(activity.step) != 0) {
                CustomToast.showToast(activity.getApplicationContext(), "超出起投金额部分需为" + activity.step + "元倍数",
                        1000);
            } else if (Double.parseDouble(activity.et_amount.getText().toString().trim()) > Double.parseDouble(activity.txtyvalue)) {
                CustomToast.showToast(activity.getApplicationContext(), "不能大于可投资金额",  1000);
            } else {
                activity.getAuth(activity.et_amount.getText().toString().trim());
            }
        }
    }
}
