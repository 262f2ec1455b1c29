/*
 * Shows a two-tab screen of "0元送" orders: tab 0 lists held orders and tab 1 lists expired ones,
 * each in a pull-to-refresh list inside a ViewPager, above three summary totals. onCreate,
 * onResume and onRestart rebuild the layout through initView, then initlistview loads the first
 * held page and getAuth loads the totals through SummaryCallback. Title clicks move the pager, and
 * PageSwitchListener slides the cursor, sets expiredTabSelected, resets that tab's page to 1 and
 * calls requesTData or requesUNTData. Each request method posts the token, page number and a tab
 * flag, then fills mDatas or mDataed in its callback. Pulling up on a list (onRefresh) advances
 * the page of the tab that expiredTabSelected names, and the index/indexs fields stop a page from
 * being requested twice in a row.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest.Builder;
import com.cyvaza.http.request.bean.MineZeroBuyRequestBean;
import com.cyvaza.http.request.bean.MineZeroListRequestBean;
import com.cyvaza.http.response.bean.MineZeroListResponseBean;
import com.cyvaza.http.response.bean.MineZeroResponseBean;
import com.cyvaza.http.response.bean.MineZeroListResponseBean.TData;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.ui.view.CustomViewPager;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 0元送
 */
public class MineZeroActivityold extends BaseActivity implements
        OnRefreshListener<ListView> {
    // 持有中订单最近请求的页码
    int indexs = -1;
    // 已到期订单最近请求的页码
    int index = -1;
    // 已到期订单的请求页码
    int untdata = 1;
    // 持有中订单的请求页码
    int tdata = 1;
    // ------------------------------------------------------
    // 动画图片
    ImageView imageView;

    /**
     * Looked up nowhere in the code shown here; the tab titles actually used are textView1 and
     * textView2.
     */
    TextView discount_mine_unuse, discount_mine_use;

    /**
     * Summary figures looked up in InitViewPager, filled by SummaryCallback.onResponse and set
     * back to "--.--" by setT.
     */
    TextView totalAmount, totalInterest, finishedInterest;

    // 下面横线的宽度
    int bmpW;
    // 记录滑动到第几页
    int currIndex = 0;
    private View viewitems;
    private TextView textViewitems;
    // 本期理财的listview
    PullToRefreshListView listview1;
    // 已结算的listview
    PullToRefreshListView listview2;

    /**
     * 页签数量
     */
    private int items;

    /**
     * 需要实例化的布局文件
     */
    private List<View> views;
    /**
     * Found in InitViewPager; PageSwitchListener reads getCurrentItem() from it to decide which
     * tab's data to load.
     */
    CustomViewPager viewPager;
    /**
     * Tab titles: clicking one moves the pager to page 0 or 1, and PageSwitchListener recolours
     * both to mark the selected one.
     */
    TextView textView1, textView2;
    /**
     * 获取mineZeroList接口获取到的返回值
     */
    List<TData> mDataed = new ArrayList<TData>();
    /**
     * Backing list of the held tab's adapter: page 1 responses replace its contents, later pages
     * append, and item clicks index into it.
     */
    List<TData> mDatas = new ArrayList<TData>();
    /**
     * Both adapters stay null until their tab's first non-empty response creates them, so the
     * setAdapter calls in the request methods may bind null before that.
     */
    CommonAdapter<TData> mAdapter, mAdaptered;
    // 游标图片的初始偏移量
    int offset = 0;
    /**
     * The two pager pages; each carries its own list, loading layout and net-error overlay, which
     * the request callbacks toggle.
     */
    View view1, view2;
    // 为 true 时刷新已到期列表
    boolean expiredTabSelected = false;

    /**
     * Places the tab cursor centred under the first tab. It divides by items, so initView must set
     * items before calling this; items of 0 would divide by zero.
     */
    private void InitImageView() {
        imageView = (ImageView) findViewById(R.id.cursor);

        // The cursor drawable is decoded only to read its pixel width, which later sets the step
        // between tab positions.
        bmpW = BitmapFactory.decodeResource(getResources(),
                R.drawable.a_discount_cursor).getWidth();

        // offset is half the space left when the cursor sits in one tab's width; e.g. a 1080 px
        // screen with items 2 and bmpW 100 gives (540 - 100) / 2 = 220.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 初始位置
        offset = (dm.widthPixels / items - bmpW) / 2;
        // The image is shifted by offset through its matrix, and the slide animation in
        // PageSwitchListener starts from this place.
        Matrix matrix = new Matrix();
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);
    }

    /**
     * 为textview做点击事件，达到点击文字跳转页面
     */
    private void InitTextView(String leftTitle, String rightTitle) {
        // Titles are set from the caller, so onCreate and onResume can pass different labels for
        // the first tab.
        textView1 = (TextView) findViewById(R.id.text1);
        textView2 = (TextView) findViewById(R.id.text2);

        textView1.setText(leftTitle);
        textView2.setText(rightTitle);
        // Listener index 0 and 1 are the pager positions of the held and expired pages.
        textView1.setOnClickListener(new MyOnClickListener(0));
        textView2.setOnClickListener(new MyOnClickListener(1));
    }


    /**
     * 初始化ViewPager及其两个页面
     */
    private void InitViewPager() {
        viewPager = (CustomViewPager) findViewById(R.id.vPager);

        // With swiping off, pages change through setCurrentItem calls from the title click
        // listeners.
        viewPager.setScanScroll(false);// 默认禁止滑动；
        views = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();

        // Both pages are inflated without a parent; the pager adds them to itself when
        // MyViewPagerAdapter.instantiateItem runs.
        view1 = inflater.inflate(R.layout.a_mine_zero_buy_view1, null);
        view2 = inflater.inflate(R.layout.a_mine_zero_buy_view2, null);

        // Assigns listview1 and listview2 now, because initlistview and both request methods use
        // them.
        InitlistView(view1, view2);

        views.add(view1);
        views.add(view2);


        viewPager.setAdapter(new MyViewPagerAdapter(views));// 设置适配器。
        viewPager.setCurrentItem(0);// 设置当前页面索引为0
        // PageSwitchListener reads offset and bmpW in its constructor, so InitImageView has to run
        // before this method, as initView orders it.
        viewPager.setOnPageChangeListener(new PageSwitchListener(this));// viewPager加载监听器

        // These summary views belong to the activity layout, so setT and SummaryCallback work only
        // after initView has run for the current setContentView.
        totalInterest = (TextView) findViewById(R.id.totalInterest);
        finishedInterest = (TextView) findViewById(R.id.finishedInterest);
        totalAmount = (TextView) findViewById(R.id.totalAmount);
    }


    /**
     * Both page layouts use the same id R.id.listview, so each lookup is scoped to its own page
     * view to get two different lists.
     */
    private void InitlistView(View view1, View view2) {
        /**
         * 每个View，注初始化两个lsitview
         * 0元送 本期理财
         * 0元送已结束
         */
        listview1 = view1.findViewById(R.id.listview);
        listview2 = view2.findViewById(R.id.listview);

    }

    /**
     * Both lists load only from the end, so pulling up asks for the next page, and both report to
     * this activity's onRefresh. The first load is the held tab, whatever expiredTabSelected
     * holds.
     */
    private void initlistview() {
        listview1.setOnRefreshListener(this);
        listview1.setMode(Mode.PULL_FROM_END);


        listview2.setOnRefreshListener(this);
        listview2.setMode(Mode.PULL_FROM_END);

        requesTData();
    }

    /**
     * 请求0元送购买信息
     */
    public void getAuth() {
        // The request body is only the user's token; SummaryCallback writes the three totals from
        // the reply.
        MineZeroBuyRequestBean mineZeroBuyRequestBean = new MineZeroBuyRequestBean(SharedPreUtil.getToken());
        String mineZeroBuy = gson.toJson(mineZeroBuyRequestBean);
        // The post runs asynchronously, and the callback keeps a reference to this activity to
        // update its views.
        new Builder().content(mineZeroBuy).url("https://app.example/appSignOn/index").post(
                new SummaryCallback(this));
    }

    /**
     * 将汇总金额显示重置为--.--
     */
    public void setT() {
        // Called from SummaryCallback's onBefore and onError, so old figures are replaced by
        // placeholders while loading and after a failure.
        totalAmount.setText("--.--");
        totalInterest.setText("--.--");
        finishedInterest.setText("--.--");
    }

    /**
     * Shows the retry overlay in the given page. The retry button reloads the tab that
     * expiredTabSelected names; since onError has already reset the page counters to 1 and -1, the
     * request guard lets that retry through.
     */
    public void setNetError(View view1) {
        View viewItem = view1.findViewById(R.id.relativeLayout);
        viewItem.setVisibility(View.VISIBLE);
        Button button = (Button) viewItem.findViewById(R.id.btnLoading);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expiredTabSelected) {
                    requesUNTData();
                } else {
                    requesTData();
                }
            }
        });
    }

    /**
     * Called from each request's onBefore, so an earlier error overlay disappears when a new
     * request starts.
     */
    public void hideNetError(View view1) {
        View viewItem = view1.findViewById(R.id.relativeLayout);
        viewItem.setVisibility(View.GONE);
    }

    /**
     * Paired with hideLoadingView, which each request's onAfter calls once the request has
     * finished.
     */
    public void setLoadingView(View view1) {
        LinearLayout loading = (LinearLayout) view1.findViewById(R.id.layoutLoading);
        loading.setVisibility(View.VISIBLE);
    }

    public void hideLoadingView(View view1) {
        LinearLayout loading = (LinearLayout) view1.findViewById(R.id.layoutLoading);
        loading.setVisibility(View.GONE);
    }

    /**
     * 初始化界面
     *
     * @param leftTitle 第一个页签的标题
     * @param rightTitle 第二个页签的标题
     */
    public void initView(String leftTitle, String rightTitle) {
        // Two tabs; InitImageView divides the screen width by this count.
        items = 2;
        // Order matters: InitImageView computes offset and bmpW before InitViewPager builds
        // PageSwitchListener, which reads them.
        InitImageView();
        InitTextView(leftTitle, rightTitle);
        InitViewPager();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each of onCreate, onResume and onRestart inflates a fresh layout, so every view field is
        // looked up again by initView.
        setContentView(R.layout.a_mine_zero_buy);

        initTitle("我的0元送");
        initView("持有中", "已到期");

        // initlistview configures the lists that initView just found and starts the first held-tab
        // request.
        initlistview();
        getAuth();
    }

    /**
     * Runs when either list is pulled up. With rows loaded, the page advances, e.g. tdata 1
     * becomes 2 and page 2 is requested; with no rows it restarts at page 1. If page 2 comes back
     * empty, the callback rolls tdata and indexs back to 1, so the next pull asks for page 2
     * again.
     */
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {

        if (expiredTabSelected) {
            untdata = mDataed.isEmpty() ? 1 : untdata + 1;
            requesUNTData();
        } else {
            tdata = mDatas.isEmpty() ? 1 : tdata + 1;
            requesTData();
        }
    }

    /**
     * Rebuilds the whole screen. Resetting index and indexs to -1 and the pages to 1 lets the
     * held-tab request past its guard. Android calls onResume after onRestart, so this setup runs
     * a second time there.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        setContentView(R.layout.a_mine_zero_buy);

        initTitle("我的0元送");
        initView("持有期", "已到期");
        index = -1;
        indexs = -1;
        untdata = 1;
        tdata = 1;
        // Puts the existing adapter, which still holds the previous mDatas rows, on the newly
        // inflated held list.
        listview1.setAdapter(mAdapter);
        initlistview();
        getAuth();
    }

    /**
     * Android calls this after onCreate as well, so its "持有期" title replaces the one onCreate
     * sets, and the held tab is requested again with reset counters.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setContentView(R.layout.a_mine_zero_buy);

        initTitle("我的0元送");
        initView("持有期", "已到期");
        index = -1;
        indexs = -1;
        untdata = 1;
        tdata = 1;
        listview1.setAdapter(mAdapter);
        initlistview();
        getAuth();
    }

    /**
     * 点击页签标题时切换页面
     */
    public class MyOnClickListener implements View.OnClickListener {
        /**
         * This listener's own target page; inside the listener it shadows the activity's
         * expired-page field of the same name.
         */
        private int index = 0;

        public MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            // PageSwitchListener is the pager's change listener, so this call also triggers the
            // tab's data load and cursor animation.
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * 为viewpager的 适配器
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(mListViews.get(arg1));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public int getCount() {
            // Two pages, from InitViewPager.
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(mListViews.get(arg1));
            // The view itself is the page key, which is why isViewFromObject can compare by
            // identity.
            return mListViews.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == (arg1);
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // Returning null saves no pager state, so nothing is restored from here across
            // recreation.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

    }

    /**
     * 监听器，当滑动pagerview的时候，进行跳转
     */
    public class MyOnPageChangeListener implements
            ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        /**
         * 切换页面时更新页签标题的颜色
         *
         * @param arg0 下标
         */
        @Override
        public void onPageSelected(int arg0) {
            // Only positions 0 and 1 change the colours; any other position just updates
            // currIndex.
            if (arg0 == 0) {
                textView1.setTextColor(Color.parseColor("#df2441"));
                textView2.setTextColor(Color.parseColor("#666666"));

            } else if (arg0 == 1) {
                textView2.setTextColor(Color.parseColor("#df2441"));
                textView1.setTextColor(Color.parseColor("#666666"));
            }

            currIndex = arg0;
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }

    /**
     * 已到期的0元送项目
     */
    public void requesUNTData() {
        // The visible list is switched before the guard, so changing to this tab shows the expired
        // list even when no request is sent.
        listview1.setVisibility(View.INVISIBLE);
        listview2.setVisibility(View.VISIBLE);
        // mAdaptered is null until the first non-empty expired response arrives.
        listview2.getRefreshableView().setAdapter(mAdaptered);
        // Skips the request when this page was the last one asked for. For example, returning to
        // the tab with untdata reset to 1 and index already 1 only swaps the visible list.
        if (index != untdata) {
            index = untdata;
            // Token, page number as a string, and flag "1"; requesTData sends "0" for the held
            // list.
            String bean = gson.toJson(new MineZeroListRequestBean(SharedPreUtil
                    .getToken(), untdata + "", "1"));
            new Builder().content(bean)
                    .url("https://app.example/appSignOn/index").post(
                    new MyResultCallback<MineZeroListResponseBean>() {
                        @Override
                        public void onResponse(MineZeroListResponseBean bean) {
                            reStatus(bean, MineZeroActivityold.this);
                            // The pull indicator is stopped before the status is checked, so it
                            // also stops on empty or failed replies.
                            listview2.onRefreshComplete();
                            // Status 1 is success and status -1 shows the server's description;
                            // other statuses change nothing here.
                            if (bean.getStatus() == 1) {
                                if (bean.getData() != null && bean.getData().length > 0) {
                                    // Page 1 replaces the rows; later pages append to those
                                    // already loaded.
                                    if (untdata == 1) {
                                        mDataed.clear();
                                    }
                                    for (int i = 0; i < bean.getData().length; i++) {
                                        // Each returned row is copied field by field into a new
                                        // TData before it is added to the list.
                                        TData sb = new TData(
                                                bean.getData()[i].getOrder_id(),
                                                bean.getData()[i].getOrder_sn(),
                                                bean.getData()[i].getGoods_id(),
                                                bean.getData()[i].getGoods_name(),
                                                bean.getData()[i].getHold_amount(),
                                                bean.getData()[i].getShop_price(),
                                                bean.getData()[i].getDuration(),
                                                bean.getData()[i].getImage(),
                                                bean.getData()[i].getOrder_status(),
                                                bean.getData()[i].getEnd_days(),
                                                bean.getData()[i].getCash_earnings(),
                                                bean.getData()[i].getBuy_time(),
                                                bean.getData()[i].getEnd_date(),
                                                bean.getData()[i].getIs_real(),
                                                bean.getData()[i].getRepayment_style(),
                                                bean.getData()[i].getSchedule_id(),
                                                bean.getData()[i].getContract(),
                                                bean.getData()[i].getStandard_name(),
                                                bean.getData()[i].getProvince(),
                                                bean.getData()[i].getCity(),
                                                bean.getData()[i].getArea(),
                                                bean.getData()[i].getStreet(),
                                                bean.getData()[i].getAddress(),
                                                bean.getData()[i].getName(),
                                                bean.getData()[i].getMobile(),
                                                bean.getData()[i].getCheck_address(),
                                                bean.getData()[i].getDetail_name(),
                                                bean.getData()[i].getPurchase_channel(),
                                                bean.getData()[i].getOrder_status_id(),
                                                bean.getData()[i].getAmount(),
                                                bean.getData()[i].getStandard_id());
                                        mDataed.add(sb);
                                    }
                                    // Once the adapter exists, adding to mDataed is enough and
                                    // only a notify is needed, which is posted through
                                    // runOnUiThread.
                                    if (mAdaptered != null) {
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                mAdaptered.notifyDataSetChanged();
                                            }
                                        });
                                    } else {
                                        // The first successful load creates the adapter around
                                        // mDataed itself, so later additions show after
                                        // notifyDataSetChanged.
                                        mAdaptered = new CommonAdapter<TData>(MineZeroActivityold.this,mDataed,R.layout.a_mine_zero_item) {
                                            @Override
                                            public void convert(ViewHolder holder, TData bean) {
                                                // The expired rows show their end date with "到期" in
                                                // the status slot.
                                                holder.setText(R.id.status,bean.getEnd_date() + "到期");
                                                holder.setText(R.id.title, bean.getGoods_name());
                                                holder.setImageByUrl(R.id.image, bean.getImage());
                                                holder.setText(R.id.price,bean.getAmount());
                                                holder.setText(R.id.dis, bean.getDuration());
                                                holder.setText(R.id.ywc, bean.getOrder_status());
                                            }
                                        };
                                        listview2
                                                .getRefreshableView()
                                                .setAdapter(mAdaptered);
                                    }

                                    // The click listener is set again on every successful load; it
                                    // opens the detail screen with extra "untdata" = 1, which the
                                    // held list does not send.
                                    listview2
                                            .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                @Override
                                                public void onItemClick(
                                                        AdapterView<?> parent,
                                                        View view, int position,
                                                        long id) {
                                                    if (!ContinueClickUtils
                                                            .isFastClick()) {
                                                        // The click position is reduced by one before
                                                        // indexing, so position 1 opens mDataed.get(0).
                                                        startActivity(new Intent(
                                                                MineZeroActivityold.this,
                                                                MineZeroDetailActivity.class)
                                                                .putExtra(
                                                                        "bean",
                                                                        mDataed
                                                                                .get(position -
                                                                                        1)).putExtra(
                                                                        "untdata",
                                                                        1));
                                                    }
                                                }
                                            });
                                } else {
                                    // An empty page undoes both the page step and the guard. After
                                    // a pull from 2 to 3 that returns nothing, untdata and index
                                    // go back to 2, and the next pull asks for 3 again.
                                    untdata--;
                                    index--;
                                    // The empty view is set only when no expired rows are loaded
                                    // at all.
                                    if (mDataed.size() <= 0) {
                                        setEmpty(listview2);
                                    }
                                }

                            } else if (bean.getStatus() == -1) {
                                Toast.makeText(MineZeroActivityold.this,
                                        bean.getDesc(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {

                            // UnknownHostException gets the not-reachable message; every other
                            // exception gets the generic network message.
                            if (e instanceof UnknownHostException) {
                                CustomToast.showToast(getApplicationContext(),
                                        R.string.common_error_network_not_reachable, 1000);
                            } else {
                                CustomToast.showToast(getApplicationContext(),
                                        R.string.common_error_network_exception, 1000);
                            }
                            // On failure the expired list is emptied and refreshed, so the screen
                            // does not show partly loaded pages.
                            mDataed.clear();
                            mDataed.removeAll(mDataed);
                            if (mAdaptered != null) {
                                mAdaptered.notifyDataSetChanged();
                            }
                            // Page 1 and guard -1 make the next request, from retry or a tab
                            // switch, go through.
                            untdata = 1;
                            index = -1;
                            setNetError(view2);
                            listview2.onRefreshComplete();
                        }

                        @Override
                        public void onAfter() {
                            // onAfter hides the loading layout after the response or error handler
                            // has run.
                            hideLoadingView(view2);
                        }

                        @Override
                        public void onBefore(Request request) {
                            // Runs before the request is sent, swapping any error overlay for the
                            // loading layout.
                            hideNetError(view2);
                            setLoadingView(view2);
                        }
                    });
        }
    }


    /**
     * 本期理财的购买项目
     */
    public void requesTData() {
        // As in requesUNTData, the held list is shown even when the guard below skips the request.
        listview1.setVisibility(View.VISIBLE);
        listview2.setVisibility(View.INVISIBLE);
        listview1.getRefreshableView().setAdapter(mAdapter);
        // When the tab switches back, tdata is set to 1. If indexs is still 1, no request is sent;
        // if pages up to 2 were loaded, page 1 is fetched again and replaces the rows.
        if (indexs != tdata) {
            indexs = tdata;
            // Flag "0" selects the held list on the server.
            String bean = gson.toJson(new MineZeroListRequestBean(SharedPreUtil
                    .getToken(), tdata + "", "0"));
            new Builder().content(bean)
                    .url("https://app.example/appSignOn/index").post(
                    new MyResultCallback<MineZeroListResponseBean>() {
                        @Override
                        public void onResponse(MineZeroListResponseBean bean) {
                            reStatus(bean, MineZeroActivityold.this);
                            listview1.onRefreshComplete();
                            if (bean.getStatus() == 1) {
                                if (bean.getData() != null && bean.getData().length > 0) {
                                    // The first page replaces stale rows, including rows from
                                    // before onResume reset the counters.
                                    if (tdata == 1) {
                                        mDatas.clear();
                                    }
                                    for (int i = 0; i < bean.getData().length; i++) {
                                        TData sb = new TData(
                                                bean.getData()[i].getOrder_id(),
                                                bean.getData()[i].getOrder_sn(),
                                                bean.getData()[i].getGoods_id(),
                                                bean.getData()[i].getGoods_name(),
                                                bean.getData()[i].getHold_amount(),
                                                bean.getData()[i].getShop_price(),
                                                bean.getData()[i].getDuration(),
                                                bean.getData()[i].getImage(),
                                                bean.getData()[i].getOrder_status(),
                                                bean.getData()[i].getEnd_days(),
                                                bean.getData()[i].getCash_earnings(),
                                                bean.getData()[i].getBuy_time(),
                                                bean.getData()[i].getEnd_date(),
                                                bean.getData()[i].getIs_real(),
                                                bean.getData()[i].getRepayment_style(),
                                                bean.getData()[i].getSchedule_id(),
                                                bean.getData()[i].getContract(),
                                                bean.getData()[i].getStandard_name(),
                                                bean.getData()[i].getProvince(),
                                                bean.getData()[i].getCity(),
                                                bean.getData()[i].getArea(),
                                                bean.getData()[i].getStreet(),
                                                bean.getData()[i].getAddress(),
                                                bean.getData()[i].getName(),
                                                bean.getData()[i].getMobile(),
                                                bean.getData()[i].getCheck_address(),
                                                bean.getData()[i].getDetail_name(),
                                                bean.getData()[i].getPurchase_channel(),
                                                bean.getData()[i].getOrder_status_id(),
                                                bean.getData()[i].getAmount(),
                                                bean.getData()[i].getStandard_id());
                                        mDatas.add(sb);
                                    }
                                    if (mAdapter != null) {
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        });
                                    } else {
                                        // Created once around mDatas; later responses only notify
                                        // it.
                                        mAdapter = new CommonAdapter<TData>(MineZeroActivityold.this, mDatas, R.layout.a_mine_zero_item) {
                                            @Override
                                            public void convert(ViewHolder holder, TData data) {
                                                // An empty end_days is shown as 0 days left; both
                                                // branches use the same red stroked background and
                                                // text colour.
                                                if ("".equals(data.getEnd_days())) {
                                                    holder.setText(R.id.status, "还有(0)天到期");
                                                    holder.setBg(R.id.status, getResources().getDrawable(R.drawable.bg_layer_mine_zero_stroke));
                                                    holder.setTextColor(R.id.status, getResources().getColor(R.color.btn_red));
                                                } else {
                                                    holder.setText(R.id.status, "还有" + data.getEnd_days() + "天到期");
                                                    holder.setBg(R.id.status, getResources().getDrawable(R.drawable.bg_layer_mine_zero_stroke));
                                                    holder.setTextColor(R.id.status, getResources().getColor(R.color.btn_red));
                                                }
                                                holder.setText(R.id.title, data.getGoods_name());
                                                holder.setImageByUrl(R.id.image, data.getImage());
                                                holder.setText(R.id.price, data.getAmount());
                                                holder.setText(R.id.dis, data.getDuration());
                                                holder.setText(R.id.ywc, data.getOrder_status());
                                            }
                                        };
                                        listview1
                                                .getRefreshableView()
                                                .setAdapter(mAdapter);
                                    }

                                    listview1
                                            .setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                                @Override
                                                public void onItemClick(
                                                        AdapterView<?> parent,
                                                        View view, int position,
                                                        long id) {
                                                    if (!ContinueClickUtils
                                                            .isFastClick()) {
                                                        // The held-list detail intent carries only the bean,
                                                        // without the "untdata" extra that the expired list
                                                        // adds.
                                                        startActivity(new Intent(
                                                                MineZeroActivityold.this,
                                                                MineZeroDetailActivity.class)
                                                                .putExtra(
                                                                        "bean",
                                                                        mDatas
                                                                                .get(position - 1)));
                                                    }
                                                }
                                            });
                                } else {
                                    // Rolls back the page step and the guard together, so the same
                                    // page can be requested again; e.g. an empty page 3 leaves
                                    // tdata and indexs at 2.
                                    tdata--;
                                    indexs--;
                                    if (mDatas.size() <= 0) {
                                        setEmpty(listview1);
                                    }
                                }

                            } else if (bean.getStatus() == -1) {
                                Toast.makeText(MineZeroActivityold.this,
                                        bean.getDesc(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            if (e instanceof UnknownHostException) {
                                CustomToast.showToast(getApplicationContext(),
                                        R.string.common_error_network_not_reachable, 1000);
                            } else {
                                CustomToast.showToast(getApplicationContext(),
                                        R.string.common_error_network_exception, 1000);
                            }
                            // Failure empties the held rows and refreshes the adapter if one
                            // exists.
                            mDatas.removeAll(mDatas);
                            mDatas.clear();
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            // Resetting to page 1 and guard -1 lets the retry button reach the
                            // server.
                            tdata = 1;
                            indexs = -1;
                            setNetError(view1);
                            listview1.onRefreshComplete();
                        }

                        @Override
                        public void onAfter() {
                            // Hides the loading layout after either outcome.
                            hideLoadingView(view1);
                        }

                        @Override
                        public void onBefore(Request request) {
                            // Replaces any earlier error overlay with the loading layout while the
                            // request runs.
                            hideNetError(view1);
                            setLoadingView(view1);
                        }
                    });

        }
    }

    /**
     * 0元送项目为空时，填充数据
     *
     * @param list 传入本期理财或者已结束的listview
     */
    public void setEmpty(PullToRefreshListView list) {
        // Builds a full-size empty view for the given list. The "lookMoreProject" link is visible
        // only on the held tab and opens ManageZTHomeActivity; the message text is the same on
        // both tabs.
        LayoutInflater inflater = getLayoutInflater();
        RelativeLayout layout = (RelativeLayout) inflater.inflate(
                R.layout.a_common_empty_list, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        View view = layout.findViewById(R.id.lookMoreProject);
        TextView t = (TextView) layout.findViewById(R.id.textView1);
        if (expiredTabSelected) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        t.setText("没有持有中的项目直投");

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick guards against repeated quick taps opening the screen more than
                // once.
                if (!ContinueClickUtils.isFastClick()) {
                    startActivity(new Intent(MineZeroActivityold.this, ManageZTHomeActivity.class));
                }
            }
        });
        // The empty view appears only while the list's adapter has no rows.
        list.setEmptyView(layout);
    }

    /**
     * Static nested class with an explicit activity reference: it fills the three summary views
     * from the totals reply.
     */
    static class SummaryCallback extends LaunchResultCallback<MineZeroResponseBean> {
        final MineZeroActivityold activity;

        SummaryCallback(MineZeroActivityold parent) {
            activity = parent;
        }

        /**
         * Both onBefore and onError show "--.--", so old totals never stay on screen during a
         * reload or after a failure.
         */
        public void onBefore(Request request) {
            super.onBefore(request);
            activity.setT();
        }

        public void onError(Request request, Exception exception) {
            super.onError(request, exception);
            activity.setT();
        }

        public void onResponse(MineZeroResponseBean bean) {
            reStatus(bean,activity);
            // Status 1 writes the three totals from the reply's data; any other status shows a
            // generic error toast and leaves the placeholders.
            if (bean.getStatus() == 1) {
                activity.totalAmount.setText(bean.getData().getZero_hold());
                activity.totalInterest.setText(bean.getData().getWaiting_amount_and_interest());
                activity.finishedInterest.setText(bean.getData().getAll_products_value());
            } else
                CustomToast.showToast(activity.getApplicationContext(), R.string.text_error_hint, 1000);
        }
    }

    /**
     * Slides the cursor between tabs and loads the selected tab's first page. It is built in
     * InitViewPager, after InitImageView has set offset and bmpW.
     */
    static class PageSwitchListener implements ViewPager.OnPageChangeListener {
        final MineZeroActivityold activity;

        int one;
        int two;

        public PageSwitchListener(MineZeroActivityold parent)
        {
            activity = parent;
            // One tab step in pixels: with offset 220 and bmpW 100, one = 540, i.e. the 1080 px
            // screen divided by two tabs.
            one = activity.offset * 2 + activity.bmpW;// 页卡1 -> 页卡2 偏移量
            two = one * 2;// 页卡1 -> 页卡3 偏移量
        }

        public void onPageScrollStateChanged(int state)
        {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
        {
        }

        public void onPageSelected(int position) {
            // Animates from the previous tab's x to the new one; going from page 0 to page 1 moves
            // from 0 to 540 px.
            Animation animation = new TranslateAnimation(one * activity.currIndex, one * position, 0, 0);
            // currIndex is updated right away, so the next animation starts from the tab that is
            // now selected.
            activity.currIndex = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            activity.imageView.startAnimation(animation);

            // getCurrentItem() matches position here. Each branch sets expiredTabSelected, which
            // onRefresh, setNetError and setEmpty read, then resets that tab to page 1 before
            // calling its request method.
            if(activity.viewPager!=null&&activity.viewPager.getCurrentItem()==0){
                activity.textView1.setTextColor(activity.getResources().getColor(R.color.title_color));
                activity.textView2.setTextColor(activity.getResources().getColor(R.color.text_grey));
                activity.expiredTabSelected=false;
                activity.tdata=1;
                activity.requesTData();
            }else{
                activity.textView1.setTextColor(activity.getResources().getColor(R.color.text_grey));
                activity.textView2.setTextColor(activity.getResources().getColor(R.color.title_color));
                activity.expiredTabSelected=true;
                activity.untdata=1;
                activity.requesUNTData();
            }
        }
    }
}
