/*
 * Base ListView adapter over a list the caller owns. getView passes convertView and the fixed
 * layout id to ViewHolder.get, then lets the subclass fill the row in convert from the item at
 * that position. The list is held by reference, so callers change it and then call
 * notifyDataSetChanged.
 */
package com.cyvaza.jr.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用列表适配器：每行用 layoutId 的布局，由 convert 填内容
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never asks getItem for a row.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder helper, T item);
}
