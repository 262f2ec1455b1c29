/*
 * Shows the totals for one investment plan above two paged record lists, one page per title. Setup
 * runs in onCreate: views are bound, then an adapter serving two fixed
 * MineMIGDHoldInvestRecodFragment instances is attached to the pager, and the pager's scrolling
 * drives the indicator. Finally a request carrying the saved token fetches the totals. The three
 * total fields show "--.--" until a response with status 1 supplies real values, and they go back
 * to it when the request fails. On onRestart the totals are fetched again and both lists are
 * cleared before the adapter refreshes.
 */
package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.MineMIGDInerstmentMainDetilRequestBean;
import com.cyvaza.http.response.bean.MineMIGDInverstmentMainDetilResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.BaseFragment;
import com.cyvaza.jr.fragment.MineMIGDHoldInvestRecodFragment;
import com.cyvaza.jr.ui.view.MFragmentPagerAdapter;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.ui.view.StickyNavLayout;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.shizhefei.view.viewpager.SViewPager;
import com.squareup.okhttp.Request;

/**
 * 我的投资
 */
public class MineMIGDInverstmentActivity extends BaseActivity {
    StickyNavLayout snlayout;
    /**
     * 指示器
     */
    SimpleViewPagerIndicator mIndicator;
    SViewPager mViewPager;
    /**
     * 最低投资
     */
    String minlimit;
    /**
     * Fragment标题
     */
    String[] mTitles = new String[]{"持有中", "已到期"};
    /**
     * Same fragment class for both tabs; the "type" argument from the adapter, 0 or 1, is what
     * separates the holding list from the matured one.
     */
    BaseFragment fhold = new MineMIGDHoldInvestRecodFragment();
    BaseFragment finvest = new MineMIGDHoldInvestRecodFragment();
    /**
     * Fragment数组
     */
    BaseFragment[] mFragments = new BaseFragment[]{fhold, finvest};
    /**
     * ViewPager适配器
     */
    private MFragmentPagerAdapter mAdapter;
    Button btn;
    int s = 0;
    long time = 0;

    TextView totalInterest;
    TextView finishedInterest;
    TextView totalAmount;

    private void initDatas() {
        mIndicator.setTitles(mTitles);

        mAdapter = new MFragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                // The page count comes from mTitles; mFragments must be at least as long, or
                // getItem reads past its end.
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                // The same instance is returned on every call, so a page's fragment is never
                // recreated by the adapter.
                Fragment mFragment = mFragments[position];
                // The position becomes the fragment's "type" argument; position 0 yields type 0.
                // Each call replaces the previous Bundle.
                if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    mFragment.setArguments(bundle);
                } else if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    mFragment.setArguments(bundle);
                }
                return mFragment;
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
    }

    private void initEvents() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The indicator follows the drag; position 1 with offset 0 means the second tab is
                // fully in view.
                mIndicator.scroll(position, positionOffset);
            }

            public void onPageSelected(int position) {
            }
        });
    }

    private void initViews() {
        this.totalInterest = (TextView) this.findViewById(R.id.totalInterest);
        this.finishedInterest = (TextView) this.findViewById(R.id.finishedInterest);
        this.totalAmount = (TextView) this.findViewById(R.id.totalAmount);
        snlayout = (StickyNavLayout) findViewById(R.id.sticky_layout);

        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stick_indicator);
        mViewPager = (SViewPager) findViewById(R.id.id_stick_viewpager);
        // Dragging between pages is disabled, so only the indicator click callback switches tabs.
        mViewPager.setCanScroll(false);

        ((LinearLayout) findViewById(R.id.id_stickynavlayout_div))
                .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, snlayout.getLayoutParams().height));

        mIndicator.svclick = new SimpleViewPagerIndicator.SvClick() {
            @Override
            public void onClick(View view) {
                // Tab views must carry numeric string tags such as "0"; a non-numeric tag makes
                // parseInt throw.
                int i = Integer.parseInt((String) view.getTag());
                mViewPager.setCurrentItem(i);
            }
        };
    }


    /**
     * The callbacks below write to the total fields, so this may only be called once initViews has
     * bound them.
     */
    public void getAuth() {
        new OkHttpRequest.Builder().content(gson.toJson(//请求参数
                new MineMIGDInerstmentMainDetilRequestBean(SharedPreUtil.getToken()))).url("https://api.lending.example/appSignOn/index").post(
                new LaunchResultCallback<MineMIGDInverstmentMainDetilResponseBean>() {//回调函数

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                        // The placeholder appears as soon as the request starts; onError shows it
                        // again so a failure leaves no old totals.
                        setT();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        setT();
                    }

                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onResponse(MineMIGDInverstmentMainDetilResponseBean bean) {
                        // Applied to every response before its status is checked.
                        reStatus(bean, MineMIGDInverstmentActivity.this);
                        // 获取服务端返回状态码
                        if (bean.getStatus() == 1) {
                            MineMIGDInverstmentActivity.this.totalAmount.setText(bean.getData().getTotalAmount());

                            MineMIGDInverstmentActivity.this.totalInterest.setText(bean.getData().getTotalInterest());

                            MineMIGDInverstmentActivity.this.finishedInterest.setText(bean.getData()
                                    .getFinishedInterest());
                        } else {
                            // On any other status the placeholders remain and the net_err string
                            // is shown as a toast.
                            CustomToast.showToast(getApplicationContext(), R.string.net_err, 1000);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initDatas and initEvents use them, and getAuth runs last because
        // its callbacks touch those views.
        setContentView(R.layout.activity_invest_list);
        initTitle("增利计划");
        initViews();
        initDatas();
        initEvents();
        getAuth();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        // Fetches fresh totals, clears both lists through the concrete fragment type, then asks
        // the adapter to redraw its pages.
        getAuth();
        ((MineMIGDHoldInvestRecodFragment) fhold).ClearmDatas();
        ((MineMIGDHoldInvestRecodFragment) finvest).ClearmDatas();
        mViewPager.getAdapter().notifyDataSetChanged();
        super.onRestart();
    }

    /**
     * Writes "--.--" into all three totals; used before each request and after a failed one.
     */
    public void setT() {
        this.totalAmount.setText("--.--");

        this.totalInterest.setText("--.--");

        this.finishedInterest.setText("--.--");
    }
}
