// Stands in for the design support library's TabLayout (not available here): a scrollable strip of text tabs.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Tapping a tab selects it and tells the listener; the first tab added is selected. The selected (or scrolled-to)
 * tab is drawn in the accent colour with a line under it.
 */
public class TabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public final class Tab {
        private final TextView mView;
        private int mPosition = -1;

        private Tab() {
            mView = new TextView(getContext());
            mView.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            mView.setPadding(padding, padding, padding, padding);
            mView.setTextColor(COLOR_NORMAL);
            mView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(Tab.this);
                }
            });
        }

        public Tab setText(CharSequence text) {
            mView.setText(text);
            return this;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    /**
     * Fixed colours in this stub; the library's TabLayout reads text and indicator colours from
     * XML attributes such as tabSelectedTextColor and tabIndicatorColor.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#df2441");
    private static final int COLOR_NORMAL = Color.parseColor("#666666");

    private final LinearLayout mStrip;
    private final ArrayList<Tab> mTabs = new ArrayList<Tab>();
    private final Paint mPaint = new Paint();
    private Tab mSelected;
    private int mHighlighted = -1;
    private OnTabSelectedListener mListener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mPaint.setColor(COLOR_SELECTED);
        mStrip = new LinearLayout(context);
        addView(mStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab) {
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        if (mTabs.size() == 1) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        for (Tab tab : mTabs) {
            tab.mPosition = -1;
        }
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
        mHighlighted = -1;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        mListener = listener;
    }

    /** Moves the highlight to the tab at position + offset without selecting it. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        // In this stub the underline jumps to the rounded tab, and only when updateSelectedText is
        // true; the library's TabLayout slides its indicator by the fractional offset on every
        // call.
        int index = Math.round(position + positionOffset);
        if (index < 0 || index >= mTabs.size()) {
            return;
        }
        if (updateSelectedText) {
            highlight(index);
        }
        View view = mTabs.get(index).mView;
        smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
    }

    private void selectTab(Tab tab) {
        Tab old = mSelected;
        mSelected = tab;
        highlight(tab.mPosition);
        if (mListener == null) {
            return;
        }
        if (old == tab) {
            mListener.onTabReselected(tab);
        } else {
            if (old != null) {
                mListener.onTabUnselected(old);
            }
            mListener.onTabSelected(tab);
        }
    }

    private void highlight(int index) {
        mHighlighted = index;
        for (int i = 0; i < mTabs.size(); i++) {
            mTabs.get(i).mView.setTextColor(i == index ? COLOR_SELECTED : COLOR_NORMAL);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHighlighted >= 0 && mHighlighted < mTabs.size()) {
            View view = mTabs.get(mHighlighted).mView;
            float line = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(view.getLeft(), getHeight() - line, view.getRight(), getHeight(), mPaint);
        }
    }
}
