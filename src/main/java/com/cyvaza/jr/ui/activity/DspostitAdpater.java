/*
 * Feeds a list of Discount coupons into a ListView, inflating item_discount rows and caching their
 * child views in a Viewholder stored as the row's tag so recycled rows skip the view lookups. The
 * backing list is a static field, so constructing another adapter replaces the list that every
 * instance reads. Each row shows the coupon amount joined with its unit, the type message, the
 * description, the expiry date and an arrow image chosen by the discount's flag.
 */
package com.cyvaza.jr.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvaza.http.response.bean.Discount;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠卷的适配器
 */
class DspostitAdpater extends BaseAdapter {
    Viewholder holder;
    View view;
    Context context;
    /**
     * Static, so it is shared by all instances and overwritten by each constructor call.
     */
    static List<Discount> list;

    public DspostitAdpater(Context context, ArrayList<Discount> list) {

        this.context = context;
        DspostitAdpater.list = list;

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
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        view = convertView;
        // A null convertView means there is no row to recycle, so one is inflated and its views
        // are looked up once; otherwise the holder saved by setTag is reused.
        if (convertView == null) {
            holder = new Viewholder();
            convertView = View.inflate(context, R.layout.item_discount, null);
            holder.discount_time = (TextView) convertView
                    .findViewById(R.id.discount_time);
            holder.textView = (TextView) convertView
                    .findViewById(R.id.item_first_discount);
            holder.textView2 = (TextView) convertView
                    .findViewById(R.id.item_second_discount);
            holder.textView3 = (ExpandableTextView) convertView
                    .findViewById(R.id.item_three_discount);
            holder.button = (ImageView) convertView
                    .findViewById(R.id.item_four_discount);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        Discount discount = list.get(position);
        // Amount and unit are joined as text with no separator.
        holder.textView.setText(discount.getCoupon().getAmount()
                + discount.getCoupon().getUnit());
        holder.textView2.setText(discount.getCoupon().getType_msg());
        holder.textView3.setText(discount.getCoupon().getDescription());
        holder.discount_time.setText("   有效期到:" + discount
                .getCoupon().getExpiredate());
        // Both branches set an image, because a recycled row may still show the arrow from its
        // previous item.
        if (discount.isFlag()) {
            holder.button.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.slidedown));
        } else {
            holder.button.setImageDrawable(context.getResources()
                    .getDrawable(R.drawable.slideup));
        }

        return convertView;
    }

    /**
     * 取出可见行的 holder
     **/

    public void updataView(int position, ListView listView) {
        // Only positions from the first to the last visible row have a child view; the child index
        // is the offset from the first visible row, e.g. position 7 with first visible 5 is child
        // 2.
        int visiblePosition = listView.getFirstVisiblePosition();
        int visibleLast = listView.getLastVisiblePosition();
        if (position >= visiblePosition && position <= visibleLast) {
            View view = listView.getChildAt(position - visiblePosition);
            Viewholder viewholder = (Viewholder) view.getTag();
        }
    }

}
