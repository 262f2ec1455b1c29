/*
 * Screen showing the user's current-plan holdings: three amount fields, a two-tab pager of
 * MineHoldHqRecordFragment pages, and buy and redeem buttons. onCreate binds the views, wires the
 * pager, adapter and listeners, then posts the account request. That request's callback fills the
 * amounts and the package-private fields the button callbacks read. Helper classes in this package
 * reach these fields directly, so they are not private.
 */
package com.cyvaza.jr.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvaza.http.request.OkHttpRequest;
import com.cyvaza.http.request.bean.MineCurrentInfoRequestBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.fragment.BaseFragment;
import com.cyvaza.jr.fragment.MineHoldHqRecordFragment;
import com.cyvaza.jr.ui.view.SimpleViewPagerIndicator;
import com.cyvaza.jr.ui.view.StickyNavLayout;
import com.cyvaza.jr.utils.SharedPreUtil;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * <p>我的活期计划</p>
 */
public class MineCurrentActivity extends BaseActivity {
	SViewPager mViewPager;
	SimpleViewPagerIndicator mIndicator;
	private FragmentPagerAdapter mAdapter;
	/**
	 * The length of mTitles sets the page count. mFragments must hold at least as many entries,
	 * since TitlePagerAdapter indexes it by position.
	 */
	String[] mTitles = new String[]{"每日收益", "交易记录"};
	BaseFragment[] mFragments = new BaseFragment[]{new MineHoldHqRecordFragment(), new MineHoldHqRecordFragment()};
	TextView totalAmount, totalInterest, finishedInterest;
	StickyNavLayout snlayout;
	Button btn;
	int selectedIndex = 0;
	long time = 0;
	String query_id;
	String product_type;
	String minlimit;
	String totalTrue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_hold);
		initTitle("我的活期计划");
		// initViews must run first. initDatas and initEvents use the mIndicator and mViewPager it
		// assigns, and getAuth's callbacks write to the TextViews it binds.
		initViews();
		initDatas();
		initEvents();
		getAuth();
		findViewById(R.id.buy).setOnClickListener(new InvestClickListener(this));
		findViewById(R.id.redeem).setOnClickListener(new RedeemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Placeholder text shown while the account request is in flight or after it fails.
	 */
	public void setT() {
		totalAmount.setText("--.--");
		totalInterest.setText("--.--");
		finishedInterest.setText("--.--");
	}

	public void getAuth() {
		MineCurrentInfoRequestBean bean = new MineCurrentInfoRequestBean(SharedPreUtil.getToken());
		// The request body is the JSON of a bean holding the stored token. The response is handled
		// by AccountInfoCallback.
		new OkHttpRequest.Builder().content(gson.toJson(bean)).url("https://portal.example/appSignOn/index").post(new AccountInfoCallback(this));
	}

	private void initViews() {
		totalInterest = (TextView) this.findViewById(R.id.totalInterest);
		finishedInterest = (TextView) this.findViewById(R.id.finishedInterest);
		totalAmount = (TextView) this.findViewById(R.id.totalAmount);
		snlayout = (StickyNavLayout) findViewById(R.id.StickyNavLayout);
		mIndicator = (SimpleViewPagerIndicator) findViewById(R.id.id_stickynavlayout_indicator);
		mViewPager = (SViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
		// Swiping is disabled, so pages change only through the indicator's tab clicks.
		mViewPager.setCanScroll(false);
		// the container below the indicator takes the full height of the sticky layout
		LinearLayout slayout = (LinearLayout) this.findViewById(R.id.id_stickynavlayout_div);
		// The height comes from the layout params, not the measured size, because views are not
		// yet measured during onCreate.
		LinearLayout.LayoutParams l = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				snlayout.getLayoutParams().height);
		slayout.setLayoutParams(l);
		mIndicator.svclick = new TabClickListener(this);
	}

	private void initDatas() {
		mIndicator.setTitles(mTitles);
		mAdapter = new TitlePagerAdapter(this, getSupportFragmentManager());
		mViewPager.setAdapter(mAdapter);
		mViewPager.setCurrentItem(0);
	}

	private void initEvents() {
		mViewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

}
