/*
 * Shows a paged list of platform notices fetched from the server, where each request posts
 * function 10020 with a page number and appends the returned items to mDatas. onCreate requests
 * page 1. Pulling from the list's end, or tapping reload on the error panel, advances the shared
 * page counter tdata and requests again. Each callback steps the counter back when a page is empty
 * or fails, so the next attempt asks for the same page. RecordListAdapter renders mDatas, which it
 * holds by reference, and tapping a row opens NoticeDetailActivity with that notice.
 */
package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.response.bean.NoticeResponseBean;
import com.cyvaza.http.response.bean.NoticeResponseBean.TData;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;

//公告列表
public class NoticeActivity extends BaseActivity implements OnRefreshListener<ListView> {
    PullToRefreshListView pulllistview;
    /**
     * Accumulates notices across all loaded pages; the adapter holds this same list, so appending
     * here and calling notifyDataSetChanged is enough to show new rows.
     */
    ArrayList<TData> mDatas = new ArrayList<TData>();
    RecordListAdapter mAdapter;
    int stauts = 0;
    /**
     * Page number of the last requested page, starting at 1; raised before each follow-up request
     * and lowered again when that page is empty or fails.
     */
    int tdata = 1;
    View nodis;
    /**
     * Empty-state label built in code rather than from the layout; setEmpty turns it into the
     * list's empty view.
     */
    TextView tv;
    TextView discount_mine_use;
    View item_record_mine_title;

    public void getNotice() {
        new OkHttpRequest
                .Builder()
                .content("{\"function\": 10020}")
                .url("https://finance.example/appSignOn/index")
                .post(new LaunchResultCallback<NoticeResponseBean>() {
                    @Override
                    public void onResponse(final NoticeResponseBean bean) {

                    }

                });
    }

    public void hideLoadingView() {
        LinearLayout ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        ll_loading.setVisibility(View.GONE);
    }

