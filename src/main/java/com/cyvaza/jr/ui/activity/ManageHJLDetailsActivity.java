/*
 * Shows the detail screen for one investment plan: it reads the plan id, rate and opening time
 * from the launching intent, posts a detail request, and fills the header text views, progress bar
 * and action button from the response. A three-tab pager below the header holds a web page for the
 * plan, an investment record list and a help page. Swiping is off, so tabs change only through the
 * indicator, which PageScrollListener keeps in step with the pager. The button's state depends on
 * the remaining amount and the status in the response, and a plan with status "2" counts down to
 * its opening time. Pressing an enabled button passes the plan id to isAuth, and on success
 * queryYue sends a balance request whose BalanceCallback opens either the login screen or the
 * invest screen. onCreate, onRestart and onResume each rebuild the views and repeat the request,
 * and onResume also adds touch handling that reloads after a long hold and snaps the sticky layout
 * once scrolling stops.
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
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.HJLDetailRequestBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.response.bean.HJLDetailResponseBean;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.HJLRecordFragment;
import com.cyvaza.jr.fragment.TabFragmentRegular;
import com.cyvaza.jr.fragment.WebFragment;
import com.cyvaza.jr.ui.view.MarkSeekBar;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.ui.view.StickyNavLayout;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DetailAdv;
import com.cyvaza.jr.utils.JSApiInterface;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.shizhefei.view.viewpager.SViewPager;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 计划详情
 */
@SuppressLint("SimpleDateFormat")
public class ManageHJLDetailsActivity extends BaseActivity {

    /**
     * 项目名称
     */
    TextView txtprojname;
    TextView txtrate;
    TextView txtdur;
    TextView txtunit;
    TextView txtleft;
    /**
     * txtbm1 through txtbm5 show, in order, the end time, investment description, financed amount,
     * profit start time and repayment style from the detail response.
     */
    TextView txtbm1, txtbm3, txtbm4, txtbm5;
    TextView txtbm2;
    TextView tv_load_course;

    /**
     * Filled from the response's proportion value.
     */
    MarkSeekBar my_progress;
    Button btn;

    private FragmentPagerAdapter mAdapter;
    SimpleViewPagerIndicator mIndicator;
    SViewPager mViewPager;
    SViewPager vp;

    /**
     * The count of titles sets getCount of the pager adapter, and each index matches a case in
     * getItem.
     */
    String[] mTitles = {"计划详情", "投资记录", "常见问题"};

    private float t;


    /**
     * These fields are set at the end of onResponse. durationNum needs the duration to be an
     * integer string, because Long.parseLong throws on anything else.
     */
    long durationNum = 0;
    String rateText;
    String durationText = "";
    /**
     * Starts as the intent's rate extra and is replaced by the response rate once a response
     * arrives.
     */
    String rate;
    /**
     * Plan id from the intent extra "id". It is reread in initDatas and requestData, so the web
     * tab URL, the record tab arguments and the request body all use the same value.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_hjaojld_details);
        vp = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        initTitle("合聚利");

        // dateDay must match format2's pattern, because requestData parses it to work out the time
        // left until opening.
        id = getIntent().getStringExtra("id");
        rate = getIntent().getStringExtra("rate");
        dateDay = getIntent().getStringExtra("tdate");

        tv_load_course = (TextView) findViewById(R.id.tv_load_course);
        // initViews must run first: initDatas and initEvents use the mIndicator and mViewPager it
        // looks up, and the response handled in requestData writes into the views it finds.
        initViews();
        initDatas();
        initEvents();
        requestData();

        ImageView ivCalculatorHelp = (ImageView) findViewById(R.id.iv_help_question);
        ivCalculatorHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick filters repeated taps so that one tap opens one calculator screen.
                // The extra holds the latest detail response, which is null until the first
                // response arrives.
                if (!ContinueClickUtils.isFastClick()) {
                    Intent intent = new Intent(ManageHJLDetailsActivity.this, HJLCalculatorActivity.class);
                    intent.putExtra("hjlDetailsResponseBean", esponseBean);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化所有的Tab
     */
    private void initDatas() {
        mIndicator.setTitles(mTitles);
        id = getIntent().getStringExtra("id");


        // Fragments are created on demand through getItem. getCount returns the title count, so
        // only positions 0 to 2 are requested.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {

                return mTitles.length;
            }

