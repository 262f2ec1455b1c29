/*
 * Shows the beginners' product list. It posts a fixed function request, copies each returned item
 * into mDatas and binds that list to a pull-to-refresh ListView through a CommonAdapter built
 * again after each non-empty success. Tapping a row opens a detail screen chosen by the product
 * type. The row button runs a fast-click guard, then isAuth, then a balance query (queryYue), and
 * only on status 1 opens InvestActivity. requestData appends and never clears, so callers that
 * reload the list (onRefresh) must clear mDatas first. Loading and error panels are switched
 * around each request.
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
import com.cyvaza.http.callback.MyResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.BeginnersResponseBean;
import com.cyvaza.http.request.bean.TokenRequestBean;
import com.cyvaza.http.response.bean.YuEResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.adapter.CommonAdapter;
import com.cyvaza.jr.adapter.ViewHolder;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.squareup.okhttp.Request;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * 新手专区
 */
public class BeginnersAcrivity extends BaseActivity implements
        OnRefreshListener<ListView> {

	/**
	 * Stays hidden until a status-1 response. Both the success and error callbacks call
	 * onRefreshComplete so the pull indicator stops.
	 */
	PullToRefreshListView pulllistview; // 下拉刷新列表
	/**
	 * Shared backing list. onRefresh clears it, onResponse appends copies to it, and row click
	 * handlers search it by reference to find a row's position. The adapter is built on this same
	 * list object.
	 */
	List<BeginnersResponseBean.Data> mDatas = new ArrayList<>(); // 获取新手专区数据
	/**
	 * Null until the first non-empty response, which is why onRefresh checks it before notifying.
	 */
	CommonAdapter<BeginnersResponseBean.Data> mAdapter;// 抽象适配器
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_activity_beginners);
		initTitle("新手专区");

		pulllistview = (PullToRefreshListView) findViewById(R.id.pulllistview);
		// The listener is registered before the first request, so later pulls reuse requestData.
		pulllistview.setOnRefreshListener(this);// 列表下拉刷新
		// 可以下拉（start）或者上拉（end）
		pulllistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		// Hidden at start so a failed or non-1 load never shows a bare list; onResponse makes it
		// visible only when status is 1.
		pulllistview.setVisibility(View.GONE);
		requestData();
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		// Clearing and notifying first removes the old rows while the request runs. Since
		// requestData only appends, skipping this would list each item twice after a refresh.
		mDatas.clear();
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
		requestData();
	}

	/**
	 * Shows the error panel and binds the reload button. Reload calls requestData directly without
	 * clearing mDatas.
	 */
	public void setNetError() {
		findViewById(R.id.rl_onError).setVisibility(View.VISIBLE);
		final Button buttonMyzl = ((Button) findViewById(R.id.reload));
		buttonMyzl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				requestData();

			}
		});
	}

	public void hideNetError() {
		// Called from onBefore, so the error panel disappears at the start of every request,
		// including reloads.
		findViewById(R.id.rl_onError).setVisibility(View.GONE);
	}

	public void requestData() {

		// The body is a fixed JSON literal with only a function number: no token and no paging.
		StringBuilder body = new StringBuilder();// 功能号，为了获取新手专区 数据
		body.append("{\"function\": 10007}");
		new OkHttpRequest.Builder().content(body.toString())
				.url("https://finance.example/appSignOn/index").post(new MyResultCallback<BeginnersResponseBean>() {

					@Override
					public void onBefore(Request response) {
						// onBefore and onAfter frame each request by showing and hiding the
						// loading panel.
						hideNetError();
						setLoadingView();
					}

					@Override
					public void onAfter() {
						hideLoadingView();
					}

					@Override
					public void onError(Request response, Exception e) {
						// A host lookup failure gets its own network message; any other exception
						// gets the generic one, both with 1000 as the duration argument.
						if (e instanceof UnknownHostException) {
							CustomToast.showToast(getApplicationContext(),
									R.string.can_not_visit_the_network, 1000);
						} else {
							CustomToast.showToast(getApplicationContext(),
									R.string.erro_visit, 1000);
						}
						setNetError();
						pulllistview.onRefreshComplete();
					}

					@Override
					public void onResponse(BeginnersResponseBean response) {
						pulllistview.onRefreshComplete();
						// Status 1 fills the list and -1 shows the server's desc as a toast. Any
						// other status only stops the pull indicator.
						if (response.getStatus() == 1) {
							pulllistview.setVisibility(View.VISIBLE);
							// Null or empty data falls through to setEmpty and leaves mDatas
							// unchanged.
							if (response.getData() != null
									&& response.getData().size() > 0) {
								// Every server item is copied field by field into a new Data and
								// appended. For example, 3 items after a refresh give 3 rows.
								for (int i = 0; i < response.getData().size(); i++) {
									BeginnersResponseBean.Data data = new BeginnersResponseBean.Data(
											response.getData().get(i).getName(),
											response.getData().get(i).getRate(),
											response.getData()
													.get(i).getDuration(),
											response.getData().get(i).getUnit(),
											response.getData().get(i).getButton_name(),
											response.getData().get(i).getButton_status(),
											response.getData().get(i).getUpdate_time(),
											response.getData().get(i).getProduct_info(),
											response.getData().get(i).getProduct_question(),
											response.getData().get(i).getIs_investment(),
											response.getData().get(i).getId(),
											response.getData().get(i).getQuery_id(),
											response.getData().get(i).getProduct_type(),
											response.getData().get(i).getTotalDisplay(),
											response.getData().get(i).getTotalTrue(),
											response.getData().get(i).getDescription(),
											response.getData().get(i).getMinlimit(),
											response.getData().get(i).getMaxlimit(),
											response.getData().get(i).getNewer_can(),
											response.getData().get(i).getInvesting(),
											response.getData().get(i).getStart_date(),
											response.getData().get(i).getProject_name(),
											response.getData().get(i).getStatus(),
											response.getData().get(i).getProportion(),
											response.getData().get(i).getFinance_amount(),
											response.getData().get(i).getTime_format(),
											response.getData().get(i).getRepayment_style(),
											response.getData().get(i).getProfit_stime(),
											response.getData().get(i).getStatus_name(),
											response.getData().get(i).getRemark(),
											response.getData().get(i).getProduct_type_android());
									mDatas.add(data);

								}

								// adapter
								mAdapter = new CommonAdapter<BeginnersResponseBean.Data>(
										BeginnersAcrivity.this, mDatas,
										R.layout.my_item_beginners) {

									@Override
									public void convert(ViewHolder viewHodler,
													    final BeginnersResponseBean.Data data) {
										// The rate gets a percent suffix, e.g. "8.5" shows as
										// "8.5%".
										viewHodler.setText(
												R.id.tv_invest_cl_yearrate,
												data.getRate() + "%");
										viewHodler
												.setText(
														R.id.tv_invest_cl_month,
														data.getDuration());
										// A duration that is blank after trimming shows "活期" in
										// the unit slot instead of the unit.
										if (!"".equals(data.getDuration().trim())) {
											viewHodler
													.setText(
															R.id.tv_invest_cl_monthorday,
															data.getUnit());
										} else {
											viewHodler
													.setText(
															R.id.tv_invest_cl_monthorday,
															"活期");
										}

										// When TotalTrue is exactly "0", the button shows
										// update_time and is disabled. Any other value, e.g.
										// "5000", shows "投资" and is enabled.
										if ("0".equals(data.getTotalTrue())) {
											viewHodler
													.setText(
															R.id.lllll,
															data.getUpdate_time());
											viewHodler
													.setEnable(
															R.id.lllll, false);
										} else {
											viewHodler
													.setText(
															R.id.lllll, "投资");
											viewHodler
													.setEnable(
															R.id.lllll, true);
										}
										// The details view is hidden on every row.
										viewHodler
												.setVisibility(R.id.tv_details,
														View.GONE);
										// Types 1 to 4 each show the tte view and the type label
										// with their plan name. Other values leave those views'
										// visibility and text untouched.
										switch (Integer.parseInt(data.getProduct_type_android())) {
											case 1: 
												viewHodler
														.setVisibility(
																R.id.tte,
																View.VISIBLE);
												viewHodler
														.setVisibility(
																R.id.tv_invest_cl_productype,
																View.VISIBLE);
												viewHodler
														.setText(
																R.id.tv_invest_cl_productype,
																"活期计划");
												break;
											case 2:
												viewHodler
														.setVisibility(
																R.id.tte,
																View.VISIBLE);
												viewHodler
														.setVisibility(
																R.id.tv_invest_cl_productype,
																View.VISIBLE);
												viewHodler
														.setText(
																R.id.tv_invest_cl_productype,
																"定期计划");
												break;
											case 3:
												viewHodler
														.setVisibility(
																R.id.tte,
																View.VISIBLE);
												viewHodler
														.setVisibility(
																R.id.tv_invest_cl_productype,
																View.VISIBLE);
												viewHodler
														.setText(
																R.id.tv_invest_cl_productype,
																"增利计划");
												break;
											case 4:
												viewHodler
														.setVisibility(
																R.id.tte,
																View.VISIBLE);
												viewHodler
														.setVisibility(
																R.id.tv_invest_cl_productype,
																View.VISIBLE);
												viewHodler
														.setText(
																R.id.tv_invest_cl_productype,
																"项目直投");
												break;
										}

										viewHodler
												.setOnClickListener(R.id.lllll, new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														// The fast-click guard drops rapid repeat taps.
														// isAuth is given the product id, and only its
														// success callback runs queryYue.
														if (!ContinueClickUtils
																.isFastClick()) {
															isAuth(data.getId(), new IAuthInves() {
																@Override
																public void isSuccess() {
																	queryYue(data);
																}
															});

														}
													}
												});
										viewHodler
												.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
													@Override
													public void onClick(
															View v) {
														Intent i = null;
														int productType = Integer.parseInt(data
																.getProduct_type_android());
														// 找不到当前条目时使用第一个位置
														int currentparst = 0;
														for (int i1 = 0; i1 < mDatas
																.size(); i1++) {
															if (data == mDatas
																	.get(i1)) {
																currentparst = i1;
																break;
															}
														}
														// Types 1 and 3 open their screens with no extras.
														switch (productType) {
															case 1:
																i = new Intent(
																		BeginnersAcrivity.this,
																		ManageHqActivity.class);
																break;
															case 2:
																// Index defaults to 1 and stays 1 when the duration
																// is not numeric. A duration of 1 gives 1; any other
																// value is divided by 3 with integer division, e.g.
																// 6 gives 2, 12 gives 4 and 2 gives 0.
																int sdf = 1;

																try {
																	int index_q_2 = Integer
																			.parseInt(mDatas
																					.get(currentparst)
																					.getDuration());
																	if (1 == index_q_2) {
																		sdf = 1;
																	} else {
																		sdf = index_q_2 / 3;
																	}
																} catch (Exception e1) {
																	// 时长无法解析时保持默认值
																}
																i = new Intent(
																		BeginnersAcrivity.this,
																		ManageDqDetailsActivity.class);
																// The index is passed as a String, while case 4
																// passes its index as an int.
																i.putExtra(
																		"index",
																		sdf
																				+ "");
																// When the row was found, mDatas.get(currentparst)
																// is the same object as data, so these are the row's
																// own id, query_id and product_type.
																i.putExtra(
																		"id",
																		mDatas.get(
																				currentparst)
																				.getId());
																i.putExtra(
																		"query_id",
																		mDatas.get(
																				currentparst)
																				.getQuery_id());
																i.putExtra(
																		"product_type",
																		mDatas.get(
																				currentparst)
																				.getProduct_type());

																break;
															case 3:
																i = new Intent(
																		BeginnersAcrivity.this,
																		ManageZLActivity.class);
																break;
															case 4:
																i = new Intent(
																		BeginnersAcrivity.this,
																		ManageZTDetailsActivity.class);
																// Type 4 passes the row id and its position in
																// mDatas.
																i.putExtra(
																		"id",
																		data.getId());
																i.putExtra(
																		"index",
																		currentparst);

																break;
														}
														startActivity(i);
													}
												});
									}
								};
								pulllistview.getRefreshableView().setAdapter(
										mAdapter);

							} else {
								setEmpty();
							}

						} else if (response.getStatus() == -1) {
							Toast.makeText(BeginnersAcrivity.this,
									response.getDesc(), Toast.LENGTH_SHORT)
									.show();
						}
					}
				});
	}

	public void setEmpty() {
		// A new centred "无记录" TextView is made on each call and set as the list's empty view.
		TextView emptyTextView = new TextView(this);
		emptyTextView.setGravity(Gravity.CENTER);
		emptyTextView.setText("无记录");
		pulllistview.setEmptyView(emptyTextView);
	}

	/**
	 * The loading panel is shown in onBefore and hidden in onAfter of requestData.
	 */
	public void setLoadingView() {
		((LinearLayout) findViewById(R.id.ll_loadingView)).setVisibility(View.VISIBLE);
	}

	public void hideLoadingView() {
		((LinearLayout) findViewById(R.id.ll_loadingView)).setVisibility(View.GONE);
	}

	/**
	 * Queries the balance with a request built from NetConstans.yue and the stored token,
	 * serialized by gson. Only queryYue's status-1 branch opens InvestActivity.
	 */
	final  void queryYue(final BeginnersResponseBean.Data data) {
		new OkHttpRequest.Builder()
				.content(gson.toJson(new TokenRequestBean(
						NetConstans.yue, SharedPreUtil.getToken())))
				.url("https://finance.example/appSignOn/index")
				.post(new MyResultCallback<YuEResponseBean>() {
					@Override
					public void onErrorM(Request response) {
						// Error callback: shows only the generic error toast. Unlike requestData,
						// no error panel or loading view is touched.
						CustomToast.showToast(
								getApplicationContext(), R.string.erro_visit,
								1000);
					}

					@Override
					public void onResponse(YuEResponseBean response) {
						// reStatus runs first on every response; then -998 opens LoginActivity and
						// 1 opens InvestActivity.
						reStatus(response, BeginnersAcrivity.this);
						if (response.getStatus() == -998) {
							// 点击登陆
							Intent inserviceroom = new Intent(BeginnersAcrivity.this, LoginActivity.class);
							startActivity(inserviceroom);
						} else if (response.getStatus() == 1) {
							Intent i = new Intent(
									BeginnersAcrivity.this,
									InvestActivity.class);
							// InType mirrors product types 1 to 4; other values add no InType
							// extra.
							switch (Integer.parseInt(data.getProduct_type_android())) {
								case 1:
									i.putExtra("InType", 1);
									break;
								case 2:
									i.putExtra("InType", 2);
									break;
								case 3:
									i.putExtra("InType", 3);
									break;
								case 4:
									i.putExtra("InType", 4);
									break;
							}
							// Limits, totals and ids come from the tapped row.
							i.putExtra("minlimit",
									data.getMinlimit());
							i.putExtra("totaltrue",
									data.getTotalTrue());
							i.putExtra("totalf",
									data.getTotalDisplay());
							// fban carries the formatted balance and ban the raw balance; only
							// these two come from the balance response.
							i.putExtra("fban",
									response.getData()
											.getFormatbalance());
							i.putExtra("ban", response
									.getData().getBalance());
							i.putExtra("pid", data.getId());
							i.putExtra("query_id",
									data.getQuery_id());
							i.putExtra("product_type",
									data.getProduct_type());
							// type is 1 only when the duration equals "1" exactly. Unlike the row
							// binding there is no trim, so " 1" gives 0.
							if (data.getDuration().equals("1")) {
								i.putExtra("type", 1);
							} else {
								i.putExtra("type", 0);
							}
							startActivity(i);
						}
					}

				});
	}
}
