/*
 * Plain field holder grouping one row's views: two text views, an ExpandableTextView, a time label
 * and an image button.
 */
package com.cyvaza.jr.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.jr.utils.ExpandableTextView;

class Viewholder {
    TextView textView;
    TextView textView2;
    ExpandableTextView textView3;
    TextView discount_time;
    ImageView button;
}
