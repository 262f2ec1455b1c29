/*
 * Reuses RaiseActivity's screen, overriding only its title and the page address it loads.
 */
package com.cyvaza.jr.ui.activity;

/**
 * 我要借款（我的页面打开，带 "token"）：带 token 的借款申请网页，页面同 RaiseActivity
 */
public class IWantLoanActivity extends RaiseActivity {

    @Override
    String title() {
        return "我要借款";
    }

    @Override
    String page() {
        return "https://finance.example/appSignOn/loan";
    }
}
