/*
 * Reacts to each edit of the amount field by disabling layyh and rewriting the pay button's
 * caption. It then requests property data when checkAmount passes.
 */
package com.cyvaza.jr.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 文本监听事件
 */
class AmountTextWatcher implements TextWatcher {
    private final SuellyInvestActivity activity;

    AmountTextWatcher(SuellyInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.layyh.setEnabled(false);
        if(!"".equals(activity.et_amount.getText().toString())){
            // Integer.parseInt normalises the text, so "0100" shows as "确认支付100.00元".
            activity.btn.setText("确认支付"+String.valueOf(Integer.parseInt(activity.et_amount.getText().toString()))+".00"+"元"); //设置按钮显示内容
        }else{
            activity.btn.setText("确认支付");
        }
        // property is called with pid and the raw text only when checkAmount returns true.
        if(activity.checkAmount()) {
            activity.property(activity.pid,activity.et_amount.getText().toString());
        }
    }
}
