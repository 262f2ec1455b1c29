package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 投资点击监听
 */
class ManageDqDetailsActivityClosure7 implements View.OnClickListener {
    /**
     * 外部类实例：友e详情，页面
     */
    final ManageDqDetailsActivity activity;

    /**
     * constructor
     * 友e详情，页面
     */
    ManageDqDetailsActivityClosure7(ManageDqDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 投资点击监听
     *
     * @param view --被点击的view
     */
    @Override
    public void onClick(View view) {
        if (ContinueClickUtils.isFastClick()) {
            return;
        }
        // 判断是否认证
        MobclickAgent.onEvent(activity, "investcurrent");
        activity.isAuth(ManageDqDetailsActivity.infos[activity.pos].getId(), new AuthCallback(this));
    }
}
