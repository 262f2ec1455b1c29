/*
 * Adapter that shows a list of Discount entries, one suelly_discount_list row each. A row shows
 * the coupon's amount with its unit, type message, description and expiry date. Rows are recycled
 * through a SuellyViewholder kept in the view tag, and each row's image switches on
 * Discount.isFlag. updataView maps an adapter position to the ListView child currently showing it.
 */
package com.cyvaza.jr.ui.activity;

import com.cyvaza.jr.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvaza.http.response.bean.Discount;
import com.cyvaza.jr.utils.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

 class SuellyDspostitAdpater extends BaseAdapter {
	static List<Discount> list = null;
	 Context context;
	 View view;
	 SuellyViewholder holder;
	public SuellyDspostitAdpater(Context context,ArrayList<Discount> list) {
		this.context = context;
		SuellyDspostitAdpater.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so an item's id changes if the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		view = convertView;
		// A new row is inflated and its views are looked up once. Recycled rows reuse the holder
		// from the tag, so setTag here must stay paired with getTag in the else branch.
		if (convertView == null) {
			holder = new SuellyViewholder();
			convertView = View.inflate(context, R.layout.suelly_discount_list,
					null);
			holder.discount_time = (TextView) convertView
					.findViewById(R.id.discount_time);
			holder.textView = (TextView) convertView
					.findViewById(R.id.textView1);
			holder.textView2 = (TextView) convertView
					.findViewById(R.id.textView2);
			holder.textView3 = (ExpandableTextView) convertView
					.findViewById(R.id.textView3);
			holder.button = (ImageView) convertView.findViewById(R.id.button1);
			convertView.setTag(holder);
		} else {
			holder = (SuellyViewholder) convertView.getTag();
		}
		Discount discount = list.get(position);
		// Amount and unit are joined with no separator.
		holder.textView.setText(discount.getCoupon().getAmount()
				+ discount.getCoupon().getUnit());
		holder.textView2.setText(discount.getCoupon().getType_msg());
		holder.textView3.setText(discount.getCoupon().getDescription());
		holder.discount_time.setText("   有效期到:"
				+ discount.getCoupon().getExpiredate());
		// Both branches set the image, so a recycled row never keeps the previous item's drawable.
		if (discount.isFlag()) {
			holder.button.setImageDrawable(context.getResources().getDrawable(
					R.drawable.c_sy));
		} else {
			holder.button.setImageDrawable(context.getResources().getDrawable(
					R.drawable.sy_bt));
		}
		return convertView;
	}

	public void updataView(int itemindex, ListView list_suelly) {
		int visiblePosition = list_suelly.getFirstVisiblePosition();
		int lastVisiblePosition = list_suelly.getLastVisiblePosition();

		// Only visible rows have child views, and getChildAt counts from the first visible row.
		// With first visible 5 and itemindex 7, the child is at index 2; itemindex 4 fails the
		// first test.
		if (itemindex - visiblePosition >= 0
				&& itemindex <= lastVisiblePosition) {
			View view = list_suelly.getChildAt(itemindex - visiblePosition);
			SuellyViewholder holder = (SuellyViewholder) view.getTag();
		}

	}
}
