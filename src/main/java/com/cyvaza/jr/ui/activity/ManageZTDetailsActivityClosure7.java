package com.cyvaza.jr.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.response.bean.ZtDetailsResponseBean;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.DetailAdv;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class ManageZTDetailsActivityClosure7 extends LaunchResultCallback<ZtDetailsResponseBean>
{
  private float daysLeft;
  final ManageZTDetailsActivity activity;

  ManageZTDetailsActivityClosure7(ManageZTDetailsActivity paramManageZTDetailsActivity)
  {
    super();
    this.activity = paramManageZTDetailsActivity;
  }

  @Override
  public void onResponse(ZtDetailsResponseBean paramZtDetailsResponseBean)
  {
    this.activity.esponseBean = paramZtDetailsResponseBean;
    if (paramZtDetailsResponseBean.getData().getAd_pic().length() > 0)
    {
      View localView = this.activity.findViewById(2131624253);
      localView.setVisibility(0);
      new DetailAdv(this.activity, paramZtDetailsResponseBean.getData().getAd_pic(), localView);
    }
    this.activity.infos = paramZtDetailsResponseBean;
    this.activity.txtprojname.setText(paramZtDetailsResponseBean.getData().getProject_name());
    this.activity.tv_load_course.setText(paramZtDetailsResponseBean.getData().getProject_name());
    this.activity.txtrate.setText(paramZtDetailsResponseBean.getData().getRate());
    this.activity.txtdur.setText(paramZtDetailsResponseBean.getData().getDuration());
    this.activity.txtunit.setText(paramZtDetailsResponseBean.getData().getUnit());
    this.activity.txtleft.setText(paramZtDetailsResponseBean.getData().getTotalDisplay());
    this.activity.txtbm1.setText(paramZtDetailsResponseBean.getData().getFinance_amount());
    this.activity.txtbm2.setText(paramZtDetailsResponseBean.getData().getRepayment_style());
    this.activity.txtbm3.setText(paramZtDetailsResponseBean.getData().getProfit_stime());
    this.activity.txtbm4.setText(paramZtDetailsResponseBean.getData().getMinlimit());
    this.activity.my_progress.setProgress(paramZtDetailsResponseBean.getData().getProportion());
    this.activity.btn.setText(paramZtDetailsResponseBean.getData().getStatus_name());
    this.activity.product_info = paramZtDetailsResponseBean.getData().getProduct_info();
    if (paramZtDetailsResponseBean.getData().getTotalTrue() > 0.0D)
    {
      if ("待开标".equals(paramZtDetailsResponseBean.getData().getStatus_name()))
      {
        this.activity.btn.setEnabled(false);
        long l = 0L;
        try
        {
          l = this.activity.format2.parse(this.activity.dateDay).getTime();
        }
        catch (ParseException localParseException)
        {
          localParseException.printStackTrace();
        }
        // time until opening, in days
        this.daysLeft = ((l - new Date().getTime()) / 8.640E+07F);
        if (this.daysLeft > 1.0F)
        {
          this.activity.btn.setText("距开标\n" + (int)Math.floor(this.activity.t) + "天");
        }
        else
        {
          final SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("HH:mm:ss");
          try
          {
            this.activity.timer = new CountDownTimer(this.activity.format2.parse(this.activity.dateDay).getTime() - new Date().getTime(), 1000L)
            {
              @Override
              public void onFinish()
              {
                ManageZTDetailsActivityClosure7.this.activity.btn.setText("投资");
                ManageZTDetailsActivityClosure7.this.activity.btn.setBackgroundColor(ManageZTDetailsActivityClosure7.this.activity.getResources().getColor(2131558437));
                ManageZTDetailsActivityClosure7.this.activity.btn.setEnabled(true);
                ManageZTDetailsActivityClosure7.this.activity.btn.setOnClickListener(new View.OnClickListener()
                {
                  @Override
                  public void onClick(View paramView)
                  {
                    if (!ContinueClickUtils.isFastClick())
                      ManageZTDetailsActivityClosure7.this.activity.isAuth(ManageZTDetailsActivityClosure7.this.activity.infos.getData().getId(), new BaseActivity.IAuthInves()
                      {
                        @Override
                        public void isSuccess()
                        {
                          ManageZTDetailsActivityClosure7.this.activity.queryYue();
                        }
                      });
                  }
                });
              }

              @Override
              public void onTick(long paramLong)
              {
                // subtract 8 hours so the remaining time formats as HH:mm:ss
                Date localDate = new Date(paramLong - 28800000L);
                ManageZTDetailsActivityClosure7.this.activity.btn.setText("距开标\n" + localSimpleDateFormat.format(localDate));
                ManageZTDetailsActivityClosure7.this.activity.btn.setBackgroundColor(ManageZTDetailsActivityClosure7.this.activity.getResources().getColor(2131558470));
              }
            };
            this.activity.timer.start();
          }
          catch (ParseException localParseException)
          {
            localParseException.printStackTrace();
          }
        }
      }
      else if ("已关闭".equals(paramZtDetailsResponseBean.getData().getStatus_name()))
      {
        this.activity.btn.setEnabled(false);
      }
      else
      {
        this.activity.btn.setEnabled(true);
      }
    }
    else
    {
      this.activity.btn.setEnabled(false);
    }
    this.activity.btn.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramView)
      {
        MobclickAgent.onEvent(ManageZTDetailsActivityClosure7.this.activity, "investinvestment");
        if (!ContinueClickUtils.isFastClick())
          ManageZTDetailsActivityClosure7.this.activity.isAuth(ManageZTDetailsActivityClosure7.this.activity.infos.getData().getId(), new BaseActivity.IAuthInves()
          {
            @Override
            public void isSuccess()
            {
              ManageZTDetailsActivityClosure7.this.activity.queryYue();
            }
          });
      }
    });
    this.activity.a1 = Long.parseLong(paramZtDetailsResponseBean.getData().getDuration());
    this.activity.a2 = paramZtDetailsResponseBean.getData().getRate();
    this.activity.a3 = (paramZtDetailsResponseBean.getData().getDuration() + paramZtDetailsResponseBean.getData().getUnit());
    this.activity.rate = paramZtDetailsResponseBean.getData().getRate();
  }
}
