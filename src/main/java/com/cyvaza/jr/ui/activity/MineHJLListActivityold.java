/*
 * Shows a user's investments as two tabbed, paged lists: the first tab holds current holdings and
 * the second holds expired ones, together with a header of three account totals. Setup builds the
 * tab cursor, the tab titles and a ViewPager with one PullToRefreshListView per page. The setup
 * then loads the first holdings page and the header totals. Selecting a tab moves the cursor, sets
 * expiredTabSelected and loads that tab's list. A pull from the list bottom asks for the next page
 * of whichever tab the flag names. Each list keeps its rows, its current page and the last page it
 * requested in fields of the activity, and the network callbacks read and update these fields.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.MineHJLListRequestBean;
import com.cyvaza.http.request.bean.MineHJLMainRequestBean;
import com.cyvaza.http.response.bean.MineHJLMainResponseBean;
import com.cyvaza.http.response.bean.MineHJLResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.ui.view.CustomViewPager;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the refresh listener itself, so both list views report bottom pulls to the same
 * onRefresh, which picks the list by expiredTabSelected.
 */
public class MineHJLListActivityold extends BaseActivity implements
        PullToRefreshBase.OnRefreshListener<ListView> {

    CustomViewPager viewPager;
    TextView textView1;
    TextView textView2;
    ImageView imageView;
    PullToRefreshListView listview1;
    PullToRefreshListView listview2;
    /**
     * Adapters are created lazily on the first non-empty response for their list and stay null
     * until then; they are bound to the same List objects as mDatas and mDataed.
     */
    CommonAdapter<MineHJLResponseBean.TData> mAdapter;
    CommonAdapter<MineHJLResponseBean.TData> mAdaptered;
    TextView totalAmount;
    TextView totalInterest;
    TextView finishedInterest;
    TextView discount_mine_use;
    TextView discount_mine_unuse;

    /**
     * Page views in display order: index 0 is the holdings page and index 1 is the expired page,
     * matching the tab indexes passed to MyOnClickListener.
     */
    private List<View> views;
    /**
     * Number of tabs; InitImageView divides the screen width by it, so it must be set to a
     * non-zero value before that call.
     */
    private int items;
    /**
     * Rows of the expired list; cleared on page 1 or on error, appended to on later pages, and
     * read by mAdaptered and its click handler.
     */
    List<MineHJLResponseBean.TData> mDataed = new ArrayList<MineHJLResponseBean.TData>();
    /**
     * Rows of the holdings list, handled the same way for mAdapter.
     */
    List<MineHJLResponseBean.TData> mDatas = new ArrayList<MineHJLResponseBean.TData>();
    /**
     * -1 never equals a real page number, so after a reset the page guard always lets the next
     * request through.
     */
    int indexs = -1;// 持有中列表上次请求的页
    int index = -1;// 已到期列表上次请求的页
    int untdata = 1;// 已到期列表当前页
    int tdata = 1;// 持有中列表当前页
    /**
     * Left margin in pixels that centres the cursor image inside one tab's width.
     */
    int offset;
    int bmpW;
    /**
     * Tab the cursor currently sits under; the page listener animates from it and then updates it.
     */
    int currIndex = 0;
    View view1, view2;
    private View viewitems;
    // 是否选中已到期页
    boolean expiredTabSelected = false;

    /**
     * Places the cursor under the first tab. Example: a screen 1080 px wide, 2 tabs and a 200 px
     * image give offset (540 - 200) / 2 = 170, so the image starts centred in the left half.
     */
    private void InitImageView() {
        imageView = (ImageView) findViewById(R.id.cursor);

        int screenW;

        // Only the width of the decoded image is kept; it is later used both here and in the
        // cursor step size.
        bmpW = BitmapFactory.decodeResource(getResources(),
                R.drawable.bg_progressbar_long).getWidth();// 获取图片宽度

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        screenW = dm.widthPixels;// 获取分辨率宽度
        offset = (screenW / items - bmpW) / 2;// 计算偏移量
        Matrix matrix = new Matrix();
        // Shifts the image by the offset through its matrix, so the cursor animations start from
        // this position.
        matrix.postTranslate(offset, 0);
        imageView.setImageMatrix(matrix);// 设置动画初始位置
    }

    /**
     * Tab 0 and tab 1 clicks only change the pager page; loading data is left to the page-change
     * listener.
     */
    private void InitTextView(String leftTitle, String rightTitle) {
        textView1 = (TextView) findViewById(R.id.text1);
        textView2 = (TextView) findViewById(R.id.text2);

        textView1.setText(leftTitle);
        textView2.setText(rightTitle);

        textView1.setOnClickListener(new MyOnClickListener(0));
        textView2.setOnClickListener(new MyOnClickListener(1));
    }

    /**
     * Must run after InitImageView, because the MyOnPageChangeListener created here reads offset
     * and bmpW when it is built.
     */
    private void InitViewPager() {
        viewPager = (CustomViewPager) findViewById(R.id.vPager);
        // Turns off swiping, so pages change only through the tab titles or setCurrentItem.
        viewPager.setScanScroll(false);// 设置viewpager滑动是否有效
        views = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();

        // Both pages come from separate layouts; InitlistView then finds a list with the same id
        // inside each, so each lookup must be done on its own page view.
        view1 = inflater.inflate(R.layout.mine_tab01, null);
        view2 = inflater.inflate(R.layout.mine_tab02, null);
        // 初始化2个listview
        InitlistView(view1, view2);
        views.add(view1);
        views.add(view2);

        viewPager.setAdapter(new MyViewPagerAdapter(views));
        viewPager.setCurrentItem(0);

        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        // The three header fields are found here because getAuth and setT write to them; both need
        // this method to have run first.
        totalInterest = (TextView) findViewById(R.id.total_interest);
        finishedInterest = (TextView) findViewById(R.id.finished_interest);
        totalAmount = (TextView) findViewById(R.id.total_amount);

    }

    /**
     * The same id is looked up inside each page, which gives two distinct list widgets.
     */
    private void InitlistView(View view1, View view2) {
        listview1 = (PullToRefreshListView) view1
                .findViewById(R.id.list_mrrl_image);
        listview2 = (PullToRefreshListView) view2
                .findViewById(R.id.list_mrrl_image);
    }

    /**
     * 初始化数据
     */
    private void initlistview() {
        // Both lists refresh only by pulling from the end, which onRefresh treats as a request for
        // the next page; the call then loads the holdings tab, the page shown first.
        listview1.setOnRefreshListener(this);
        // 添加滑到底部的监听器，刷新
        listview1.setMode(Mode.PULL_FROM_END);
        listview2.setOnRefreshListener(this);
        // 添加滑到底部的监听器，刷新
        listview2.setMode(Mode.PULL_FROM_END);
        requesTData();
    }

    /**
     * 头布局信息数据
     */
    public void getAuth() {
        // Sends the token in a JSON body and fills the three header totals from the reply.
        new OkHttpRequest.Builder()
                .content(gson.toJson(new MineHJLMainRequestBean(SharedPreUtil.getToken())))
                .url("https://finance.example/appSignOn/index")
                .post(new LaunchResultCallback<MineHJLMainResponseBean>() {

                    @Override
                    public void onBefore(Request request) {
                        // The totals show "--.--" while the request runs and again if it fails, so
                        // stale numbers are never left on screen.
                        super.onBefore(request);
                        setT();
                    }


                    @Override
                    public void onError(Request request, Exception e) {
                        super.onError(request, e);
                        setT();
                    }

                    @Override
                    public void onResponse(MineHJLMainResponseBean response) {
                        reStatus(response, MineHJLListActivityold.this);
                        // Status 1 means success; any other status keeps the placeholders and
                        // shows a sync-failure toast for one second.
                        if (response.getStatus() == 1) {
                            totalAmount.setText(response.getData().getTotalAmount());
                            totalInterest.setText(response.getData().getTotalInterest());
                            finishedInterest.setText(response.getData().getFinishedInterest());
                        } else {
                            CustomToast.showToast(getApplicationContext(), R.string.hint_synchronize_fail, 1000);
                        }
                    }

                });
    }

    /**
     * 隐藏loading
     */
    public void hideLoadingView(View view) {
        // Works on the page view passed in, so each tab hides only its own loading panel.
        LinearLayout mLoadingView = (LinearLayout) view.findViewById(R.id.my_invest_loading);
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * 隐藏网络异常错误
     */
    public void hideNetError(View view) {
        View net_Error = view.findViewById(R.id.ll_synchronize_network_error);
        net_Error.setVisibility(View.GONE);
    }

    /**
     * Order matters: items must be set before InitImageView divides by it, and InitViewPager must
     * run after InitImageView so the page listener sees the computed offset.
     */
    public void initView(String leftTitle, String rightTitle) {
        items = 2;
        InitImageView();
        InitTextView(leftTitle, rightTitle);
        InitViewPager();


    }

    /**
     * Builds the views before initlistview, which needs the list widgets, and before getAuth,
     * which writes to the header fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_minehjllist);
        initTitle("我的合聚利");
        // 初始化头布局数据
        initView("持有中", "已到期");
        // 初始化数据
        initlistview();
        getAuth();
    }

    /**
     * An empty list restarts at page 1, and otherwise the page number is raised by one. Example:
     * holdings show page 2 rows, so tdata becomes 3 and requesTData asks for page 3.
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
     * Rebuilds the whole layout, so every view field is replaced. The page trackers are set to -1
     * and the pages to 1, so the guard in each request method lets page 1 be fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        this.setContentView(R.layout.activity_minehjllist);
        initTitle("我的合聚利");
        // 初始化头布局内容
        initView("持有期", "已到期");
        // 初始化数据
        index = -1;
        indexs = -1;
        // 重置页码
        untdata = 1;
        tdata = 1;
        // Rebinds the rows kept from before to the new holdings list, so they appear while page 1
        // reloads.
        listview1.setAdapter(mAdapter);
        initlistview();
        getAuth();
    }

    /**
     * Android calls onResume after onCreate and after onRestart, so every time the screen becomes
     * visible it passes through this same rebuild and page reset.
     */
    @Override
    protected void onResume() {
        super.onResume();
        this.setContentView(R.layout.activity_minehjllist);
        initTitle("我的合聚利");
        // 初始化头布局内容
        initView("持有期", "已到期");
        // 初始化数据
        index = -1;
        indexs = -1;
        // 重置页码
        untdata = 1;
        tdata = 1;
        listview1.setAdapter(mAdapter);
        initlistview();
        getAuth();
    }

    /**
     * Shows the holdings list and hides the expired one before any request, so switching tabs is
     * immediate. The request is sent only when tdata differs from the last requested page in
     * indexs, which stops repeated pulls or tab switches from fetching the same page twice.
     */
    public void requesTData() {

        listview1.setVisibility(View.VISIBLE);
        listview2.setVisibility(View.INVISIBLE);
        // mAdapter may still be null here on the first load; the adapter is set again once the
        // first rows arrive.
        listview1.getRefreshableView().setAdapter(mAdapter);
        if (indexs != tdata) {
            // indexs is updated before the reply arrives, so a second call for the same page while
            // this one is pending is ignored.
            indexs = tdata;
            // The JSON body carries the token, the page number as a string and the list type "0";
            // requesUNTData sends "1" for the expired list.
            new OkHttpRequest.Builder()
                    .content(gson.toJson(new MineHJLListRequestBean(SharedPreUtil.getToken(), "" + tdata, "0")))
                    .url("https://finance.example/appSignOn/index")
                    .post(new MyResultCallback<MineHJLResponseBean>() {
                        @Override
                        public void onAfter() {
                            hideLoadingView(view1);
                        }

                        @Override
                        public void onBefore(Request request) {
                            // Each request hides any earlier network-error panel on the holdings
                            // page and shows its loading panel; onAfter hides the loading panel
                            // again.
                            hideNetError(view1);
                            setLoadingView(view1);
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            // UnknownHostException means the host name could not be resolved,
                            // which gets the connection message; every other failure gets the
                            // generic network message.
                            if (e instanceof UnknownHostException) {
                                CustomToast.showToast(getApplicationContext(), R.string.error_connect, 1000);
                            } else {
                                CustomToast.showToast(getApplicationContext(), R.string.error_net, 1000);
                            }
                            mDatas.removeAll(mDatas);
                            mDatas.clear();
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                            // 列表已清空，重新加载从第一页起
                            indexs = -1;
                            tdata = 1;
                            setNetError(view1);
                            // Ends the pull indicator; without this call the list would stay in
                            // its refreshing state after a failure.
                            listview1.onRefreshComplete();

                        }

                        @Override
                        public void onResponse(MineHJLResponseBean response) {
                            reStatus(response, MineHJLListActivityold.this);
                            listview1.onRefreshComplete();
                            // Only status 1 with a non-empty data array changes the rows; status
                            // -1 shows the server's description, and any other status leaves the
                            // list as it is.
                            if (response.getStatus() == 1) {
                                if (response.getData() != null && response.getData().length > 0) {
                                    // Page 1 replaces the rows and later pages append to them, so
                                    // a reload after onResume does not duplicate earlier rows.
                                    if (tdata == 1) {
                                        mDatas.clear();
                                    }
                                    for (int i = 0; i < response.getData().length; i++) {
                                        // Each server record is copied field by field into a new
                                        // TData before it is added to the shared list.
                                        MineHJLResponseBean.TData dataSelf = new MineHJLResponseBean.TData(response
                                                .getData()[i].getQuery_id(), response.getData()[i].getProduct_type(),
                                                response.getData()[i].getLoan_id(),
                                                response.getData()[i].getStart_amount(),
                                                response.getData()[i].getType_name(), response.getData()[i].getFlag(),
                                                response.getData()[i].getProject_name(),
                                                response.getData()[i].getInterest_amount(),
                                                response.getData()[i].getBuytime(), response.getData()[i].getEnd_date(),
                                                response.getData()[i].getCredit_id(), response.getData()[i].getRate(),
                                                response.getData()[i].getRepayment_style(),
                                                response.getData()[i].getFinish_notice(),
                                                response.getData()[i].getContract(),
                                                response.getData()[i].getDuration(), response.getData()[i].getUnit(),
                                                response.getData()[i].getHold_text(),
                                                response.getData()[i].getInvestment_status(),
                                                response.getData()[i].getIs_add(), response.getData()[i].getEnd_days(),
                                                response.getData()[i].getStatus_name(),response.getData()[i].getMinlimit(),
                                                response.getData()[i].getHolding_text());
                                        mDatas.add(dataSelf);
                                    }
                                    // The adapter already holds mDatas itself, so a notify is
                                    // enough to show the new rows; the first non-empty reply
                                    // creates the adapter instead.
                                    if (mAdapter != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        });

                                    } else {
                                        // Holdings rows show the holding text as the status, the
                                        // interest amount, the starting amount and the project
                                        // name.
                                        mAdapter = new CommonAdapter<MineHJLResponseBean.TData>(MineHJLListActivityold.this, mDatas, R.layout.item_invest_finish) {
                                            @Override
                                            public void convert(ViewHolder helper, MineHJLResponseBean.TData item) {
                                                helper.setText(R.id.status, item.getHolding_text());
                                                helper.setText(R.id.end_income, item.getInterest_amount());
                                                helper.setText(R.id.income_amount, item.getStart_amount());
                                                helper.setText(R.id.item_name, item.getProject_name());
                                            }
                                        };
                                        listview1.getRefreshableView().setAdapter(mAdapter);
                                    }
                                    // The listener is set again on every successful page. It
                                    // subtracts one from the click position, so position 1 maps to
                                    // the first row, and it passes that row as a Serializable
                                    // extra; fast repeat clicks are ignored.
                                    listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            if (!ContinueClickUtils.isFastClick()) {
                                                startActivity(new Intent(MineHJLListActivityold.this,
                                                        MineHJLItemActivity.class).putExtra("bean",
                                                        (Serializable) mDatas.get(position - 1)));
                                            }
                                        }
                                    });
                                } else {
                                    // An empty page is not kept, so the page number drops back to
                                    // the last page that had data. Example: page 3 comes back
                                    // empty, tdata returns to 2 while indexs stays 3, so the next
                                    // pull raises tdata to 3 and the guard skips the request.
                                    tdata--;
                                    // The empty-state view is attached only when no rows at all
                                    // are held, so a finished list that already has rows keeps
                                    // showing them.
                                    if (mDatas.size() <= 0) {
                                        setEmpty(listview1);
                                    }
                                }
                            } else if (response.getStatus() == -1) {
                                Toast.makeText(MineHJLListActivityold.this, response.getDesc(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
        }

    }

    /**
     * Works like requesTData for the expired list: it shows listview2, uses index and untdata as
     * the page guard, sends list type "1" and fills mDataed.
     */
    public void requesUNTData() {
        listview1.setVisibility(View.INVISIBLE);
        listview2.setVisibility(View.VISIBLE);
        listview2.getRefreshableView().setAdapter(mAdaptered);

        if (index != untdata) {
            // Set before the reply arrives, so repeated calls for the same page while this one is
            // pending send nothing.
            index = untdata;
            new OkHttpRequest.Builder()
                    .content(gson.toJson(new MineHJLListRequestBean(SharedPreUtil.getToken(), "" + untdata, "1")))
                    .url("https://finance.example/appSignOn/index")
                    .post(new MyResultCallback<MineHJLResponseBean>() {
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
                            // Same error handling as the holdings list: pick the toast by
                            // exception type, empty the rows, reset the page trackers so a retry
                            // starts at page 1, show the error panel and end the pull.
                            if (e instanceof UnknownHostException) {
                                CustomToast.showToast(getApplicationContext(), R.string.error_connect, 1000);
                            } else {
                                CustomToast.showToast(getApplicationContext(), R.string.error_net, 1000);
                            }
                            mDataed.clear();
                            mDataed.removeAll(mDataed);
                            if (mAdaptered != null) {
                                mAdaptered.notifyDataSetChanged();
                            }
                            // 列表已清空，重新加载从第一页起
                            index = -1;
                            untdata = 1;
                            setNetError(view2);
                            listview2.onRefreshComplete();
                        }

                        @Override
                        public void onResponse(MineHJLResponseBean response) {
                            reStatus(response, MineHJLListActivityold.this);
                            listview2.onRefreshComplete();
                            // On success with data, page 1 replaces mDataed and later pages
                            // append; other statuses are handled as for the holdings list.
                            if (response.getStatus() == 1) {
                                if (response.getData() != null && response.getData().length > 0) {
                                    if (untdata == 1) {
                                        mDataed.clear();
                                    }
                                    for (int i = 0; i < response.getData().length; i++) {
                                        MineHJLResponseBean.TData dataSelf = new MineHJLResponseBean.TData(response
                                                .getData()[i].getQuery_id(), response.getData()[i].getProduct_type(),
                                                response.getData()[i].getLoan_id(),
                                                response.getData()[i].getStart_amount(),
                                                response.getData()[i].getType_name(), response.getData()[i].getFlag(),
                                                response.getData()[i].getProject_name(),
                                                response.getData()[i].getInterest_amount(),
                                                response.getData()[i].getBuytime(), response.getData()[i].getEnd_date(),
                                                response.getData()[i].getCredit_id(), response.getData()[i].getRate(),
                                                response.getData()[i].getRepayment_style(),
                                                response.getData()[i].getFinish_notice(),
                                                response.getData()[i].getContract(),
                                                response.getData()[i].getDuration(), response.getData()[i].getUnit(),
                                                response.getData()[i].getHold_text(),
                                                response.getData()[i].getInvestment_status(),
                                                response.getData()[i].getIs_add(), response.getData()[i].getEnd_days(),
                                                response.getData()[i].getStatus_name(),response.getData()[i].getMinlimit(),
                                                response.getData()[i].getHolding_text());
                                        mDataed.add(dataSelf);
                                    }
                                    if (mAdaptered != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mAdaptered.notifyDataSetChanged();
                                            }
                                        });

                                    } else {
                                        // Expired rows share the holdings item layout but override
                                        // its texts: the status shows the end date followed by
                                        // "到期" in the normal text colour, and the two amount
                                        // titles are relabelled.
                                        mAdaptered = new CommonAdapter<MineHJLResponseBean.TData>(MineHJLListActivityold.this, mDataed, R.layout.item_invest_finish) {
                                            @Override
                                            public void convert(ViewHolder helper, MineHJLResponseBean.TData item) {
                                                helper.setText(R.id.status, item.getEnd_date() + "到期");
                                                helper.setTextColor(R.id.status, getResources().getColor(R.color.normal_text_color));
                                                helper.setText(R.id.end_income, item.getInterest_amount());
                                                helper.setText(R.id.income_amount, item.getStart_amount());
                                                helper.setText(R.id.end_income_title, "已收收益(元)");
                                                helper.setText(R.id.income_amount_title, "投资金额(元)");
                                                helper.setText(R.id.item_name, item.getProject_name());
                                            }
                                        };
                                        listview2.getRefreshableView().setAdapter(mAdaptered);
                                    }
                                    // Opens the same detail screen as the holdings list, with the
                                    // extra "untdata" set to 1 so that screen can tell the row
                                    // came from the expired list.
                                    listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            if (!ContinueClickUtils.isFastClick()) {
                                                startActivity(new Intent(MineHJLListActivityold.this,
                                                        MineHJLItemActivity.class)
                                                        .putExtra("bean", (Serializable) mDataed.get(position - 1))
                                                        .putExtra("untdata", 1));
                                            }
                                        }
                                    });
                                } else {
                                    // An empty page steps untdata back by one, as the holdings
                                    // list does, and shows the empty view only when no expired
                                    // rows are held.
                                    untdata--;
                                    if (mDataed.size() <= 0) {
                                        setEmpty(listview2);
                                    }
                                }
                            } else if (response.getStatus() == -1) {
                                Toast.makeText(MineHJLListActivityold.this, response.getDesc(), Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
        }

    }

    /**
     * The tab index is fixed when the listener is built: 0 for the left title and 1 for the right.
     */
    public class MyOnClickListener implements View.OnClickListener {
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
     * Serves the fixed page views in order; each view object is also the key that identifies its
     * page.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;// 参数是页卡列表
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mListViews.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return mListViews.size();// 返回页卡的数量
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void startUpdate(View container) {
        }

    }

    /**
     * Fields are set when the listener is built, so offset and bmpW must already hold their final
     * values at that point.
     */
    public class MyOnPageChangeListener implements
            OnPageChangeListener {

        /**
         * One cursor step is a full tab width. Example: offset 170 and image width 200 give 170 *
         * 2 + 200 = 540, half of a 1080 px screen.
         */
        int one = offset * 2 + bmpW;// 页卡1 -> 页卡2 偏移量

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Moves the cursor from the old tab's position to the new one. Example: going from tab
            // 0 to tab 1 with a step of 540 animates from x = 0 to x = 540.
            Animation animation = new TranslateAnimation(one * currIndex, one * position, 0, 0);
            currIndex = position;
            // The animation leaves the view where it ends, and the next animation starts from one
            // * currIndex. This keeps the cursor in step as long as currIndex matches where the
            // cursor was left.
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            imageView.startAnimation(animation);
            // The empty view is attached to the holdings list only when both lists hold no rows.
            if (mDatas.size() <= 0 && mDataed.size() <= 0) {
                setEmpty(listview1);
            }
            // Sets the flag before loading, so later pulls, empty views and retries act on the tab
            // now shown.
            switch (position) {
                case 0:
                    expiredTabSelected = false;
                    requesTData();
                    break;
                case 1:
                    expiredTabSelected = true;
                    requesUNTData();
                    break;

            }
        }

    }

    /**
     * Shows "--.--" in all three header totals while the header request runs or after it fails.
     */
    public void setT() {
        totalAmount.setText("--.--");
        totalInterest.setText("--.--");
        finishedInterest.setText("--.--");
    }

    /**
     * 设置列表数据为空时显示的视图
     */
    public void setEmpty(PullToRefreshListView listView) {
        // A new empty view is inflated on every call and replaces any earlier one, so the link
        // button's visibility reflects the tab selected at the time of the call.
        LayoutInflater inflater = getLayoutInflater();
        RelativeLayout emptyView = (RelativeLayout) inflater.inflate(R.layout.empty_layout, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        View linkButton = emptyView.findViewById(R.id.item_btn);
        TextView emptyText = ((TextView) emptyView.findViewById(R.id.item_name));
        // The link to the product list is shown only on the holdings tab.
        if (expiredTabSelected) {
            linkButton.setVisibility(View.INVISIBLE);
        } else {
            linkButton.setVisibility(View.VISIBLE);
        }

        emptyText.setText("没有持有中的合聚利");
        // Opens the product list screen; fast repeat clicks are ignored.
        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ContinueClickUtils.isFastClick())
                    startActivity(new Intent(MineHJLListActivityold.this, ManageHJLListActivity.class));
            }
        });
        // 将自定义的View设置为EmptyView
        listView.setEmptyView(emptyView);
    }

    /**
     * 加载loading
     */
    public void setLoadingView(View view) {
        LinearLayout mLoadingView = (LinearLayout) view.findViewById(R.id.my_invest_loading);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 网络异常错误的方法
     */
    public void setNetError(View view) {
        // Shows the error panel inside the given page and binds its retry button. The button
        // reloads whichever tab is selected when it is pressed; the page trackers were reset to -1
        // on error, so that reload always sends a request.
        View net_Error = view.findViewById(R.id.ll_synchronize_network_error);
        net_Error.setVisibility(View.VISIBLE);
        Button mConnectNetYet = (Button) net_Error.findViewById(R.id.tv_re_synchronize_network);
        mConnectNetYet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expiredTabSelected) {
                    requesUNTData();
                } else {
                    requesTData();
                }
            }
        });
    }

    /**
     * A second page-change listener that reaches the activity through a reference rather than as
     * an inner class. It also colours the tab titles and restarts the chosen list at page 1.
     */
    public static class PageSwitchListener
        implements ViewPager.OnPageChangeListener
    {
        final MineHJLListActivityold activity;
        int one;
        int two;

        public PageSwitchListener(MineHJLListActivityold activity) {
            this.activity = activity;
            // Computes the same cursor step as MyOnPageChangeListener, so the activity's offset
            // and bmpW must already be set when this is built.
            this.one = this.activity.offset * 2 + this.activity.bmpW;
            this.two = this.one * 2;
        }

        public void onPageScrollStateChanged(int state) {}

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        public void onPageSelected(int position)
        {
            // Animates the cursor from the stored tab to the new position and then records that
            // position in the activity.
            TranslateAnimation animation = new TranslateAnimation(this.one * this.activity.currIndex, this.one * position, 0.0F, 0.0F);
            this.activity.currIndex = position;
            animation.setFillAfter(true);
            animation.setDuration(300L);
            this.activity.imageView.startAnimation(animation);
            // The branch follows the pager's current item rather than the position argument. A
            // null pager, or any item other than 0, selects the expired tab.
            if ((this.activity.viewPager == null) || (this.activity.viewPager.getCurrentItem() != 0)) {
                this.activity.textView1.setTextColor(this.activity.getResources().getColor(R.color.text_nomall));
                this.activity.textView2.setTextColor(this.activity.getResources().getColor(R.color.text_selected));
                this.activity.expiredTabSelected = true;
                // Sets untdata to 1. requesUNTData still sends a request only if its last
                // requested page differs, so a tab already on page 1 is shown again without a new
                // fetch.
                this.activity.untdata = 1;
                this.activity.requesUNTData();
                return;
            }
            // Page 0 highlights the left title, clears the expired flag and reloads holdings from
            // page 1 under the same page guard.
            this.activity.textView1.setTextColor(this.activity.getResources().getColor(R.color.text_selected));
            this.activity.textView2.setTextColor(this.activity.getResources().getColor(R.color.text_nomall));
            this.activity.expiredTabSelected = false;
            this.activity.tdata = 1;
            this.activity.requesTData();
        }
    }
}
