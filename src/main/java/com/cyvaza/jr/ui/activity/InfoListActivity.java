/*
 * Shows a paged, pull-to-refresh list of messages fetched from the server and opens a detail
 * screen for the tapped one. requestData posts the token and page number, and its callback appends
 * the returned items to mDatas, which the adapter renders. Pull-down clears mDatas and resets page
 * to 1. Pull-up and the retry button increment page, and an error or an empty page decrements it
 * again. Tapping a row calls reqData, which on status 1 marks the item read locally and starts
 * InfoListDetailActivity with the item's fields as extras.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.InfoListDetailRequestBean;
import com.cyvaza.http.request.bean.InfoListRequestBean;
import com.cyvaza.http.response.bean.InfoListDetailResponseBean;
import com.cyvaza.http.response.bean.InfoListResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.cyvaza.jr.utils.ToastUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

//消息列表

public class InfoListActivity extends BaseActivity implements OnRefreshListener2<ListView> {
    /**
     * Set to Mode.BOTH in onCreate, so both pull directions reach this activity's refresh
     * callbacks.
     */
    PullToRefreshListView listview;

    /**
     * Backing list shared with the adapter: requestData appends to it, pull-down clears it, and
     * reqData edits items in place, so each change needs only notifyDataSetChanged.
     */
    List<InfoListResponseBean.TBData> mDatas = new ArrayList<>();
    /**
     * Stays null until the first response that carries items; later pages only notify it.
     */
    CommonAdapter<InfoListResponseBean.TBData> adapter;
    /**
     * Number of the last page requested; it is raised before a request and lowered again when the
     * request fails or returns nothing.
     */
    int page = 1;
    private View view;
    private String iid = null;


    /**
     * Removes every run from a '<' to the next '>' by replacing each match with nothing, e.g.
     * "<p>Rate <b>5%</b></p>" becomes "Rate 5%"; a '<' with no later '>' is kept.
     */
    public static String filterHtml(String str) {
        Pattern pattern = Pattern.compile("<([^>]*)>");
        Matcher matcher = pattern.matcher(str);
        StringBuffer sb = new StringBuffer();
        boolean result1 = matcher.find();
        while (result1) {
            matcher.appendReplacement(sb, "");
            result1 = matcher.find();
        }
        // Copies the text after the last tag; without it any trailing text would be dropped.
        matcher.appendTail(sb);
        return sb.toString();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_list);
        initTitle("消息");
        // The result is set up front, so the caller receives RESULT_OK whenever this screen
        // closes.
        setResult(RESULT_OK, new Intent());
        listview = (PullToRefreshListView) findViewById(R.id.listView);

        view = (View) findViewById(R.id.view);
        listview.setMode(Mode.BOTH);
        listview.setVisibility(View.VISIBLE);

        listview.setOnRefreshListener(this);
        // The first load asks for page 1.
        requestData(page);
    }

    /**
     * position is an index into mDatas, already shifted past the header row by the click listener.
     */
    public void reqData(String iid, final int position) {
        new OkHttpRequest.Builder().content(gson.toJson(new InfoListDetailRequestBean(SharedPreUtil.getToken(), iid))).url("https://finance.example/appSignOn/index").post(new MyResultCallback<InfoListDetailResponseBean>() {
            @Override
            public void onResponse(InfoListDetailResponseBean bean) {
                super.onResponse(bean);
                reStatus(bean, InfoListActivity.this);
                if (bean.getStatus() == 1) {
                    // Marks the item read locally, so convert redraws it with the read colours
                    // without refetching the list.
                    mDatas.get(position).setMsg_status("1");
                    adapter.notifyDataSetChanged();

                    // The detail screen reads title, content, time and adv; size and pos are
                    // passed as well.
                    startActivity(new Intent(InfoListActivity.this, InfoListDetailActivity.class)
                            .putExtra("title", mDatas.get(position).getTitle())
                            .putExtra("content", mDatas.get(position).getMsg_data())
                            .putExtra("time", mDatas.get(position).getSendtime())
                            .putExtra("adv", mDatas.get(position).getType())
                            .putExtra("size", mDatas.size())
                            .putExtra("pos", position));
                } else {

                    // Any status other than 1 leaves the item unread and shows the server's
                    // message.
                    Toast.makeText(InfoListActivity.this, bean.getDesc(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    public void setLoadingView() {
        ((LinearLayout) findViewById(R.id.rl_load)).setVisibility(View.VISIBLE);
    }

    public void hideLoadingView() {
        ((LinearLayout) findViewById(R.id.rl_load)).setVisibility(View.GONE);
    }

    /**
     * The retry button undoes the decrement made in onError, e.g. page 3 fails, page becomes 2,
     * retry raises it to 3 and asks for page 3 again. The listener is replaced on each call.
     */
    public void setNetError() {
        findViewById(R.id.rl_net_error).setVisibility(View.VISIBLE);
        ((Button) findViewById(R.id.btn_refresh)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                page++;
                requestData(page);
            }
        });
    }

    public void hideNetError() {
        findViewById(R.id.rl_net_error).setVisibility(View.GONE);
    }

    /**
     * The body holds the token, the page number as a string and a fixed "-1". onBefore and onAfter
     * show and hide the loading view around the request.
     */
    public void requestData(final int pageIndex) {
        new OkHttpRequest.Builder()
                .content(gson.toJson(new InfoListRequestBean(SharedPreUtil.getToken(), "" + pageIndex, "-1")))
                .url("https://finance.example/appSignOn/index").post(new MyResultCallback<InfoListResponseBean>() {
                    @Override
                    public void onBefore(Request response) {
                        // A leftover error layout from an earlier failure is hidden before the
                        // spinner appears.
                        hideNetError();
                        setLoadingView();
                    }

                    @Override
                    public void onAfter() {
                        hideLoadingView();
                    }


                    @Override
                    public void onError(Request response, Exception e) {
                        if (e instanceof UnknownHostException) {
                            ToastUtil.showActionResult(R.string.no_net_connect_hint);
                        } else {
                            CustomToast.showToast(getApplicationContext(), R.string.server_error_retry, 1000);
                        }
                        // Reverts the increment made by pull-up or retry, so the next attempt asks
                        // for the same page; if the first load fails, page drops to 0 and retry
                        // brings it back to 1.
                        page--;
                        //显示网络错误的布局
                        setNetError();
                        // Stops the pull indicator, which would otherwise keep spinning after a
                        // failure.
                        listview.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(InfoListResponseBean bean) {
                        super.onResponse(bean);
                        // Called before the status check, so the indicator stops for every
                        // response, including ones with unknown status.
                        listview.onRefreshComplete();
                        if (bean.getStatus() == 1) {
                            listview.setVisibility(View.VISIBLE);
                            //添加数据
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                for (int i = 0; i < bean.getData().size(); i++) {
                                    // Each item is copied into a new TBData before it is appended.
                                    InfoListResponseBean.TBData tbData = new InfoListResponseBean.TBData(bean.getData().get(i).getMsg_data(), bean.getData().get(i).getTitle(), bean.getData().get(i).getSendtime(), bean.getData().get(i).getMsg_status(), bean.getData().get(i).getIid(), bean.getData().get(i).getType());

                                    mDatas.add(tbData);
                                }
                                // The adapter already holds mDatas, so after the first page a
                                // notify is enough.
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter = new CommonAdapter<InfoListResponseBean.TBData>(InfoListActivity.this, mDatas, R.layout.item_info_list) {

                                        @Override
                                        public void convert(ViewHolder helper, InfoListResponseBean.TBData item) {
                                            // 条目的标题、内容、时间
                                            helper.setText(R.id.tv_info_title, Html.fromHtml(item.getTitle()));
                                            helper.setText(R.id.tv_info_content, Html.fromHtml(filterHtml(item.getMsg_data())));
                                            helper.setText(R.id.tv_info_time, Html.fromHtml(item.getSendtime()));

                                            //是否读过，已读:未读
                                            int msg_stu = Integer.parseInt(item.getMsg_status());
                                            if (msg_stu == 0) {
                                                //未读
                                                if ("10".equals(item.getType())) {
                                                    helper.setVisibility(R.id.tv1, View.VISIBLE);
                                                    helper.setDrawable(R.id.tv1, R.mipmap.icon62);
                                                } else {
                                                    helper.setVisibility(R.id.tv1, View.GONE);
                                                }
                                                // The row's marker view is shown only while the
                                                // message is unread.
                                                helper.setVisibility(R.id.view, View.VISIBLE);
                                                helper.setTextColor(R.id.tv_info_title, getResources().getColor(R.color.black1));
                                                helper.setTextColor(R.id.tv_info_content, getResources().getColor(R.color.black2));
                                                helper.setTextColor(R.id.tv_info_time, getResources().getColor(R.color.black1));


                                            } else {
                                                //已读
                                                if ("10".equals(item.getType())) {
                                                    helper.setVisibility(R.id.tv1, View.VISIBLE);
                                                    helper.setDrawable(R.id.tv1, R.mipmap.icon);
                                                } else {
                                                    helper.setVisibility(R.id.tv1, View.GONE);
                                                }
                                                helper.setVisibility(R.id.view, View.GONE);
                                                helper.setTextColor(R.id.tv_info_title, getResources().getColor(R.color.black4));
                                                helper.setTextColor(R.id.tv_info_content, getResources().getColor(R.color.black5));
                                                helper.setTextColor(R.id.tv_info_time, getResources().getColor(R.color.info_read_time));
                                            }

                                        }

                                    };
                                    ((ListView) listview.getRefreshableView()).setAdapter(adapter);
                                }

                                //ListView条目的点击事件
                                listview.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        if (!ContinueClickUtils.isFastClick()) {
                                            // Position 0 is treated as the list's header row, so
                                            // tapping the first message gives position 1 and index
                                            // 0. Quick repeated taps are ignored.
                                            reqData(mDatas.get(position - 1).getIid(), position - 1);
                                        }
                                    }
                                });

                            } else {
                                //没消息显示空页面
                                page--;
                                setEmpty(listview);
                            }
                        } else if (bean.getStatus() == -1) {
                            Toast.makeText(InfoListActivity.this, bean.getDesc(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 没数据时显示空页面
     */
    public void setEmpty(PullToRefreshListView listView) {
        // A new centred TextView is built on each call and set as the list's empty view, so it
        // appears only while the adapter has no rows.
        TextView textView = new TextView(InfoListActivity.this);//创建一个TextView
        textView.setGravity(Gravity.CENTER);
        textView.setText("没有收到消息");  //设置TextView内容

        listView.setEmptyView(textView); //设置控件显示的内容
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Page 1 is reloaded into an emptied list, so refreshed items replace the old ones instead
        // of being appended; the notify clears the rows at once.
        mDatas.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        page = 1;
        requestData(page);

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Asks for the next page; its items are appended below the current ones.
        page++;
        requestData(page);

    }
}
