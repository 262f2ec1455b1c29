/*
 * Shows the user's usable coupons in a pull-to-refresh list that loads one page per request and
 * appends each page's items to one list the adapter reads. onCreate requests page 1. Each pull
 * from the bottom raises the page counter tdata and requests again. The callback then appends
 * rows, rolls the counter back on an empty page, or resets it on a network error. When the first
 * page holds fewer than 15 items, or a page comes back empty, a footer view opens
 * DiscountMineUsedActivity.
 */
package com.cyvaza.jr.ui.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.DiscountMineRequestBaseBean;
import com.cyvaza.http.response.bean.DiscountMineResponseBean;
import com.cyvaza.http.response.bean.DiscountMineResponseBean.TMdata;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.ExpandableTextView;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * 可用优惠券列表
 */
public class DiscountMineUnusedActivity extends ShareBaseActivity implements
		OnRefreshListener<ListView> {
	TextView discount_mine_use;
	View item_record_mine_title;
	PullToRefreshListView pulllistview;
	RecordListAdapter mAdapter;
	/**
	 * Rows from every loaded page accumulate here. The adapter holds this same list object, so
	 * appending and calling notifyDataSetChanged is enough to refresh the screen.
	 */
	ArrayList<TMdata> mDatas = new ArrayList<TMdata>();
	int stauts = 0;
	/**
	 * Page number sent with the next request. It starts at 1, is raised before each pull or
	 * reload, and is lowered or reset by the response callback.
	 */
	int tdata = 1;
	/**
	 * Built in code and used as the list's empty view only after setEmpty runs.
	 */
	TextView tv;
	View nodis;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_invite_list);
		initTitle("可用优惠券");

		nodis = findViewById(R.id.nodis_layout);
		// Stays hidden until a response decides whether the entry to the used-coupon list is
		// shown.
		nodis.setVisibility(View.GONE);
		tv = new TextView(this);

		item_record_mine_title = findViewById(R.id.item_record_mine_title);
		pulllistview = (PullToRefreshListView) findViewById(R.id.reward_detail_listview);
		pulllistview.setOnRefreshListener(this);
		// Only pulling up from the end triggers onRefresh, so a refresh here always means loading
		// the next page.
		pulllistview.setMode(Mode.PULL_FROM_END);
		// Kept hidden until the first status-1 response arrives.
		pulllistview.setVisibility(View.GONE);

		requesTData(stauts, tdata);

	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		tdata++;
		requesTData(stauts, tdata);
	}

	public void requesTData(int staus, int adat) {
		// The page put in the request body is the current value of the field tdata, sent as a
		// string together with the token and the fixed type "1".
		new OkHttpRequest.Builder()
				.content(
						gson.toJson(new DiscountMineRequestBaseBean(SharedPreUtil.getToken(), tdata + "", "1")))
				.url("https://api.example/appSignOn/index").post(new MyResultCallback<DiscountMineResponseBean>() {

					@Override
					public void onAfter() {
						hideLoadingView();
					}

					@Override
					public void onBefore(Request request) {
						// Hides any earlier error layout before showing the loading view; onAfter
						// hides the loading view again.
						hideNetError();
						setLoadingView();
					}

					@Override
					public void onError(Request response, Exception e) {
						if (e instanceof UnknownHostException) {
							CustomToast.showToast(getApplicationContext(),R.string.net_disconnect, 1000);
						} else {
							CustomToast.showToast(getApplicationContext(),R.string.net_error, 1000);
						}
						// On failure the loaded rows are dropped and tdata is set to 0, so the
						// reload button's increment restarts at page 1. For example, a failed
						// fetch of page 3 leaves tdata at 0, and reload then requests page 1 into
						// the empty list.
						mDatas.clear();
						if (mAdapter != null) {
							mAdapter.notifyDataSetChanged();
						}
						tdata = 0;
						nodis.setVisibility(View.GONE);
						setNetError();
						// Ends the pull animation so the list can be pulled again.
						pulllistview.onRefreshComplete();
					}

					@Override
					public void onResponse(DiscountMineResponseBean response) {
						reStatus(response,DiscountMineUnusedActivity.this);
						pulllistview.onRefreshComplete();
						// Status 1 carries a page of coupons. Status -1 only shows the server's
						// message. Any other status changes nothing here beyond what reStatus
						// does.
						if (response.getStatus() == 1) {

							pulllistview.setVisibility(View.VISIBLE);
							if (response.getData() != null && response.getData().length > 0) {

								// Each response item is copied field by field into a new TMdata
								// and appended, so rows from earlier pages stay above the new
								// ones.
								for (int i = 0; i < response.getData().length; i++) {
									String addtime = response.getData()[i]
											.getAddtime();
									String expiretime = response.getData()[i]
											.getExpiretime();
									String unit = response.getData()[i]
											.getUnit();
									String description = response.getData()[i]
											.getDescription();
									String type = response.getData()[i]
											.getType();
									String type_msg = response.getData()[i]
											.getType_msg();
									String coupon_class = response.getData()[i]
											.getCoupon_class();
									String amount = response.getData()[i]
											.getAmount();
									String expiredate = response.getData()[i]
											.getExpiredate();
									TMdata data = new TMdata(addtime,
											expiretime, unit, description, type,
											type_msg, coupon_class, amount,
											expiredate);

									mDatas.add(data);
								}
								// The adapter is created on the first non-empty page and reused
								// for every later page.
								if (mAdapter != null) {
									mAdapter.notifyDataSetChanged();
								} else {
									mAdapter = new RecordListAdapter(
											DiscountMineUnusedActivity.this,
											mDatas);
									pulllistview.getRefreshableView()
											.setAdapter(mAdapter);
								}
								tv.setVisibility(View.GONE);
								//第一页未满时显示跳转到过期/已使用列表的入口
								if(tdata ==1 && mDatas.size()<15)
								{
									// For example, 8 items on page 1 show the entry, while 15 or
									// more keep it hidden until an empty page arrives.
									nodis.setOnClickListener(new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											// Opening is skipped whenever
											// ContinueClickUtils.isFastClick returns true.
											if (!ContinueClickUtils.isFastClick())
											startActivity(new Intent(DiscountMineUnusedActivity.this,DiscountMineUsedActivity.class));
										}
									});
									nodis.setVisibility(View.VISIBLE);
								}
							} else {
								// An empty page means the counter went past the end, so it is
								// rolled back and the next pull asks for the same page. After an
								// empty first page, tdata goes from 1 to 0, and the next pull
								// requests page 1.
								tdata--;
								nodis.setVisibility(View.VISIBLE);
								nodis.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										if (!ContinueClickUtils.isFastClick())
											startActivity(new Intent(DiscountMineUnusedActivity.this,DiscountMineUsedActivity.class));
									}
								});
								
								// The empty-text view is installed only when no page has ever
								// returned items.
								if (mDatas.size() <= 0) {
									setEmpty();

								}
							}
						} else if (response.getStatus() == -1) {
							Toast.makeText(DiscountMineUnusedActivity.this, response.getDesc(), Toast.LENGTH_SHORT).show();
						}

					}
				});
	}

	/**
	 * Makes tv, with centered black text, the list's empty view.
	 */
	public void setEmpty() {
		tv.setGravity(Gravity.CENTER);
		tv.setText("没有可用优惠券");
		tv.setTextColor(Color.BLACK);
		tv.setVisibility(View.VISIBLE);
		pulllistview.setEmptyView(tv);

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

		public void setTiele(String tiele) {
			this.tiele = tiele;
		}

		public boolean isChoes() {
			return choes;
		}

		public void setChoes(boolean choes) {
			this.choes = choes;
		}

	}

	/**
	 * Row adapter over the activity's shared coupon list; each position doubles as its item id.
	 */
	class RecordListAdapter extends BaseAdapter {
		ArrayList<TMdata> list;
		Activity context;

		public RecordListAdapter(Activity context, ArrayList<TMdata> data) {
			super();
			this.context = context;
			this.list = data;

		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int item) {
			return list.get(item);
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		@SuppressLint("NewApi")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// Every call inflates a fresh row and fills it directly. The holder only groups the
			// views looked up during this call.
			ViewHodler hodler = new ViewHodler();
			View inflate = context.getLayoutInflater().inflate(R.layout.record_job_invite_item, null);
			hodler.discount_mine_money = (TextView) inflate.findViewById(R.id.discount_mine_money);
			hodler.discount_mine_time = (TextView) inflate.findViewById(R.id.discount_mine_time);
			hodler.discount_title = (TextView) inflate.findViewById(R.id.discount_title);
			hodler.disconunt_content = (ExpandableTextView) inflate.findViewById(R.id.disconunt_content);
			hodler.disconunt_content.setText(list.get(position).getDescription());
			// Amount and unit are joined with no separator. The expiry date follows a fixed
			// prefix.
			hodler.discount_mine_money.setText(list.get(position).getAmount()+list.get(position).getUnit());
			hodler.discount_mine_time.setText("有效期到:"+list.get(position).getExpiredate());
			hodler.discount_title.setText(list.get(position).getType_msg());

			return inflate;
		}

		class ViewHodler {
			TextView discount_title,discount_mine_money,discount_mine_time;
			ExpandableTextView disconunt_content;
			

		}
	}

        //加载中视图
	public void setLoadingView() {
		// The loading layout is looked up on every call rather than kept in a field.
		LinearLayout layout_reload_view = (LinearLayout) findViewById(R.id.layout_reload_view);
		layout_reload_view.setVisibility(View.VISIBLE);
	}

	public void hideLoadingView() {
		LinearLayout layout_reload_view = (LinearLayout) findViewById(R.id.layout_reload_view);
		layout_reload_view.setVisibility(View.GONE);
	}

        //网络异常
	public void setNetError() {
		// Each call re-attaches the reload listener, which raises tdata and requests again. After
		// onError has set tdata to 0, this means a fresh request for page 1.
		View layout_error_view = findViewById(R.id.layout_error_view);
		layout_error_view.setVisibility(View.VISIBLE);

		Button btn_reload = (Button) findViewById(R.id.btn_reload);
		btn_reload.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				tdata++;
				requesTData(stauts, tdata);
			}
		});
	}

	public void hideNetError() {
		View layout_error_view = findViewById(R.id.layout_error_view);
		layout_error_view.setVisibility(View.GONE);
	}

}
