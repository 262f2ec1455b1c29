package com.cyvaza.jr.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvaza.http.response.bean.MineCurrentIncomeResponseBean.TData.InterestList;
import com.cyvaza.jr.R;
import com.cyvaza.jr.utils.DensityUtil;

import java.util.List;

class MineCurrentActivityold$MyAdapter extends BaseAdapter {
    Context context;
    List<InterestList> interestList;
    private float layoutWeight;
    private float barWeight;
    private long time;
    final MineCurrentActivityold activity;

    MineCurrentActivityold$MyAdapter(MineCurrentActivityold activity, Context context, List interestList) {
        this.activity = activity;
        this.context = context;
        this.interestList = interestList;
    }

    public int getCount() {
        return this.interestList.size();
    }

    public Object getItem(int position) {
        return this.interestList.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(this.activity.getApplicationContext(), R.layout.currentitem, null);
        MineCurrentActivityold$MyAdapter$ViewHolder viewHolder = new MineCurrentActivityold$MyAdapter$ViewHolder(this);
        viewHolder.rl_layout = (RelativeLayout) view.findViewById(R.id.rl_layout);
        viewHolder.tv_deal_income_bak = (TextView) view.findViewById(R.id.tv_deal_income_bak);
        viewHolder.tv_deal_date = (TextView) view.findViewById(R.id.tv_deal_date);
        viewHolder.tv_deal_income = (TextView) view.findViewById(R.id.tv_deal_income);
        viewHolder.tv_deal_date.setText(((InterestList) this.interestList.get(position)).getDate());
        viewHolder.tv_deal_income.setText(((InterestList) this.interestList.get(position)).getInterest() + "元");
        if (position == 0) {
            // the first row uses its own weights and leaves the shared ones untouched
            float firstLayoutWeight = 1.0f - (float) this.activity.dous[position];
            float firstBarWeight = (float) this.activity.dous[position];
            if (firstBarWeight != 0.0f && firstLayoutWeight / firstBarWeight >= 1.5f) {
                firstBarWeight = 0.4f;
                firstLayoutWeight = 0.6f;
            }
            viewHolder.rl_layout.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(40.0f), firstLayoutWeight));
            viewHolder.rl_layout.setBackgroundResource(R.color.act_coust_deal_line_color);
            viewHolder.tv_deal_income_bak.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(40.0f), firstBarWeight));
        } else {
            if (position < this.activity.dous.length) {
                layoutWeight = 1.0f - (float) this.activity.dous[position];
            }
            if (position < this.activity.dous.length) {
                barWeight = (float) this.activity.dous[position];
            }
            if (barWeight != 0.0f && layoutWeight / barWeight >= 1.5f) {
                layoutWeight = 0.6f;
                barWeight = 0.4f;
            }
            viewHolder.rl_layout.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(40.0f), layoutWeight));
            viewHolder.rl_layout.setBackgroundResource(2131558482);
            viewHolder.tv_deal_income_bak.setLayoutParams(new LinearLayout.LayoutParams(-1, DensityUtil.dip2px(40.0f), barWeight));
        }
        return view;
    }
}
