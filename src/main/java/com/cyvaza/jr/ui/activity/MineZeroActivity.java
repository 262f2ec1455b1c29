/*
 * Shows a summary header of three totals above a two-tab pager of investment records, with a
 * holding tab and an expired tab. onCreate binds the views, builds the pager and indicator, hooks
 * scrolling, then requests the totals. Each request clears the totals to placeholders when it
 * starts and again on error; a response with status 1 fills them, and any other status shows an
 * error toast. Returning to the screen through onRestart fetches the totals again and clears both
 * tab fragments.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.MineZeroBuyRequestBean;
import com.cyvaza.http.response.bean.MineZeroResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.BaseFragment;
import com.cyvaza.jr.fragment.MineZeroHoldInvestRecodFragment;
import com.cyvaza.jr.ui.view.MFragmentPagerAdapter;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.ui.view.StickyNavLayout;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.shizhefei.view.viewpager.SViewPager;
import com.squareup.okhttp.Request;

public class MineZeroActivity extends BaseActivity {

    TextView finishedInterest;
    TextView totalAmount;
    TextView totalInterest;

    StickyNavLayout snlayout;

    private MFragmentPagerAdapter mAdapter;
    SViewPager mViewPager;
    SimpleViewPagerIndicator mIndicator;
    /**
     * Titles, fragments and the "type" argument are matched by index: position 0 is holding (type
     * 0), position 1 is expired (type 1); getCount uses the title count, so the two arrays must
     * stay the same length.
     */
    String[] mTitles = new String[]{"持有中", "已到期",};
    /**
     * Both tabs use the same fragment class and differ only in the "type" argument set in getItem.
     */
    BaseFragment fhold = new MineZeroHoldInvestRecodFragment();
    BaseFragment finvest = new MineZeroHoldInvestRecodFragment();
    BaseFragment[] mFragments = new BaseFragment[]{fhold, finvest,};
    Button btn;
    String minlimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_zero);
        initTitle("我的0元送");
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
        super.onRestart();
        // Each fragment's list is emptied, then notifyDataSetChanged lets the pager refresh its
        // pages.
        getAuth();
        ((MineZeroHoldInvestRecodFragment) fhold).ClearmDatas();
        ((MineZeroHoldInvestRecodFragment) finvest).ClearmDatas();
        mViewPager.getAdapter().notifyDataSetChanged();
    }

    private void initEvents() {
        // Only scrolling is used: the indicator follows the pager's offset so its marker moves
        // with the page.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initDatas() {
        mIndicator.setTitles(mTitles);
        mAdapter = new MFragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                Fragment f = mFragments[position];
                // Arguments are set each time the adapter asks for an item, on the same fragment
                // instances created with the activity.
                if (position == 1) {
                    Bundle b = new Bundle();
                    b.putInt("type", 1);
                    f.setArguments(b);
                } else if (position == 0) {
                    Bundle b = new Bundle();
                    b.putInt("type", 0);
                    f.setArguments(b);
                }
                return f;
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
    }

    private void initViews() {
        totalInterest = (TextView) findViewById(R.id.totalInterest);
        finishedInterest = (TextView) findViewById(R.id.finishedInterest);
        totalAmount = (TextView) findViewById(R.id.totalAmount);
        snlayout = (StickyNavLayout) findViewById(R.id.snlayout);
        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.sv_indicator);
        mViewPager = (SViewPager) findViewById(R.id.mSViewPager);
        // Swiping is turned off, so pages change only through indicator clicks.
        mViewPager.setCanScroll(false);

        LinearLayout layout = (LinearLayout) findViewById(R.id.top);
        // Top area takes the full width and copies the sticky layout's height from its layout
        // params.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            snlayout.getLayoutParams().height);
        layout.setLayoutParams(params);

        mIndicator.svclick = new SimpleViewPagerIndicator.SvClick() {

            @Override
            public void onClick(View v) {
                // Indicator tabs carry their index as a string tag, so tag "1" opens the expired
                // page; a non-numeric tag would throw NumberFormatException.
                int postion = Integer.parseInt((String) v.getTag());
                mViewPager.setCurrentItem(postion);
            }
        };
    }

    long time = 0;
    int s = 0;

    public void getAuth() {
        // Request body is the JSON of a bean holding only the user token, posted to the sign-on
        // endpoint.
        MineZeroBuyRequestBean bean = new MineZeroBuyRequestBean(
                SharedPreUtil.getToken());
        new OkHttpRequest.Builder().content(gson.toJson(bean))
            .url("https://api.finance.example/appSignOn/index").post(new LaunchResultCallback<MineZeroResponseBean>() {
            @Override
            public void onResponse(MineZeroResponseBean response) {
                // reStatus sees every response before its status code is checked.
                reStatus(response, MineZeroActivity.this);
                if (response.getStatus() == 1) {
                    // Values are shown as returned: holding total, amount plus interest still to
                    // come, and the value of all products.
                    totalAmount.setText(response.getData().getZero_hold());
                    totalInterest.setText(response.getData().getWaiting_amount_and_interest());
                    finishedInterest.setText(response.getData().getAll_products_value());
                } else {
                    CustomToast.showToast(getApplicationContext(), R.string.wrong_msg, 1000);
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                setT();
            }

            @Override
            public void onError(Request request, Exception e) {
                // Error path resets the totals too, leaving "--.--" rather than partial data.
                super.onError(request, e);
                setT();
            }
        })
        ;
    }

    /**
     * Shared by the start and error callbacks to put the same placeholder in all three total
     * fields.
     */
    public void setT() {
        totalAmount.setText("--.--");
        totalInterest.setText("--.--");
        finishedInterest.setText("--.--");
    }
}
