/*
 * Shows the user's coupons on two swipeable pages, one for usable coupons and one for used or
 * expired ones, each with its own pull-to-refresh list. onCreate builds the tab strip, the pager
 * and the lists, then loads page 1 of the usable list. After that, changing the page, pulling past
 * a list's end or pressing the retry button sends a POST through requesTData or requesUNTData.
 * Both requests share mDatas and mAdapter, so a page change clears the rows and restarts paging,
 * and onUsedTab tells the shared callbacks which page is showing. The page counters are raised
 * before a request and lowered again when it fails or returns no rows.
 */
package com.cyvaza.jr.ui.activity;

import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.DiscountMineRequestBaseBean;
import com.cyvaza.http.response.bean.DiscountMineResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ListviewAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.ui.view.CustomViewPager;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠
 */
public class DiscountMineActivity extends ShareBaseActivity implements OnRefreshListener<ListView> {

    int bmpW;// 横线图片宽度
    int offset = 0;// 图片移动的偏移量
    int currIndex = 0;// 当前页卡编号
    TextView textView1;
    TextView textView2;
    ImageView imageView;// 动画图片
    View view1, view2;// 各个页卡
    CustomViewPager viewPager;// 页卡内容
    /**
     * Number of tabs, set to 2 in initView before InitImageView divides the screen width by it;
     * left at 0 the division would throw ArithmeticException.
     */
    private int items;
    /**
     * True while the second page is selected. It decides which request onRefresh and the retry
     * button run, and each onResponse only uses successful data when this flag matches its own
     * page.
     */
    boolean onUsedTab = false;
    View imageView1;
    private View viewitems;
    private TextView textViewitems;
    private List<View> views;
    private ListviewAdapter mAdapters;
    PullToRefreshListView listview1;
    PullToRefreshListView listview2;
    /**
     * One list shared by both pages. It is cleared on every page change, and rows from each loaded
     * page are appended to it.
     */
    List<DiscountMineResponseBean.TMdata> mDatas = new ArrayList<>();
    /**
     * Built anew when page 1 of either list arrives; later pages only call notifyDataSetChanged on
     * it.
     */
    CommonAdapter<DiscountMineResponseBean.TMdata> mAdapter;

    /**
     * Next page number for the used/expired list, 1-based, sent to the server as a string.
     */
    int untdata = 1;
    /**
     * Next page number for the usable list, handled the same way as untdata.
     */
    int tdata = 1;

    TextView totalInterest;
    TextView finishedInterest;
    TextView totalAmount;

    /**
     * 初始化动画
     */
    private void InitImageView() {
        imageView = (ImageView) findViewById(R.id.tab2);

        // The bitmap is decoded only to read its width, which sizes both the centering offset and
        // the per-tab step.
        bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.tab_slide).getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度

        // Centers the indicator under the first tab. With a 1080 px screen, 2 tabs and a 200 px
        // bitmap: (540 - 200) / 2 = 170.
        offset = ((screenW / items) - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }

    private void InitTextView(String leftTitle, String rightTitle) {
        textView1 = (TextView) findViewById(R.id.text1);
        textView2 = (TextView) findViewById(R.id.text2);

        textView1.setText(leftTitle);
        textView2.setText(rightTitle);

        // Indexes 0 and 1 match the pager positions. Tapping a title only moves the pager, and
        // onPageSelected does the loading when the page actually changes.
        textView1.setOnClickListener(new MyOnClickListener(0));
        textView2.setOnClickListener(new MyOnClickListener(1));

    }

    private void InitViewPager() {
        viewPager = (CustomViewPager) findViewById(R.id.vPager);
        views = new ArrayList<View>();
        LayoutInflater mInflater = getLayoutInflater();
        // The page views are inflated without a parent because MyViewPagerAdapter attaches them
        // later.
        view1 = mInflater.inflate(R.layout.underway, null);
        view2 = mInflater.inflate(R.layout.finished, null);

        // Fills listview1 and listview2, which initlistview needs, so this must run before
        // onCreate calls initlistview.
        InitlistView(view1, view2);
        views.add(view1);
        views.add(view2);

        viewPager.setAdapter(new MyViewPagerAdapter(views));// 为viewpager设置适配器
        viewPager.setCurrentItem(0);// 设置当前显示标签页为第一页
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());// 页面变化时的监听器

