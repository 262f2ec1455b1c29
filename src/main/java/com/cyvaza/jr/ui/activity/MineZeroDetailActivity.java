/*
 * Shows the details of one order, which arrives in the launching Intent as a serialized bean under
 * "bean" along with an int under "untdata". onCreate first runs the no-argument initView to read
 * the header views and both extras. It then runs the three-argument initView, which builds a
 * two-page pager (investment info and goods info) with a sliding cursor image and two tab labels,
 * and fills both pages from the bean; initData fills the header last. The nested listeners keep a
 * reference to the activity and read its fields (viewPager, offset, bmpW, currIndex, imageView and
 * the labels), so those fields must be set before the listeners are built or fired. The claim,
 * contract and management rows open other activities, and each ignores clicks that
 * ContinueClickUtils reports as fast.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyvaza.http.response.bean.MineZeroListResponseBean;
import com.cyvaza.jr.R;
import com.cyvaza.jr.ui.view.CustomViewPager;
import com.cyvaza.jr.utils.ContinueClickUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MineZeroDetailActivity extends BaseActivity {

	private ImageView image;
	private TextView name, order_sn, step, status, address, service, person;
	private RelativeLayout rl, rl_1, rl_2,rl_zero;
	/**
	 * Holds the "untdata" extra, which defaults to -1 when absent; only the value 1 changes the
	 * step text.
	 */
	private int udate;
	private RelativeLayout contact;
	private RelativeLayout claim;
	private TextView investm;
	private TextView duration;
	private TextView buytime;
	private TextView repayment_style;
	private TextView product_name;
	private TextView size;
	private TextView price;
	private TextView end_date;
	private TextView rate;
	ImageView imageView;

	/**
	 * Width in pixels of the cursor drawable. It is read by the MyOnPageChangeListener
	 * constructor, so InitImageView must run before InitViewPager.
	 */
	int bmpW;
	/**
	 * Left margin that centers the cursor within the first tab; it is computed in InitImageView.
	 */
	int offset = 0;

	private View viewitems;
	private TextView textViewitems;
	/**
	 * Number of tabs. It is set to 2 before InitImageView divides the screen width by it, and a
	 * zero here would throw ArithmeticException.
	 */
	private int items;
	private View view1;
	private View view2;
	CustomViewPager viewPager;
	private List<View> views;
	private PullToRefreshListView listview1;
	private PullToRefreshListView listview2;
	TextView textView1;
	TextView textView2;

	/**
	 * Page the cursor currently sits on, used as the start point of the next slide animation.
	 */
	int currIndex = 0;
	/**
	 * False while the first page is selected and true otherwise; only the page listener writes it.
	 */
	boolean flag=false;

	private MineZeroListResponseBean.TData bean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mine_detail_zero);
		initTitle("交易详情");
		initView();
		// Must follow the no-argument initView, because that call sets bean and rl_zero, and
		// InitViewPager uses both.
		initView("投资详情","商品详情",bean);

		initData();

	}

	private void initView() {
		image = (ImageView) findViewById(R.id.orderdetail_image);
		name = (TextView) findViewById(R.id.orderdetail_name);//商品名称
		order_sn = (TextView) findViewById(R.id.order_sn);//订单号
		step = (TextView) findViewById(R.id.orderdetail_step);//状态
		rl_zero=(RelativeLayout) findViewById(R.id.rl_zero);
		// If the extra is missing, bean stays null, and InitViewPager and initData then throw
		// NullPointerException.
		bean = (MineZeroListResponseBean.TData) getIntent().getSerializableExtra("bean");//订单信息
		udate = getIntent().getIntExtra("untdata", -1);

	}
	public void initView(String name1,String name2,MineZeroListResponseBean.TData bean) {
		items = 2;
		InitImageView();
		InitTextView(name1,name2);
		InitViewPager(bean);

	}

	private void InitImageView() {

		imageView = (ImageView) findViewById(R.id.cursor);
		bmpW = BitmapFactory.decodeResource(getResources(), R.drawable.cursor)
				.getWidth();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenW = dm.widthPixels;
		// Example: on a 1080-pixel screen with a 200-pixel cursor, (540 - 200) / 2 = 170. If the
		// cursor is wider than one tab, the offset goes negative.
		offset = (screenW / items - bmpW) / 2;
		Matrix matrix = new Matrix();
		matrix.postTranslate(offset, 0);
		imageView.setImageMatrix(matrix);
	}

	private void InitTextView(String name1,String name2) {
		textView1 = (TextView) findViewById(R.id.text1);
		textView2 = (TextView) findViewById(R.id.text2);
		textView1.setText(name1);
		textView2.setText(name2);
		textView1.setOnClickListener(new MyOnClickListener(this, 0));
		textView2.setOnClickListener(new MyOnClickListener(this, 1));
	}

	private void InitViewPager(MineZeroListResponseBean.TData bean) {
		viewPager = (CustomViewPager) findViewById(R.id.vPager);
		viewPager.setScanScroll(false);
		views = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		view1 = inflater.inflate(R.layout.layout_mine_zero_info_invest, null);
		view2 = inflater.inflate(R.layout.layout_mine_zero_info_product, null);

		// Each lookup is scoped to its own inflated page, so the two fields point at separate
		// widgets.
		InitlistView(view1,view2);

		views.add(view1);
		views.add(view2);

		// Both pages are built up front, and the adapter only attaches and detaches them.
		viewPager.setAdapter(new MyViewPagerAdapter(this, views));
		viewPager.setCurrentItem(0);
		// The listener computes its step distance in its constructor, so offset and bmpW must
		// already be set at this point.
		viewPager.setOnPageChangeListener(new MyOnPageChangeListener(this));
		investm=(TextView)view1.findViewById(R.id.investm);//投资金额
		duration=(TextView)view1.findViewById(R.id.duration);//累计收益
		rate=(TextView)view1.findViewById(R.id.rate);//预期收益,年化收益率
		buytime=(TextView)view1.findViewById(R.id.buytime);//起息日
		end_date=(TextView)view1.findViewById(R.id.end_date);//预期退出日期
		repayment_style=(TextView)view1.findViewById(R.id.repayment_style);//回款方式
		contact=(RelativeLayout)view1.findViewById(R.id.contact);//打开合同地址
		claim=(RelativeLayout)view1.findViewById(R.id.claim);//债权

		product_name = (TextView)view2.findViewById(R.id.product_name);//商品名称
		size = (TextView)view2.findViewById(R.id.size);//规格
		price = (TextView)view2.findViewById(R.id.price);//单价
		status = (TextView)view2.findViewById(R.id.status);//物流状态
		address = (TextView)view2.findViewById(R.id.address);//取货地址
		service = (TextView)view2.findViewById(R.id.service);//取货状态
		person = (TextView)view2.findViewById(R.id.person);//取货人
		rl_2 = (RelativeLayout)view2.findViewById(R.id.rl2);
		rl_1 = (RelativeLayout)view2.findViewById(R.id.rl1);

		// The values are concatenated as strings, so a null amount shows as "null元".
		investm.setText(bean.getHold_amount()+"元");
		duration.setText(bean.getCash_earnings()+"元");
		buytime.setText(bean.getBuy_time());
		end_date.setText(bean.getEnd_date());
		repayment_style.setText(bean.getRepayment_style());

		claim.setOnClickListener(new ClaimClickListener(this,bean));

		contact.setOnClickListener(new ContactClickListener(this,bean));
		rl_zero.setOnClickListener(new ManageClickListener(this,bean));

		product_name.setText(bean.getGoods_name());
		size.setText(bean.getStandard_name());
		price.setText(bean.getShop_price()+"元");
		// A null or any value other than "1" takes the else branch, which shows the rl2 block and
		// hides rl1.
		if ("1".equals(bean.getIs_real())) {//实物
			rl_1.setVisibility(View.VISIBLE);
			rl_2.setVisibility(View.GONE);
			status.setText(bean.getOrder_status());
			// The pickup address and the detail name are joined with one space.
			address.setText(bean.getCheck_address()+" "+bean.getDetail_name());
			person.setText(bean.getPurchase_channel());//取货人
		} else {
			rl_1.setVisibility(View.GONE);
			rl_2.setVisibility(View.VISIBLE);
			service.setText(bean.getOrder_status());
		}
	}

	private void InitlistView(View view1,View view2) {
		// both pages use the same list view id
		listview1 = (PullToRefreshListView) view1
				.findViewById(R.id.listview1);
		listview2 = (PullToRefreshListView) view2
				.findViewById(R.id.listview1);

	}

	private void initData() {
		ImageLoader.getInstance().displayImage(bean.getImage(), image);
		name.setText(bean.getGoods_name());
		order_sn.setText("订单号:" + bean.getOrder_sn());
		// Any other value leaves the step text as the layout defines it.
		if(1==udate){
			step.setText("已到期");
		}
	}


	static class MyOnClickListener implements View.OnClickListener {
		final MineZeroDetailActivity activity;

		/**
		 * Position is the page index this label selects, 0 or 1.
		 */
		public MyOnClickListener(MineZeroDetailActivity parent, int position) {
			activity = parent;

			index = position;
		}

		private int index ;

		public void onClick(View view)
		{

			// When the page actually changes, the pager fires onPageSelected, which moves the
			// cursor and recolors the labels.
			activity.viewPager.setCurrentItem(index);
		}
	}

	public static class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		final MineZeroDetailActivity activity;

		public MyOnPageChangeListener(MineZeroDetailActivity parent) {
			this.activity = parent;
			// One tab width in pixels. With offset 170 and bmpW 200 this gives 540, which is half
			// of a 1080-pixel screen. Only one is used in onPageSelected; two is never read there.
			one = activity.offset * 2 + activity.bmpW;// 页卡1 -> 页卡2 偏移量
			two = one * 2;// 页卡1 -> 页卡3 偏移量
		}

		int one;
		int two ;

		public void onPageScrollStateChanged(int state)
		{
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
		{
		}

		public void onPageSelected(int position) {
			// Positions are absolute multiples of one. Going from page 0 to page 1 slides the
			// cursor from 0 to 540, and setFillAfter keeps it there so the next slide starts from
			// the same spot.
			Animation animation = new TranslateAnimation(one * activity.currIndex, one*position, 0, 0);
			activity.currIndex = position;
			animation.setFillAfter(true);// True:图片停在动画结束位置
			animation.setDuration(300);
			activity.imageView.startAnimation(animation);

			// The colors follow getCurrentItem() rather than the position argument.
			if(activity.viewPager!=null&&activity.viewPager.getCurrentItem()==0){
				activity.textView1.setTextColor(activity.getResources().getColor(R.color.title_color));
				activity.textView2.setTextColor(activity.getResources().getColor(R.color.text_grey));
				activity.flag=false;
			}else{
				activity.textView1.setTextColor(activity.getResources().getColor(R.color.text_grey));
				activity.textView2.setTextColor(activity.getResources().getColor(R.color.title_color));
				activity.flag=true;
			}
		}
	}

	public static class MyViewPagerAdapter extends PagerAdapter {
		final MineZeroDetailActivity activity;
		private List<View> mListViews;

		/**
		 * Takes a raw List that holds the page views in display order.
		 */
		public MyViewPagerAdapter(MineZeroDetailActivity parent, List list) {
			activity = parent;

			mListViews = list;
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			// The view stays in the list after removal, so instantiateItem can re-add the same
			// object later.
			container.removeView(mListViews.get(position));
		}

		public int getCount() {
			return mListViews.size();
		}

		public Object instantiateItem(ViewGroup container, int position) {
			// The returned view itself acts as the page key, which isViewFromObject compares by
			// identity.
			container.addView(mListViews.get(position), 0);
			return mListViews.get(position);
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	static class ClaimClickListener implements View.OnClickListener {
		final MineZeroDetailActivity activity;
		final MineZeroListResponseBean.TData bean;

		ClaimClickListener(MineZeroDetailActivity parent, MineZeroListResponseBean.TData tdata) {
			activity =parent;
			bean = tdata;
		}

		public void onClick(View view) {

			// startActivity runs only when isFastClick returns false, and the schedule id is
			// passed under "schedule_id".
			if (!ContinueClickUtils.isFastClick())
				activity.startActivity((new Intent(activity, ClaimActivity1.class)).putExtra("schedule_id",bean.getSchedule_id()));

		}
	}

	static class ContactClickListener implements View.OnClickListener {
		final MineZeroDetailActivity activity;
		final MineZeroListResponseBean.TData bean;

		ContactClickListener(MineZeroDetailActivity parent, MineZeroListResponseBean.TData tdata) {
			activity = parent;
			bean = tdata;
		}

		public void onClick(View view) {

			// The contract address goes under "url", with "flag" set to "contact" for
			// HelpActivity.
			if (!ContinueClickUtils.isFastClick())
				activity.startActivity((new Intent(activity, HelpActivity.class)).putExtra("url",bean.getContract()).putExtra("flag","contact"));

		}
	}

	static class ManageClickListener implements View.OnClickListener {
		final MineZeroDetailActivity activity;
		final MineZeroListResponseBean.TData bean;

		ManageClickListener(MineZeroDetailActivity parent, MineZeroListResponseBean.TData tdata) {
			activity = parent;
			bean = tdata;
		}

		public void onClick(View view) {

			// The goods id is passed under "id" to the management details screen.
			if (!ContinueClickUtils.isFastClick())
				activity.startActivity((new Intent(activity, ManageZeroDetailsActivity.class)).putExtra("id",bean.getGoods_id()));

		}
	}
}
