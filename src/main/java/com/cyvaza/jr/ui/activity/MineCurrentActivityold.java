/*
 * Shows the user's demand-deposit plan screen: a summary header, two tabs for daily income and
 * transaction records, and redeem and purchase buttons. Setup finds the views, builds two
 * pre-inflated pages inside a non-swiping pager, and draws a cursor image under the tab titles.
 * getAuth fills the header and stores the product fields that the button callbacks later read.
 * Selecting a tab moves the cursor, resets that tab's list and adapter, and reloads it. Pulling
 * the record list loads the next page into mDatas, while the income request rebuilds the whole
 * chart list. The income list is drawn as bar rows sized from per-day ratios.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.MineCurrentDealRequestBean;
import com.cyvaza.http.request.bean.MineCurrentIncomeRequestBean;
import com.cyvaza.http.request.bean.MineCurrentInfoRequestBean;
import com.cyvaza.http.response.bean.MineCurrentDealResponseBean;
import com.cyvaza.http.response.bean.MineCurrentIncomeResponseBean;
import com.cyvaza.http.response.bean.MineCurrentIncomeResponseBean.TData.InterestList;
import com.cyvaza.http.response.bean.MineCurrentInfoResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.ui.view.CustomViewPager;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.DensityUtil;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.ToastUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is also the pull-to-refresh listener; onRefresh chooses between the income reload
 * and the next record page using dealTabSelected.
 */
public class MineCurrentActivityold extends BaseActivity implements OnRefreshListener<ListView> {
    PullToRefreshListView listview1;
    PullToRefreshListView listview2;
    TextView textView1, textView2;
    CustomViewPager viewPager;
    private List<View> views;
    View view1;
    View view2;
    ImageView imageView;
    /**
     * The number of tabs, which is the divisor in the cursor offset math; initView sets it to 2
     * before InitImageView runs, and a zero here would make that integer division throw.
     */
    private int items;
    private View viewitems;
    private TextView textViewitems;
    /**
     * The pixel width of the cursor bitmap, read once in InitImageView and used by both the start
     * offset and the per-tab animation distance.
     */
    int bmpW;
    /**
     * Records build up across pages; only selecting the record tab clears this list, so each pull
     * appends to what is already shown.
     */
    List<MineCurrentDealResponseBean.TBData> mDatas = new ArrayList<>();
    /**
     * The same list instance is handed to MyAdapter, so clearing and refilling it here followed by
     * notifyDataSetChanged updates the chart rows in place.
     */
    List<MineCurrentIncomeResponseBean.TData.InterestList> interestList = new ArrayList<>();
    long[] times;
    /**
     * One bar ratio per income row, indexed like interestList and read by MyAdapter.getView to
     * size each bar.
     */
    double[] ratios;
    /**
     * The page number of transaction records last requested; it is raised before a request and
     * lowered again when a page fails or comes back empty.
     */
    int page2 = 1;
    CommonAdapter<MineCurrentDealResponseBean.TBData> myAdapter;
    // 动画图片偏移量
    int offset = 0;
    // 当前页卡编号
    int currIndex = 0;
    /**
     * Set to null on tab switch so the next income response builds a fresh adapter instead of
     * notifying the old one.
     */
    protected MyAdapter myadpter;
    /**
     * Tracks the selected tab for onRefresh; PageSwitchListener sets it to true on the record tab
     * and false on the income tab.
     */
    boolean dealTabSelected = false;
    private long time;

    double interest, maxInterest;
    double ratio;

    TextView totalAmount, totalInterest, finishedInterest;
    TextView tv_deal_income, tv_deal_income_bak, tv_deal_date;
    RelativeLayout rl_layout;

    /**
     * These four values come from the getAuth response and stay null until it succeeds; the redeem
     * and purchase callbacks read them when they fire.
     */
    protected String totalTrue;
    protected String query_id;
    protected String product_type;
    protected String minlimit;

