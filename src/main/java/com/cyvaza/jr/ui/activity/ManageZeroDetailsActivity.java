/*
 * Shows the details of one zero-cost goods item, chosen by the "id" extra of the launching Intent.
 * onCreate finds the views and sets up a two-page pager whose tab indicator follows scroll
 * progress, then posts a detail request. Its callback fills the header, the image carousel and a
 * radio group of specifications, and keeps the chosen specification in three fields. When goods
 * status is "1", the button runs isAuth and then queryYue, which forwards the stored detail and
 * that specification to GratisInvestActivity. The button's listener is only set inside the detail
 * callback, so it cannot be clicked before infos is set. onRestart repeats the setup and reloads.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.request.bean.ZeroGoodsDetailRequestBean;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.http.response.bean.ZeroGoodsDetailResponseBean;
import com.cyvaza.http.response.bean.ZeroListResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.Tab1Fragment;
import com.cyvaza.jr.fragment.WebFragment;
import com.cyvaza.jr.ui.view.Kanner;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.ui.view.StickyNavLayout;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.JSApiInterface;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.shizhefei.view.viewpager.SViewPager;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * 页面名称 : ManageZeroDetailsActivity
 * 页面功能 : 展示0元送商品的详情
 */
public class ManageZeroDetailsActivity extends BaseActivity {
    /**
     * Last time, description and id of the checked specification; written by the detail callback
     * and the radio listener, and read when the button passes them to queryYue.
     */
    String stantard_last_time;
    String standard_id;
    Button btn;
    TextView name;
    TextView shop_price;
    TextView invest_money;
    TextView rate_zero;
    TextView month;
    Kanner kanner;
    StickyNavLayout snlayout;
    ZeroGoodsDetailResponseBean esponseBean;
    SViewPager vp;
    RadioButton tempButton;
    TextView view10;
    TextView view11;
    LinearLayout ll1;
    RadioGroup group;
    String standard_desc;
    String authStatus;
    private RelativeLayout rl_1;
    private FragmentPagerAdapter mAdapter;
    SViewPager mViewPager;
    private String product_info = "";
    SimpleViewPagerIndicator mIndicator;
    /**
     * Also gives the adapter's page count, so a new title needs a matching case in getItem.
     */
    String[] mTitles ={"商品详情", "常见问题"};
    long clickTime = 0;
    public static final String DESCRIPTOR = "com.umeng.share";
    String zeroTag ="";
    /**
     * Re-read from the Intent in onCreate, onRestart, initDatas and requestData, so it always
     * reflects the current extra.
     */
    String id = "";
    /**
     * Last detail response; the button click and queryYue both dereference it.
     */
    ZeroGoodsDetailResponseBean infos;
    int index = 0;