        totalInterest = (TextView) findViewById(R.id.txt_totalInterest);
        finishedInterest = (TextView) findViewById(R.id.txt_finishedInterest);
        totalAmount = (TextView) findViewById(R.id.txt_totalAmount);
    }

    /**
     * Both page layouts use the same list id, so each lookup is scoped to its own page view to get
     * two distinct lists.
     */
    private void InitlistView(final View first, View second) {
        listview1 = (PullToRefreshListView) first.findViewById(R.id.lv_repayplan);
        listview2 = (PullToRefreshListView) second.findViewById(R.id.lv_repayplan);
    }

    private void initlistview() {
        listview1.setOnRefreshListener(this);
        // PULL_FROM_END means only pulling past the bottom fires onRefresh, which loads the next
        // page.
        listview1.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // Both lists stay hidden until a successful response makes the matching one visible.
        listview1.setVisibility(View.GONE);
        listview2.setOnRefreshListener(this);
        listview2.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        listview2.setVisibility(View.GONE);
        requesTData();
    }

    /**
     * 头标点击监听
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

    /**
     * 为选项卡绑定监听器
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Distance between the centers of adjacent tabs: the offset on both sides plus the bitmap
         * width. With the numbers above: 170 * 2 + 200 = 540, half the screen.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量
        int two = one * 2;// 页卡1 -> 页卡3 偏移量

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Slides from the old tab to the new one; going from page 0 to 1 moves x from 0 to
            // 540. The start value is computed before currIndex is overwritten.
            Animation animation = new TranslateAnimation(one * currIndex, one * arg0, 0, 0);
            currIndex = arg0;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            imageView.startAnimation(animation);
            // Branches on the pager's current item rather than arg0, then sets the tab colors and
            // the flag for that page.
            if (viewPager != null && viewPager.getCurrentItem() == 0) {
                textView1.setTextColor(getResources().getColor(R.color.real_normal_gray));
                textView2.setTextColor(getResources().getColor(R.color.fangke_title_blue));
                onUsedTab = false;
                // Resets the counter of the page being entered and clears the shared rows. The
                // request then asks for page 1, so onResponse builds a fresh adapter instead of
                // appending.
                tdata = 1;
                mDatas.clear();
                requesTData();
            } else {
                textView1.setTextColor(getResources().getColor(R.color.fangke_title_blue));
                textView2.setTextColor(getResources().getColor(R.color.real_normal_gray));
                onUsedTab = true;
                untdata = 1;
                mDatas.clear();
                requesUNTData();
            }
        }

    }

    /**
     * 页卡适配器
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Holds the two pre-inflated page views; the pager never creates new ones.
         */
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the stored view so it can be attached again when the page comes back.
            container.removeView(mListViews.get(position));
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view and returns that same view as the page key, which is why
            // isViewFromObject compares by identity.
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    public void initView(String leftTitle, String rightTitle) {
        // Must be set before InitImageView, which divides by it.
        items = 2;
        InitImageView();
        InitTextView(leftTitle, rightTitle);
        InitViewPager();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_discount);

        initView("可用", "已用/已过期");
        // Runs after initView because it uses the list fields that InitViewPager fills.
        initlistview();

        imageView1 = findViewById(R.id.back_img);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // Raises the counter for the visible page and requests it. The error and empty-result
        // paths lower it again, so a failed pull retries the same page.
        if (onUsedTab) {
            untdata++;
            requesUNTData();
        } else {
            tdata++;
            requesTData();
        }
    }

