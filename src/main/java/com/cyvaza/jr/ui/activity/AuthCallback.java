/*
 * Handles a successful authentication started from the investment button listener by reaching back
 * through that listener to its activity and rerunning two of its requests.
 */
package com.cyvaza.jr.ui.activity;

import com.cyvaza.jr.ui.activity.ManageDqDetailsActivity.InvestButtonClickListener;

/**
 * 友e详情，页面，认证成功回调
 */
class AuthCallback implements BaseActivity.IAuthInves {
    /**
     * 外部类实例：投资点击监听
     */
    final InvestButtonClickListener listener;

    /**
     * constructor
     *
     * @param listener--投资点击监听
     */
    AuthCallback(InvestButtonClickListener listener) {
        this.listener = listener;
    }

    /**
     * 认证成功
     */
    @Override
    public void isSuccess() {
        // RequestM runs before queryYue, and both go through the listener's activity field.
        listener.activity.RequestM();
        listener.activity.queryYue();
    }
}
