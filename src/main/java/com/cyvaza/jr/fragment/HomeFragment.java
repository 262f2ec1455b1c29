/*
 * Home tab that wires four entry views to one click handler, which drops fast repeated taps and
 * then opens the matching screen.
 */
package com.cyvaza.jr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvaza.jr.R;
import com.cyvaza.jr.ui.activity.BalanceActivity;
import com.cyvaza.jr.ui.activity.BeginnersAcrivity;
import com.cyvaza.jr.ui.activity.LoginActivity;
import com.cyvaza.jr.ui.activity.ManageDqHomeActivity;
import com.cyvaza.jr.ui.activity.NoticeActivity;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.JYUtils;

/**
 * 首页：新手专区、定期理财、我的余额、平台公告的入口
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /** “我的”页已经建立（MyFragment 置为 true） */
    public static boolean mineTabCreated = false;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_home);
        initTitle("首页");
        // All four entries share this fragment as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.home_beginners).setOnClickListener(this);
        findViewById(R.id.home_dq).setOnClickListener(this);
        findViewById(R.id.home_balance).setOnClickListener(this);
        findViewById(R.id.home_notice).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A true isFastClick result drops the tap without opening anything.
        if (ContinueClickUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.home_beginners) {
            startActivity(new Intent(getActivity(), BeginnersAcrivity.class));
        } else if (v.getId() == R.id.home_dq) {
            startActivity(new Intent(getActivity(), ManageDqHomeActivity.class));
        } else if (v.getId() == R.id.home_balance) {
            // The balance entry opens LoginActivity when JYUtils.isLogin returns true for this
            // check and BalanceActivity when it returns false.
            startActivity(new Intent(getActivity(), JYUtils.isLogin(getActivity(), false, null) ? LoginActivity.class : BalanceActivity.class));
        } else {
            // Only four views register this listener, so this branch handles home_notice.
            startActivity(new Intent(getActivity(), NoticeActivity.class));
        }
    }
}
