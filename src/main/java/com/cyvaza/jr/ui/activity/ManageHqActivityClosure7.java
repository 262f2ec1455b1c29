package com.cyvaza.jr.ui.activity;

import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;
import com.umeng.analytics.MobclickAgent;

class ManageHqActivityClosure7 implements View.OnClickListener {

    final ManageHqActivity activity;

    ManageHqActivityClosure7(ManageHqActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!ContinueClickUtils.isFastClick()) {
            MobclickAgent.onEvent(activity, "investcurrent");// 友盟统计
            activity.isAuth(activity. pid,new BaseActivity.IAuthInves() {

                @Override
                public void isSuccess() {
                    activity.RequestM();
                    activity.queryYue();
                }

            });
        }
    }

}
