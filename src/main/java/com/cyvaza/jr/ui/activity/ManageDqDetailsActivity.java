/*
 * Shows the regular products as a row of term tabs over a pager of summaries. Below them sit the
 * selected product's detail, investment-record and FAQ pages, and an invest button. RequestM posts
 * the product query. ProductsCallback copies the reply into the static infos, then calls
 * initDatas, which fills titleList and resolves pos, and then setKKViewPager, which rebuilds the
 * tabs and summaries. pos is shared by the tabs, both pagers, showButton and the callbacks, so
 * each must read it after initDatas has clamped it.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.RequestBaseBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.response.bean.DqInfoResponseBean;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.InvestRecodFragment;
import com.cyvaza.jr.fragment.TabFragmentRegular;
import com.cyvaza.jr.fragment.WebFragment;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.ui.view.StickyNavLayout;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.JSApiInterface;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.shizhefei.view.viewpager.SViewPager;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 定期详情：上方按期限切换产品，下方为产品详情、投资记录、常见问题
 */
public class ManageDqDetailsActivity extends ShareBaseActivity {

    /**
     * 最近一次查到的定期产品
     */
    static DqInfoResponseBean.TData[] infos;
    /**
     * The whole reply of the last successful query; DetailClickListener passes it on, and it stays
     * null until such a reply arrives.
     */
    DqInfoResponseBean resp;
    /**
     * 当前选中的产品
     */
    int pos;
    /**
     * 打开时指定的产品 id，找到后清空
     */
    private String id;
    /**
     * Holds one term label per entry of infos, in the same order. setKKViewPager indexes infos by
     * title position, so both must come from the same initDatas call.
     */
    List<String> titleList = new ArrayList<String>();
    /**
     * Labels of the three lower pages; TabPagerAdapter takes its count from this array, so it must
     * match the fragment array built in initDatas.
     */
    String[] mTitles = {"产品详情", "投资记录", "常见问题"};

