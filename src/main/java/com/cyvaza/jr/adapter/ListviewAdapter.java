/*
 * Adds nothing to CommonAdapter except a constructor that passes the context, data list and row
 * layout id straight through.
 */
package com.cyvaza.jr.adapter;

import android.content.Context;

import java.util.List;

/**
 * 列表适配器（DiscountMineActivity 只用作字段类型）
 */
public abstract class ListviewAdapter<T> extends CommonAdapter<T> {

    public ListviewAdapter(Context context, List<T> datas, int layoutId) {
        super(context, datas, layoutId);
    }
}
