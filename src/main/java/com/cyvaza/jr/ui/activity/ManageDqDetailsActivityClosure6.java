package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享，点击监听
 */
class ManageDqDetailsActivityClosure6 implements View.OnClickListener {
    /**
     * 外部类实例：友e详情，页面
     */
    final ManageDqDetailsActivity activity;

    /**
     * constructor
     *
     * @param activity --友e详情，页面
     */
    ManageDqDetailsActivityClosure6(ManageDqDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * 分享，点击监听
     *
     * @param view --被点击的view
     */
    @Override
    public void onClick(View view) {

        if (ContinueClickUtils.isFastClick()) {
            return;
        }
        if (!SharedPreUtil.getToken().trim().equals("")) {
            // 分享，开始
            if (activity.iswxHandler || activity.isqqSsoHandler) {
                if (!activity.iswxHandler) {
                    //仅QQ
                    activity.mController.getConfig().setPlatforms(SHARE_MEDIA.QQ);
                } else if (!activity.isqqSsoHandler) {
                    //仅微信
                    activity.mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    //微信及QQ
                    activity.mController.getConfig().setPlatforms(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ);
                }
            }
            activity.mController.openShare(activity, false);
            activity.mController.getConfig().cleanListeners();
        } else {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
    }
}
