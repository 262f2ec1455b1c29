/*
 * Shows the user's fund-change records as a paged list loaded over HTTP, with a grid of six
 * category filters that decides which category is requested. onCreate wires the views, starts the
 * first request for category 0, page 1, and fills the shared filter list. Tapping a filter resets
 * paging and the record list, then requests again. requesRMdata posts the token, page and
 * category, switches the loading and error views, and appends each returned record to mDatas;
 * RecordAdapter reads that same list. Pulling up from the end asks for the next page, with stauts
 * and tdata holding the paging state shared by all these paths.
 */
package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.RecordMineRequestBaseBean;
import com.cyvaza.http.response.bean.RecordMineResponseBean;
import com.cyvaza.http.response.bean.RecordMineResponseBean.RMdata;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 资金变更记录
 */
public class RecordMineActivity extends ShareBaseActivity implements PullToRefreshBase.OnRefreshListener<ListView>{
	PullToRefreshListView pulllistview;
	TextView tv;
	/**
	 * Records gathered across pages. RecordAdapter holds this same list object, so it is emptied
	 * in place and never reassigned.
	 */
	List<RMdata> mDatas = new ArrayList<RMdata>();
	TextView discount_mine_use;
	private boolean flags;
	private CommonAdapter<RMdata> mAdapter;
	View item_record_mine_title;
	GridView listView1_record_mine; // 筛选
	/**
	 * Static, so it outlives any one activity. onCreate empties it before adding the six entries,
	 * so a recreated activity does not show duplicates. The grid adapter and the item-click
	 * handler both index into it by grid position.
	 */
	static ArrayList<listMap> list = new ArrayList<listMap>();
	RecordListAdapter adapter;
	TextView select; // 筛选