    /**
     * Places the cursor under the first tab by shifting its image matrix, so the cursor is centred
     * in a slot one screen-width-over-items wide.
     */
    private void InitImageView() {
        imageView = (ImageView) findViewById(R.id.btn_cursor);


        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.line).getWidth();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // With a 1080 px screen, two tabs and a 200 px bitmap: (1080 / 2 − 200) / 2 = 170 px on
        // each side of the cursor.
        offset = (screenW / items - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }

    /**
     * Sets the two tab titles and makes each title jump the pager to its page, which then goes
     * through PageSwitchListener.
     */
    private void InitTextView(String leftTitle, String rightTitle) {

        textView1 = (TextView) findViewById(R.id.tv_rate);
        textView2 = (TextView) findViewById(R.id.tv_capital);

        textView1.setText(leftTitle);
        textView2.setText(rightTitle);


        textView1.setOnClickListener(new MyOnClickListener(0));
        textView2.setOnClickListener(new MyOnClickListener(1));
    }

    /**
     * Builds the two pages, binds their list views, and installs the adapter and page listener; it
     * also finds the header TextViews that getAuth and setT write to, so it must run before
     * getAuth.
     */
    private void InitViewPager() {
        viewPager = (CustomViewPager) findViewById(R.id.vPager);
        // 防止滑动
        viewPager.setScanScroll(false);
        views = new ArrayList<>();

        LayoutInflater inflater = getLayoutInflater();
        view1 = inflater.inflate(R.layout.lly_investment, null);
        view2 = inflater.inflate(R.layout.lly_capital, null);

        // Both page layouts use the same list id, so each lookup has to be scoped to its own
        // inflated page.
        InitlistView(view1, view2);

        views.add(view1);
        views.add(view2);

        viewPager.setAdapter(new MyViewPagerAdapter(views));
        // The current item is set before the page listener is attached, so setup itself triggers
        // no tab reload; the first income load comes from the explicit requesTData calls.
        viewPager.setCurrentItem(0);
        // The listener copies offset and bmpW in its constructor, which is why InitImageView must
        // already have run.
        viewPager.setOnPageChangeListener(new PageSwitchListener(this));

        totalInterest = (TextView) findViewById(R.id.tv_tolal_interest);
        finishedInterest = (TextView) findViewById(R.id.tv_finished_interest);
        totalAmount = (TextView) findViewById(R.id.tv_tolal_amount);
    }

    /**
     * Finds the pull-to-refresh list inside each page view, because the shared id would be
     * ambiguous at activity level.
     */
    private void InitlistView(View view1, View view2) {

        listview1 = (PullToRefreshListView) view1.findViewById(R.id.listview);
        listview2 = (PullToRefreshListView) view2.findViewById(R.id.listview);

    }

    /**
     * Both lists load more by pulling from the bottom; listview2 is attached to this activity's
     * onRefresh here.
     */
    private void initlistview() {
        // 设置上下拉
        listview1.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listview2.setOnRefreshListener(this);
        listview2.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
    }

