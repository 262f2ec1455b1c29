package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

class ManageZTDetailsActivityClosure5
  implements View.OnClickListener
{
  final ManageZTDetailsActivity activity;

  ManageZTDetailsActivityClosure5(ManageZTDetailsActivity paramManageZTDetailsActivity)
  {
    this.activity = paramManageZTDetailsActivity;
  }

  @Override
  public void onClick(View paramView)
  {
    if (!ContinueClickUtils.isFastClick())
    {
      if (!SharedPreUtil.getToken().trim().equals(""))
      {
        // only offer the platforms whose handlers are available
        if ((this.activity.iswxHandler) || (this.activity.isqqSsoHandler))
        {
          if (!this.activity.iswxHandler)
            this.activity.mController.getConfig().setPlatforms(new SHARE_MEDIA[] { SHARE_MEDIA.QQ });
          else if (!this.activity.isqqSsoHandler)
            this.activity.mController.getConfig().setPlatforms(new SHARE_MEDIA[] { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE });
          else
            this.activity.mController.getConfig().setPlatforms(new SHARE_MEDIA[] { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ });
        }
        this.activity.mController.openShare(this.activity, false);
        this.activity.mController.getConfig().cleanListeners();
      }
      else
      {
        this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
      }
    }
  }
}
