/*
 * Shows the user's fixed-term plan summary: three totals fetched from the server above a two-page
 * pager with the titles "持有中" and "已到期". Both pages are instances of the same fragment class, told
 * apart by a "type" argument that getItem sets to the page index. onCreate wires the views, the
 * adapter and indicator syncing, then requests the totals. onRestart requests them again, clears
 * both fragments' data and refreshes the adapter. The totals show a placeholder while a request is
 * pending or after it fails.
 */
package com.cyvaza.jr.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest.Builder;
import com.cyvaza.http.request.bean.RegularMainDetilRequestBean;
import com.cyvaza.http.response.bean.RegularMainDetilResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.BaseFragment;
import com.cyvaza.jr.fragment.MineRegularHoldInvestRecodFragment;
import com.cyvaza.jr.ui.view.MFragmentPagerAdapter;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.ui.view.StickyNavLayout;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.shizhefei.view.viewpager.SViewPager;
import com.squareup.okhttp.Request;

public class RegularActivity extends BaseActivity {
    TextView totalInterest;
    TextView finishedInterest;
    TextView totalAmount;
    Button btn;
    StickyNavLayout snlayout;
    private MFragmentPagerAdapter mAdapter;
    SimpleViewPagerIndicator mIndicator;
    /**
     * The length of this array sets the adapter's page count, which is 2.
     */
    String[] mTitles=new String[]{"持有中","已到期"};
    SViewPager mViewPager;
    /**
     * Both fragments are created along with the activity and reused, so getItem always returns
     * these same objects.
     */
    BaseFragment fhold=new MineRegularHoldInvestRecodFragment();
    BaseFragment finvest=new MineRegularHoldInvestRecodFragment();
    String minlimit;
    BaseFragment[] mFragments = {fhold,finvest};
    int s = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular);
        initTitle("我的定期计划");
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
        // The totals are requested again before the lists are cleared and the adapter is notified,
        // and all of this happens before super.onRestart.
        getAuth();
        ((MineRegularHoldInvestRecodFragment)fhold).ClearmDatas();
        ((MineRegularHoldInvestRecodFragment)finvest).ClearmDatas();

        mViewPager.getAdapter().notifyDataSetChanged();
        super.onRestart();
    }

    private void initEvents()
    {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener(){
            @Override
            public void onPageScrollStateChanged(int state)
            {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels)
            {
                // Keeps the indicator's position in step with the pager's scroll offset.
                mIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position)
            {
            }
        });

    }

    long time=0;
    private void initViews()
    {
        totalInterest = (TextView) findViewById(R.id.totalInterest);
        finishedInterest = (TextView) findViewById(R.id.finishedInterest);
        totalAmount = (TextView) findViewById(R.id.totalAmount);
        snlayout = (StickyNavLayout) findViewById(R.id.id_stickynavlayout);

        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.regular_indicator);
        mViewPager = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        // Swipe paging is turned off, so pages change only through indicator taps.
        mViewPager.setCanScroll(false);
        LinearLayout liner= (LinearLayout) findViewById(R.id.id_stickynavlayout_innerscrollview);
        // The inner scroll area takes the height from the sticky layout's layout params.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, snlayout.getLayoutParams().height);
        liner.setLayoutParams(lp);

        mIndicator.svclick= new SimpleViewPagerIndicator.SvClick() {
            @Override
            public void onClick(View view) {
                // Each indicator tab's tag must be a numeric string; for example, the tag "1"
                // selects the second page, and a non-numeric tag would throw
                // NumberFormatException.
                int position = Integer.parseInt((String) view.getTag());
            mViewPager.setCurrentItem(position);
                }

        };

    }


    private void initDatas()
    {
        mIndicator.setTitles(mTitles);
        mAdapter = new MFragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public int getCount()
            {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int pos)
            {
                // For example, pos 1 gets type 1 and pos 0 gets type 0, which is the only thing
                // that separates the two identical fragments.
                Fragment  currentFragment = mFragments[pos];
                if(pos==1){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    currentFragment.setArguments(bundle);
                }else if(pos==0){
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    currentFragment.setArguments(bundle);
                }
                return currentFragment;
            }

        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Posts the user's token and fills the three totals when the status is 1. Any other status
     * shows the network-unavailable toast. reStatus is given every response first, before the
     * status is checked.
     */
    public  void  getAuth() {
        new Builder()
                .content(gson.toJson(new RegularMainDetilRequestBean(SharedPreUtil.getToken())))
                .url("https://api.example/appSignOn/index")
                .post(new LaunchResultCallback<RegularMainDetilResponseBean>() {
                    @Override
                    public void onBefore(Request request) {
                        super.onBefore(request);
                        // Resets the totals to placeholders before each request, so stale values
                        // never stay on screen.
                        setT();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        setT();
                    }

                    @Override
                    public void onResponse(RegularMainDetilResponseBean response) {
                        reStatus(response,RegularActivity.this);
                        if (response.getStatus() == 1) {
                            totalAmount.setText(response.getData().getTotalAmount());
                            totalInterest.setText(response.getData().getTotalInterest());
                            finishedInterest.setText(response.getData().getFinishedInterest());
                        } else {
                            CustomToast.showToast(getApplicationContext(),  R.string.network_disable, 1000);
                        }
                    }
                });
    }
    /**
     * Sets all three totals to "--.--"; it is called both before the request and when the request
     * fails.
     */
    public  void  setT(){
        totalAmount.setText("--.--");
        totalInterest.setText("--.--");
        finishedInterest.setText("--.--");
    }
}
