/*
 * Shows a paged list of purchase records for one product, with a header row of up to three top
 * entries. onCreateViewLazy picks the request code and product id from the arguments, then calls
 * requestData, which posts a JSON body with the code, id and current page and handles the reply in
 * a callback. Each successful page is appended to mDatas, while each non-empty top array replaces
 * mDataed. MyAdapter holds both lists by reference, so adding to them and notifying refreshes the
 * rows. Pulling up from the end raises page and loads the next one; a failure resets to page 1 and
 * shows a retry view.
 */
package com.cyvaza.jr.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.RecordHJLRequestBean;
import com.cyvaza.http.response.bean.RecordHJLResponseBean;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class HJLRecordFragment extends BaseFragment implements PullToRefreshBase.OnRefreshListener2<ListView> {
    /**
     * Page to request next; starts at 1, is raised before each pull-up load and lowered back when
     * that page comes back empty. onResponse also tests it to choose between attaching the adapter
     * (page 1) and notifying it.
     */
    int page = 1;
    PullToRefreshListView pulllistview;
    /**
     * Request code sent in the body; it stays 0, with an empty product_id, when the arguments are
     * missing or carry a type other than 1 or 4.
     */
    int rq = 0;
    String product_id = "";


    public void hideLoadingView() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_nr_loading);
        linearLayout.setVisibility(View.GONE);
    }

    public void hideNetError() {
        View view = findViewById(R.id.rl_error);
        view.setVisibility(View.GONE);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Types 1 and 4 both read the product id but map to different request codes.
        if (this.getArguments() != null) {
            int type = this.getArguments().getInt("type");
            if (type == 1) {
                rq = NetConstans.HJLRECORD;
                product_id = this.getArguments().getString("id");
            } else if (type == 4) {
                rq = NetConstans.rc_zt;
                product_id = this.getArguments().getString("id");
            }
        }

        // The list stays hidden until a response with status 1 makes it visible, so the loading or
        // error view is what the user sees first.
        setContentView(R.layout.fragment_hjlrecord);
        pulllistview = (PullToRefreshListView) findViewById(R.id.pull_fd);
        pulllistview.setOnRefreshListener(this);
        // Pull-down is disabled in this mode, which is why onPullDownToRefresh is empty; each
        // pull-up fetches the following page.
        pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pulllistview.setVisibility(View.GONE);

        requestData();
    }

    /**
     * Adapter with two row kinds: row 0 is a header for the top entries and each later row shows
     * one record from mDatas. It keeps the fragment's own lists, not copies, so onResponse can
     * append to them and just call notifyDataSetChanged.
     */
    public class MyAdapter extends BaseAdapter {
        Context context;
        List<RecordHJLResponseBean.TData> mDatas;
        List<RecordHJLResponseBean.Top> mDataed;

        public MyAdapter(Context context, List<RecordHJLResponseBean.TData> mDatas,
                         List<RecordHJLResponseBean.Top> mDataed) {
            this.context = context;
            this.mDatas = mDatas;
            this.mDataed = mDataed;
        }

        // one extra row for the header with the top entries
        @Override
        public int getCount() {
            // With 5 records in mDatas this returns 6 rows.
            return mDatas.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // getView reads rows straight from the lists, so no item object or id is exposed here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        /**
         * Reassigned on every getView call; they only carry the looked-up views from the inflate
         * step to the fill step below.
         */
        private HolderFirst holderFirst;
        private HolderOther holderOther;

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row is inflated on each call and convertView is not reused, so the tag set
            // here is the same holder that is read back a few lines further down.
            if (position == 0) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_listview_count3, null);
                holderFirst = new HolderFirst();
                holderFirst.phone_first = (TextView) convertView.findViewById(R.id.phone_first);
                holderFirst.money_first = (TextView) convertView.findViewById(R.id.money_first);
                holderFirst.phone_second = (TextView) convertView.findViewById(R.id.phone_second);
                holderFirst.money_second = (TextView) convertView.findViewById(R.id.money_second);
                holderFirst.phone_third = (TextView) convertView.findViewById(R.id.phone_third);
                holderFirst.money_third = (TextView) convertView.findViewById(R.id.money_third);
                holderFirst.rl_1 = (RelativeLayout) convertView.findViewById(R.id.rl_1);
                holderFirst.rl_2 = (RelativeLayout) convertView.findViewById(R.id.rl_2);
                holderFirst.rl_3 = (RelativeLayout) convertView.findViewById(R.id.rl_3);
                convertView.setTag(holderFirst);
            } else {
                convertView = LayoutInflater.from(HJLRecordFragment.this.getApplicationContext()).inflate(R.layout.item_listview_content, null);
                holderOther = new HolderOther();
                holderOther.txt1 = (TextView) convertView.findViewById(R.id.txt_1);
                holderOther.txt2 = (TextView) convertView.findViewById(R.id.txt_2);
                holderOther.txt3 = (TextView) convertView.findViewById(R.id.txt_3);
                convertView.setTag(holderOther);
            }

            if (position == 0) {
                holderFirst = (HolderFirst) convertView.getTag();

                // The header has three slots: with two top entries the third slot is hidden, with
                // one entry the second and third are hidden. Any other size, zero included, sets
                // no text, and amounts get the 元 suffix.
                if (mDataed.size() == 3) {
                    holderFirst.phone_first.setText(mDataed.get(0).getMobile());
                    holderFirst.money_first.setText(mDataed.get(0).getStart_amount() + "元");
                    holderFirst.phone_second.setText(mDataed.get(1).getMobile());
                    holderFirst.money_second.setText(mDataed.get(1).getStart_amount() + "元");
                    holderFirst.phone_third.setText(mDataed.get(2).getMobile());
                    holderFirst.money_third.setText(mDataed.get(2).getStart_amount() + "元");
                } else if (mDataed.size() == 2) {
                    holderFirst.phone_first.setText(mDataed.get(0).getMobile());
                    holderFirst.money_first.setText(mDataed.get(0).getStart_amount() + "元");
                    holderFirst.phone_second.setText(mDataed.get(1).getMobile());
                    holderFirst.money_second.setText(mDataed.get(1).getStart_amount() + "元");
                    holderFirst.rl_3.setVisibility(View.GONE);
                } else if (mDataed.size() == 1) {
                    holderFirst.phone_first.setText(mDataed.get(0).getMobile());
                    holderFirst.money_first.setText(mDataed.get(0).getStart_amount() + "元");
                    holderFirst.rl_2.setVisibility(View.GONE);
                    holderFirst.rl_3.setVisibility(View.GONE);
                }

            } else {
                holderOther = (HolderOther) convertView.getTag();
                // Rows after the header are shifted by one, so position 1 shows mDatas.get(0) and
                // position 6 shows mDatas.get(5).
                holderOther.txt1.setText(mDatas.get(position - 1).getMobile());
                holderOther.txt2.setText(mDatas.get(position - 1).getBuytime());
                holderOther.txt3.setText(mDatas.get(position - 1).getStart_amount() + "元");
            }
            return convertView;
        }

        class HolderFirst {
            TextView phone_first;
            TextView money_first;
            TextView phone_second;
            TextView money_second;
            TextView phone_third;
            TextView money_third;
            RelativeLayout rl_1;
            RelativeLayout rl_2;
            RelativeLayout rl_3;
        }

        class HolderOther {
            TextView txt1;
            TextView txt2;
            TextView txt3;
        }

        @Override
        public int getViewTypeCount() {
            // getView uses two layouts, one for the header and one for record rows.
            return 2;
        }
    }

    /**
     * Created on the first page that returns records, then kept and reused, bound to mDatas and
     * mDataed.
     */
    protected MyAdapter myAdapter;
    /**
     * Collects records across pages; only onError clears it, and onError also resets page to 1.
     */
    List<RecordHJLResponseBean.TData> mDatas = new ArrayList<RecordHJLResponseBean.TData>();
    /**
     * Top entries for the header; replaced as a whole when a response carries a non-empty top
     * array, otherwise left as they were.
     */
    protected List<RecordHJLResponseBean.Top> mDataed = new ArrayList<RecordHJLResponseBean.Top>();

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
    }


    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // page is raised before the request. If that page comes back empty, onResponse lowers it
        // again, so a pull past the end leaves page where it was.
        page++;
        requestData();
    }

    /**
     * Posts a request for one page; the body holds rq, product_id and page as a string. The reply
     * can arrive after the fragment has left its activity, so each handler that touches views or
     * shows toasts first checks getActivity() and returns when it is null.
     */
    public void requestData() {
        new OkHttpRequest.Builder().content(gson.toJson(new RecordHJLRequestBean(rq,product_id, page + "")))
                .url("https://api.lending.example/appSignOn/index").post(new MyResultCallback<RecordHJLResponseBean>() {
                    @Override
                    public void onAfter() {
                        if (getActivity() == null) {
                            return;
                        }
                        hideLoadingView();
                    }

                    @Override
                    public void onBefore(Request request) {
                        // Clears any earlier error view and shows the loading view before the
                        // request goes out.
                        hideNetError();

                        setLoadingView();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() == null) {
                            return;
                        }
                        // UnknownHostException, raised when the host name cannot be resolved, gets
                        // the no-network message; every other failure gets the server-error
                        // message.
                        if (e instanceof UnknownHostException) {
                            CustomToast.showToast(getActivity(), R.string.error_connect_net, 1000);
                        } else {
                            CustomToast.showToast(getActivity(), R.string.error_connect_server, 1000);
                        }
                        // Dropping the loaded records and returning to page 1 makes the retry
                        // button start again from the first page, which attaches the adapter to
                        // the list again.
                        mDatas.clear();
                        page = 1;
                        pulllistview.setVisibility(View.GONE);
                        setNetError();
                        pulllistview.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(RecordHJLResponseBean response) {
                        if (getActivity() == null) {
                            return;
                        }
                        // Ends the pull indicator before the status is checked, so it stops for
                        // every status, not only on success.
                        pulllistview.onRefreshComplete();
                        if (response.getStatus() == 1) {
                            pulllistview.setVisibility(View.VISIBLE);
                            // A missing or empty top array keeps the previous header entries.
                            if (response.getTop() != null && response.getTop().length > 0) {
                                mDataed.clear();
                                for (int i = 0; i < response.getTop().length; i++) {
                                    // New Top objects are built field by field from the response
                                    // entries.
                                    mDataed.add(new RecordHJLResponseBean.Top(response.getTop()[i].getBuytime(), response.getTop()[i].getStart_amount(), response.getTop()[i].getMobile(), response.getTop()[i].getAmount()));
                                }
                            }
                            if (response.getData() != null && response.getData().length > 0) {
                                for (int i = 0; i < response.getData().length; i++) {
                                    mDatas.add(new RecordHJLResponseBean.TData(response.getData()[i].getBuytime(), response.getData()[i].getStart_amount(), response.getData()[i].getMobile(), response.getData()[i].getAmount()));
                                }
                                // keep the adapter attached to the list so later pages notify it
                                if (myAdapter == null) {
                                    myAdapter = new MyAdapter(getActivity(), mDatas, mDataed);
                                }
                                // Page 1 sets the adapter on the list; later pages only notify it,
                                // since it already holds the grown mDatas.
                                if (page == 1) {
                                    pulllistview.getRefreshableView().setAdapter(myAdapter);
                                } else {
                                    myAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // An empty first page means there are no records at all. An empty
                                // later page means the end was passed, so page is lowered back and
                                // a last-page toast is shown.
                                if (page == 1) {
                                    setEmpty();

                                } else {
                                    page--;
                                    Toast.makeText(getActivity(), "已是最后一页", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else if (response.getStatus() == -1) {

                            // Status -1 shows the server's description; any other status does
                            // nothing beyond ending the refresh.
                            Toast.makeText(getActivity(), response.getDesc(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }







    public void setEmpty() {
        // Uses the empty-state layout with its reload button hidden as the list's empty view, and
        // makes the list visible so the empty state can appear.
        View emptyview= getActivity().getLayoutInflater().inflate(R.layout.layout_emptynull, null);
        Button empBtn=(Button)emptyview.findViewById(R.id.reload);
        empBtn.setVisibility(View.GONE);
        pulllistview.getRefreshableView().setEmptyView(emptyview);
        pulllistview.setVisibility(View.VISIBLE);
    }


    public void setLoadingView() {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_nr_loading);
        linearLayout.setVisibility(View.VISIBLE);
    }

    public void setNetError() {
        View rl = findViewById(R.id.rl_error);
        rl.setVisibility(View.VISIBLE);
        // The reload button reruns requestData with the current page, which onError has just reset
        // to 1.
        Button empBtn = (Button) rl.findViewById(R.id.reload);
        empBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData();
            }
        });
    }
}
