package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.request.bean.ZtDetailsRequestBean;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.http.response.bean.ZtDetailsResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.HJLRecordFragment;
import com.cyvaza.jr.fragment.TabFragmentRegular;
import com.cyvaza.jr.fragment.WebFragment;
import com.cyvaza.jr.ui.view.MarkSeekBar;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DetailAdv;
import com.cyvaza.jr.utils.JSApiInterface;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.shizhefei.view.viewpager.SViewPager;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 项目直投详情
 */
@SuppressLint("SimpleDateFormat")
public class ManageZTDetailsActivity extends ShareBaseActivity {

    TextView txtprojname;
    TextView tv_load_course;
    TextView txtrate;
    TextView txtdur;
    TextView txtunit;
    TextView txtleft;
    TextView txtbm1, txtbm2, txtbm3, txtbm4;
    MarkSeekBar my_progress;
    Button btn;

    SimpleViewPagerIndicator mIndicator;
    SViewPager vp;
    String[] mTitles = {"项目详情", "投资记录", "常见问题"};

    ZtDetailsResponseBean esponseBean;
    ZtDetailsResponseBean infos;
    String id;
    String product_info;//项目信息
    String dateDay;//开标时间
    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * 距开标天数
     */
    float t;
    long a1;
    String a2, a3, rate;
    CountDownTimer timer;//开标倒计时

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_zt_details);
        initTitle("项目直投");
        setRightImgShare();
        findViewById(R.id.rl_title_right).setOnClickListener(new ShareClickListener(this));

        id = getIntent().getStringExtra("id");
        rate = getIntent().getStringExtra("rate");
        product_info = getIntent().getStringExtra("product_info");
        t = getIntent().getFloatExtra("t", 0);
        dateDay = getIntent().getStringExtra("tdate");
        if (dateDay == null) {
            dateDay = "";
        }

        txtprojname = (TextView) findViewById(R.id.txt_projname);
        tv_load_course = (TextView) findViewById(R.id.tv_load_course);
        txtrate = (TextView) findViewById(R.id.txt_rate);
        txtdur = (TextView) findViewById(R.id.txt_dur);
        txtunit = (TextView) findViewById(R.id.txt_unit);
        txtleft = (TextView) findViewById(R.id.txt_left);
        txtbm1 = (TextView) findViewById(R.id.txt_bm1);
        txtbm2 = (TextView) findViewById(R.id.txt_bm2);
        txtbm3 = (TextView) findViewById(R.id.txt_bm3);
        txtbm4 = (TextView) findViewById(R.id.txt_bm4);
        my_progress = (MarkSeekBar) findViewById(R.id.my_progress);
        btn = (Button) findViewById(R.id.btn);
        findViewById(R.id.tv_zt_detail).setOnClickListener(new DetailClickListener(this));

        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
        mIndicator.setTitles(mTitles);
        mIndicator.svclick = new SimpleViewPagerIndicator.SvClick() {
            @Override
            public void onClick(View v) {
                vp.setCurrentItem(Integer.parseInt((String) v.getTag()));
            }
        };
        vp = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        vp.setCanScroll(false);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    JSApiInterface jsApiInterface = new JSApiInterface(getApplicationContext(), "squre",
                            ManageZTDetailsActivity.this, new WebTabHandler(ManageZTDetailsActivity.this));
                    return WebFragment.getInstance("https://lending.example//appSignOn/investmentInfo?id=" + id, jsApiInterface);
                } else if (position == 1) {
                    Fragment fragment = new HJLRecordFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 4);
                    bundle.putString("id", id);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return TabFragmentRegular.getInstance("https://lending.example//appSignOn/helpDetail?a=5");
            }
        });
        vp.setOnPageChangeListener(new PageScrollListener(this));
        requestData();
    }

    /**
     * 查询项目
     */
    void requestData() {
        new OkHttpRequest.Builder().content(gson.toJson(new ZtDetailsRequestBean(id)))
                .url("https://lending.example/appSignOn/index").post(new DetailsCallback(this) {
            @Override
            public void onResponse(ZtDetailsResponseBean bean) {
                super.onResponse(bean);
                // 投资（BalanceCallback）从本页的 intent 读产品，新手专区打开本页时只带 id
                getIntent().putExtra("query_id", bean.getData().getId()).putExtra("minlimit", bean.getData().getMinlimit())
                        .putExtra("product_type", bean.getData().getProduct_type());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 查余额，成功后去投资
     */
    void queryYue() {
        new OkHttpRequest.Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new BalanceCallback(this));
    }

    /**
     * 项目详情网页发来的页签号（JSApiInterface.getImageDetil）：切到该页签
     */
    void getImageDetil(int index) {
        if (index >= 0 && index < mTitles.length) {
            vp.setCurrentItem(index);
        }
    }

    public static class WebTabHandler extends Handler
    {
        final ManageZTDetailsActivity activity;

        public WebTabHandler(ManageZTDetailsActivity paramManageZTDetailsActivity)
        {
            super();
            this.activity = paramManageZTDetailsActivity;
        }

        @Override
        public void handleMessage(Message paramMessage)
        {
            super.handleMessage(paramMessage);
            System.out.print(paramMessage.what);
            this.activity.getImageDetil(paramMessage.what);
        }
    }

    static class ShareClickListener
        implements View.OnClickListener
    {
        final ManageZTDetailsActivity activity;

        ShareClickListener(ManageZTDetailsActivity paramManageZTDetailsActivity)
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

    static class DetailClickListener
        implements View.OnClickListener
    {
        final ManageZTDetailsActivity activity;

        DetailClickListener(ManageZTDetailsActivity paramManageZTDetailsActivity)
        {
            this.activity = paramManageZTDetailsActivity;
        }

        @Override
        public void onClick(View paramView)
        {
            if (!ContinueClickUtils.isFastClick())
            {
                Intent localIntent = new Intent(this.activity, InvestmentlActivity.class);
                localIntent.putExtra("ztDetailsResponseBean", this.activity.esponseBean);
                this.activity.startActivity(localIntent);
            }
        }
    }

    static class DetailsCallback extends LaunchResultCallback<ZtDetailsResponseBean>
    {
        private float daysLeft;
        final ManageZTDetailsActivity activity;

        DetailsCallback(ManageZTDetailsActivity paramManageZTDetailsActivity)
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
                                    DetailsCallback.this.activity.btn.setText("投资");
                                    DetailsCallback.this.activity.btn.setBackgroundColor(DetailsCallback.this.activity.getResources().getColor(2131558437));
                                    DetailsCallback.this.activity.btn.setEnabled(true);
                                    DetailsCallback.this.activity.btn.setOnClickListener(new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View paramView)
                                        {
                                            if (!ContinueClickUtils.isFastClick())
                                                DetailsCallback.this.activity.isAuth(DetailsCallback.this.activity.infos.getData().getId(), new BaseActivity.IAuthInves()
                                                {
                                                    @Override
                                                    public void isSuccess()
                                                    {
                                                        DetailsCallback.this.activity.queryYue();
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
                                    DetailsCallback.this.activity.btn.setText("距开标\n" + localSimpleDateFormat.format(localDate));
                                    DetailsCallback.this.activity.btn.setBackgroundColor(DetailsCallback.this.activity.getResources().getColor(2131558470));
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
                    MobclickAgent.onEvent(DetailsCallback.this.activity, "investinvestment");
                    if (!ContinueClickUtils.isFastClick())
                        DetailsCallback.this.activity.isAuth(DetailsCallback.this.activity.infos.getData().getId(), new BaseActivity.IAuthInves()
                        {
                            @Override
                            public void isSuccess()
                            {
                                DetailsCallback.this.activity.queryYue();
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

    static class BalanceCallback extends LaunchResultCallback<YuEResponseBean>
    {
        final ManageZTDetailsActivity activity;

        BalanceCallback(ManageZTDetailsActivity paramManageZTDetailsActivity)
        {
            super();
            this.activity = paramManageZTDetailsActivity;
        }

        @Override
        public void onErrorM(Request paramError)
        {
            CustomToast.showToast(this.activity.getApplicationContext(), 2131230810, 1000);
        }

        @Override
        public void onResponse(YuEResponseBean paramYuEResponseBean)
        {
            reStatus(paramYuEResponseBean, this.activity);
            if (paramYuEResponseBean.getStatus().intValue() == -998)
            {
                Intent localIntent2 = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(localIntent2);
            }
            else if (paramYuEResponseBean.getStatus().intValue() == 1)
            {
                Intent localIntent1 = new Intent(this.activity, InvestActivity.class);
                this.activity.vp.getCurrentItem();
                localIntent1.putExtra("query_id", this.activity.getIntent().getStringExtra("query_id"));
                localIntent1.putExtra("product_type", this.activity.getIntent().getStringExtra("product_type"));
                localIntent1.putExtra("minlimit", this.activity.getIntent().getStringExtra("minlimit"));
                localIntent1.putExtra("InType", 4);
                localIntent1.putExtra("totaltrue", this.activity.infos.getData().getTotalTrue());
                localIntent1.putExtra("totalf", this.activity.infos.getData().getTotalDisplay());
                localIntent1.putExtra("fban", paramYuEResponseBean.getData().getFormatbalance());
                localIntent1.putExtra("ban", paramYuEResponseBean.getData().getBalance());
                localIntent1.putExtra("pid", this.activity.infos.getData().getId());
                if (this.activity.infos.getData().getDuration().equals("1"))
                    localIntent1.putExtra("type", 1);
                else
                    localIntent1.putExtra("type", 0);
                this.activity.startActivity(localIntent1);
            }
        }
    }

    static class PageScrollListener
        implements ViewPager.OnPageChangeListener
    {
        final ManageZTDetailsActivity activity;

        PageScrollListener(ManageZTDetailsActivity paramManageZTDetailsActivity)
        {
            this.activity = paramManageZTDetailsActivity;
        }

        @Override
        public void onPageScrollStateChanged(int paramInt)
        {
        }

        @Override
        public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
        {
            this.activity.mIndicator.scroll(paramInt1, paramFloat);
        }

        @Override
        public void onPageSelected(int paramInt)
        {
        }
    }
}