    RadioGroup myRadioGroup;
    ViewPager mPager;
    ImageView mImageView;
    /**
     * The left edge the underline was last moved to; each tab change animates from here to the new
     * button's left edge.
     */
    float mCurrentCheckedRadioLeft;
    SimpleViewPagerIndicator mIndicator;
    SViewPager mViewPager;
    PullToRefreshScrollView mPullRefreshScrollView;
    StickyNavLayout snlayout;
    Button btn;
    /**
     * PullRefreshListener sends message 3 here on each pull-to-refresh.
     */
    Handler handler = new Myhandler(this);
    /**
     * 吸顶布局停下时的滚动位置
     */
    int s;
    /**
     * 按下的时间
     */
    long time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_dq_details);
        initTitle("定期详情");
        setRightImgShare();
        findViewById(R.id.rl_title_right).setOnClickListener(new ShareClickListener(this));

        // index 有的入口传 int，有的传 String
        Object index = getIntent().getExtras() == null ? null : getIntent().getExtras().get("index");
        try {
            // Example: an int 2 becomes "2" and parses to 2, while a missing extra becomes the
            // text null, fails to parse and leaves pos at 0. initDatas later clamps any
            // out-of-range value.
            pos = Integer.parseInt(String.valueOf(index));
        } catch (NumberFormatException e) {
            pos = 0;
        }
        // When present, this id takes precedence over the index in initDatas.
        id = getIntent().getStringExtra("id");

        myRadioGroup = (RadioGroup) findViewById(R.id.my_radio_group);
        mImageView = (ImageView) findViewById(R.id.img_radio_line);
        mPager = (ViewPager) findViewById(R.id.dq_pager);
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping the summaries changes the product: the matching tab is checked, and the
                // button and lower pages are rebuilt for the new pos.
                pos = position;
                ((RadioButton) myRadioGroup.getChildAt(position)).setChecked(true);
                showButton();
                initDatas();
            }
        });
        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
        mIndicator.setTitles(mTitles);
        mIndicator.svclick = new IndicatorClickListener(this);
        mViewPager = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        // With scrolling turned off by setCanScroll(false), IndicatorClickListener picks the lower
        // page, and onPageScrolled moves the indicator to match.
        mViewPager.setCanScroll(false);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.scroll(position, positionOffset);
            }
        });
        mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        mPullRefreshScrollView.setOnRefreshListener(new PullRefreshListener(this));
        snlayout = (StickyNavLayout) findViewById(R.id.sticky_layout);
        snlayout.setOnTouchListener(new StickyTouchListener(this, new SnapRunnable(this)));
        btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(new InvestButtonClickListener(this));
        findViewById(R.id.tv_dq_detail).setOnClickListener(new DetailClickListener(this));
        // The first query runs only after the views and listeners exist, because its callback
        // fills them.
        RequestM();
    }

    /**
     * 下拉刷新后重新初始化界面：回到顶部并重新查询
     */
    void initView() {
        snlayout.scrollTo(0, 0);
        RequestM();
    }

    /**
     * 按查到的产品生成期限标题，并为当前产品建下方的页签
     */
    void initDatas() {
        titleList.clear();
        // With no products only the titles are cleared, so setKKViewPager then removes every tab
        // and shows no summaries.
        if (infos == null || infos.length == 0) {
            return;
        }
        // The loop runs only while id is set, and if several products share that id the last one
        // wins. Example: an id equal to infos[2].getId() sets pos to 2.
        for (int i = 0; id != null && i < infos.length; i++) {
            if (id.equals(infos[i].getId())) {
                pos = i;
            }
        }
        // Clearing id makes later rebuilds keep the user's current choice instead of jumping back
        // to the opening product.
        id = null;
        if (pos < 0 || pos >= infos.length) {
            pos = 0;
        }
        for (DqInfoResponseBean.TData info : infos) {
            titleList.add(info.getDuration() + "个月");
        }
        // Every call makes fresh fragments and a fresh adapter, so the detail page always shows
        // infos[pos].
        Fragment[] fragments = {
                WebFragment.getInstance("https://lending.example//appSignOn/investmentInfo?id=" + infos[pos].getId(),
                        new JSApiInterface(getApplicationContext(), "squre", this)),
                new InvestRecodFragment(),
                TabFragmentRegular.getInstance("https://lending.example//appSignOn/helpDetail?a=4")};
        mViewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), fragments));
    }

    /**
     * 每个期限一个选项和一页产品概要，选中当前产品
     */
    void setKKViewPager(final List<String> titles) {
        // The listener is detached first because clearCheck would report id -1, and the listener's
        // findViewById finds no button for that id.
        myRadioGroup.setOnCheckedChangeListener(null);
        myRadioGroup.clearCheck();
        myRadioGroup.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            RadioButton rb = new RadioButton(this);
            // Generated ids let TermCheckedListener map a checked id back to the tab's index.
            rb.setId(View.generateViewId());
            rb.setGravity(Gravity.CENTER);
            rb.setText(titles.get(i));
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", infos[i].getId());
            map.put("title", titles.get(i));
            rb.setTag(map);
            // Width 0 with weight 1 gives every tab an equal share of the row.
            myRadioGroup.addView(rb, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // The summary pager gets a new adapter on every rebuild, with its count tied to the
        // titles.
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The summary page for the product at the same index as its tab, built as a single
                // centred TextView.
                DqInfoResponseBean.TData info = infos[position];
                TextView page = new TextView(ManageDqDetailsActivity.this);
                page.setGravity(Gravity.CENTER);
                page.setText(info.getRate() + "%\n年化收益率\n期限" + info.getDuration() + "个月    起投金额"
                        + info.getMinlimit() + "元\n剩余可投" + info.getTotalDisplay() + "\n" + info.getDescription());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Reattached before pos is checked, so that check moves the summary pager and the
        // underline.
        myRadioGroup.setOnCheckedChangeListener(new TermCheckedListener(this));
        // An empty title list leaves nothing checked and skips showButton, which would index
        // infos.
        if (titles.size() > 0) {
            // 选中时 TermCheckedListener 切到该页
            ((RadioButton) myRadioGroup.getChildAt(pos)).setChecked(true);
            showButton();
        }
    }

    /**
     * 当前产品售罄时显示下次开放时间
     */
    private void showButton() {
        // Example: a product whose getTotalTrue() is 0 shows its update time on a disabled button;
        // any other value restores the enabled Invest button.
        if (infos[pos].getTotalTrue() == 0) {
            btn.setText(infos[pos].getUpdate_time());
            btn.setEnabled(false);
        } else {
            btn.setText("投资");
            btn.setEnabled(true);
        }
    }

    /**
     * 查询定期产品
     */
    void RequestM() {
        // Only the function code is sent, because the product list needs no token.
        new OkHttpRequest.Builder().content(gson.toJson(new RequestBaseBean(NetConstans.DQ_REGULAR_10401)))
                .url("https://lending.example/appSignOn/index").post(new ProductsCallback(this));
    }

    /**
     * 查余额，成功后去投资
     */
    void queryYue() {
        // Sends the balance code with the user token; BalanceCallback then decides between login
        // and the investment screen.
        new OkHttpRequest.Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new BalanceCallback(this));
    }

    /**
     *友e详情，页面,点击切换
     */
    static class TermCheckedListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * 外部类实例：友e详情，页面
         */
        final ManageDqDetailsActivity activity;

        /**
         *
         * constructor
         * 友e详情，页面
         */
        TermCheckedListener(ManageDqDetailsActivity activity) {
            this.activity = activity;
        }

        /**
         * 选择切换
         *
         * @param radioGroup --切换的radioGroup
         * @param checkedId  --选择标识ID
         */
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // 找到被选中按钮的位置并切换页面
            for (int i = 0; i < activity.myRadioGroup.getChildCount(); i++) {
                // setCurrentItem fires onPageSelected when the page really changes, which
                // re-checks this same tab and rebuilds the button and the lower pages.
                if (checkedId == activity.myRadioGroup.getChildAt(i).getId()) {
                    activity.mPager.setCurrentItem(i);
                    // pos follows the checked tab, so later clicks and callbacks act on this
                    // product.
                    activity.pos = i;
                }
            }
            int radioButtonId = radioGroup.getCheckedRadioButtonId();
            // rb is found on the activity by the checked id, and its position and size drive the
            // underline.
            RadioButton rb = (RadioButton) activity.findViewById(radioButtonId);
            // tag储存的是这个radioButton所对应的数据
            Map<String, String> map = (Map<String, String>) rb.getTag();

            //  移动动画
            AnimationSet animationSet = new AnimationSet(true);
            // Slides the underline from the last tab's left edge to this one over 300 ms;
            // setFillAfter keeps it at the end position.
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    activity.mCurrentCheckedRadioLeft, rb.getLeft(), 0f, 0f);

            animationSet.addAnimation(translateAnimation);
            animationSet.setFillBefore(true);
            animationSet.setFillAfter(true);
            animationSet.setDuration(300);
            activity.mImageView.startAnimation(animationSet);
            activity.mCurrentCheckedRadioLeft = rb.getLeft();

            // The underline then takes this button's width and a height of 4 pixels.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(
                    rb.getRight() - rb.getLeft(), 4);
            activity.mImageView.setLayoutParams(layout);
        }
    }

    /**
     * 下拉刷新数据，监听
     */
    static class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
        /**
         * 外部类实例：友e详情，页面
         */
        final ManageDqDetailsActivity activity;

        /**
         * constructor
         *
         * @param activity --友e详情，页面
         */
        PullRefreshListener(ManageDqDetailsActivity activity) {
            this.activity = activity;
        }

        /**
         * 刷新，回调
         */
        @Override
        public void onRefresh(PullToRefreshBase<ScrollView> pullToRefreshBase) {
            //	发送异步请求，刷新数据
            new GetDataTask(activity).execute();
            // Message 3 is queued on the activity's handler right after GetDataTask is started.
            activity.handler.sendEmptyMessage(3);
        }
    }

    /**
     * 刷新页面
     */
    static class SnapRunnable implements Runnable {
        /**
         * 外部类实例：友e详情，页面
         */
        final ManageDqDetailsActivity activity;

        /**
         * constructor
         *
         * @param activity --友e详情，页面
         */
        SnapRunnable(ManageDqDetailsActivity activity) {
            this.activity = activity;
        }

        /**
         * 刷新
         */
        @Override
        public void run() {
            // Example: with a layout height of 2000, a stop position s below 1300 snaps back to
            // the top. A value of 1300 or more scrolls to twice the height and rebuilds the lower
            // pages.
            if (activity.s < activity.snlayout.getHeight() - 700) {
                activity.snlayout.scrollTo(0, 0);
            } else {
                activity.snlayout.scrollTo(0, activity.snlayout.getHeight() * 2);
                activity.initDatas();
            }
        }
    }

    /**
     *监听触摸，滑动到中间的时候
     */
    static class StickyTouchListener implements View.OnTouchListener {

        /**
         * 外部类实例：友e详情，页面
         */
        final ManageDqDetailsActivity activity;
        /**
         * runnable
         */
        final Runnable runnable;
        /**
         * 最新一次滑动的Y坐标
         */
        int lastY;
        /**
         * 触摸事件ID
         */
        int touchEventId;
        /**
         * handler
         */
        Handler handler;

        /**
         * construtor
         *
         * @param runnable --runnable
         */
        StickyTouchListener(ManageDqDetailsActivity activity, Runnable runnable) {
            this.activity = activity;
            this.runnable = runnable;
            lastY = 0;
            // touchEventId is the what value of the delayed message that TouchHandler receives.
            touchEventId = -9983761;
            handler = new TouchHandler(this);
        }

        /**
         * 触摸，点击
         *
         * @param view--View类
         * @param event--MotionEvent类
         * @return 是否，触摸点击
         */
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int ev = event.getAction();
            int y = (int) event.getRawY();
            switch (ev) {
                case MotionEvent.ACTION_DOWN:
                    // 按下
                    activity.time = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    // Example: a press released after 3500 ms re-runs RequestM, while one released
                    // after 800 ms only clears the time.
                    if ((System.currentTimeMillis() - activity.time) > 3000) {
                        // 按住超过3秒，重新查询
                        activity.RequestM();
                        activity.time = 0;
                    } else {
                        // 未超过3秒，只重置时间
                        activity.time = 0;
                    }
                    // 开始检测滚动是否停止
                    handler.sendMessageDelayed(handler.obtainMessage(touchEventId, view), 5);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event to the layout's own scrolling.
            return false;
        }
    }

    /**
     * 分享，点击监听
     */
    static class ShareClickListener implements View.OnClickListener {
        /**
         * 外部类实例：友e详情，页面
         */
        final ManageDqDetailsActivity activity;

        /**
         * constructor
         *
         * @param activity --友e详情，页面
         */
        ShareClickListener(ManageDqDetailsActivity activity) {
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
            // A blank token sends the user to LoginActivity instead of sharing.
            if (!SharedPreUtil.getToken().trim().equals("")) {
                // 分享，开始
                if (activity.iswxHandler || activity.isqqSsoHandler) {
                    // When neither handler flag is set, the platform list is left as already
                    // configured.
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

    /**
     * 投资点击监听
     */
    static class InvestButtonClickListener implements View.OnClickListener {
        /**
         * 外部类实例：友e详情，页面
         */
        final ManageDqDetailsActivity activity;

        /**
         * constructor
         * 友e详情，页面
         */
        InvestButtonClickListener(ManageDqDetailsActivity activity) {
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
            // The check runs for the product at the current pos, and AuthCallback receives this
            // listener to act on the result.
            activity.isAuth(ManageDqDetailsActivity.infos[activity.pos].getId(), new AuthCallback(this));
        }
    }

    /**
     *友e详情，页面 明细详情,投资点击监听
     */
    static class DetailClickListener implements View.OnClickListener {
        /**
         * 外部类实例：友e详情，页面
         */
        final ManageDqDetailsActivity activity;

        /**
         * constructor
         * 友e详情，页面
         */
        DetailClickListener(ManageDqDetailsActivity activity) {
            this.activity = activity;
        }

        /**
         * 明细详情,投资点击监听
         *
         * @param view --被点击的view
         */
        @Override
        public void onClick(View view) {
            if (ContinueClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(activity, InvestmentlActivity.class);
            // resp is the whole last reply and index is the current pos, so the next screen can
            // pick the same product; resp is null before any successful query.
            intent.putExtra("dqInfoResponseBean", activity.resp);
            intent.putExtra("index", activity.pos);
            activity.startActivity(intent);
        }
    }

    /**
     * 查询投资数据，回调
     */
    static class ProductsCallback extends LaunchResultCallback<DqInfoResponseBean> {
        /**
         * 外部类实例：友e详情，页面
         */
        final ManageDqDetailsActivity activity;

        /**
         * constructor
         * 友e详情，页面
         */
        ProductsCallback(ManageDqDetailsActivity activity) {
            this.activity = activity;
        }


        /**
         * 网络请求失败
         *
         * @param okHttpResponse --okHttpResponse
         */
        @Override
        public void onErrorM(Request okHttpResponse) {

            CustomToast.showToast(activity.getApplicationContext(), R.string.net_work_error, 1000);

            // A failed query rebuilds from the static infos, which may hold products fetched by an
            // earlier instance of this page, so the tabs show the last known list.
            activity.initDatas();
            activity.setKKViewPager(activity.titleList);
        }


        /**
         * 网络请求成功
         *
         * @param bean 请求成功的数据
         */
        @Override
        public void onResponse(DqInfoResponseBean bean) {
            if (bean.getStatus() == 1) {
                // resp is kept whenever the status is 1, even if the data array is empty.
                activity.resp = bean;
                if (bean.getData() != null && bean.getData().length > 0) {
                    // 说明有数据
                    int length = bean.getData().length;
                    // A new array is filled element by element, so infos holds its own array
                    // rather than the reply's.
                    ManageDqDetailsActivity.infos = new DqInfoResponseBean.TData[length];
                    for (int i = 0; i < length; i++) {
                        ManageDqDetailsActivity.infos[i] = bean.getData()[i];
                    }
                    // initDatas must precede setKKViewPager because it fills titleList and settles
                    // pos. An empty or non-1 reply leaves infos and the screen as they were.
                    activity.initDatas();
                    activity.setKKViewPager(activity.titleList);
                }
            }
        }
    }

    /**
     *友e详情，页面，验证投资
     */
    static class BalanceCallback extends LaunchResultCallback<YuEResponseBean> {
        /**
    	 * 外部类实例：友e详情，页面
    	 */
        final ManageDqDetailsActivity activity;

        /**
         * constructor
         * 友e详情，页面
         */
        BalanceCallback(ManageDqDetailsActivity activity) {
            this.activity = activity;
        }

        /**
         * 网络请求失败
         *
         * @param okHttpResponse --okHttpResponse
         */
        @Override
        public void onErrorM(Request okHttpResponse) {
            CustomToast.showToast(activity.getApplicationContext(), R.string.net_work_error, 1000);
        }

        /**
         * 网络请求成功
         *
         * @param bean 请求成功的数据
         */
        @Override
        public void onResponse(YuEResponseBean bean) {
            // reStatus sees every reply first. After that, -998 opens LoginActivity and 1 opens
            // InvestActivity, and other statuses do nothing more here.
            reStatus(bean, activity);
            if (bean.getStatus() == -998) {
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            } else if (bean.getStatus() == 1) {
                Intent intent = new Intent(activity, InvestActivity.class);
                // InvestActivity receives InType 2 plus the query_id and product_type from
                // infos[pos].
                intent.putExtra("InType", 2);
                intent.putExtra("query_id", ManageDqDetailsActivity.infos[activity.pos].getQuery_id());
                intent.putExtra("product_type", ManageDqDetailsActivity.infos[activity.pos].getProduct_type());
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 友e详情，页面，pager适配
     */
    static class TabPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * 外部类实例：友e详情，页面
         */
        final ManageDqDetailsActivity activity;
        /**
         * fragment数组
         */
        final Fragment[] mFragments;

        /**
         * constructor
         *
         * @param fm        --fragment管理器
         * @param fragments --Fragment[]
         */
        TabPagerAdapter(ManageDqDetailsActivity activity, FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.activity = activity;
            this.mFragments = fragments;
        }

        /**
         * 获取共有多少个条目
         *
         * @return 总的条目数量
         */
        @Override
        public int getCount() {
            // The count comes from mTitles, so mFragments must hold at least that many entries or
            // getItem fails.
            return activity.mTitles.length;
        }

        /**
         * 获取当前的条目
         *
         * @param i --当前条目的索引
         * @return 当前要显示的fragment
         */
        @Override
        public Fragment getItem(int i) {
            // Fragments are created once per initDatas call and handed out as stored; the adapter
            // never makes new ones.
            Fragment fragment = mFragments[i];
            // Only the record page at index 1 gets arguments: type 3 and the current product's id.
            if (i == 1) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 3);
                try {
                    bundle.putString("id", ManageDqDetailsActivity.infos[activity.pos].getId());
                } catch (Exception e) {
                    // If infos is null or pos is out of range, the exception is caught and id
                    // falls back to "1".
                    bundle.putString("id", "1");
                }
                fragment.setArguments(bundle);
            }
            return fragment;
        }
    }

    /**
     *友e详情，页面,点击切换
     */
    static class IndicatorClickListener implements SimpleViewPagerIndicator.SvClick {
        /**
    	 * 外部类实例：友e详情，页面
    	 */
        final ManageDqDetailsActivity activity;

        IndicatorClickListener(ManageDqDetailsActivity activity) {
            this.activity = activity;
        }

        /**
         * 点击监听
         *
         * @param view --被点击的view
         */
        @Override
        public void onClick(View view) {
            // Each indicator view must carry its page index as a String tag; for example, tag "2"
            // opens the third lower page.
            int tag = Integer.parseInt((String) view.getTag());
            activity.mViewPager.setCurrentItem(tag);
        }
    }
}
