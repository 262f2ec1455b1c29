/*
 * A plain TextView subclass with only the XML inflation constructor, adding no behaviour.
 */
package com.cyvaza.jr.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 优惠券说明文字
 */
public class ExpandableTextView extends TextView {

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
