/*
 * Shows goods in a pull-to-refresh grid, grouped by category, with one tab per category.
 * requestData posts a request, and on success it builds one tab per category and flattens the
 * response's two-dimensional list (rows per category, items per row) into mList in category order,
 * then binds an adapter over mList. Selecting a tab scrolls the grid to that category's first item
 * by summing the sizes of the earlier rows. When scrolling stops, the tab follows the cat_id of
 * the last visible item. The loaded flag is cleared when a request starts and set only after a
 * list is bound, and pull-refresh and scroll sync check it.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.RequestBaseBean;
import com.cyvaza.http.response.bean.ZeroListResponseBean;
import com.cyvaza.http.response.bean.ZeroListResponseBean.TData.Category;
import com.cyvaza.http.response.bean.ZeroListResponseBean.TData.TList;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;

public class ManageZeroListActivity extends AppCompatActivity{

    GridView mGridView;
    TabLayout tabLayout;

    PullToRefreshGridView mPullRefreshGridView;
    /**
     * Flattened items in category order; an item's index equals its grid position, which both the
     * tab and scroll listeners rely on.
     */
    ArrayList<TList> mList = new ArrayList<>();
    /**
     * Categories in the same order as the tabs built from them.
     */
    ArrayList<Category> mtCategory = new ArrayList<>();
    /**
     * Last response received, kept so the tab listener can read each category row's length.
     */
    ZeroListResponseBean infos;
    /**
     * Scratch references reused while copying response entries.
     */
    TList tList;
    Category tCategory;

    /**
     * Created anew on each successful list load, so it is null until the first one.
     */
    CommonAdapter<TList> adapter;

    /**
     * False while a request is in flight, and until a later request succeeds after a failure; true
     * after a list has been bound. Guards pull-refresh and scroll-to-tab sync.
     */
    boolean loaded = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_zerolist);

        TextView bar_title= (TextView) findViewById(R.id.bar_title);
        bar_title.setText("0元送");
        ImageButton bar_search=(ImageButton)findViewById(R.id.bar_search);
        bar_search.setBackgroundResource(R.drawable.btn_guize);

        findViewById(R.id.bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.mIndicator);
        // initview must run before requestData and before the grid listener is attached below,
        // since it assigns mGridView.
        initview();
        requestData();

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Scroll to the first item of the selected category
                int j = 0;
                // Adds the item counts of every category before the selected one; e.g. with row
                // lengths 4, 3, 5, selecting tab 2 gives j = 3 + 4 = 7, the first item of the
                // third category.
                for (int i = tab.getPosition() - 1; i >= 0; i--) {
                    j += infos.getData().getList()[i].length;
                }
                mGridView.smoothScrollToPosition(j);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Keep the tab in sync with the category of the last visible item
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (loaded) {
                        // The last visible grid position indexes mList directly because the
                        // adapter is built over mList.
                        String ca = mList.get(mGridView.getLastVisiblePosition()).getCat_id();
                        // Maps cat_id to a tab index by subtracting one, e.g. "3" selects tab 2,
                        // so it depends on category ids running from 1 in tab order; a non-numeric
                        // id would throw NumberFormatException.
                        int i = Integer.parseInt(ca) - 1;
                        tabLayout.setScrollPosition(i, 0, true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        TextView bar_title= (TextView) findViewById(R.id.bar_title);
        bar_title.setText("0元送");
        ImageButton bar_search=(ImageButton)findViewById(R.id.bar_search);
        bar_search.setBackgroundResource(R.drawable.btn_guize);

        findViewById(R.id.bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        tabLayout = (TabLayout) findViewById(R.id.mIndicator);
        // Re-finds the pull-to-refresh view and grid and reattaches the refresh listener before
        // the grid listener is set again below.
        initview();
        mtCategory.clear();
        mList.clear();
        tabLayout.removeAllTabs();
        // adapter exists only after a successful load, so a restart before one must skip the
        // invalidate.
        if (adapter != null) {
            adapter.notifyDataSetInvalidated();
        }
        requestData();

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Scroll to the first item of the selected category
                int j = 0;
                for (int i = tab.getPosition() - 1; i >= 0; i--) {
                    j += infos.getData().getList()[i].length;
                }
                mGridView.smoothScrollToPosition(j);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Keep the tab in sync with the category of the last visible item
                if (scrollState == SCROLL_STATE_IDLE) {
                    if (loaded) {
                        String ca = mList.get(mGridView.getLastVisiblePosition()).getCat_id();
                        int i = Integer.parseInt(ca) - 1;
                        tabLayout.setScrollPosition(i, 0, true);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Depends on initPTRGrideView having set mPullRefreshGridView first; installs a centered,
     * textless empty view.
     */
    private void initGrideView() {
        mGridView = mPullRefreshGridView.getRefreshableView();
        TextView mEmptyView = new TextView(this);
        mEmptyView.setGravity(Gravity.CENTER);
        mPullRefreshGridView.setEmptyView(mEmptyView);
    }

    private void initPTRGrideView(){
        mPullRefreshGridView = (PullToRefreshGridView) findViewById(R.id.pull_refresh_grid);
        mPullRefreshGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Ignores the pull while a request is in flight. Because onCreate calls
                // requestData, which clears loaded, loaded is true here only after a successful
                // load has created adapter.
                if (loaded) {
                    mtCategory.clear();
                    mList.clear();
                    tabLayout.removeAllTabs();
                    adapter.notifyDataSetInvalidated();
                    requestData();
                }
                // Ends the refresh indicator immediately whether or not a reload started; the
                // request then shows its own loading layout.
                mPullRefreshGridView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
            }
        });
    }

    /**
     * Order matters: the grid is taken from the pull-to-refresh view that the first call looks up.
     */
    private void initview() {
        initPTRGrideView();
        initGrideView();
    }

    final void requestData() {
        // Cleared first so pulls and scroll sync are blocked until the new list is bound.
        loaded = false;
        Gson gson = new Gson();
        // Sends a JSON body built from RequestBaseBean and parses the reply into a
        // ZeroListResponseBean for the callbacks below.
        new OkHttpRequest.Builder()
                .content(gson.toJson(new RequestBaseBean(NetConstans.ZEROLISTMAIN)))
                .url("https://app.lending.example/appSignOn/index")
                .post(new MyResultCallback<ZeroListResponseBean>() {
                    @Override
                    public void onAfter() {
                        // Hides the loading layout after the request finishes, whatever the
                        // outcome.
                        hideLoadingView();
                    }

                    @Override
                    public void onBefore(Request response) {
                        // Clears any previous error layout before showing the loading layout.
                        hideNetError();
                        setLoadingView();
                    }

                    @Override
                    public void onError(Request response, Exception e) {
                        // An unresolved host gets the server_error message and any other exception
                        // gets network_error, each shown for 1000 ms.
                        if (e instanceof UnknownHostException) {
                            CustomToast.showToast(getApplicationContext(), R.string.server_error, 1000);
                        } else {
                            CustomToast.showToast(getApplicationContext(), R.string.network_error, 1000);
                        }
                        // Empties the data and shows the error layout, whose retry button calls
                        // requestData again; loaded stays false until a later success.
                        mtCategory.clear();
                        mList.clear();
                        setNetError();
                        mPullRefreshGridView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(ZeroListResponseBean response) {
                        // Stored before the status check, so the tab listener reads whatever
                        // response arrived last.
                        infos = response;
                        // Only status 1 is handled; any other status leaves tabs and grid
                        // unchanged.
                        if (response.getStatus() == 1) {
                            if (response.getData().getCategory() != null && response.getData().getCategory().length > 0) {
                                for (int i = 0; i < response.getData().getCategory().length; i++) {
                                    // Tabs are added in category array order, and tab positions
                                    // are the indexes that the tab and scroll listeners use.
                                    tabLayout.addTab(tabLayout.newTab().setText(infos.getData().getCategory()[i].getName()));
                                    tCategory = new Category(response.getData().getCategory()[i].getId(), response.getData().getCategory()[i].getName());
                                    mtCategory.add(tCategory);
                                }
                            }

                            if (response.getData().getList() != null && response.getData().getList().length > 0) {
                                // The outer loop runs once per category, not once per list row, so
                                // list rows beyond the category count are not added and the list
                                // must have a row for each category.
                                for (int i = 0; i < mtCategory.size(); i++) {
                                    for (int j = 0; j < response.getData().getList()[i].length; j++) {
                                        tList = new TList(
                                                response.getData().getList()[i][j].getGoods_id(),
                                                response.getData().getList()[i][j].getCat_id(),
                                                response.getData().getList()[i][j].getGoods_name(),
                                                response.getData().getList()[i][j].getGoods_status(),
                                                response.getData().getList()[i][j].getShop_price(),
                                                response.getData().getList()[i][j].getKeywords(),
                                                response.getData().getList()[i][j].getRank(),
                                                response.getData().getList()[i][j].getPublish_time(),
                                                response.getData().getList()[i][j].getImage(),
                                                response.getData().getList()[i][j].getAmount(),
                                                response.getData().getList()[i][j].getCash_rate(),
                                                response.getData().getList()[i][j].getDuration(),
                                                response.getData().getList()[i][j].getUnit());
                                        mList.add(tList);
                                    }
                                }
                                // The adapter is built over mList itself, so later clears of mList
                                // reach the grid through notifyDataSetInvalidated.
                                adapter = new CommonAdapter<TList>(ManageZeroListActivity.this, mList, R.layout.item_grideview_zerolist) {
                                    @Override
                                    public void convert(ViewHolder holder, TList item) {

                                        holder.setText(R.id.tv_name, item.getGoods_name());
                                        holder.setText1(R.id.tv_price, item.getShop_price() + "元");
                                        holder.setText(R.id.item_tv_because, item.getAmount());
                                        holder.setText(R.id.tv_money, item.getDuration());
                                        // An empty cash rate hides the rate text and both of its
                                        // companion views; otherwise all three are shown and the
                                        // rate is filled in.
                                        if ("".equals(item.getCash_rate())) {
                                            holder.setVisibility(R.id.tv_text, View.GONE);
                                            holder.setVisibility(R.id.tv_select_rest, View.GONE);
                                            holder.setVisibility(R.id.item_tv_unit, View.GONE);
                                        } else {
                                            holder.setVisibility(R.id.tv_text, View.VISIBLE);
                                            holder.setVisibility(R.id.tv_select_rest, View.VISIBLE);
                                            holder.setVisibility(R.id.item_tv_unit, View.VISIBLE);
                                            holder.setText(R.id.tv_text, item.getCash_rate());
                                        }
                                        holder.setImageByUrl(R.id.iv_pic, item.getImage());
                                        // Rank "1" shows the marker icon; any other value,
                                        // including null, hides it.
                                        if ("1".equals(item.getRank())) {
                                            holder.setVisibility(R.id.iv_icon, View.VISIBLE);
                                        } else {
                                            holder.setVisibility(R.id.iv_icon, View.GONE);
                                        }
                                        // Goods status "1" hides tv_money_cost and switches the
                                        // text to the kj_bg and complete_color colors; any other
                                        // status restores the ordinary colors. Both branches set
                                        // every view because the holder's views are reused across
                                        // items.
                                        if ("1".equals(item.getGoods_status())) {
                                            holder.setVisibility(R.id.tv_money_cost, View.GONE);
                                            holder.setTextColor(R.id.item_tv_name,R.color.kj_bg);
                                            holder.setTextColor(R.id.item_tv_price,R.color.kj_bg);
                                            holder.setTextColor(R.id.item_tv_place, getResources().getColor(R.color.kj_bg));
                                            holder.setTextColor(R.id.item_tv_because, getResources().getColor(R.color.complete_color));
                                            holder.setTextColor(R.id.tv_text, getResources().getColor(R.color.complete_color));
                                            holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.complete_color));
                                        } else {
                                            holder.setVisibility(R.id.tv_money_cost, View.VISIBLE);
                                            holder.setTextColor(R.id.item_tv_name,R.color.ordinary_color);
                                            holder.setTextColor(R.id.item_tv_price,R.color.ordinary_color);
                                            holder.setTextColor(R.id.item_tv_place, getResources().getColor(R.color.ordinary_text_color));
                                            holder.setTextColor(R.id.item_tv_because, getResources().getColor(R.color.ordinary_color));
                                            holder.setTextColor(R.id.tv_text, getResources().getColor(R.color.ordinary_color));
                                            holder.setTextColor(R.id.tv_money, getResources().getColor(R.color.ordinary_color));
                                        }
                                    }
                                };
                                mGridView.setAdapter(adapter);
                                adapter.notifyDataSetChanged();

                                // Marks the list ready, which enables pull-refresh and tab syncing
                                // on scroll.
                                loaded = true;
                                if (loaded) {
                                    // A click opens the details screen, passing the item as "bean"
                                    // and its goods_id as "id".
                                    mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            startActivity(new Intent(ManageZeroListActivity.this, ManageZeroDetailsActivity.class)
                                                    .putExtra("bean", mList.get(position))
                                                    .putExtra("id", mList.get(position).getGoods_id()));
                                        }
                                    });
                                }
                            } else {
                                // Reached when the response has no list rows; only pulling down
                                // from the top is left enabled.
                                mPullRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                            }
                        }
                    }
                });
    }

    /**
     * Shows the error layout and makes its refresh button repeat the request.
     */
    public void setNetError(){
        findViewById(R.id.layout_net_error).setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.btn_refresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }

    /**
     * Replaces the grid's empty view with a centered TextView showing "无记录".
     */
    public void setEmpty(){
        TextView mEmptyView = new TextView(this);
        mEmptyView.setGravity(Gravity.CENTER);
        mEmptyView.setText("无记录");
        mPullRefreshGridView.setEmptyView(mEmptyView);
    }

    /**
     * Shown by onBefore when a request starts.
     */
    public void setLoadingView(){
        ((LinearLayout) findViewById(R.id.layout_loading)).setVisibility(View.VISIBLE);
    }

    /**
     * Called from onAfter, so the loading layout is hidden after success and failure alike.
     */
    public void hideLoadingView(){
        ((LinearLayout) findViewById(R.id.layout_loading)).setVisibility(View.GONE);
    }

    /**
     * Called from onBefore so a retry starts without the old error layout.
     */
    public void hideNetError(){
        findViewById(R.id.layout_net_error).setVisibility(View.GONE);
    }
}
