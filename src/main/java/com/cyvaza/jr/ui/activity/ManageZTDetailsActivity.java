/*
 * Shows the details of one direct-investment project and lets the user invest in it. onCreate
 * reads the project id and opening time from the intent, wires the title share button, the detail
 * link and three tabs, then posts the details request. DetailsCallback fills the views, shares the
 * response through the infos and esponseBean fields, and sets up the invest button or the opening
 * countdown. Tapping invest runs isAuth, then queryYue, and BalanceCallback opens InvestActivity
 * with extras that requestData's callback first copies into this activity's own intent.
 */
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

    /**
     * esponseBean and infos both hold the same response from DetailsCallback; both stay null until
     * it arrives.
     */
    ZtDetailsResponseBean esponseBean;
    ZtDetailsResponseBean infos;
    String id;
    String product_info;//项目信息
    /**
     * Parsed with format2 ("yyyy-MM-dd HH:mm:ss") to get the opening instant.
     */
    String dateDay;//开标时间
    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * 距开标天数
     */
    float t;
    long durationNum;
    String rateText, durationText, rate;
    /**
     * Created only on the under-one-day branch of DetailsCallback and cancelled in onDestroy.
     */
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
        // Defaulting to "" keeps the later parse from receiving null; "" fails to parse, so no
        // countdown is started.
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
        // Each indicator title carries its page index as a String tag, so the tag is parsed back
        // to an int.
        mIndicator.svclick = new SimpleViewPagerIndicator.SvClick() {
            @Override
            public void onClick(View v) {
                vp.setCurrentItem(Integer.parseInt((String) v.getTag()));
            }
        };
        vp = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        // Swiping is turned off, so the page changes only through the indicator or the web page's
        // getImageDetil call.
        vp.setCanScroll(false);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // Page 0 is the project web page, whose JSApiInterface reports tab switches
                // through WebTabHandler. Page 1 is the record list, given type 4 and the project
                // id. Every other position gets the help page.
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
        // Keeps the indicator underline in step with the pager.
        vp.setOnPageChangeListener(new PageScrollListener(this));
        // Sent only after every view has been found, because DetailsCallback writes into them.
        requestData();
    }

    /**
     * 查询项目
     */
    void requestData() {
        // Posts the project id; the anonymous subclass first runs DetailsCallback's view update,
        // then stores the fields BalanceCallback later reads.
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
        // Cancelling stops onTick and onFinish from touching the button after the activity is
        // gone.
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 查余额，成功后去投资
     */
    void queryYue() {
        // Posts the saved token with the yue query; BalanceCallback decides whether to log in or
        // open the invest page.
        new OkHttpRequest.Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new BalanceCallback(this));
    }

    /**
     * 项目详情网页发来的页签号（JSApiInterface.getImageDetil）：切到该页签
     */
    void getImageDetil(int index) {
        // Only indices 0 to 2 (mTitles.length is 3) are honoured, so a bad index from the web page
        // is ignored.
        if (index >= 0 && index < mTitles.length) {
            vp.setCurrentItem(index);
        }
    }

    /**
     * Runs on the thread that creates it and forwards message.what as a tab index to
     * getImageDetil.
     */
    public static class WebTabHandler extends Handler
    {
        final ManageZTDetailsActivity activity;

        public WebTabHandler(ManageZTDetailsActivity activity)
        {
            super();
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message message)
        {
            super.handleMessage(message);
            System.out.print(message.what);
            this.activity.getImageDetil(message.what);
        }
    }

    /**
     * Opens the share panel for logged-in users and sends everyone else to LoginActivity; rapid
     * repeat taps are dropped by isFastClick.
     */
    static class ShareClickListener
        implements View.OnClickListener
    {
        final ManageZTDetailsActivity activity;

        ShareClickListener(ManageZTDetailsActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            if (!ContinueClickUtils.isFastClick())
            {
                if (!SharedPreUtil.getToken().trim().equals(""))
                {
                    // only offer the platforms whose handlers are available
                    if ((this.activity.iswxHandler) || (this.activity.isqqSsoHandler))
                    {
                        // With only QQ available the list is QQ alone, with only WeChat it is both
                        // WeChat targets, with both it is all three; with neither, the config is
                        // left as it was.
                        if (!this.activity.iswxHandler)
                            this.activity.mController.getConfig().setPlatforms(new SHARE_MEDIA[] { SHARE_MEDIA.QQ });
                        else if (!this.activity.isqqSsoHandler)
                            this.activity.mController.getConfig().setPlatforms(new SHARE_MEDIA[] { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE });
                        else
                            this.activity.mController.getConfig().setPlatforms(new SHARE_MEDIA[] { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ });
                    }
                    this.activity.mController.openShare(this.activity, false);
                    // Listeners are cleared right after the panel opens, so callbacks registered
                    // for this share are not kept for the next one.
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

        DetailClickListener(ManageZTDetailsActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onClick(View view)
        {
            if (!ContinueClickUtils.isFastClick())
            {
                // esponseBean is null if the details response has not arrived yet.
                Intent intent = new Intent(this.activity, InvestmentlActivity.class);
                intent.putExtra("ztDetailsResponseBean", this.activity.esponseBean);
                this.activity.startActivity(intent);
            }
        }
    }

    /**
     * Fills the page from the details response and chooses the button state: disabled when nothing
     * is left to invest or the project is closed, a countdown or day count while waiting to open,
     * otherwise enabled.
     */
    static class DetailsCallback extends LaunchResultCallback<ZtDetailsResponseBean>
    {
        private float daysLeft;
        final ManageZTDetailsActivity activity;

        DetailsCallback(ManageZTDetailsActivity activity)
        {
            super();
            this.activity = activity;
        }

        @Override
        public void onResponse(ZtDetailsResponseBean bean)
        {
            this.activity.esponseBean = bean;
            // The advert block stays hidden unless the response carries ad picture data.
            if (bean.getData().getAd_pic().length() > 0)
            {
                View view = this.activity.findViewById(R.id.div_ade);
                view.setVisibility(View.VISIBLE);
                new DetailAdv(this.activity, bean.getData().getAd_pic(), view);
            }
            this.activity.infos = bean;
            this.activity.txtprojname.setText(bean.getData().getProject_name());
            this.activity.tv_load_course.setText(bean.getData().getProject_name());
            this.activity.txtrate.setText(bean.getData().getRate());
            this.activity.txtdur.setText(bean.getData().getDuration());
            this.activity.txtunit.setText(bean.getData().getUnit());
            this.activity.txtleft.setText(bean.getData().getTotalDisplay());
            this.activity.txtbm1.setText(bean.getData().getFinance_amount());
            this.activity.txtbm2.setText(bean.getData().getRepayment_style());
            this.activity.txtbm3.setText(bean.getData().getProfit_stime());
            this.activity.txtbm4.setText(bean.getData().getMinlimit());
            this.activity.my_progress.setProgress(bean.getData().getProportion());
            this.activity.btn.setText(bean.getData().getStatus_name());
            this.activity.product_info = bean.getData().getProduct_info();
            // totalTrue is the amount still open; 0 or less disables the button whatever the
            // status.
            if (bean.getData().getTotalTrue() > 0.0D)
            {
                if ("待开标".equals(bean.getData().getStatus_name()))
                {
                    this.activity.btn.setEnabled(false);
                    long startTime = 0L;
                    try
                    {
                        // On a parse failure startTime stays 0, so daysLeft is negative and the
                        // countdown branch runs; its second parse fails too, so the button stays
                        // disabled with the status name.
                        startTime = this.activity.format2.parse(this.activity.dateDay).getTime();
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                    }
                    // time until opening, in days
                    this.daysLeft = ((startTime - new Date().getTime()) / 8.640E+07F);
                    // 8.64e7 is the milliseconds in one day; for example 36 hours left gives
                    // 129,600,000 / 86,400,000 = 1.5, so the day text is shown.
                    if (this.daysLeft > 1.0F)
                    {
                        // The day count comes from the t extra, floored, not from daysLeft; for
                        // example t = 2.7 shows 2.
                        this.activity.btn.setText("距开标\n" + (int)Math.floor(this.activity.t) + "天");
                    }
                    else
                    {
                        final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                        try
                        {
                            // Counts down the milliseconds left until dateDay, ticking once per
                            // second.
                            this.activity.timer = new CountDownTimer(this.activity.format2.parse(this.activity.dateDay).getTime() - new Date().getTime(), 1000L)
                            {
                                @Override
                                public void onFinish()
                                {
                                    // At opening the button is enabled, recoloured and relabelled,
                                    // and gets a new listener that runs isAuth then queryYue
                                    // without the analytics event.
                                    DetailsCallback.this.activity.btn.setText("投资");
                                    DetailsCallback.this.activity.btn.setBackgroundColor(DetailsCallback.this.activity.getResources().getColor(R.color.deep_red));
                                    DetailsCallback.this.activity.btn.setEnabled(true);
                                    DetailsCallback.this.activity.btn.setOnClickListener(new View.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(View view)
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
                                public void onTick(long millisUntilFinished)
                                {
                                    // subtract 8 hours so the remaining time formats as HH:mm:ss
                                    Date date = new Date(millisUntilFinished - 28800000L);
                                    // Each tick shows the remaining time as HH:mm:ss on a gray
                                    // background.
                                    DetailsCallback.this.activity.btn.setText("距开标\n" + timeFormat.format(date));
                                    DetailsCallback.this.activity.btn.setBackgroundColor(DetailsCallback.this.activity.getResources().getColor(R.color.gray_has_buy));
                                }
                            };
                            this.activity.timer.start();
                        }
                        catch (ParseException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                else if ("已关闭".equals(bean.getData().getStatus_name()))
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
            // Set on every response; a disabled button receives no clicks, and onFinish later
            // replaces this listener.
            this.activity.btn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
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
            // These fields are filled only after a successful response; durationNum needs the
            // duration to be a whole number.
            this.activity.durationNum = Long.parseLong(bean.getData().getDuration());
            this.activity.rateText = bean.getData().getRate();
            this.activity.durationText = (bean.getData().getDuration() + bean.getData().getUnit());
            this.activity.rate = bean.getData().getRate();
        }
    }

    /**
     * Handles the balance reply after the user taps invest.
     */
    static class BalanceCallback extends LaunchResultCallback<YuEResponseBean>
    {
        final ManageZTDetailsActivity activity;

        BalanceCallback(ManageZTDetailsActivity activity)
        {
            super();
            this.activity = activity;
        }

        @Override
        public void onErrorM(Request request)
        {
            // A network failure only shows a toast.
            CustomToast.showToast(this.activity.getApplicationContext(), R.string.error_access_network, 1000);
        }

        @Override
        public void onResponse(YuEResponseBean response)
        {
            // reStatus runs first; of the remaining statuses only -998 (sent to login) and 1 (sent
            // to invest) lead anywhere.
            reStatus(response, this.activity);
            if (response.getStatus() == -998)
            {
                Intent intent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(intent);
            }
            else if (response.getStatus() == 1)
            {
                Intent intent = new Intent(this.activity, InvestActivity.class);
                this.activity.vp.getCurrentItem();
                // These three extras were put into this activity's intent by requestData's
                // callback, which covers callers that passed only the id.
                intent.putExtra("query_id", this.activity.getIntent().getStringExtra("query_id"));
                intent.putExtra("product_type", this.activity.getIntent().getStringExtra("product_type"));
                intent.putExtra("minlimit", this.activity.getIntent().getStringExtra("minlimit"));
                intent.putExtra("InType", 4);
                intent.putExtra("totaltrue", this.activity.infos.getData().getTotalTrue());
                intent.putExtra("totalf", this.activity.infos.getData().getTotalDisplay());
                intent.putExtra("fban", response.getData().getFormatbalance());
                intent.putExtra("ban", response.getData().getBalance());
                intent.putExtra("pid", this.activity.infos.getData().getId());
                // type is 1 only when the duration text is exactly "1", otherwise 0.
                if (this.activity.infos.getData().getDuration().equals("1"))
                    intent.putExtra("type", 1);
                else
                    intent.putExtra("type", 0);
                this.activity.startActivity(intent);
            }
        }
    }

    /**
     * Only onPageScrolled is used, passing the position and fraction to the indicator so the
     * underline follows setCurrentItem.
     */
    static class PageScrollListener
        implements ViewPager.OnPageChangeListener
    {
        final ManageZTDetailsActivity activity;

        PageScrollListener(ManageZTDetailsActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onPageScrollStateChanged(int state)
        {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            this.activity.mIndicator.scroll(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position)
        {
        }
    }
}