    /**
     * Maps a tab title to a page index so a tap switches the pager to that page.
     */
    class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }

    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Animation animation = null;
            switch (position) {
                case 0:
                    // 每日收益
                    textView1.setTextColor(getResources().getColor(R.color.blue));
                    textView2.setTextColor(getResources().getColor(R.color.text_style2));
                    if (currIndex == 1) {
                        animation = new TranslateAnimation(offset + bmpW, 0, 0, 0);
                    }
                    break;
                case 1:
                    textView2.setTextColor(getResources().getColor(R.color.blue));
                    textView1.setTextColor(getResources().getColor(R.color.text_style2));
                    if (currIndex == 0) {
                        animation = new TranslateAnimation(0, offset + bmpW, 0, 0);
                    }

                    break;
            }

            currIndex = position;
            if (animation != null) {
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                imageView.startAnimation(animation);
            }
        }
    }

    /**
     * Serves the two pre-inflated page views; each view acts as its own key, so instantiateItem
     * adds it and returns it, and isViewFromObject matches by identity.
     */
    class MyViewPagerAdapter extends PagerAdapter {

        private List<View> mViews;

        public MyViewPagerAdapter(List<View> views) {
            mViews = views;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Attaches the stored view to the pager; destroyItem removes that same view, so the
            // views stay in mViews and are reused rather than inflated again.
            container.addView(mViews.get(position));
            return mViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {

            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            return view == object;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            super.finishUpdate(container);
        }

    }

    /**
     * 初始化界面
     */
    public void initView(String leftTitle, String rightTitle) {
        // This must come before InitImageView, whose offset divides by items.
        items = 2;
        InitImageView();
        InitTextView(leftTitle, rightTitle);
        InitViewPager();
    }

    /**
     * On first creation, builds the views, loads the header and income data, and installs
     * anonymous button handlers; Android calls onResume after onCreate, so the handlers set there
     * are the ones in effect once the screen is shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_current);
        initTitle("我的活期计划");
        initView("每日收益 ", "交易记录");
        initlistview();
        // 动态获取验证
        getAuth();
        requesTData();

        findViewById(R.id.btn_redemption).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // isFastClick filters out rapid repeat taps before the auth check runs; isAuth
                // calls isSuccess only once its own check passes.
                if (!ContinueClickUtils.isFastClick()) {
                    isAuth("" + v.getId(), new IAuthInves() {

                        @Override
                        public void isSuccess() {
                            // A totalTrue of "0" means nothing can be redeemed, so a message is
                            // shown instead of opening the redeem screen.
                            if ("0".equals(totalTrue)) {
                                CustomToast.showToast(getApplicationContext(), "没有可赎回的金额", 1000);
                            } else {
                                startActivity(new Intent(getApplicationContext(), RedeemActivity.class));
                            }
                        }
                    });
                }
            }
        });
        findViewById(R.id.btn_purchase).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    isAuth("" + v.getId(), new IAuthInves() {

                        @Override
                        public void isSuccess() {
                            startActivity(new Intent(getApplicationContext(), InvestActivity.class).putExtra("InType", 1).
                                    putExtra("pop_title", "活期计划").putExtra("query_id", query_id).putExtra("product_type", product_type).
                                    putExtra("minlimit", minlimit));
                        }
                    });
                }
            }
        });
    }

    /**
     * Redoes the view setup and header load when the activity returns from the stopped state, then
     * swaps in named listener classes for the two buttons.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initTitle("我的活期计划");
        initView("每日收益 ", "交易记录");
        initlistview();
        getAuth();

        findViewById(R.id.btn_redemption).setOnClickListener(new RestartRedemptionClickListener(this));
        findViewById(R.id.btn_purchase).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!ContinueClickUtils.isFastClick()) {
                    isAuth("" + v.getId(), new IAuthInves() {

                        @Override
                        public void isSuccess() {
                            startActivity(new Intent(getApplicationContext(), InvestActivity.class).putExtra("InType", 1).
                                    putExtra("pop_title", "活期计划").putExtra("query_id", query_id).putExtra("product_type", product_type).
                                    putExtra("minlimit", minlimit));
                        }
                    });
                }
            }
        });
    }

    /**
     * Rebuilds the pager and lists, reloads the header and income data, and sets the static
     * listener classes that carry the redeem and purchase logic.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initTitle("我的活期计划");
        initView("每日收益 ", "交易记录");
        initlistview();
        getAuth();
        requesTData();

        findViewById(R.id.btn_redemption).setOnClickListener(new RedemptionClickListener(this));
        findViewById(R.id.btn_purchase).setOnClickListener(new PurchaseClickListener(this));
    }

    /**
     * Looks up the loading panel inside the given page view, so each tab shows its own spinner.
     */
    public void setLoadingView(View view) {
        LinearLayout ll_loadingll = (LinearLayout) view.findViewById(R.id.ll_loadingll);
        ll_loadingll.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView(View view) {
        LinearLayout ll_loadingll = (LinearLayout) view.findViewById(R.id.ll_loadingll);
        ll_loadingll.setVisibility(View.GONE);
    }

    public void hideNetError(View view) {
        View rl_net000 = view.findViewById(R.id.rl_net00);
        rl_net000.setVisibility(View.GONE);
    }

    /**
     * Shows the error panel of the given page and arms its retry button.
     */
    public void setNetError(View view) {
        View rl_net000 = view.findViewById(R.id.rl_net00);
        rl_net000.setVisibility(View.VISIBLE);
        Button bt_reqest = (Button) rl_net000.findViewById(R.id.bt_reqest);
        bt_reqest.setOnClickListener(new OnClickListener() {
            // Passing null is fine because onRefresh ignores its argument and decides from
            // dealTabSelected what to reload.
            public void onClick(View v) {
                // 重新加载所在页卡，同上拉
                onRefresh(null);
            }
        });
    }

    /**
     * 设置列表空数据的提示信息
     *
     * @param listView 需要展示的空数据的PullToRefreshListView
     * @param text     空数据时显示的信息
     */
    public void setEmpty(PullToRefreshListView listView, String text) {
        // A new centred TextView is made on each call and becomes the list's empty view, shown
        // while the adapter has no rows.
        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setText(text);
        listView.setEmptyView(tv);

    }

    /**
     * On the record tab a pull asks for the next page: with page2 at 1 it becomes 2 and page 2 is
     * appended; a failure or empty result sets it back to 1. On the income tab the whole list is
     * fetched again.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (dealTabSelected == true) {
            page2 = page2 + 1;
            requesUNTData(page2);
        } else {
            requesTData();
        }
    }

    /**
     * 获取日收益
     */
    public void requesTData() {
        // Posts a JSON body holding the saved token and rebuilds interestList and ratios from the
        // reply; the callback also drives the loading and error panels of the income page.
        new OkHttpRequest.Builder().content(gson.toJson(new MineCurrentIncomeRequestBean(SharedPreUtil.getToken())))
                .url("https://api.finance.example/appSignOn/index").post(new LaunchResultCallback<MineCurrentIncomeResponseBean>() {

            @Override
            public void onResponse(MineCurrentIncomeResponseBean object) {
                // reStatus runs before any status check, so it sees every reply, whatever its
                // status.
                reStatus(object, MineCurrentActivityold.this);
                listview1.onRefreshComplete();
                // The list is cleared before the status is checked, so a reply with a status other
                // than 1 leaves the income list empty.
                interestList.clear();
                if (object.getData() != null) {
                    // The arrays are sized from the reply's interest list whenever data is
                    // present, before the status check, so they always match the rows about to be
                    // added.
                    ratios = new double[object.getData().getInterest_list().size()];
                    times = new long[object.getData().getInterest_list().size()];
                }

                if (object.getStatus() == 1) {
                    listview1.setVisibility(View.VISIBLE);
                    listview2.setVisibility(View.GONE);

                    if (object.getData() != null) {
                        try {
                            // A missing or malformed maximum falls back to 0 instead of ending the
                            // response handler.
                            maxInterest = Double.parseDouble(object.getData().getMax_interest());
                        } catch (Exception ex) {
                            maxInterest = 0;
                        }

                        if (object.getData().getInterest_list().size() > 0) {
                            for (int i = 0; i < object.getData().getInterest_list().size(); i++) {
                                MineCurrentIncomeResponseBean.TData.InterestList interestL = new MineCurrentIncomeResponseBean.TData.InterestList(object.getData().getInterest_list().get(i).getInterest(), object.getData().getInterest_list().get(i).getDate());
                                /**折线值计算*/
                                try {
                                    interest = Double.parseDouble(object.getData().getInterest_list().get(i).getInterest());
                                } catch (Exception ex) {
                                    interest = 0;
                                }

                                interestList.add(interestL);

                                // Each bar is its day's interest over the maximum: 0.50 against
                                // 2.00 gives 0.25. With maxInterest at 0, double division gives
                                // NaN or Infinity rather than throwing.
                                ratio = interest / maxInterest;

                                ratios[i] = ratio;
                            }

                            // The adapter holds the same interestList, so notifying is enough once
                            // it exists; after a tab switch it is null and gets rebuilt.
                            if (myadpter != null) {
                                myadpter.notifyDataSetChanged();
                            } else {
                                myadpter = new MyAdapter(MineCurrentActivityold.this, interestList);
                            }
                            // Setting the adapter on each response makes the list show the new
                            // adapter and its data.
                            listview1.getRefreshableView().setAdapter(myadpter);
                        } else {
                            setEmpty(listview1, "暂无收益");
                        }
                    } else if (object.getStatus() == -1) {
                        Toast.makeText(MineCurrentActivityold.this, object.getDesc(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                hideNetError(view1);
                setLoadingView(view1);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                hideLoadingView(view1);
            }

            // An unknown host is reported as having no network, and any other failure as a request
            // error; both show the retry panel and end the pull animation.
            @Override
            public void onError(Request request, Exception e) {
                if (e instanceof UnknownHostException) {
                    ToastUtil.showActionResult(R.string.jy_no_network);
                } else {
                    CustomToast.showToast(getApplicationContext(), R.string.jy_netword_request_error, 1000);
                }
                setNetError(view1);
                listview1.onRefreshComplete();
            }
        });
    }

    /**
     * 交易纪录
     */
    public void requesUNTData(int i) {
        // Asks for one page of transaction records; the body carries page2 as text, so callers set
        // page2 before calling. Rows from a successful reply are appended to mDatas.
        new OkHttpRequest.Builder().content(gson.toJson(new MineCurrentDealRequestBean(SharedPreUtil.getToken(), page2 + ""))).url("https://api.finance.example/appSignOn/index").post(new MyResultCallback<MineCurrentDealResponseBean>() {
            @Override
            public void onResponse(MineCurrentDealResponseBean object) {
                reStatus(object, MineCurrentActivityold.this);
                listview2.onRefreshComplete();
                if (object.getStatus() == 1) {

                    listview2.setVisibility(View.VISIBLE);
                    listview1.setVisibility(View.GONE);

                    // Each record is copied into a new TBData and added to the end, so earlier
                    // pages stay above the new ones.
                    if (object.getData() != null && object.getData().size() > 0) {
                        for (int i = 0; i < object.getData().size(); i++) {
                            MineCurrentDealResponseBean.TBData tbDate = new MineCurrentDealResponseBean.TBData(object.getData().get(i).getContent(), object.getData().get(i).getOperating_time(), object.getData().get(i).getAmount(), object.getData().get(i).getType(), object.getData().get(i).getQuery_id(), object.getData().get(i).getProduct_type());
                            mDatas.add(tbDate);
                        }
                        if (myAdapter != null) {
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // Built lazily on the first non-empty page; later pages only notify,
                            // since the adapter holds mDatas itself.
                            myAdapter = new CommonAdapter<MineCurrentDealResponseBean.TBData>(MineCurrentActivityold.this, mDatas, R.layout.listview_item) {

                                @Override
                                public void convert(ViewHolder viewHolder, MineCurrentDealResponseBean.TBData item) {
                                    viewHolder.setText(R.id.tv_deal_type, item.getContent());
                                    viewHolder.setText(R.id.tv_deal_date, item.getOperating_time());

                                    // Type "1" amounts are shown in red and type "2" in green;
                                    // other types leave that field as the adapter provides it.
                                    if ("1".equals(item.getType())) {
                                        viewHolder.setText(R.id.tv_deal_income_bak, item.getAmount());
                                        viewHolder.setTextColor(R.id.tv_deal_income_bak, MineCurrentActivityold.this.getResources().getColor(R.color.red));
                                    } else if ("2".equals(item.getType())) {
                                        viewHolder.setText(R.id.tv_deal_income_bak, item.getAmount());
                                        viewHolder.setTextColor(R.id.tv_deal_income_bak, MineCurrentActivityold.this.getResources().getColor(R.color.green));
                                    }

                                }

                            };
                            listview2.getRefreshableView().setAdapter(myAdapter);

                        }
                    } else {
                        // An empty page undoes the increment, so the next pull asks for the same
                        // page again: page2 at 3 drops back to 2 and the next pull requests 3.
                        page2 = page2 - 1;
                        // The empty hint only appears when no record at all has been loaded; an
                        // empty later page keeps the rows already shown.
                        if (mDatas.size() <= 0) {
                            setEmpty(listview2, "暂无交易记录");
                        }
                    }

                } else if (object.getStatus() == -1) {
                    Toast.makeText(MineCurrentActivityold.this, object.getDesc(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBefore(Request request) {
                hideNetError(view2);
                setLoadingView(view2);
            }

            @Override
            public void onAfter() {
                hideLoadingView(view2);
            }

            @Override
            public void onError(Request request, Exception e) {
                if (e instanceof UnknownHostException) {
                    ToastUtil.showActionResult(R.string.jy_no_network);
                } else {
                    CustomToast.showToast(getApplicationContext(), R.string.jy_netword_request_error, 1000);
                }
                // Undoes the increment made by onRefresh so that a retry asks for the page that
                // failed.
                page2 = page2 - 1;
                setNetError(view2);
                listview2.onRefreshComplete();
            }
        });
    }

    /**
     * 获取活期计划信息
     */
    public void getAuth() {
        // Fetches the plan summary with the saved token; it writes the three header totals and
        // keeps totalTrue, query_id, product_type and minlimit for the redeem and purchase
        // actions.
        new OkHttpRequest.Builder().content(gson.toJson(new MineCurrentInfoRequestBean(SharedPreUtil.getToken())))
                .url("https://api.finance.example/appSignOn/index").post(new LaunchResultCallback<MineCurrentInfoResponseBean>() {


            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Placeholders cover the header while the request is in flight.
                setT();
            }

            @Override
            public void onResponse(MineCurrentInfoResponseBean object) {
                reStatus(object, MineCurrentActivityold.this);
                if (object.getStatus() == 1) {

                    totalAmount.setText(object.getData().getTotalAmount());
                    totalInterest.setText(object.getData().getTotalInterest());
                    finishedInterest.setText(object.getData().getYesterdayInterest());

                    // These are read later by the redeem check and the purchase intent extras, not
                    // straight away.
                    totalTrue = object.getData().getTotalTrue();

                    query_id = object.getData().getQuery_id();
                    product_type = object.getData().getProduct_type();
                    minlimit = object.getData().getMinlimit();
                } else {
                    // A reply with any status other than 1 keeps the placeholders set in onBefore
                    // and shows a failure message.
                    CustomToast.showToast(getApplicationContext(), R.string.jy_interest_get_fail_message, 1000);
                }
            }


            @Override
            public void onError(Request request, Exception e) {
                super.onError(request, e);
                // On a network failure the header goes back to placeholders after the base
                // callback's own error handling.
                setT();
            }
        });
    }

    /**
     * Needs the header TextViews found in InitViewPager; calling it before that would dereference
     * null fields.
     */
    public void setT() {
        totalAmount.setText("--.--");
        totalInterest.setText("--.--");
        finishedInterest.setText("--.--");
    }

    /**
     * Draws each income day as a row with a coloured bar whose width share comes from ratios,
     * using layout weights inside a LinearLayout parent.
     */
    class MyAdapter extends BaseAdapter {
        Context context;
        List<InterestList> interestList;
        private float layoutWeight;
        private float barWeight;
        private long time;
        final MineCurrentActivityold activity = MineCurrentActivityold.this;

        /**
         * Keeps a reference to the caller's list, not a copy, so changes to interestList reach the
         * adapter on notify.
         */
        MyAdapter(Context context, List interestList) {
            this.context = context;
            this.interestList = interestList;
        }

        public int getCount() {
            return this.interestList.size();
        }

        public Object getItem(int position) {
            return this.interestList.get(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        /**
         * Inflates a fresh row for each call and splits the row width between the background
         * layout, weighted 1 − ratio, and the bar, weighted ratio, both 40 dp high through
         * DensityUtil.dip2px.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(this.activity.getApplicationContext(), R.layout.currentitem, null);
            ViewHolder viewHolder = new ViewHolder(this);
            viewHolder.rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
            viewHolder.tv_deal_income_bak = (TextView) view.findViewById(R.id.tv_deal_income_bak);
            viewHolder.tv_deal_date = (TextView) view.findViewById(R.id.tv_deal_date);
            viewHolder.tv_deal_income = (TextView) view.findViewById(R.id.tv_deal_income);
            viewHolder.tv_deal_date.setText(((InterestList) this.interestList.get(position)).getDate());
            // The interest text is shown with the "元" suffix appended.
            viewHolder.tv_deal_income.setText(((InterestList) this.interestList.get(position)).getInterest() + "元");
            if (position == 0) {
                // the first row uses its own weights and leaves the shared ones untouched
                float firstLayoutWeight = 1.0f - (float) this.activity.ratios[position];
                float firstBarWeight = (float) this.activity.ratios[position];
                // Bars below a 0.4 share are raised to 0.4: a ratio of 0.25 gives 0.75 / 0.25 = 3
                // ≥ 1.5, so the weights become 0.6 and 0.4. A ratio of 0.5 gives 1 and keeps 0.5
                // and 0.5. A ratio of 0 skips the clamp and leaves a zero-width bar.
                if (firstBarWeight != 0.0f && firstLayoutWeight / firstBarWeight >= 1.5f) {
                    firstBarWeight = 0.4f;
                    firstLayoutWeight = 0.6f;
                }
                viewHolder.rl_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(40.0f), firstLayoutWeight));
                viewHolder.rl_layout.setBackgroundResource(R.color.act_coust_deal_line_color);
                viewHolder.tv_deal_income_bak.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(40.0f), firstBarWeight));
            } else {
                // These weights live in fields, so when the position has no ratio entry the
                // previous row's weights are kept.
                if (position < this.activity.ratios.length) {
                    layoutWeight = 1.0f - (float) this.activity.ratios[position];
                }
                if (position < this.activity.ratios.length) {
                    barWeight = (float) this.activity.ratios[position];
                }
                // This is the same clamp as the first row: any non-zero ratio under 0.4 ends up as
                // a 0.4 bar.
                if (barWeight != 0.0f && layoutWeight / barWeight >= 1.5f) {
                    layoutWeight = 0.6f;
                    barWeight = 0.4f;
                }
                viewHolder.rl_layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(40.0f), layoutWeight));
                // Rows after the first use a different background colour from the first row.
                viewHolder.rl_layout.setBackgroundResource(R.color.line_chart_bg);
                viewHolder.tv_deal_income_bak.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(40.0f), barWeight));
            }
            return view;
        }

        /**
         * Holds the four views of one row while getView fills it in.
         */
        class ViewHolder {
            final MyAdapter adapter;

            RelativeLayout rl_layout;
            TextView tv_deal_date;
            TextView tv_deal_income;
            TextView tv_deal_income_bak;

            ViewHolder(MyAdapter adapter) {
                this.adapter = adapter;
            }
        }
    }

    /**
     * The redeem handler installed by onResume; it holds the activity so its auth callback can
     * reach totalTrue and start screens.
     */
    static class RedemptionClickListener implements View.OnClickListener {
        final MineCurrentActivityold activity;

        RedemptionClickListener(MineCurrentActivityold activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (!ContinueClickUtils.isFastClick()) {
                // The view id is passed to isAuth as a string, and on success
                // RedemptionAuthCallback runs.
                this.activity.isAuth("" + v.getId(), new RedemptionAuthCallback(this));
            }
        }
    }

    /**
     * Opens the redeem screen unless totalTrue is "0", in which case it shows a message instead.
     */
    static class RedemptionAuthCallback implements BaseActivity.IAuthInves {
        final RedemptionClickListener parent;

        RedemptionAuthCallback(RedemptionClickListener parent) {
            this.parent = parent;
        }

        @Override
        public void isSuccess() {
            if ("0".equals(this.parent.activity.totalTrue)) {
                CustomToast.showToast(this.parent.activity.getApplicationContext(), "没有可赎回的金额", 1000);
            } else {
                this.parent.activity.startActivity(new Intent(this.parent.activity.getApplicationContext(), RedeemActivity.class));
            }
        }
    }

    // 活期计划
    static class PurchaseClickListener implements View.OnClickListener {
        final MineCurrentActivityold activity;

        PurchaseClickListener(MineCurrentActivityold activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Tap filtering and the auth check work as in the redeem handler; on success
            // PurchaseAuthCallback opens the purchase screen.
            if (!ContinueClickUtils.isFastClick()) {
                this.activity.isAuth("" + v.getId(), new PurchaseAuthCallback(this));
            }
        }
    }

    /**
     * Starts the invest screen using the activity's current product fields.
     */
    static class PurchaseAuthCallback implements BaseActivity.IAuthInves {
        final PurchaseClickListener listener;

        PurchaseAuthCallback(PurchaseClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void isSuccess() {
            // The extras are read when the callback fires, so they reflect the latest successful
            // getAuth reply; before that they are null.
            this.listener.activity.startActivity(new Intent(this.listener.activity.getApplicationContext(), InvestActivity.class).putExtra("InType", 1).putExtra("pop_title", "活期计划").putExtra("query_id", this.listener.activity.query_id).putExtra("product_type", this.listener.activity.product_type).putExtra("minlimit", this.listener.activity.minlimit));
        }
    }

    // 赎回
    static class RestartRedemptionClickListener implements View.OnClickListener {
        final MineCurrentActivityold activity;

        RestartRedemptionClickListener(MineCurrentActivityold activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Used after onRestart; the flow matches RedemptionClickListener.
            if (!ContinueClickUtils.isFastClick()) {
                this.activity.isAuth("" + v.getId(), new RestartRedemptionAuthCallback(this));
            }
        }
    }

    static class RestartRedemptionAuthCallback implements BaseActivity.IAuthInves {
        final RestartRedemptionClickListener listener;

        RestartRedemptionAuthCallback(RestartRedemptionClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void isSuccess() {
            // Returning early on "0" keeps the redeem screen closed when there is nothing to
            // redeem.
            if ("0".equals(this.listener.activity.totalTrue)) {
                CustomToast.showToast(this.listener.activity.getApplicationContext(), "没有可赎回的金额", 1000);
                return;
            }
            this.listener.activity.startActivity(new Intent(this.listener.activity.getApplicationContext(), RedeemActivity.class));
        }
    }

    /**
     * The page listener actually installed on the pager; it moves the cursor, recolours the
     * titles, and resets and reloads the selected tab's data.
     */
    public static class PageSwitchListener implements ViewPager.OnPageChangeListener {
        int one;
        final MineCurrentActivityold activity;
        int two;

        public PageSwitchListener(MineCurrentActivityold activity) {
            this.activity = activity;
            // The width of one tab slot: with offset 170 and bmpW 200 this is 540, half of a 1080
            // px screen, so tab n sits at 540 × n.
            this.one = (activity.offset * 2) + activity.bmpW;
            this.two = this.one * 2;
        }

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            // The cursor slides from the old tab's slot to the new one, such as 0 to 540 px going
            // from income to records; currIndex is updated right after so the next switch starts
            // from here.
            Animation animation = new TranslateAnimation((float) (this.one * this.activity.currIndex), (float) (this.one * position), 0.0f, 0.0f);
            this.activity.currIndex = position;
            animation.setFillAfter(true);
            animation.setDuration(300);
            this.activity.imageView.startAnimation(animation);
            // The branch uses the pager's current item rather than the position argument.
            if (this.activity.viewPager != null && this.activity.viewPager.getCurrentItem() == 0) {
                this.activity.textView1.setTextColor(this.activity.getResources().getColor(R.color.text_selected));
                this.activity.textView2.setTextColor(this.activity.getResources().getColor(R.color.text_nomall));
                this.activity.dealTabSelected = false;
                // Clearing the list and dropping the adapter makes the next income response start
                // a fresh list and build a new adapter.
                this.activity.interestList.clear();
                this.activity.myadpter = null;
                this.activity.requesTData();
            } else {
                this.activity.textView1.setTextColor(this.activity.getResources().getColor(R.color.text_nomall));
                this.activity.textView2.setTextColor(this.activity.getResources().getColor(R.color.text_selected));
                this.activity.dealTabSelected = true;
                // The record tab always starts again at page 1 with an empty list, so switching
                // away and back drops pages loaded earlier.
                this.activity.page2 = 1;
                this.activity.mDatas.clear();
                this.activity.myAdapter = null;
                this.activity.requesUNTData(this.activity.page2);
            }
        }
    }
}
