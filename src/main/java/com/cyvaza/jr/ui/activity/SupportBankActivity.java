/*
 * Shows a paged list of supported banks fetched from the server with a POST request, using the
 * list view's pull gestures for paging. The activity and its adapter share the mDatas list:
 * responses clear or append to it, and then the adapter is either rebuilt or notified. The page
 * field is the next page to request. Pull-down, restart and errors reset it to 1, and each
 * non-empty response moves it forward. Around each request, the loading view and the network-error
 * panel are switched on and off.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest.Builder;
import com.cyvaza.http.response.bean.SupportBankResponseBean;
import com.cyvaza.http.response.bean.SupportBankResponseBean.Bank_info;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.lang.reflect.Field;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SupportBankActivity extends ShareBaseActivity {
	private CountDownTimer cd;
	/**
	 * The adapter holds this same list object, so clearing or adding here followed by
	 * notifyDataSetChanged refreshes the rows.
	 */
	PullToRefreshListView pulllistview;MyAdapter mAdapter;List<Bank_info> mDatas = new ArrayList<Bank_info>();
	public float t;
	public long t2;
	/**
	 * Next page to request; after page 1 loads it becomes 2, so a pull-up asks for page 2.
	 */
	public int page = 1; //起始页
	 DateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");    
	 DateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
	 DateFormat format3 = new SimpleDateFormat("HH:mm:ss");  
	Date d=new Date();  

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_support_bank);
		initTitle(R.string.supportbank);
		pulllistview=(PullToRefreshListView) findViewById(R.id.pulllistview); 
		// Pulling stays off and the list hidden until a first non-empty page arrives and switches
		// the mode to BOTH.
		pulllistview.setMode(Mode.DISABLED);
		pulllistview.setVisibility(View.GONE);
		pulllistview.setOnRefreshListener(new OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Resetting to 1 makes onResponse clear the list and build a new adapter instead
				// of appending.
				page = 1;
				requestData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// No increment here because page already points past the last loaded page.
				requestData();
			}
		});
		requestData();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		pulllistview=(PullToRefreshListView) findViewById(R.id.pulllistview);
		// Coming back to the screen reloads from the first page.
		page = 1;
		requestData();
	}
	/**
	 * 请求数据
	 */
	public void requestData() {

		// The JSON body is built by string concatenation with the stored token and the current
		// page number, e.g. page 2 gives "data":{ "page":2}.
		new Builder()
		.content("{\"function\": 10114," +
				"\"token\":\"" + SharedPreUtil.getToken() + "\",\"data\":{ \"page\":" + page + "}}")
		.url("https://finance.example/appSignOn/index")
		.post(new MyResultCallback<SupportBankResponseBean>() {
			@Override
			public void onError(Request request, Exception e) {
				// An unknown host gets the network message; any other failure, including parsing,
				// gets the data-error message.
				if (e instanceof UnknownHostException) {
					CustomToast.showToast(SupportBankActivity.this.getApplicationContext(), R.string.net_error, 1000);
				} else {
					CustomToast.showToast(SupportBankActivity.this.getApplicationContext(), R.string.json_error, 1000);
				}
				// A failure empties the list and resets paging, so a retry from the error panel
				// starts at page 1; the adapter exists only after a first successful page.
				mDatas.clear();
				page = 1;
				if (mAdapter != null) {
					mAdapter.notifyDataSetChanged();
				}
				setNetError();
				pulllistview.onRefreshComplete();
			}

			@Override
			public void onBefore(Request request) {

				// Runs before the request, so a retry hides an earlier error panel.
				hideNetError();
				setLoadingView();
			}

			@Override
			public void onAfter() {
				hideLoadingView();
			}

			@Override
			public void onResponse(SupportBankResponseBean returnBody) {
				pulllistview.onRefreshComplete();
				// Status 1 is success and -1 shows the server's message; any other status only
				// ends the pull animation.
				if (returnBody.getStatus() == 1) {
					pulllistview.setVisibility(View.VISIBLE);
					// Data being non-null is checked, but the bank list inside it is read without
					// a null check.
					if(returnBody.getData()!=null&&returnBody.getData().getBank_info().size()>0){
						if(page==1){
							mDatas.clear();
						}
						for (int i = 0; i < returnBody.getData().getBank_info().size(); i++) {
							// Each entry is copied field by field into a new Bank_info.
							mDatas.add(new Bank_info(returnBody.getData().getBank_info().get(i).getBank_name(), returnBody.getData().getBank_info().get(i).getBank_code(), returnBody.getData().getBank_info().get(i).getDescription(), returnBody.getData().getBank_info().get(i).getType()));
						}
						// 绑定数据
						if(page==1){
							pulllistview.setMode(Mode.BOTH);
							mAdapter=new MyAdapter(getApplicationContext(),mDatas);
							pulllistview.getRefreshableView().setAdapter(mAdapter);
						}else{
							mAdapter.notifyDataSetChanged();
						}
						// Only a non-empty page advances the counter.
						page++;
					}else{
						// An empty page turns off pull-up and keeps pull-down for refreshing.
						pulllistview.setMode(Mode.PULL_FROM_START);
						if(page==1){
							setEmpty();
						}else{
							// Moves the counter back one; for example, an empty page 2 sets it to
							// 1 before the last-page toast.
							page--;
							Toast.makeText(SupportBankActivity.this, "已是最后一页", Toast.LENGTH_SHORT).show();
						}
					}
				}else if(returnBody.getStatus() == -1){
					Toast.makeText(SupportBankActivity.this, returnBody.getDesc(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * 设置空白布局
	 */
	public void setEmpty(){
		// A centred text view becomes the list's empty view, shown while the adapter has no rows.
		TextView tv=new TextView(SupportBankActivity.this);
		tv.setGravity(Gravity.CENTER);
		tv.setText("无记录");
		pulllistview.setEmptyView(tv);
	}
		/**
		 * 加载适配器
		 *
		 */
		 public class MyAdapter extends BaseAdapter{
			 List<Bank_info> mDatas;Context context;
			 /**
			  * Takes the activity's list by reference rather than a copy.
			  */
			 MyAdapter( Context context,List mDatas) {
				this.context=context;
				this.mDatas=mDatas;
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
			@Override
			public View getView(final int position, View convertView, ViewGroup parent) {
				View view=View.inflate(SupportBankActivity.this.getApplicationContext(), R.layout.item_bank_list, null);
				final ViewHolder holder=new ViewHolder();
				holder.bank_icon=(ImageView) view.findViewById(R.id.bank_icon);
				holder.bank_name=(TextView) view.findViewById(R.id.bank_name);
				holder.bank_desc=(TextView) view.findViewById(R.id.bank_desc);
				try {
					// The icon is found by reflection on the drawable class: code "ABC" looks up
					// the field bank_abc. A missing field or a null code throws, which is caught,
					// and the row keeps no icon background.
					Field field=R.drawable.class.getField("bank_"+mDatas.get(position).getBank_code().toLowerCase());
					 // The field is static, so the argument passed to getInt is ignored.
					 int resId=field.getInt(field.getName());
					 holder.bank_icon.setBackgroundResource(resId);
				}
				 catch (Exception e) {
				}
				holder.bank_name.setText(mDatas.get(position).getBank_name());
				if("1".equals(mDatas.get(position).getType())){
					holder.bank_desc.setText(mDatas.get(position).getDescription());
				}else{
					holder.bank_desc.setText(mDatas.get(position).getDescription());
				}
				return view;
			}
			class ViewHolder{
				ImageView bank_icon;TextView bank_name;TextView bank_desc;
			}
		}
	public void hideNetError() {
		this.findViewById(R.id.ll_net_error).setVisibility(View.GONE);
	}
	public void setNetError() {
		// The retry button re-runs requestData with the current page, which the error path has
		// already set to 1.
		this.findViewById(R.id.ll_net_error).setVisibility(View.VISIBLE);
		Button btn_net_error = (Button) this.findViewById(R.id.btn_net_error);
		btn_net_error.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestData();
			}
		});
	}
	/**
	 * Shown from onBefore and hidden from onAfter for every request.
	 */
	public void setLoadingView() {
		((LinearLayout) findViewById(R.id.ll_loading)).setVisibility(View.VISIBLE);
	}

	public void hideLoadingView() {
		((LinearLayout) findViewById(R.id.ll_loading)).setVisibility(View.GONE);
	}
}
