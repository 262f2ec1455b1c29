package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.request.bean.ZLInfoRequestBean;
import com.cyvaza.http.response.bean.ZLResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.InvestRecodFragment;
import com.cyvaza.jr.fragment.TabFragmentRegular;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.shizhefei.view.viewpager.SViewPager;
import com.umeng.analytics.MobclickAgent;

/**
 * 增利计划
 */
public class ManageZLActivity extends BaseActivity {

    ZLResponseBean bean;
    TextView txtr1, txtr11, txtr, txtr2, txtrate_info, txtb1, txtb2, txtnew;
    Button btn;
    String minlimit, pop_title, pop, totalf, query_id, product_type, pid;
    Integer totaltrue;

    SimpleViewPagerIndicator mIndicator;
    SViewPager mViewPager;
    String[] mTitles = {"投资记录", "常见问题"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_zl);
        initTitle("增利计划");

        txtnew = (TextView) findViewById(R.id.txt_new);
        txtr1 = (TextView) findViewById(R.id.txt_r1);
        txtr11 = (TextView) findViewById(R.id.txt_r11);
        txtr2 = (TextView) findViewById(R.id.txt_r2);
        txtr = (TextView) findViewById(R.id.txt_r);
        txtrate_info = (TextView) findViewById(R.id.txt_rate_info);
        txtb1 = (TextView) findViewById(R.id.txt_b1);
        txtb2 = (TextView) findViewById(R.id.txt_b2);
        btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    MobclickAgent.onEvent(ManageZLActivity.this, "investincreased");
                    pid = query_id;
                    isAuth(pid, new IAuthInves() {
                        @Override
                        public void isSuccess() {
                            queryYue();
                        }
                    });
                }
            }
        });

        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
        mIndicator.setTitles(mTitles);
        mViewPager = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        mIndicator.svclick = new SimpleViewPagerIndicator.SvClick() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(Integer.parseInt((String) v.getTag()));
            }
        };
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    Fragment fragment = new InvestRecodFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    fragment.setArguments(bundle);
                    return fragment;
                }
                return TabFragmentRegular.getInstance("https://lending.example//appSignOn/helpDetail?a=6");
            }
        });
        mViewPager.setOnPageChangeListener(new ManageZLActivityClosure9(this));
        requestData();
    }

    /**
     * 查询增利计划
     */
    void requestData() {
        new OkHttpRequest.Builder().content(gson.toJson(new ZLInfoRequestBean(SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new ManageZLActivityClosure7(this));
    }

    /**
     * 查余额，成功后去投资
     */
    void queryYue() {
        new OkHttpRequest.Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil.getToken())))
                .url("https://lending.example/appSignOn/index").post(new ManageZLActivityClosure8(this));
    }
}