    private float scrollOffset;
    private String url;
    long time =0;
    private ZeroListResponseBean.TData.TList bean;
    private TextView zero_money;
    /**
     * Its config listeners are cleared in onDestroy.
     */
    private final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * Needs initViews first, because it uses mIndicator and mViewPager; it creates a new adapter
     * on every call.
     */
    private void initDatas() {
        mIndicator.setTitles(mTitles);
        id = getIntent().getStringExtra("id");
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            // Shared across getItem calls; cases 0 and 1 overwrite it before it is returned.
            private Fragment fragment;

            @Override
            public Fragment getItem(int position) {

                switch (position) {
                    case 0:
                            // A null id extra is concatenated as the text "null".
                            fragment = WebFragment.getInstance("https://finance.example//appSignOn/zeroBuyInfo?id=" + id,new JSApiInterface(getApplicationContext(),"squre",ManageZeroDetailsActivity.this,null));
                        break;
                    case 1:
                        fragment = Tab1Fragment
                                .getInstance("https://finance.example//appSignOn/zeroQestions");
                        break;
                }

                // Only the FAQ page receives arguments: type 2 and the goods id.
                if (position == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type",2);
                    bundle.putString("id",id);
                    fragment.setArguments(bundle);
                }

                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }
        };
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Only onPageScrolled does any work here.
     */
    private void initEvents() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            /**
             * 将页面滚动进度同步到指示器
             */
            @Override
            public void onPageScrolled(int position,
                                       float positionOffset, int positionOffsetPixels) {
                // Passes page index and fraction, so halfway from page 0 to page 1 gives scroll(0,
                // 0.5) and the tab marker moves with the swipe.
                mIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

        });
    }

    /**
     * Looks up every view that requestData and queryYue write to, so it must run before either of
     * them.
     */
    private void initViews() {
        snlayout = (StickyNavLayout) findViewById(R.id.id_stick);
        mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        // Swiping is off, so pages change only through the indicator click handler below.
        mViewPager.setCanScroll(false);

        LinearLayout id_stickynavlayout_topview = (LinearLayout) findViewById(R.id.id_stickynavlayout_topview);

        // Uses the sticky layout's declared layout-param height, not its measured height, so the
        // top view gets the same declared height at full width.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,snlayout.getLayoutParams().height);
        id_stickynavlayout_topview.setLayoutParams(layoutParams);

        mIndicator.svclick = new SimpleViewPagerIndicator.SvClick() {

            @Override
            public void onClick(View v) {
                // Each tab's tag must be a decimal string holding its page index; any other tag
                // makes parseInt throw.
                int currentitem = Integer.parseInt((String) v.getTag());
                mViewPager.setCurrentItem(currentitem);
            }
        };

        kanner = (Kanner) findViewById(R.id.manage_kanner);
        name = (TextView) findViewById(R.id.manage_item_name);
        shop_price = (TextView) findViewById(R.id.shop_price);
        invest_money = (TextView) findViewById(R.id.manage_invest_money);
        month = (TextView) findViewById(R.id.manage_month);
        rate_zero = (TextView) findViewById(R.id.rate_zero);
        btn = (Button) findViewById(R.id.btn_yue);
        ll1 = (LinearLayout) findViewById(R.id.confrom_layout2);
        rl_1 = (RelativeLayout) findViewById(R.id.rl_1);

        view10 = (TextView) findViewById(R.id.view10);
        view11 = (TextView) findViewById(R.id.view11);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_zero_sends);
        // vp and mViewPager refer to the same pager view; queryYue reads vp.
        vp = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        initTitle("0元送详情");
        id = getIntent().getStringExtra("id");
        bean  = ((ZeroListResponseBean.TData.TList)getIntent().getSerializableExtra("bean"));

        // Views, then adapter, then request, so the response callback always finds its views
        // already bound.
        initViews();
        initDatas();
        requestData();
        initEvents();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listeners registered on the shared social service config.
        mController.getConfig().cleanListeners();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops only the field reference; the group view stays in ll1 until onRestart clears it.
        group = null;
    }

    /**
     * Repeats the onCreate setup without setContentView, so the pager gets a new adapter and the
     * detail is fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        vp = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        initTitle("0元送详情");
        id = getIntent().getStringExtra("id");
        bean  = ((ZeroListResponseBean.TData.TList)getIntent().getSerializableExtra("bean"));
        initViews();
        initDatas();
        // Clears the old specification group before requestData adds a new one, so two groups are
        // never shown.
        ll1.removeAllViews();
        requestData();
        initEvents();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Arguments are the specification chosen at click time; the request body carries the token
     * with NetConstans.yue.
     */
    final void queryYue(final String stantardLastTime,final String standardDesc,final String standardId) {
        new OkHttpRequest.Builder().content(gson.toJson(new TokenRequestBean(NetConstans.yue, SharedPreUtil.getToken()))).url("https://finance.example/appSignOn/index").post(new LaunchResultCallback<YuEResponseBean>() {
            @Override
            public void onErrorM(Request response) {
                // Shown for 1000 ms on network failure; no screen is opened.
                CustomToast.showToast(getApplicationContext(), R.string.net_not_work, 1000);
            }

            @Override
            public void onResponse(YuEResponseBean response) {
                // Common status handling runs first; afterwards only the statuses -998 and 1 are
                // acted on here.
                reStatus(response,ManageZeroDetailsActivity.this);
                // Status -998 opens the login screen, and status 1 opens the invest screen; any
                // other status does nothing more here.
                if (response.getStatus() == -998) {
                    Intent intent = new Intent(ManageZeroDetailsActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else if (response.getStatus() == 1) {
                    // All goods fields come from infos, which is set before the button listener
                    // exists, so it is non-null on this path.
                    Intent intent = new Intent(ManageZeroDetailsActivity.this,
                            GratisInvestActivity.class);
                    int currentItem = vp.getCurrentItem();
                    intent.putExtra("query_id", infos.getData().getProduct_id());
                    intent.putExtra("product_type", infos.getData().getProduct_type());
                    intent.putExtra("good_name", infos.getData().getGoods_name());
                    intent.putExtra("cash_rate", infos.getData().getCash_rate());
                    intent.putExtra("durtion", infos.getData().getDuration());
                    intent.putExtra("invest_money", infos.getData().getAmount());
                    intent.putExtra("last_time", infos.getData().getLast_time());
                    intent.putExtra("stantard_last_time", stantardLastTime);
                    intent.putExtra("stantard_desc",standardDesc);
                    intent.putExtra("stantard_id",standardId);
                    //单位
                    intent.putExtra("unit", infos.getData().getUnit());
                    intent.putExtra("rate_unit",infos.getData().getRate_unit());
                    intent.putExtra("is_real", infos.getData().getIs_real());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * The callback replaces infos and esponseBean on every response, including one whose data is
     * null.
     */
    private void requestData() {
        id = getIntent().getStringExtra("id");
        new OkHttpRequest.Builder()
                .content(gson.toJson(new ZeroGoodsDetailRequestBean(SharedPreUtil.getToken(), id)))
                .url("https://finance.example/appSignOn/index").post(new LaunchResultCallback<ZeroGoodsDetailResponseBean>() {
            @Override
            public void onResponse(final ZeroGoodsDetailResponseBean response) {
                esponseBean = response;
                // Null data skips all view updates and leaves the button in its earlier state.
                if (response.getData() != null) {
                    name.setText(response.getData().getGoods_name());
                    shop_price.setText(response.getData().getShop_price());
                    // Strikes through the shop price, shown as the crossed-out price.
                    shop_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    invest_money.setText(response.getData().getAmount());
                    // An empty cash rate hides the rate and its two labels; otherwise value and
                    // unit are joined, so "5" and "%" show "5%".
                    if("".equals(response.getData().getCash_rate())){
                        rate_zero.setVisibility(View.GONE);
                        view10.setVisibility(View.GONE);
                        view11.setVisibility(View.GONE);
                    }else{
                        rate_zero.setText(response.getData().getCash_rate() + response.getData().getRate_unit());
                        rate_zero.setVisibility(View.VISIBLE);
                        view10.setVisibility(View.VISIBLE);
                        view11.setVisibility(View.VISIBLE);
                    }
                    month.setText(response.getData().getDuration());
                    // Clears earlier carousel children so a reload does not stack images.
                    kanner.removeAllViews();
                    kanner.setImagesUrl(response.getData().getProduct_img());

                    //规格的单选
                    if(response.getData().getStandard() != null){
                        // A new group is made for each response, with buttons added in array order
                        // so child i matches standard element i.
                        group = new RadioGroup(ManageZeroDetailsActivity.this);
                        for (int i = 0; i < response.getData().getStandard().length; i++) {
                            tempButton= new RadioButton(ManageZeroDetailsActivity.this);
                            tempButton.setBackgroundResource(R.drawable.rb_bg_dx);
                            // A drawable with no bitmap hides the radio circle, leaving only the
                            // background selector.
                            tempButton.setButtonDrawable(new BitmapDrawable((Bitmap)null));
                            tempButton.setPadding(15, 10, 30, 10);
                            tempButton.setText(response.getData().getStandard()[i].getStandard_desc());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            group.addView(tempButton, params);
                            group.setOrientation(RadioGroup.HORIZONTAL);
                            // Removing before adding keeps a single copy of the group in ll1 while
                            // buttons are appended; an empty array leaves the group unattached.
                            ll1.removeView(group);
                            ll1.addView(group);
                        }
                        // Checking child 0 on each pass makes the first specification the default,
                        // so the fields start with element 0.
                        for(int i= 0;i<group.getChildCount();i++){
                            ((RadioButton) group.getChildAt(0)).setChecked(true);

                            if(((RadioButton) group.getChildAt(i)).isChecked()){
                                stantard_last_time = response.getData().getStandard()[i].getLast_time();
                                standard_desc = response.getData().getStandard()[i].getStandard_desc();
                                standard_id = response.getData().getStandard()[i].getId();
                            }
                            //处理单选按钮切换
                            group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup group, int checkedId) {

                                    for(int i= 0;i<group.getChildCount();i++){
                                        if(((RadioButton) group.getChildAt(i)).isChecked()){
                                            stantard_last_time = response.getData().getStandard()[i].getLast_time();
                                            standard_desc = response.getData().getStandard()[i].getStandard_desc();
                                            standard_id = response.getData().getStandard()[i].getId();
                                        }
                                    }
                                }
                            });
                            (((RadioButton) group.getChildAt(i))).setTextColor(getResources().getColorStateList(
                                    R.color.zero_rb_color));
                        }
                    }
                }
                infos = response;
                // Status "0" disables the button and shows the sold-out label on grey; "1" enables
                // it; any other value leaves it unchanged.
                if(response.getData() != null && "0".equals(response.getData().getGoods_status())){
                    btn.setEnabled(false);
                    btn.setBackgroundColor(getResources().getColor(R.color.gray555));
                    btn.setText("已抢光");
                }else if(response.getData() != null && "1".equals(response.getData().getGoods_status())){
                    btn.setEnabled(true);
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(ManageZeroDetailsActivity.this, "zeroinvestment");
                            // Ignores rapid repeat taps, so only one auth check and request
                            // starts.
                            if (!ContinueClickUtils.isFastClick())
                                isAuth(infos.getData().getProduct_id(), new IAuthInves() {
                                    @Override
                                    public void isSuccess() {
                                        queryYue(stantard_last_time,standard_desc,standard_id);
                                    }
                                },infos.getData().getProduct_type());
                        }
                    });
                }
            }
        });
    }
}