    public void hideNetError() {
        findViewById(R.id.main_net_error).setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_layout);
        initTitle("平台公告");
        tv = new TextView(this);
        item_record_mine_title = findViewById(R.id.item_notice_mine_title);
        pulllistview = (PullToRefreshListView) findViewById(R.id.pulllistview);
        pulllistview.setOnRefreshListener(this);
        // Only pulling up from the bottom triggers onRefresh, which loads the next page; pulling
        // down does not reload page 1.
        pulllistview.setMode(Mode.PULL_FROM_END);
        // Stays hidden until the first response with status 1 makes it visible.
        pulllistview.setVisibility(View.GONE);
        requesTData(stauts, tdata);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // For example, after page 1 has loaded, tdata becomes 2 and page 2 is requested.
        tdata += 1;
        requesTData(stauts, tdata);
    }

    /**
     * The page number is concatenated into the JSON body, so page 2 sends {"function":
     * 10020,"data":{ "page":2}}.
     */
    public void requesTData(final int stauts, int page) {
        new OkHttpRequest
                .Builder()
                .content("{\"function\": 10020,\"data\":{ \"page\":" + page + "}}")
                .url("https://finance.example/appSignOn/index")
                .post(new LaunchResultCallback<NoticeResponseBean>() {
                    @Override
                    public void onResponse(final NoticeResponseBean bean) {
                        reStatus(bean, NoticeActivity.this);
                        // Ends the pull indicator before the status is checked, so it stops on
                        // every response.
                        pulllistview.onRefreshComplete();
                        // Status 1 means success and -1 shows the server's desc as a toast; any
                        // other status changes nothing further here.
                        if (bean.getStatus() == 1) {
                            pulllistview.setVisibility(View.VISIBLE);
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    String title = bean.getData().get(i).getTitle();
                                    String content = bean.getData().get(i).getContent();
                                    String content_time = bean.getData().get(i).getPublish_time();
                                    // Copies only the title, content and publish time into a fresh
                                    // TData for the list.
                                    TData tData = new TData(title, content, content_time);
                                    mDatas.add(tData);
                                }
                                // The first non-empty page creates the adapter and the click
                                // listener; later pages only notify the existing adapter.
                                if (mAdapter != null) {
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mAdapter = new RecordListAdapter(NoticeActivity.this, mDatas);
                                    pulllistview.getRefreshableView().setAdapter(mAdapter);
                                    pulllistview.setOnItemClickListener(new OnItemClickListener() {

                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Subtracts one because the list reports the first
                                            // data row at position 1, with the pull-to-refresh
                                            // library's row placed ahead of it, so position 1 maps
                                            // to mDatas index 0.
                                            startActivity(new Intent(NoticeActivity.this, NoticeDetailActivity.class).putExtra("notice", mDatas.get(position - 1)));
                                        }
                                    });
                                }
                                // Hides the empty label once data has arrived.
                                tv.setVisibility(View.GONE);
                            } else {
                                // An empty page rolls the counter back: if page 3 returns nothing,
                                // tdata drops to 2 and the next pull asks for page 3 again. The
                                // empty state appears only when nothing has been loaded at all.
                                tdata--;
                                if (mDatas.size() <= 0)
                                    setEmpty();
                            }
                        } else if (bean.getStatus() == -1)
                            Toast.makeText(NoticeActivity.this, bean.getDesc(), Toast.LENGTH_SHORT)
                                    .show();
                    }


                    @Override
                    public void onError(Request request, Exception e) {
                        // An UnknownHostException, raised when the host name can't be resolved,
                        // picks a different message resource than other errors; both toasts last
                        // 1000 ms.
                        if (e instanceof UnknownHostException)
                            CustomToast.showToast(getApplicationContext(),
                                    R.string.error_refresh_data_no_network, 1000);
                        else
                            CustomToast.showToast(getApplicationContext(),
                                    R.string.error_no_network, 1000);
                        // Undoes the earlier increment so that the reload button retries the same
                        // page.
                        tdata--;
                        setNetError();
                        pulllistview.onRefreshComplete();
                    }

                    @Override
                    public void onBefore(Request request) {
                        // Runs before the request is sent: the error panel is cleared and the
                        // loading view is shown, and onAfter hides it again.
                        hideNetError();
                        setLoadingView();
                    }

                    @Override
                    public void onAfter() {
                        hideLoadingView();
                    }

                });

    }

    public void setEmpty() {
        tv.setGravity(Gravity.CENTER);
        tv.setText("没有更多公告");
        tv.setTextColor(Color.BLACK);
        tv.setVisibility(View.VISIBLE);
        // The list shows tv in its place whenever the adapter is absent or empty.
        pulllistview.setEmptyView(tv);
    }

    public void setLoadingView() {
        LinearLayout ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        ll_loading.setVisibility(View.VISIBLE);
    }

    public void setNetError() {
        findViewById(R.id.main_net_error).setVisibility(View.VISIBLE);
        Button net_error = (Button) findViewById(R.id.btn_reload_data);
        // Each call replaces the button's previous listener, so repeated errors leave only one
        // listener attached.
        net_error.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Pairs with the decrement in onError: if page 3 failed, tdata is 2, and this
                // raises it back to 3 before retrying.
                tdata += 1;
                requesTData(stauts, tdata);
            }
        });
    }

    class listMap {
        String tiele;
        boolean choes;

        listMap(String tiele, boolean choes) {
            super();
            this.tiele = tiele;
            this.choes = choes;
        }

        public String getTiele() {
            return tiele;
        }

        public boolean isChoes() {
            return choes;
        }

        public void setChoes(boolean choes) {
            this.choes = choes;
        }

        public void setTiele(String tiele) {
            this.tiele = tiele;
        }

    }

    /**
     * Adapter over the activity's shared notice list; each row shows a notice's title and publish
     * time, both parsed as HTML.
     */
    class RecordListAdapter extends BaseAdapter {
        Activity context;
        ArrayList<TData> list;

        public RecordListAdapter(Activity context, ArrayList<TData> arrayList) {
            this.context = context;
            this.list = arrayList;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(final int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(final int position) {
            // The row position doubles as the item id.
            return position;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            ViewHodler hodler = new ViewHodler();
            LayoutInflater layoutInflater = context.getLayoutInflater();
            // Inflates a new row view on each call, with no parent.
            View view = layoutInflater.inflate(R.layout.item_notice_mine, null);
            hodler.content = (TextView) view.findViewById(R.id.notice_content);
            hodler.publish_time = (TextView) view.findViewById(R.id.notice_date);
            try {
                // The title goes into the view with id notice_content; the full content appears
                // only on the detail screen. Any exception while setting the text is caught,
                // leaving that row's text unset.
                hodler.content.setText(Html.fromHtml(list.get(position).getTitle()));
                hodler.publish_time.setText(Html.fromHtml(list.get(position).getPublish_time()));
            } catch (Exception e) {

            }

            return view;
        }

        class ViewHodler {
            TextView title;
            TextView content;
            TextView publish_time;
        }
    }
}