	/**
	 * Null until the first non-empty page arrives. Setting it back to null makes the next
	 * successful response build and attach a new adapter.
	 */
	RecordAdapter recordadapter;
	/**
	 * Index of the chosen filter, sent as the status parameter. Position 0 is "全部".
	 */
	int stauts = 0;
	/**
	 * Page number sent with the next request, starting at 1.
	 */
	int tdata = 1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jifencenter);
		tv=new TextView(this);

		item_record_mine_title = findViewById(R.id.item_record_mine_title);

		// 筛选
		select = (TextView) findViewById(R.id.tv_select);
		findViewById(R.id.iv_left).setOnClickListener(
				new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						RecordMineActivity.this.onBackPressed();
					}
				});
		pulllistview=(PullToRefreshListView) findViewById(R.id.pulllistview);
		pulllistview.setOnRefreshListener(this);
		// PULL_FROM_END allows only pulling up at the bottom, which onRefresh treats as loading
		// the next page.
		pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// Stays hidden until a response with status 1 arrives.
		pulllistview.setVisibility(View.GONE);
		requesRMdata(stauts,tdata);
		//筛选的框
		list.removeAll(list);
		list.add(new listMap(RecordMineActivity.this, "全部", true));
		list.add(new listMap(RecordMineActivity.this, "投资", false));
		list.add(new listMap(RecordMineActivity.this, "收益", false));
		list.add(new listMap(RecordMineActivity.this, "赎回", false));
		list.add(new listMap(RecordMineActivity.this, "充值", false));
		list.add(new listMap(RecordMineActivity.this, "提现", false));

		listView1_record_mine = (GridView) item_record_mine_title.findViewById(R.id.listView1_record_mine);
		adapter = new RecordListAdapter(this,RecordMineActivity.this,list);
		listView1_record_mine.setAdapter(adapter);
		listView1_record_mine.setSelector(new ColorDrawable(Color.TRANSPARENT));
		select.setEnabled(true);
		select.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The same label switches between opening and closing the filter panel, depending
				// on whether the panel is currently gone.
				if (View.GONE == item_record_mine_title.getVisibility()) {
					select.setText("收起");
					item_record_mine_title.setVisibility(View.VISIBLE);
				} else {
					select.setText("筛选");
					item_record_mine_title.setVisibility(View.GONE);
				}
			}
		});
		listView1_record_mine.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@SuppressLint("NewApi")
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Only the tapped entry is marked chosen and the rest are cleared. For the tapped
				// index it resets to page 1, empties mDatas in place, drops the adapter so the
				// next response builds a new one, and sends a new request. Example: tapping
				// position 3 sends status 3, page 1, and sets the header to "赎回记录".
				for (int i = 0; i < list.size(); i++) {
					if (i == position) {
						list.get(position).setChoes(true);
						stauts = i;
						tdata = 1;
						mDatas.removeAll(mDatas);
						mDatas.clear();
						recordadapter=null;
						pulllistview.setAdapter(null);
						requesRMdata(stauts, tdata);
						discount_mine_use.setText(list.get(position).getTiele()+"记录");
						item_record_mine_title.setVisibility(View.GONE);
					} else {
						list.get(i).setChoes(false);
					}
					select.setText("筛选");
				}
				// Redraws the grid so each cell's colours follow the updated choes flags.
				adapter.notifyDataSetChanged();
			}
		});
		discount_mine_use=(TextView) findViewById(R.id.discount_mine_use);
		// Any touch on this view closes the filter panel. Returning false lets the touch go on to
		// other handlers.
		findViewById(R.id.mine_record_pop).setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				item_record_mine_title.setVisibility(View.GONE);
				select.setText("筛选");
				return false;
			}
		});
	}

	// item的上面 "全部" "投资" "收益" "赎回" "充值" "提现"
	@SuppressLint("NewApi")
    class RecordListAdapter extends BaseAdapter {
		/**
		 * Grid cells are read from the outer static list. The constructor's list argument is not
		 * stored.
		 */
		Activity context;
		final RecordMineActivity activity;

		public RecordListAdapter(RecordMineActivity activity, RecordMineActivity context, ArrayList<listMap> list) {
			this.activity = activity;
			this.context = context;
		}

		// item对应的ViewHodler
		class ViewHodler {
			TextView tv_item;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		@SuppressLint("NewApi")
		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new cell and does not reuse convertView.
			ViewHodler hodler = new ViewHodler();

			convertView = context.getLayoutInflater().inflate(R.layout.item_record_mine_grid, null);
			hodler.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
			hodler.tv_item.setText(list.get(position).getTiele());

			// The chosen entry gets a filled red background with white text, and the others get an
			// outlined gray shape. Each cell also rewrites select's label, so after a full redraw
			// the label comes from the last cell drawn.
			if (list.get(position).isChoes()){
				hodler.tv_item.setBackground(activity.getResources().getDrawable(R.drawable.btn_fill_r3_red));
				hodler.tv_item.setTextColor(activity.getResources().getColor(R.color.jr_c_white));
				select.setText("筛选");
			} else {
				hodler.tv_item.setBackground(activity.getResources().getDrawable(R.drawable.shape_red_strak_gray));
				hodler.tv_item.setTextColor(activity.getResources().getColor(R.color.jr_title_color));
				select.setText("收起");
			}
			return convertView;
		}
	}

	/**
	 * One filter entry: its label and whether it is the chosen one.
	 */
	class listMap {

		String tiele;
		boolean choes;

		final RecordMineActivity activity;

		listMap(RecordMineActivity activity, String tiele, boolean choes) {
			this.activity = activity;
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


	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		//上拉加载下一页
		tdata = mDatas.isEmpty() ? 1 : tdata + 1;
		requesRMdata(stauts,tdata);
	}

	//记录
	public void requesRMdata(int status, int page) {
		// Page and status are sent as strings, together with the stored token.
		new OkHttpRequest.Builder().content(gson.toJson(new RecordMineRequestBaseBean(SharedPreUtil.getToken(),page+"",status+""))).url("https://api.example/appSignOn/index").
				post(new MyResultCallback<RecordMineResponseBean>() {
					@Override
					public void onAfter() {
						hideLoadingView();
					}

					@Override
					public void onBefore(Request request) {
						hideNetError();
						setLoadingView();
					}

					@Override
					public void onError(Request request, Exception e) {
						if (e instanceof UnknownHostException) {
							CustomToast.showToast(getApplicationContext(), R.string.request_conneted_exception, 1000);
						} else {
							CustomToast.showToast(getApplicationContext(), R.string.response_conneted_exception, 1000);
						}
						// On failure the list is emptied, paging restarts at 1, the filter is
						// disabled, and the error view is shown. Its retry button repeats the
						// request with the current stauts and tdata.
						mDatas.removeAll(mDatas);
						mDatas.clear();
						if (recordadapter != null) {
							recordadapter.notifyDataSetChanged();
						}
						tdata = 1;
						item_record_mine_title.setVisibility(View.GONE);
						select.setEnabled(false);
						setNetError();
						pulllistview.onRefreshComplete();
					}

					@Override
					public void onResponse(RecordMineResponseBean response) {
						reStatus(response,RecordMineActivity.this);
						// Ends the pull-to-refresh animation for every response, whether or not
						// data came back.
						pulllistview.onRefreshComplete(); //刷完了 初始化
						select.setEnabled(true);
						if (response.getStatus() == 1) {
							pulllistview.setVisibility(View.VISIBLE);

							// Each record is copied field by field into a new RMdata and appended,
							// so rows from earlier pages stay in place.
							if (response.getData() != null && response.getData().length > 0) {
								for (int i = 0; i < response.getData().length; i++) {
									RecordMineResponseBean.RMdata mmdata = new RecordMineResponseBean.RMdata(
											response.getData()[i].getContent(),
											response.getData()[i].getOperating(),
											response.getData()[i].getAmount(),
											response.getData()[i].getType(),
											response.getData()[i].getStatus()
									);
									mDatas.add(mmdata);
								}
								// After the first page the adapter already shares mDatas, so a
								// notify is enough. Otherwise one is created and set on the inner
								// ListView.
								if(recordadapter!=null){
									recordadapter.notifyDataSetChanged();
								}else{
									recordadapter=new RecordAdapter(RecordMineActivity.this,RecordMineActivity.this, mDatas);
									pulllistview.getRefreshableView().setAdapter(recordadapter);
								}
								tv.setVisibility(View.GONE);
							} else {
								// A page with no records sets the empty-state text. Rows already
								// in mDatas from earlier pages remain.
								setEmpty();
							}

						} else if (response.getStatus() == -1) {
						}

					}
				});
	}

	public void hideLoadingView() {
		LinearLayout rl= (LinearLayout) findViewById(R.id.loading_dialog);
		rl.setVisibility(View.GONE);
	}

	public void hideNetError() {
		findViewById(R.id.networkerror_or_defult).setVisibility(View.GONE);
	}
	public void setLoadingView() {
		LinearLayout rl= (LinearLayout) findViewById(R.id.loading_dialog);
		rl.setVisibility(View.VISIBLE);
	}
	public void setNetError() {
		findViewById(R.id.networkerror_or_defult).setVisibility(View.VISIBLE);
		// Each call sets a new listener on the retry button. The listener repeats the request with
		// the current filter and page.
		Button btn= (Button) findViewById(R.id.networkerror_requestdate);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requesRMdata(stauts,tdata);
			}
		});
	}
	/**
	 * Rows come from the list passed in. The activity passes its own mDatas, so appending there
	 * and calling notifyDataSetChanged updates the list without a new adapter.
	 */
	class RecordAdapter extends BaseAdapter {
        Activity context;
		List<RMdata> mDatas = new ArrayList<RMdata>();
		final RecordMineActivity activity;

		public RecordAdapter(RecordMineActivity activity, Activity context, List<RMdata> mDatas) {
			this.activity = activity;
			this.mDatas = mDatas;
			this.context = context;
		}

		@Override
		public int getCount() {
			return mDatas.size();
		}

		@Override
		public Object getItem(int position) {
			return mDatas.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		class ViewHodler {
			TextView record_type;
			TextView record_money;
			TextView record_date;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHodler holder = new ViewHodler();
			// Like the filter grid, each row is inflated fresh on every call.
			convertView = context.getLayoutInflater().inflate(R.layout.item_record_mine, null);
			holder.record_date = (TextView) convertView.findViewById(R.id.record_date);
			holder.record_money = (TextView) convertView.findViewById(R.id.record_money);
			holder.record_type = (TextView) convertView.findViewById(R.id.record_type);
			holder.record_date.setText(mDatas.get(position).getOperating());

			// Type "1" shows the amount in deep red and any other type in green. The amount text
			// itself is shown as received.
			if("1".equals(mDatas.get(position).getType())) {
				holder.record_money.setText(mDatas.get(position).getAmount());
				holder.record_money.setTextColor(activity.getResources().getColor(R.color.jr_deep_red));
			} else {
				holder.record_money.setText(mDatas.get(position).getAmount());
				holder.record_money.setTextColor(activity.getResources().getColor(R.color.jr_green));
			}

			holder.record_type.setText(mDatas.get(position).getContent());
			return convertView;
		}
	}
	public void setEmpty() {
		// The TextView created in onCreate is not part of the layout; it is given to setEmptyView
		// as the list's empty view.
		tv.setGravity(Gravity.CENTER);
		tv.setText("没有资金记录");
		tv.setTextColor(Color.BLACK);
		tv.setVisibility(View.VISIBLE);
		pulllistview.setEmptyView(tv);
	}
}
