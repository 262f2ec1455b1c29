/*
 * Scrolls its own content so the first child can leave the top while the second stays in view, and
 * every offset goes through the clamp in scrollTo. onInterceptTouchEvent takes over a gesture once
 * the finger passes the touch slop in a direction this layout can still scroll. After that,
 * onTouchEvent turns each move into scrollBy, and both handlers share mLastY and mDragging.
 */
package com.cyvaza.jr.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 吸顶布局：子 View 依次为顶部内容、标题栏（指示器）、内容区。
 * 内容区的高度为本布局高度减去标题栏高度；上滑时顶部内容滚出，标题栏停在顶端，
 * 滚动范围为 [0, 顶部内容高度]。
 */
public class StickyNavLayout extends LinearLayout {

    private final int mTouchSlop;
    private float mLastY;
    private boolean mDragging;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int getTopHeight() {
        return getChildCount() < 3 ? 0 : getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() < 3) {
            return;
        }
        View content = getChildAt(2);
        // Only the third child is remeasured, after LinearLayout's own pass: a 1000 px layout with
        // a 120 px bar gives it exactly 880 px, so the children overflow by the first child's
        // height, which is the scroll range.
        int height = Math.max(0, getMeasuredHeight() - getChildAt(1).getMeasuredHeight());
        content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Example with a 300 px first child: 350 becomes 300 and -20 becomes 0.
        super.scrollTo(x, Math.max(0, Math.min(y, getTopHeight())));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                // Up drags are taken while the top part still shows; down drags are taken only
                // when scrolled and no view under the finger can scroll up, so a list reaches its
                // own top first.
                if (Math.abs(dy) > mTouchSlop
                        && ((dy < 0 && getScrollY() < getTopHeight())
                        || (dy > 0 && getScrollY() > 0 && !canScrollUp(this, ev.getX(), ev.getY())))) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive step: last 500, now 470, scrolls by 30.
                scrollBy(0, (int) (mLastY - ev.getY()));
                mLastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** 触点 (x, y) 下是否有能继续向上滚动的子 View（列表未到顶） */
    private static boolean canScrollUp(View view, float x, float y) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Checks children last to first, shifting the point by this group's scroll and the
            // child's left and top, and recurses into visible children under it.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft();
                float cy = y + group.getScrollY() - child.getTop();
                if (child.getVisibility() == VISIBLE && cx >= 0 && cy >= 0
                        && cx < child.getWidth() && cy < child.getHeight() && canScrollUp(child, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