//    可用优惠卷

    public void requesTData() {
        // The body holds the token from SharedPreUtil, the page number as a string and the code
        // "1". requesUNTData sends "2" instead, and that is the only difference between the two
        // requests.
        new OkHttpRequest.Builder().content(gson.toJson(new DiscountMineRequestBaseBean(SharedPreUtil.getToken(), tdata + "", "1")))
                .url("https://api.lender.example/appSignOn/index")
                .post(new MyResultCallback<DiscountMineResponseBean>() {
                    @Override
                    public void onAfter() {
                        // Hides the loading layer of the usable page once the call ends, whatever
                        // the outcome.
                        hideLoadingView(view1);
                    }

                    @Override
                    public void onBefore(Request request) {
                        // Clears any earlier error layer before showing the loading layer, so the
                        // two never show together.
                        hideNetError(view1);
                        setLoadingView(view1);

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // UnknownHostException, typically no connection or failed name lookup,
                        // gets its own message; every other failure gets the generic network
                        // message.
                        if (e instanceof UnknownHostException) {
                            CustomToast.showToast(getApplicationContext(), R.string.handler_internet, 1000);
                        } else {
                            CustomToast.showToast(getApplicationContext(), R.string.network_error, 1000);
                        }
                        // Undoes the increment made before the call. If the first load fails,
                        // tdata goes from 1 to 0, and the retry button's increment brings it back
                        // to 1.
                        tdata--;
                        setNetError(view1);
                        listview1.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(DiscountMineResponseBean response) {
                        super.reStatus(response,DiscountMineActivity.this);

                        // Stops the pull spinner for any status, so it never stays stuck.
                        listview1.onRefreshComplete();

                        // Successful data is dropped if the user has already switched to the
                        // used/expired page.
                        if (response.getStatus() == 1 && !onUsedTab) {
                            listview1.setVisibility(view1.VISIBLE);
                            listview2.setVisibility(view2.GONE);

                            if (response.getData() != null && response.getData().length > 0) {
                                // Each server row is copied into a new TMdata and appended after
                                // the rows already loaded.
                                for (int i = 0; i < response.getData().length; i++) {
                                    String addtime = response.getData()[i].getAddtime(),
                                            expiretime = response.getData()[i].getExpiretime(),
                                            unit = response.getData()[i].getUnit(),
                                            description = response.getData()[i].getDescription(),
                                            type = response.getData()[i].getType(),
                                            type_msg = response.getData()[i].getType_msg(),
                                            coupon_class = response.getData()[i].getCoupon_class(),
                                            amount = response.getData()[i].getAmount(),
                                            expiredate = response.getData()[i].getExpiredate();

                                    DiscountMineResponseBean.TMdata data = new DiscountMineResponseBean.TMdata(addtime, expiretime, unit, description, type,type_msg,coupon_class,amount,expiredate);
                                    mDatas.add(data);
                                }
                                // For pages after the first, the existing adapter already wraps
                                // mDatas, so a notify shows the new rows. For example, tdata 2
                                // appends and returns here.
                                if (tdata > 1) {
                                    mAdapter.notifyDataSetChanged();
                                    return;
                                }
                                // Page 1 builds the adapter over the shared list and binds it to
                                // the inner ListView of listview1.
                                mAdapter = new CommonAdapter<DiscountMineResponseBean.TMdata>(DiscountMineActivity.this, mDatas, R.layout.list_item_canbeused) {

                                    @Override
                                    public void convert(ViewHolder helper, DiscountMineResponseBean.TMdata item) {

                                        // Amount and unit are joined with no separator.
                                        helper.setText(R.id.desc_discount, item.getAmount() + item.getUnit());
                                        helper.setText(R.id.desc_title, item.getType_msg());
                                        helper.setText(R.id.desc_content, item.getDescription(), "");
                                        helper.setText(R.id.desc_time,item.getExpiretime());

                                    }
                                };
                                ListView listView = listview1.getRefreshableView();
                                listView.setAdapter(mAdapter);
                            } else {
                                // No rows: the counter is rolled back so the next pull asks for
                                // the same page again, for example 3 back to 2. The "no records"
                                // view is only set when nothing at all is loaded.
                                tdata--;
                                if (mDatas.size() <= 0) {
                                    setEmpty(listview1);
                                }
                            }
                        } else if (response.getStatus() == -1) {
                            // Status -1 shows the server's own description; any other status adds
                            // nothing here.
                            Toast.makeText(DiscountMineActivity.this, response.getDesc(), Toast.LENGTH_SHORT).show();
                        }



                    }
                });


    }

//    已用/已过期

    public void requesUNTData() {
        // Mirrors requesTData, but with untdata, type code "2", view2, listview2 and the
        // list_item_expired row layout.
        new OkHttpRequest.Builder().content(gson.toJson(new DiscountMineRequestBaseBean(SharedPreUtil.getToken(), untdata + "", "2")))
                .url("https://api.lender.example/appSignOn/index")
                .post(new MyResultCallback<DiscountMineResponseBean>() {
                    @Override
                    public void onAfter() {
                        hideLoadingView(view2);
                    }

                    @Override
                    public void onBefore(Request request) {
                        hideNetError(view2);
                        setLoadingView(view2);

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        if (e instanceof UnknownHostException) {
                            CustomToast.showToast(getApplicationContext(), R.string.handler_internet, 1000);
                        } else {
                            CustomToast.showToast(getApplicationContext(), R.string.network_error, 1000);
                        }
                        // Undoes the increment made before the call, as in requesTData.
                        untdata--;
                        setNetError(view2);
                        listview2.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(DiscountMineResponseBean response) {
                        super.reStatus(response,DiscountMineActivity.this);

                        listview2.onRefreshComplete();

                        // Successful data is dropped unless the used/expired page is still
                        // selected.
                        if (response.getStatus() == 1 && onUsedTab) {
                            listview2.setVisibility(view2.VISIBLE);
                            listview1.setVisibility(view1.GONE);

                            if (response.getData() != null && response.getData().length > 0) {
                                for (int i = 0; i < response.getData().length; i++) {
                                    String addtime = response.getData()[i].getAddtime(),
                                            expiretime = response.getData()[i].getExpiretime(),
                                            unit = response.getData()[i].getUnit(),
                                            description = response.getData()[i].getDescription(),
                                            type = response.getData()[i].getType(),
                                            type_msg = response.getData()[i].getType_msg(),
                                            coupon_class = response.getData()[i].getCoupon_class(),
                                            amount = response.getData()[i].getAmount(),
                                            expiredate = response.getData()[i].getExpiredate();

                                    DiscountMineResponseBean.TMdata data = new DiscountMineResponseBean.TMdata(addtime, expiretime, unit, description, type,type_msg,coupon_class,amount,expiredate);
                                    mDatas.add(data);
                                }
                                // Pages after the first only notify the adapter built when page 1
                                // arrived.
                                if (untdata > 1) {
                                    mAdapter.notifyDataSetChanged();
                                    return;
                                }
                                mAdapter = new CommonAdapter<DiscountMineResponseBean.TMdata>(DiscountMineActivity.this, mDatas, R.layout.list_item_expired) {
                                    @Override
                                    public void convert(ViewHolder helper, DiscountMineResponseBean.TMdata item) {
                                        helper.setText(R.id.desc_discount, item.getAmount() + item.getUnit());
                                        helper.setText(R.id.desc_title, item.getType_msg());
                                        helper.setText(R.id.desc_content, item.getDescription(), "");
                                        // The badge background is picked by comparing expiretime
                                        // with that literal: a match gets the icon_canbeuse
                                        // drawable, and anything else gets the expired icon.
                                        if ("已使用".equals(item.getExpiretime())) {
                                            helper.setBg(R.id.desc_time,getResources().getDrawable(R.drawable.icon_canbeuse));
                                        } else {
                                            helper.setBg(R.id.desc_time,getResources().getDrawable(R.drawable.icon_expired));
                                        }

                                    }
                                };
                                ListView listView = listview2.getRefreshableView();
                                listView.setAdapter(mAdapter);
                            } else {
                                // Rolls back the counter on an empty page; "no records" is shown
                                // only if nothing is loaded.
                                untdata--;
                                if (mDatas.size() <= 0) {
                                    setEmpty(listview2);
                                }
                            }
                        } else if (response.getStatus() == -1) {
                            Toast.makeText(DiscountMineActivity.this, response.getDesc(), Toast.LENGTH_SHORT).show();
                        }



                    }
                });


    }

    /**
     * 列表为空时显示“无记录”
     */
    public void setEmpty(PullToRefreshListView listview) {
        // Each call creates a new centered TextView and sets it as the list's empty view.
        TextView emptyView = new TextView(this);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("无记录");
        listview.setEmptyView(emptyView);
    }

    /**
     * 网络错误的时候调用
     */
    public void setNetError(View view) {

        // Shows the error layer inside the given page view, which both page layouts must contain.
        View viewById = view.findViewById(R.id.network_eror);
        viewById.setVisibility(View.VISIBLE);

        Button button = (Button) viewById.findViewById(R.id.wangluo_error_bt);
        // Every call replaces the button's listener, so only one retry handler is active.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 按当前页卡重新加载
                if (onUsedTab) {
                    // Raising the counter here matches the decrement in onError, so the page that
                    // failed is requested again.
                    untdata++;
                    requesUNTData();
                } else {
                    tdata++;
                    requesTData();
                }
            }
        });

    }

    /**
     * 加载结束隐藏网络数据加载层
     */
    public void hideLoadingView(View view) {
        // Assumes the ll_loading layout exists in the given page view.
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * 加载数据进入 Loading
     */
    public void setLoadingView(View view) {
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_loading);
        linearLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏网络错误视图
     */
    public void hideNetError(View view) {
        View viewById = view.findViewById(R.id.network_eror);
        viewById.setVisibility(View.GONE);
    }

    /**
     * 清除加载好的数据
     */
    public void ClearDatas() {
        // Empties the shared rows without notifying mAdapter.
        mDatas.clear();
    }

}
