/*
 * Groups one item's image view, text views and ExpandableTextView as package-private fields, with
 * no behaviour.
 */
package com.cyvaza.jr.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.cyvaza.jr.utils.ExpandableTextView;

class GratisViewholder {
	ImageView button;
	TextView discount_time;
	TextView textView;
	TextView textView2;
	ExpandableTextView textView3;
}
