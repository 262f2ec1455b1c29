/*
 * Hosts three bottom-tab fragments in R.id.tab_content and switches by showing one and hiding the
 * rest. Each fragment is created lazily under the tag "tab" plus its index. onCreate wires the
 * three tab buttons, refreshes login when the extra asks for it, then shows the tab named in the
 * intent. onNewIntent reuses the running activity and keeps the current tab when the new intent
 * names none. Back is routed to JrActivityManager.exitAccess rather than the default handling.
 */
package com.cyvaza.jr.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.cyvaza.jr.JrActivityManager;
import com.cyvaza.jr.R;
import com.cyvaza.jr.ui.activity.BaseActivity;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.Tools;

/**
 * 主页面：首页、理财、我的三个标签，底部按钮切换；extra "tab" 为要显示的标签，"islauch" 为 1 时（启动进入）刷新登录
 */
public class TabMainActivity extends BaseActivity implements View.OnClickListener {
    private final int[] tabIds = {R.id.tab_home, R.id.tab_manage, R.id.tab_mine};
    /**
     * Index of the shown tab; used as the default when a new intent carries no tab extra.
     */
    private int current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_main);
        for (int id : tabIds) {
            findViewById(id).setOnClickListener(this);
        }
        if (getIntent().getIntExtra("islauch", 0) == 1 && isLogin()) {
            autologin(SharedPreUtil.getToken());
        }
        setTab(getIntent().getIntExtra(Tools.TAB, 0));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent.
        setIntent(intent);
        setTab(intent.getIntExtra(Tools.TAB, current));
    }

    public void setTab(int index) {
        // Out-of-range indexes fall back to the home tab, e.g. 5 or -1 both show tab 0.
        if (index < 0 || index >= tabIds.length) {
            index = 0;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < tabIds.length; i++) {
            // Tags "tab0" to "tab2" let a fragment already in the manager be reused instead of
            // added a second time.
            Fragment fragment = fm.findFragmentByTag("tab" + i);
            if (i == index) {
                if (fragment == null) {
                    ft.add(R.id.tab_content, i == 0 ? new HomeFragment() : i == 1 ? new ManageFragment() : new MyFragment(), "tab" + i);
                } else {
                    ft.show(fragment);
                }
            } else if (fragment != null) {
                ft.hide(fragment);
            }
            ((TextView) findViewById(tabIds[i])).setTextColor(getResources().getColor(i == index ? R.color.red : R.color.text_grey));
        }
        // commitAllowingStateLoss lets a switch from onNewIntent or a click go through even after
        // the activity state was saved.
        ft.commitAllowingStateLoss();
        current = index;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabIds.length; i++) {
            if (v.getId() == tabIds[i]) {
                setTab(i);
            }
        }
    }

    @Override
    public void onBackPressed() {
        JrActivityManager.getInstance().exitAccess(getApplicationContext());
    }
}