            // Shared across getItem calls and overwritten by each call before it returns, so it
            // holds only the fragment built most recently.
            Fragment fragment;

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        JSApiInterface jsApiInterface = new JSApiInterface
                                (getApplicationContext(), "squre", ManageHJLDetailsActivity.this, null);
                        // The plan page URL ends with the plan id. The JSApiInterface is built
                        // with this activity and handed to the web fragment.
                        fragment = WebFragment.getInstance("https://lending.example//appSignOn/investmentInfo?id=" + id, jsApiInterface);
                        break;
                    case 1:
                        fragment = new HJLRecordFragment();
                        break;
                    case 2:
                        fragment = TabFragmentRegular.getInstance("https://lending.example//appSignOn/helpDetail?a=8");
                        break;
                }

                // Only the record tab gets arguments: type 1 and the plan id.
                if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    bundle.putString("id", id);
                    fragment.setArguments(bundle);
                }
                return fragment;
            }
        };
        mViewPager.setAdapter(adapter);
    }

    private void initEvents() {
        mViewPager.setOnPageChangeListener(new PageScrollListener(this));
    }

    private void initViews() {
        snlayout = (StickyNavLayout) findViewById(R.id.sticky_layout);
        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);

        // Swiping between tabs is disabled, so pages change only through the indicator's click
        // callback below.
        mViewPager.setCanScroll(false);

        LinearLayout linear = (LinearLayout) findViewById(R.id.linear);
        // The container takes the sticky layout's declared layout height from its layout params,
        // not its measured height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, snlayout.getLayoutParams().height);
        linear.setLayoutParams(params);
        mIndicator.svclick = new SimpleViewPagerIndicator.SvClick() {
            @Override
            public void onClick(View v) {
                // Each indicator tab carries its index as a String tag. For example, "1" selects
                // the investment record page; a non-numeric tag would make parseInt throw.
                int i = Integer.parseInt((String) v.getTag());
                mViewPager.setCurrentItem(i);
            }
        };
        txtprojname = (TextView) findViewById(R.id.txt_projname);
        txtrate = (TextView) findViewById(R.id.txt_rate);
        txtdur = (TextView) findViewById(R.id.txt_dur);
        txtunit = (TextView) findViewById(R.id.txt_unit);
        txtleft = (TextView) findViewById(R.id.txt_left);
        txtbm1 = (TextView) findViewById(R.id.txt_bm1);
        txtbm2 = (TextView) findViewById(R.id.txt_bm2);
        txtbm3 = (TextView) findViewById(R.id.txt_bm3);
        txtbm4 = (TextView) findViewById(R.id.txt_bm4);
        txtbm5 = (TextView) findViewById(R.id.txt_bm5);
        my_progress = (MarkSeekBar) findViewById(R.id.my_progress);
        btn = (Button) findViewById(R.id.btn);
    }

    /**
     * The latest detail response. BalanceCallback and the button listeners read the plan id,
     * amounts and duration from it, so they rely on a response having arrived first.
     */
    HJLDetailResponseBean infos;

    protected String product_info;//项目信息
    protected String product_question;//常见问题

    StickyNavLayout snlayout;

    /**
     * Android follows onRestart with onResume, so this setup and request run again right after
     * this method as well.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        vp = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        initTitle("合聚利");

        id = getIntent().getStringExtra("id");
        rate = getIntent().getStringExtra("rate");
        dateDay = getIntent().getStringExtra("tdate");

        tv_load_course = (TextView) findViewById(R.id.tv_load_course);
        initViews();
        initDatas();
        initEvents();
        requestData();

        ImageView ivCalculatorHelp = (ImageView) findViewById(R.id.iv_help_question);
        ivCalculatorHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ContinueClickUtils.isFastClick()) {
                    Intent intent = new Intent(ManageHJLDetailsActivity.this, HJLCalculatorActivity.class);
                    intent.putExtra("hjlDetailsResponseBean", esponseBean);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Posts the plan id to the detail endpoint. The callback fills the header, sets up the action
     * button and stores values used later by the calculator and the invest flow. Each call
     * attaches a new button listener and may replace the countdown timer.
     */
    final void requestData() {
        id = getIntent().getStringExtra("id");
        new OkHttpRequest.Builder().content(gson.toJson(new HJLDetailRequestBean(id))).url("https://lending.example/appSignOn/index").post(new LaunchResultCallback<HJLDetailResponseBean>() {
            private float remainingDays;//剩余天数

            @Override
            public void onResponse(final HJLDetailResponseBean enty) {
                // esponseBean and infos both point to this response: the calculator reads the
                // first and the invest flow reads the second.
                esponseBean = enty;
                // The ad area stays hidden unless the response carries a non-empty ad picture
                // value.
                if (enty.getData().getAd_pic().length() > 0) {
                    View div = findViewById(R.id.div_ade);
                    div.setVisibility(View.VISIBLE);
                    new DetailAdv(ManageHJLDetailsActivity.this, enty.getData().getAd_pic(), div);
                }
                infos = enty;
                txtprojname.setText(enty.getData().getProject_name());
                tv_load_course.setText(enty.getData().getProject_name());
                txtrate.setText(enty.getData().getRate());
                txtdur.setText(enty.getData().getDuration());
                txtunit.setText(enty.getData().getUnit());
                txtleft.setText(enty.getData().getTotalDisplay());
                txtbm1.setText(enty.getData().getEnd_time());
                txtbm2.setText(enty.getData().getInvest_desc());
                txtbm3.setText(enty.getData().getFinance_amount());
                txtbm4.setText(enty.getData().getProfit_stime());
                txtbm5.setText(enty.getData().getRepayment_style());
                my_progress.setProgress(enty.getData().getProportion());

                btn.setText(enty.getData().getStatus_name());
                product_info = enty.getData().getProduct_info();
                product_question = enty.getData().getProduct_question();

                // 当前可投金额大于0
                if (Double.parseDouble(enty.getData().getTotalTrue()) > 0) {
                    // Status "2" disables the button and shows the time left until opening. That
                    // time comes from the intent's tdate extra, not from the response.
                    if ("2".equals(enty.getData().getStatus())) {
                        btn.setEnabled(false);

                        // If dateDay fails to parse, time stays 0 and the difference below is
                        // negative. The countdown branch is then taken, where parsing fails again
                        // and no timer starts.
                        long time = 0;
                        try {
                            time = format2.parse(dateDay).getTime();
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Dividing milliseconds by 86,400,000 gives days as a fraction. For
                        // example, an opening 2.5 days away yields 2.5, which floor turns into
                        // "2天".
                        remainingDays = (float) (time - new Date().getTime()) / (1000 * 60 * 60 * 24);
                        // More than one day shows whole days only. Exactly one day or less falls
                        // to the per-second countdown.
                        if (remainingDays > 1) {
                            int day = (int) Math.floor(remainingDays);
                            btn.setText("距开标\n" + day + "天");
                        } else {
                            final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                            try {
                                // Cancels any timer left from an earlier response, so only one
                                // timer writes to the button.
                                if (timer != null) {
                                    timer.cancel();
                                }
                                // Counts down from the milliseconds left until opening, ticking
                                // once a second.
                                timer = new CountDownTimer
                                        (format2.parse(dateDay).getTime() - new Date()
                                                .getTime(), 1000) {
                                    @Override
                                    public void onFinish() {
                                        btn.setText("投资");
                                        int
                                                color =
                                                getResources().getColor(R.color
                                                        .deep_red);
                                        btn.setBackgroundColor(color);
                                        btn.setEnabled(true);

                                        btn.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                MobclickAgent.onEvent(ManageHJLDetailsActivity
                                                        .this, "hjlinvestment");
                                                if (!ContinueClickUtils.isFastClick()) {
                                                    isAuth(infos.getData().getId(), new IAuthInves() {
                                                        @Override
                                                        public void isSuccess() {
                                                            queryYue();
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                    }

                                    // Each tick greys the button and shows the remaining time as
                                    // HH:mm:ss.
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // 减去8小时时区偏移
                                        Date date2 =
                                                new Date(millisUntilFinished - 28800000L);
                                        btn.setText("距开标\n" + timeFormat.format(date2));
                                        int color = getResources().getColor(R.color
                                                .gray_has_buy);
                                        btn.setBackgroundColor(color);
                                    }
                                };
                                timer.start();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                        }


                    } else {
                        // Any other status enables the button unless its status name is "已关闭".
                        if ("已关闭".equals(enty.getData().getStatus_name())) {
                            btn.setEnabled(false);
                        } else {
                            btn.setEnabled(true);
                        }
                    }
                } else {
                    // A remaining amount of zero or less disables the button whatever the status.
                    // totalTrue must parse as a number, or parseDouble throws.
                    btn.setEnabled(false);
                }

                // This listener is attached in every branch, but a disabled button does not fire
                // it, so the enabled state chosen above decides whether investing can start.
                // queryYue runs only from isAuth's success callback.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(ManageHJLDetailsActivity.this, "hjlinvestment");
                        if (!ContinueClickUtils.isFastClick()) {
                            isAuth(infos.getData().getId(), new IAuthInves() {
                                @Override
                                public void isSuccess() {
                                    queryYue();
                                }
                            });
                        }
                    }
                });
                durationNum = Long.parseLong(enty.getData().getDuration());
                rateText = enty.getData().getRate();
                // For example, duration "30" and unit "天" give "30天".
                durationText = enty.getData().getDuration() + enty.getData().getUnit();
                rate = enty.getData().getRate();
            }
        });
    }

    /**
     * 查余额
     */
    final void queryYue() {
        // Sends the balance query with the stored token, and BalanceCallback handles the reply.
        // That callback reads infos, which onResponse sets before it attaches any listener that
        // calls this method.
        new OkHttpRequest.Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil
                .getToken()))).url("https://lending.example/appSignOn/index").post(new BalanceCallback(ManageHJLDetailsActivity.this));
    }

    /**
     * Time of the last ACTION_DOWN on the sticky layout, reset to 0 on ACTION_UP.
     */
    long time = 0;
    /**
     * Last scroll offset recorded by the polling handler; the snap runnable compares it with the
     * layout height.
     */
    int scrollY = 0;

    /**
     * Runs after onCreate and after every onRestart, so the views, tabs and detail request are set
     * up again each time the screen comes to the front. It also adds the touch-driven reload and
     * snapping.
     */
    @Override
    protected void onResume() {
        super.onResume();
        JPushInterface.onResume(getApplicationContext());
        vp = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        // Because onResume runs after onCreate, this title replaces the one set there.
        initTitle(R.string.walletm);

        id = getIntent().getStringExtra("id");
        rate = getIntent().getStringExtra("rate");
        dateDay = getIntent().getStringExtra("tdate");

        tv_load_course = (TextView) findViewById(R.id.tv_load_course);
        initViews();
        initDatas();
        initEvents();
        requestData();


        snlayout = (StickyNavLayout) findViewById(R.id.sticky_layout);

        // Snap step: if the last offset is more than 700 pixels short of the layout height, the
        // layout scrolls back to the top; otherwise it scrolls to twice the height. With a height
        // of 1000, scrollY 200 is below 300, so it returns to 0, while scrollY 400 scrolls to
        // 2000.
        final Runnable r = new Runnable() {
            public void run() {
                int height = snlayout.getHeight();
                if (scrollY < height - 700) {
                    snlayout.scrollTo(0, 0);
                } else {
                    int y = snlayout.getHeight() * 2;
                    snlayout.scrollTo(0, y);
                }
            }
        };


        // Returns false for every event, so the layout still handles its own scrolling; this
        // listener only watches.
        snlayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int eventaction = event.getAction();
                int Y = (int) event.getRawY();
                switch (eventaction) {
                    case MotionEvent.ACTION_DOWN: // 按下
                        time = System.currentTimeMillis();
                        break;
                    case MotionEvent.ACTION_UP: //抬起
                        long activetime = System.currentTimeMillis();
                        // A press held more than 3,000 ms before release reloads the detail data.
                        // For example, down at 10,000 and up at 13,500 gives 3,500 and a reload.
                        if (activetime - time > 3000) {
                            requestData();
                            time = 0;
                        } else {
                            time = 0;
                        }
                        // Polling starts 5 ms after release, with the touched view as the message
                        // object.
                        handler.sendMessageDelayed(handler.obtainMessage(touchEventId,
                                v), 5);
                        break;

                    default:
                        break;
                }
                return false;
            }

            // lastY keeps the previous polled offset. touchEventId tags the polling messages so
            // the handler ignores any other message.
            int lastY = 0;
            int touchEventId = -9983761;
            // 轮询滚动位置，停止滚动后执行吸附
            Handler handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    View scroller = (View) msg.obj;
                    if (msg.what == touchEventId) {
                        // Two equal readings mean scrolling has stopped, so the snap runs 200 ms
                        // later. Otherwise the handler polls again in 1 ms and copies the new
                        // offset into scrollY for the snap runnable.
                        if (lastY == scroller.getScrollY()) {
                            handler.postDelayed(r, 200);
                        } else {
                            handler.sendMessageDelayed(handler.obtainMessage(touchEventId,
                                    scroller), 1);
                            lastY = scroller.getScrollY();
                            scrollY = lastY;
                        }

                    }
                }
            };
        });
        // Returns false, so a long press is not consumed.
        snlayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });

        ImageView ivCalculatorHelp = (ImageView) findViewById(R.id.iv_help_question);
        ivCalculatorHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ContinueClickUtils.isFastClick()) {
                    Intent intent = new Intent(ManageHJLDetailsActivity.this, HJLCalculatorActivity.class);
                    intent.putExtra("hjlDetailsResponseBean", esponseBean);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Opening time from the intent's tdate extra, parsed with format2.
     */
    String dateDay;//准备开标
    HJLDetailResponseBean esponseBean;
    /**
     * Parses dateDay into milliseconds for the day count and the countdown.
     */
    SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    CountDownTimer timer;//开标倒计时

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no ticks reach the button after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Handles the balance reply for the activity it holds. Status -998 opens the login screen and
     * status 1 opens the invest screen; any other status only passes through reStatus.
     */
    static class BalanceCallback
        extends LaunchResultCallback<YuEResponseBean>
    {
        final ManageHJLDetailsActivity activity;

        BalanceCallback(ManageHJLDetailsActivity activity)
        {
            super();
            this.activity = activity;
        }

        @Override
        public void onErrorM(Request request)
        {
            // A failed request only shows the network error toast and opens nothing.
            CustomToast.showToast(this.activity.getApplicationContext(), R.string.error_access_network, 1000);
        }

        @Override
        public void onResponse(YuEResponseBean response)
        {
            reStatus(response, this.activity);
            if (response.getStatus() == -998)
            {
                Intent loginIntent = new Intent(this.activity, LoginActivity.class);
                this.activity.startActivity(loginIntent);
            }
            else if (response.getStatus() == 1)
            {
                Intent intent = new Intent(this.activity, SuellyInvestActivity.class);
                this.activity.vp.getCurrentItem();
                // query_id, product_type and minlimit are forwarded exactly as they came in the
                // intent that opened this screen.
                intent.putExtra("query_id", this.activity.getIntent().getStringExtra("query_id"));
                intent.putExtra("product_type", this.activity.getIntent().getStringExtra("product_type"));
                intent.putExtra("minlimit", this.activity.getIntent().getStringExtra("minlimit"));
                intent.putExtra("InType", 4);
                // totaltrue is the amount parsed as a number in onResponse, and totalf is the one
                // shown in txtleft.
                intent.putExtra("totaltrue", this.activity.infos.getData().getTotalTrue());
                intent.putExtra("totalf", this.activity.infos.getData().getTotalDisplay());
                intent.putExtra("fban", response.getData().getFormatbalance());
                intent.putExtra("ban", response.getData().getBalance());
                intent.putExtra("pid", this.activity.infos.getData().getId());
                // type is 1 only when the duration string is exactly "1"; for example, "12" gives
                // 0.
                if (this.activity.infos.getData().getDuration().equals("1")) {
                    intent.putExtra("type", 1);
                } else {
                    intent.putExtra("type", 0);
                }
                this.activity.startActivity(intent);
            }
        }
    }

    /**
     * Keeps the indicator in step with the pager: each scroll callback passes the page and its
     * offset fraction to mIndicator.scroll, and the other two callbacks do nothing.
     */
    static class PageScrollListener
        implements ViewPager.OnPageChangeListener
    {
        final ManageHJLDetailsActivity activity;

        PageScrollListener(ManageHJLDetailsActivity activity)
        {
            this.activity = activity;
        }

        @Override
        public void onPageScrollStateChanged(int state) {}

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
            this.activity.mIndicator.scroll(position, positionOffset);
        }

        @Override
        public void onPageSelected(int position) {}
    }
}
