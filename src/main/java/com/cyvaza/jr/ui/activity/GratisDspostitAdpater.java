/*
 * Shows Discount entries in a ListView, one inflated row per coupon with its amount and unit, type
 * text, description and expiry date. getView reuses recycled rows through a GratisViewholder kept
 * in the row's tag, and each Discount's flag picks which of two icons the row button shows.
 * updataView maps a list position to its on-screen child row when that position is visible.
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

class GratisDspostitAdpater extends BaseAdapter {
    Context context;
    static List<Discount> list;
    GratisViewholder holder;
    View view;

    /**
     * Keeps the given list itself rather than a copy, so changes to that list appear once the
     * adapter is notified.
     */
    public GratisDspostitAdpater(Context context, ArrayList<Discount> discounts) {
        this.context = context;
        this.list = discounts;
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
        // Row ids are just positions, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        view = convertView;
        // Only a new row is inflated and has its views looked up. A recycled row already carries
        // its holder in its tag, so findViewById runs once per row view, not on every bind.
        if (convertView == null) {
            holder = new GratisViewholder();
            convertView = View.inflate(context, R.layout.item_gratis_coupons_detailed, null);
            holder.discount_time= (TextView) convertView.findViewById(R.id.item_gratis_coupons_detailed_money_time);
            holder.textView = (TextView) convertView.findViewById(R.id.item_gratis_coupons_detailed_money);
            holder.textView2 = (TextView) convertView.findViewById(R.id.item_gratis_coupons_detailed_money_who);
            holder.textView3 = (ExpandableTextView) convertView.findViewById(R.id.item_gratis_coupons_detailed_money_content);
            holder.button = (ImageView) convertView.findViewById(R.id.item_gratis_coupons_detailed_money_btn);
            convertView.setTag(holder);
        } else {
            holder = (GratisViewholder) convertView.getTag();
        }
        Discount bean = list.get(position);
        // Amount and unit are joined with no space between them.
        holder.textView.setText(bean.getCoupon().getAmount() + bean.getCoupon().getUnit());
        holder.textView2.setText(bean.getCoupon().getType_msg());
        holder.textView3.setText(bean.getCoupon().getDescription());
        holder.discount_time.setText("   有效期到:"+bean.getCoupon().getExpiredate());
        // Every bind sets the icon in both cases, so a recycled row never keeps the icon of the
        // item it showed before.
        if(bean.isFlag()==true){
            holder.button.setImageDrawable(context.getResources().getDrawable(R.mipmap.jn_decrease_ico));
        }else {
            holder.button.setImageDrawable(context.getResources().getDrawable(R.mipmap.jn_plus_ico));
        }
        return convertView;
    }
    /**
     * 需要更新哪一个item
     */
    public void updataView(int index,ListView listView){
        // Only rows between the first and last visible positions exist as children, and the child
        // index is the position minus the first visible one. For example, a first visible position
        // of 4 and an index of 6 give child 2.
        int visiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = listView.getLastVisiblePosition();
        if (index>=visiblePosition && index<=lastVisiblePosition) {
            View view = listView.getChildAt(index - visiblePosition);
            GratisViewholder holder= (GratisViewholder) view.getTag();
        }
    }
}
