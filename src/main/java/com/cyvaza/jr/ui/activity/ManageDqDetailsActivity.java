package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.RequestBaseBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.response.bean.DqInfoResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.InvestRecodFragment;
import com.cyvaza.jr.fragment.TabFragmentRegular;
import com.cyvaza.jr.fragment.WebFragment;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.ui.view.StickyNavLayout;
import com.cyvaza.jr.utils.JSApiInterface;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.shizhefei.view.viewpager.SViewPager;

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
    DqInfoResponseBean resp;
    /**
     * 当前选中的产品
     */
    int pos;
    /**
     * 打开时指定的产品 id，找到后清空
     */
    private String id;
    List<String> titleList = new ArrayList<String>();
    String[] mTitles = {"产品详情", "投资记录", "常见问题"};

    RadioGroup myRadioGroup;
    ViewPager mPager;
    ImageView mImageView;
    float mCurrentCheckedRadioLeft;
    SimpleViewPagerIndicator mIndicator;
    SViewPager mViewPager;
    PullToRefreshScrollView mPullRefreshScrollView;
    StickyNavLayout snlayout;
    Button btn;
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
        findViewById(R.id.rl_title_right).setOnClickListener(new ManageDqDetailsActivityClosure6(this));

        // index 有的入口传 int，有的传 String
        Object index = getIntent().getExtras() == null ? null : getIntent().getExtras().get("index");
        try {
            pos = Integer.parseInt(String.valueOf(index));
        } catch (NumberFormatException e) {
            pos = 0;
        }
        id = getIntent().getStringExtra("id");

        myRadioGroup = (RadioGroup) findViewById(R.id.my_radio_group);
        mImageView = (ImageView) findViewById(R.id.img_radio_line);
        mPager = (ViewPager) findViewById(R.id.dq_pager);
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                pos = position;
                ((RadioButton) myRadioGroup.getChildAt(position)).setChecked(true);
                showButton();
                initDatas();
            }
        });
        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
        mIndicator.setTitles(mTitles);
        mIndicator.svclick = new ManageDqDetailsActivityClosure14(this);
        mViewPager = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        mViewPager.setCanScroll(false);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.scroll(position, positionOffset);
            }
        });
        mPullRefreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        mPullRefreshScrollView.setOnRefreshListener(new ManageDqDetailsActivityClosure3(this));
        snlayout = (StickyNavLayout) findViewById(R.id.sticky_layout);
        snlayout.setOnTouchListener(new ManageDqDetailsActivityClosure5(this, new ManageDqDetailsActivityClosure4(this)));
        btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(new ManageDqDetailsActivityClosure7(this));
        findViewById(R.id.tv_dq_detail).setOnClickListener(new ManageDqDetailsActivityClosure8(this));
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
        if (infos == null || infos.length == 0) {
            return;
        }
        for (int i = 0; id != null && i < infos.length; i++) {
            if (id.equals(infos[i].getId())) {
                pos = i;
            }
        }
        id = null;
        if (pos < 0 || pos >= infos.length) {
            pos = 0;
        }
        for (DqInfoResponseBean.TData info : infos) {
            titleList.add(info.getDuration() + "个月");
        }
        Fragment[] fragments = {
                WebFragment.getInstance("https://lending.example//appSignOn/investmentInfo?id=" + infos[pos].getId(),
                        new JSApiInterface(getApplicationContext(), "squre", this)),
                new InvestRecodFragment(),
                TabFragmentRegular.getInstance("https://lending.example//appSignOn/helpDetail?a=4")};
        mViewPager.setAdapter(new ManageDqDetailsActivityClosure13(this, getSupportFragmentManager(), fragments));
    }

    /**
     * 每个期限一个选项和一页产品概要，选中当前产品
     */
    void setKKViewPager(final List<String> titles) {
        myRadioGroup.setOnCheckedChangeListener(null);
        myRadioGroup.clearCheck();
        myRadioGroup.removeAllViews();
        for (int i = 0; i < titles.size(); i++) {
            RadioButton rb = new RadioButton(this);
            rb.setId(View.generateViewId());
            rb.setGravity(Gravity.CENTER);
            rb.setText(titles.get(i));
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", infos[i].getId());
            map.put("title", titles.get(i));
            rb.setTag(map);
            myRadioGroup.addView(rb, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.WRAP_CONTENT, 1));
        }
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
        myRadioGroup.setOnCheckedChangeListener(new ManageDqDetailsActivityClosure2(this));
        if (titles.size() > 0) {
            // 选中时 ManageDqDetailsActivityClosure2 切到该页
            ((RadioButton) myRadioGroup.getChildAt(pos)).setChecked(true);
            showButton();
        }
    }

    /**
     * 当前产品售罄时显示下次开放时间
     */
    private void showButton() {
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
        new OkHttpRequest.Builder().content(gson.toJson(new RequestBaseBean(NetConstans.DQ_REGULAR_10401)))
                .url("https://lending.example/appSignOn/index").post(new ManageDqDetailsActivityClosure9(this));
    }

    /**
     * 查余额，成功后去投资
     */
    void queryYue() {
        new OkHttpRequest.Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new ManageDqDetailsActivityClosure12(this));
    }
}
