/*
 * Plain holder for the image and text views of one coupon list row; it has no behaviour.
 */
package com.cyvaza.jr.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.jr.utils.ExpandableTextView;

/**
 * 优惠券viewholder
 */
class SuellyViewholder{
    ImageView button;
    TextView discount_time;
    TextView textView2;
    TextView textView;
    ExpandableTextView textView3;

}
