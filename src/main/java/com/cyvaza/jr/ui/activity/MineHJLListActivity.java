/*
 * Shows the user's running totals above two tabs, holding and matured, and loads the totals with
 * an authenticated POST. Both tabs use the same fragment class and differ only in a "type"
 * argument of 0 or 1. Swiping is disabled, so only the indicator's click handler changes the page,
 * while page scroll events move the indicator. On restart the totals are fetched again, both
 * fragments are cleared and the adapter is notified so the pages reload.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaza.http.callback.LaunchResultCallback;
import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.MineHJLMainRequestBean;
import com.cyvaza.http.response.bean.MineHJLMainResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.BaseFragment;
import com.cyvaza.jr.fragment.MineHJLHoldInvestRecodFragment;
import com.cyvaza.jr.ui.view.MFragmentPagerAdapter;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator.SvClick;
import com.cyvaza.jr.ui.view.StickyNavLayout;
import com.cyvaza.jr.utils.CustomToast;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.shizhefei.view.viewpager.SViewPager;
import com.squareup.okhttp.Request;

/**
 * 我的合聚利明细列表
 */

public class MineHJLListActivity extends BaseActivity{
	SViewPager mViewPager;
	SimpleViewPagerIndicator mIndicator;

	TextView totalInterest;
	TextView finishedInterest;
	TextView totalAmount;

	/**
	 * The length of this array sets the adapter's page count, which is two.
	 */
	String[] mTitles = new String[] { "持有中", "已到期"};
	StickyNavLayout snlayout;

	private FragmentPagerAdapter mAdapter;

	String minlimit;

	//Content内容页
	BaseFragment fhold = new MineHJLHoldInvestRecodFragment();
	BaseFragment finvest = new MineHJLHoldInvestRecodFragment();
	/**
	 * The array index must match the pager position, so fhold serves page 0 and finvest serves
	 * page 1.
	 */
	BaseFragment[] mFragments = { fhold, finvest};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 页卡用 fhold、finvest 而不恢复旧的 Fragment，onRestart 清的才是显示的页
		super.onCreate(null);
		setContentView(R.layout.activity_hjl_details_list);
		initTitle("我的合聚利");

		initViews();
		initDatas();
		initEvents();
		getAuth();
	}


	int pageIndex = 0;
	long time = 0;

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	private void initDatas() {
		mIndicator.setTitles(mTitles);
		mAdapter = new MFragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return mTitles.length;
			}

			@Override
			public Fragment getItem(int position) {
				// Each fragment gets a fresh Bundle whose "type" equals its position, 0 for
				// holding and 1 for matured, which is how one class serves both tabs.
				Fragment f = mFragments[position];

				if(position == 1){
					Bundle data = new Bundle();
					data.putInt("type", 1);
					f.setArguments(data);
				}else if (position == 0) {
					Bundle data = new Bundle();
					data.putInt("type", 0);
					f.setArguments(data);
				}
				return f;
			}
		};
		mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(0);
	}

	private void initEvents() {
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
				// Passes the fractional scroll to the indicator; position 0 with an offset of 0.5
				// puts it halfway between the tabs.
				mIndicator.scroll(position, positionOffset);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

	}


	Button btn;
	private void initViews() {
		totalInterest = (TextView) findViewById(R.id.totalInterest);// 累计收益总额
		finishedInterest = (TextView) findViewById(R.id.finishedInterest);
		totalAmount = (TextView) findViewById(R.id.totalAmount);// 持有本金总额


		snlayout = (StickyNavLayout) findViewById(R.id.id_stick);

		mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
		mViewPager = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
		// With swiping turned off, the svclick handler below is the only path to a page change.
		mViewPager.setCanScroll(false);


		LinearLayout ll = (LinearLayout) findViewById(R.id.id_stickynavlayout_div);
		// Gives the tab container the same height that the sticky layout's params declare.
		ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, snlayout.getLayoutParams().height));


		mIndicator.svclick = new SvClick() {
			@Override
			public void onClick(View view) {
				// The indicator's tags must be numeric strings, so "1" selects page 1; a tag that
				// is not numeric would throw NumberFormatException.
				int i = Integer.parseInt((String) view.getTag());
				mViewPager.setCurrentItem(i);
			}
		};
	}



	public void getAuth() {
		OkHttpRequest.Builder requestBuilder = new OkHttpRequest.Builder();
		// Sends the stored token as a JSON body.
		requestBuilder.content(gson.toJson(new MineHJLMainRequestBean(SharedPreUtil.getToken())))
				.url("https://finance.example/appSignOn/index").post(
				new LaunchResultCallback<MineHJLMainResponseBean>() {

					@Override
					public void onBefore(Request request) {
						super.onBefore(request);
						// Placeholders appear before the request and again on error, so stale
						// figures never remain on screen.
						setT();
					}

					@Override
					public void onResponse(MineHJLMainResponseBean response) {
						// reStatus sees every response first; only status 1 fills the three
						// totals, and any other status shows the error toast for 1000 ms.
						reStatus(response, MineHJLListActivity.this);
						if (response.getStatus() == 1) {
							totalAmount.setText(response.getData().getTotalAmount());
							totalInterest.setText(response.getData().getTotalInterest());
							finishedInterest.setText(response.getData().getFinishedInterest());
						} else {
							CustomToast.showToast(getApplicationContext(), R.string.err, 1000);
						}
					}

					@Override
					public void onError(Request response, Exception e) {
						super.onError(response, e);
						setT();
					}

				});
	}

	public void setT() {
		totalAmount.setText("--.--");
		totalInterest.setText("--.--");
		finishedInterest.setText("--.--");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Fetches the totals again, empties the data of both tab fragments and then notifies the
		// adapter so the visible pages refresh.
		getAuth();
		((MineHJLHoldInvestRecodFragment)fhold).ClearmDatas();
		((MineHJLHoldInvestRecodFragment)finvest).ClearmDatas();
		mViewPager.getAdapter().notifyDataSetChanged();
	}
}
