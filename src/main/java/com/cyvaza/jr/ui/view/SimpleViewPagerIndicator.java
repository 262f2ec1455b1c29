/*
 * Tab bar of equal-width titles with a colored line under the current tab. setTitles builds the
 * title views and resets to tab 0. The owner calls scroll with the pager's position and offset to
 * move the line and recolor the titles, and title taps are passed on to svclick.
 */
package com.cyvaza.jr.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页卡标题栏：标题平分宽度，下方一条指示线随 ViewPager 滑动
 */
public class SimpleViewPagerIndicator extends LinearLayout {

    public interface SvClick {
        void onClick(View view);
    }

    /** 点击标题时回调，被点击的标题 tag 为 "0"、"1"… */
    public SvClick svclick;

    private static final int COLOR_SELECTED = Color.parseColor("#df2441");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final Paint mPaint = new Paint();
    private final float mLineHeight;
    private int mTabCount;
    private float mTranslationX;

    public SimpleViewPagerIndicator(Context context) {
        this(context, null);
    }

    public SimpleViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Clears the no-draw flag that ViewGroups set by default, so the view's own draw pass
        // runs.
        setWillNotDraw(false);
        mLineHeight = 2 * getResources().getDisplayMetrics().density;
        mPaint.setColor(COLOR_SELECTED);
    }

    public void setTitles(String[] titles) {
        removeAllViews();
        mTabCount = titles.length;
        // Vertical title padding is 6 × 2dp = 12dp.
        int padding = (int) (6 * mLineHeight);
        for (int i = 0; i < mTabCount; i++) {
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setText(titles[i]);
            tv.setTextSize(16);
            tv.setPadding(0, padding, 0, padding);
            // The tag is the index as text, so a click handler can recover the tab with
            // Integer.parseInt on the tag.
            tv.setTag(String.valueOf(i));
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (svclick != null) {
                        svclick.onClick(v);
                    }
                }
            });
            // A width of 0 with weight 1 splits the bar's width equally among the titles.
            addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Before layout getWidth is 0, so the line starts at x = 0, which is already tab 0's
        // place.
        scroll(0, 0);
    }

    /** 指示线移到 position + offset 处，并高亮最近的标题 */
    public void scroll(int position, float offset) {
        if (mTabCount == 0) {
            return;
        }
        // Line offset in pixels, e.g. 3 tabs over 900px at position 1 with offset 0.4 gives 300 ×
        // 1.4 = 420.
        mTranslationX = getWidth() / (float) mTabCount * (position + offset);
        // Rounding moves the highlight once past halfway: offset 0.4 keeps tab 1 and 0.6 selects
        // tab 2.
        int selected = Math.round(position + offset);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == selected ? COLOR_SELECTED : COLOR_NORMAL);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mTabCount > 0 && oldw > 0) {
            // Rescales the line to the new width so it stays under the same tab, e.g. 420 at 900px
            // becomes 280 at 600px; on first layout oldw is 0 and it stays where it is.
            mTranslationX = mTranslationX * w / oldw;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the line sits over the bottom edge of the titles, 2dp tall
        // and one tab wide.
        super.dispatchDraw(canvas);
        if (mTabCount > 0) {
            float tabWidth = getWidth() / (float) mTabCount;
            canvas.drawRect(mTranslationX, getHeight() - mLineHeight, mTranslationX + tabWidth, getHeight(), mPaint);
        }
    }
}
