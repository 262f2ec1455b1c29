/*
 * Shows a pull-to-refresh list of products loaded by a POST request. Tapping a row opens a detail
 * screen, and tapping its button runs an authorization check and a balance query before opening an
 * investment screen. requestData posts a request code, copies each returned item into mDatas and
 * binds a new CommonAdapter, while its callbacks toggle the loading and network-error panels.
 * queryYue stores the chosen item in the bean field before posting, and its response handler reads
 * the product back from that field.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.consts.NetConstans;
import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.RequestBaseBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.response.bean.DqInfoResponseBean;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;
import com.umeng.analytics.MobclickAgent;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class ManageDqHomeActivity extends BaseActivity implements
		OnRefreshListener<ListView> {
	
	PullToRefreshListView pulllistview;
	CommonAdapter<DqInfoResponseBean.TData> mAdapter;
	/**
	 * Backing list shared by the adapter and the row-click index lookup; requestData appends to it
	 * and onRefresh empties it.
	 */
	List<DqInfoResponseBean.TData> mDatas = new ArrayList<DqInfoResponseBean.TData>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_dq_home);
		initTitle(R.string.manage_dq_home_title);
		
		pulllistview = (PullToRefreshListView) findViewById(R.id.pulllistview);
		pulllistview.setOnRefreshListener(this);
		// PULL_FROM_START allows only pull-down refresh, so there is no pull-up paging.
		pulllistview.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
		// Kept hidden until a response with status 1 makes it visible.
		pulllistview.setVisibility(View.GONE);
		requestData();
	}
	
	public void setLoadingView() {
		LinearLayout loadingView = (LinearLayout)findViewById(R.id.loadingview);
		loadingView.setVisibility(View.VISIBLE);
	}
	public void hideLoadingView() {
		LinearLayout loadingView = (LinearLayout)findViewById(R.id.loadingview);
		loadingView.setVisibility(View.GONE);
	}
	
	/**
	 * Each error shows this panel and rebinds its reload button to requestData; the next request's
	 * onBefore hides the panel again.
	 */
	public void setNetError() {
		findViewById(R.id.ll_net_error).setVisibility(View.VISIBLE);
		Button btnReload = (Button)findViewById(R.id.btn_reload);
		btnReload.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				requestData();
			}
		});
	}
	
	public void hideNetError() {
		findViewById(R.id.ll_net_error).setVisibility(View.GONE);
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clearing and notifying first removes the old rows while the reload runs; mAdapter is
		// null until the first successful load, hence the check.
		mDatas.clear();
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		requestData();
	}
	
	/**
	 * Used when status is 1 but data is null or empty; the list is visible by then, so this
	 * centred text is shown as its empty view.
	 */
	public void setEmpty() {
		TextView emptyView = new TextView(this);
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setText("无记录");
		pulllistview.setEmptyView(emptyView);
	}

	/**
	 * Product last picked for investing; written by queryYue, read by that request's response
	 * handler.
	 */
	DqInfoResponseBean.TData bean;
	public void requestData() {
		new OkHttpRequest.Builder()
				.content(gson.toJson(new RequestBaseBean(NetConstans.DQ_REGULAR_10401)))
				.url("https://api.example/appSignOn/index").post(new LaunchResultCallback<DqInfoResponseBean>() {


					// Runs before the post: clears any earlier error panel and shows the loading
					// view, which onAfter hides whatever the outcome.
					@Override
					public void onBefore(Request request) {
						hideNetError();
						setLoadingView();
					}

					@Override
					public void onAfter() {
						hideLoadingView();
					}


					@Override
					public void onResponse(final DqInfoResponseBean bean) {
						// Called before checking status, so the refresh indicator stops on every
						// response.
						pulllistview.onRefreshComplete();
						if (bean.getStatus() == 1) {
							pulllistview.setVisibility(View.VISIBLE);
							if(bean.getData()!=null && bean.getData().length>0) {
								// Each element is copied field by field into a new TData. A new
								// TPop is built only when the element has one, so pop stays null
								// otherwise and queryYue then skips the pop extras.
								for(int i=0;i<bean.getData().length;i++) {
									DqInfoResponseBean.TPop pop = null;
									if(bean.getData()[i].getPop()!=null)
									pop=new DqInfoResponseBean.TPop(
											bean.getData()[i].getPop().getPop_title(),
											bean.getData()[i].getPop().getLeft_total(),
											bean.getData()[i].getPop().getProduct_name(),
											bean.getData()[i].getPop().getHold_amount(),
											bean.getData()[i].getPop().getMaxlimit(),
											bean.getData()[i].getPop().getLeft_can());
									DqInfoResponseBean.TData tdata = new DqInfoResponseBean.TData(
																		bean.getData()[i].getAd_pic(),
																		bean.getData()[i].getId(),
																		bean.getData()[i].getDuration(),
																		bean.getData()[i].getRate(),
																		bean.getData()[i].getMinlimit(),
																		bean.getData()[i].getUpdate_time(),
																		bean.getData()[i].getRemark(),
																		bean.getData()[i].getDescription(),
																		bean.getData()[i].getTotalDisplay(),
																		bean.getData()[i].getIs_newer(),
																		bean.getData()[i].getTotalTrue(),
																		pop,
																		bean.getData()[i].getQuery_id(),
																		bean.getData()[i].getProduct_type());
									mDatas.add(tdata);
								}
								
								// A fresh adapter is built on each successful load and set on the
								// inner ListView; it is given mDatas, the same list onRefresh
								// clears.
								mAdapter = new CommonAdapter<DqInfoResponseBean.TData>(ManageDqHomeActivity.this, mDatas, R.layout.item_thirdtermdeposit) {
									@Override
									public void convert(final ViewHolder helper, final DqInfoResponseBean.TData dqbean) {
										// For example, rate 8.5 shows as "8.5%"; duration is shown
										// as returned, with a fixed unit label beside it.
										helper.setText(R.id.tv_earnings, dqbean.getRate() + "%");
										helper.setText(R.id.tv_day, dqbean.getDuration());
										helper.setText(R.id.tvdes, "个月");
										// totalTrue 0 turns the button into a disabled label
										// showing update_time in 13-size text; any other value
										// gives an enabled invest button.
										if(dqbean.getTotalTrue() == 0) {
											helper.setText(R.id.btncurrent, dqbean.getUpdate_time());
											helper.setTextSize(R.id.btncurrent, 13);
											helper.setEnable(R.id.btncurrent, false);
										}else{
											helper.setText(R.id.btncurrent, "投资");
											helper.setEnable(R.id.btncurrent, true);
										}
										helper.setVisibility(R.id.img_top_label, View.GONE);
										// is_newer 1 shows the corner label and the remark;
										// otherwise both become INVISIBLE, which keeps their
										// layout space so rows stay aligned.
										if(dqbean.getIs_newer() == 1) {
											helper.setVisibility(R.id.leftjiaobiao, View.VISIBLE);
											helper.setVisibility(R.id.tvdescription, View.VISIBLE);
											helper.setText(R.id.tvdescription, dqbean.getRemark());
										}else{
											helper.setVisibility(R.id.leftjiaobiao, View.INVISIBLE);
											helper.setVisibility(R.id.tvdescription, View.INVISIBLE);
										}
										
										helper.setOnClickListener(R.id.btncurrent,
												new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														MobclickAgent.onEvent(
																ManageDqHomeActivity.this,
																"investincreased");
														// Clicks are ignored while isFastClick returns true;
														// otherwise the balance query runs only after the
														// isAuth callback reports success.
														if(!ContinueClickUtils.isFastClick()) {
															isAuth(dqbean.getId(), new IAuthInves() {
																
																@Override
																public void isSuccess() {
																	queryYue(dqbean);
																}
															});
														}
													}

												});
										
										helper.setOnClickListener(R.id.ll_basedata, new View.OnClickListener() {
											
											@Override
											public void onClick(View v) {
												if(!ContinueClickUtils.isFastClick()) {
													Intent it = new Intent(ManageDqHomeActivity.this, ManageDqDetailsActivity.class);
													// Finds the row by identity, not equals. Tapping the
													// third item sends index 2; if the object is no
													// longer in mDatas, the index stays 0.
													int pos = 0;
													for(int i=0;i<mDatas.size();i++) {
														if(dqbean==mDatas.get(i)) {
															pos=i;
															break;
														}
													}
													it.putExtra("index", pos);
													it.putExtra("id", dqbean.getId());
													it.putExtra("query_id", dqbean.getQuery_id());
													it.putExtra("product_type", dqbean.getProduct_type());
													startActivity(it);
												}
											}
										});
									}
								};
								pulllistview.getRefreshableView().setAdapter(mAdapter);
							}else {
								setEmpty();
							}
						} else if (bean.getStatus() == -1) {
							Toast.makeText(ManageDqHomeActivity.this, bean.getDesc(),
									Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onError(Request request,
							Exception exception) {
						// An unknown host gets the network message and any other failure the
						// connection message; both then show the reload panel.
						if (exception instanceof UnknownHostException) {
							CustomToast.showToast(getApplicationContext(),
									R.string.net_error_message,
									1000);
						} else {
							CustomToast.showToast(getApplicationContext(),
									R.string.connection_error,
									1000);
						}
						setNetError();
						// Stops the pull indicator on failure too, since onResponse is not
						// reached.
						pulllistview.onRefreshComplete();
					}
				});
	}
	
	final void queryYue(DqInfoResponseBean.TData item) {
		// the response handler reads the selected product from the field
		this.bean = item;
		new OkHttpRequest.Builder()
				.content(gson.toJson(new TokenRequestBean(NetConstans.yue,SharedPreUtil.getToken())))
				.url("https://api.example/appSignOn/index").post(new LaunchResultCallback<YuEResponseBean>() {
					@Override
					public void onErrorM(Request request) {
						CustomToast.showToast(getApplicationContext(),R.string.connection_error,1000);
					}

					@Override
					public void onResponse(YuEResponseBean response) {
						reStatus(response, ManageDqHomeActivity.this);
						// Every response first goes through reStatus. Status -998 then opens the
						// login screen and 1 opens the investment screen; other codes do nothing
						// more here.
						if(response.getStatus()==-998) {
							Intent it = new Intent(ManageDqHomeActivity.this,LoginActivity.class);
							startActivity(it);
						}else if (response.getStatus() == 1) {
							Intent it = new Intent(ManageDqHomeActivity.this,InvestActivity.class);
							it.putExtra("InType", 2);
							it.putExtra("minlimit", bean.getMinlimit());
							// The pop extras are added only when the product has a pop; the
							// message joins its four amounts, each followed by the yuan unit.
							if(bean.getPop()!=null) {
								String proName = bean.getPop().getProduct_name();
								it.putExtra("pop_title", bean.getPop().getPop_title());
								it.putExtra("pop", "您的"+proName+"额度："+bean.getPop().getMaxlimit()+"元\n"+proName+"持有金额："+bean.getPop().getHold_amount()+"元\n剩余可投资金额："+bean.getPop().getLeft_can()+"元\n"+proName+"可投资余额："+bean.getPop().getLeft_total()+"元");
							}
							it.putExtra("totaltrue", bean.getTotalTrue());
							it.putExtra("totalf", bean.getTotalDisplay());
							// Balance comes from this response, while the other extras come from
							// the stored product.
							it.putExtra("fban", response.getData().getFormatbalance());
							it.putExtra("ban", response.getData().getBalance());
							it.putExtra("pid", bean.getId());
							// A duration of exactly "1" gives type 1; any other value, such as
							// "12", gives 0.
							if (bean.getDuration().equals("1")) {
								it.putExtra("type", 1);
							} else
								it.putExtra("type", 0);
							it.putExtra("query_id", bean.getQuery_id());
							it.putExtra("product_type", bean.getProduct_type());
							startActivity(it);
						}
					}
				});
	}
}
