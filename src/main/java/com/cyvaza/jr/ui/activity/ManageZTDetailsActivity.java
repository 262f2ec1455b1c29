package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.request.bean.ZtDetailsRequestBean;
import com.cyvaza.http.response.bean.ZtDetailsResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.HJLRecordFragment;
import com.cyvaza.jr.fragment.TabFragmentRegular;
import com.cyvaza.jr.fragment.WebFragment;
import com.cyvaza.jr.ui.view.MarkSeekBar;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.utils.JSApiInterface;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.shizhefei.view.viewpager.SViewPager;

import java.text.SimpleDateFormat;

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
        findViewById(R.id.rl_title_right).setOnClickListener(new ManageZTDetailsActivityClosure5(this));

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
        findViewById(R.id.tv_zt_detail).setOnClickListener(new ManageZTDetailsActivityClosure6(this));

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
                            ManageZTDetailsActivity.this, new ManageZTDetailsActivity$managerHandler(ManageZTDetailsActivity.this));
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
        vp.setOnPageChangeListener(new ManageZTDetailsActivityClosure9(this));
        requestData();
    }

    /**
     * 查询项目
     */
    void requestData() {
        new OkHttpRequest.Builder().content(gson.toJson(new ZtDetailsRequestBean(id)))
                .url("https://lending.example/appSignOn/index").post(new ManageZTDetailsActivityClosure7(this) {
            @Override
            public void onResponse(ZtDetailsResponseBean bean) {
                super.onResponse(bean);
                // 投资（ManageZTDetailsActivityClosure8）从本页的 intent 读产品，新手专区打开本页时只带 id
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
                .url("https://lending.example/appSignOn/index").post(new ManageZTDetailsActivityClosure8(this));
    }

    /**
     * 项目详情网页发来的页签号（JSApiInterface.getImageDetil）：切到该页签
     */
    void getImageDetil(int index) {
        if (index >= 0 && index < mTitles.length) {
            vp.setCurrentItem(index);
        }
    }
}
