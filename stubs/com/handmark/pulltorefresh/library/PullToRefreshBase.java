// Stands in for Chris Banes' Android-PullToRefresh library (com.handmark.pulltorefresh.library.PullToRefreshBase).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A vertical layout holding the refreshable view between a header and a footer label. Dragging the view down
 * while it is at its top (or up while at its bottom) past a threshold and releasing starts a refresh: the
 * label shows the refreshing text and the listener is called; {@link #onRefreshComplete()} ends it.
 */
public abstract class PullToRefreshBase<V extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** Sets the texts of both labels (pull, release, refreshing, last updated). */
    public class LoadingLayoutProxy {
        public void setPullLabel(CharSequence label) {
            mStartLabels[0] = mEndLabels[0] = label;
        }

        public void setReleaseLabel(CharSequence label) {
            mStartLabels[1] = mEndLabels[1] = label;
        }

        public void setRefreshingLabel(CharSequence label) {
            mStartLabels[2] = mEndLabels[2] = label;
        }

        public void setLastUpdatedLabel(CharSequence label) {
            mLastUpdated = label;
        }
    }

    private static final int PULL = 0, RELEASE = 1, REFRESHING = 2;

    private final V mRefreshableView;
    private final FrameLayout mWrapper;
    private final TextView mHeader, mFooter;
    private final CharSequence[] mStartLabels = {"下拉刷新", "松开刷新", "正在刷新…"};
    private final CharSequence[] mEndLabels = {"上拉加载更多", "松开加载", "正在加载…"};
    private CharSequence mLastUpdated;
    private final int mTouchSlop, mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<V> mListener;
    private OnRefreshListener2<V> mListener2;
    private boolean mRefreshing, mDragging, mFromStart;
    private float mInitialY;
    private boolean mReady;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // This stub uses a fixed 64 dp of raw finger travel; the library compares the pull,
        // divided by a friction factor, against the header's size.
        mThreshold = (int) (64 * getResources().getDisplayMetrics().density);
        mHeader = createLabel(context);
        mFooter = createLabel(context);
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(NO_ID);
        mRefreshableView.setVisibility(VISIBLE);
        mWrapper = new FrameLayout(context);
        mWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mWrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mReady = true;
    }

    private static TextView createLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, padding, 0, padding);
        label.setVisibility(GONE);
        return label;
    }

    /** Makes the inner view; it gets this view's XML attributes (e.g. numColumns, divider). */
    protected abstract V createRefreshableView(Context context, AttributeSet attrs);

    public final V getRefreshableView() {
        return mRefreshableView;
    }

    FrameLayout getWrapper() {
        return mWrapper;
    }

    /** Children declared inside this view in XML go into the refreshable view (the ScrollView case). */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mReady) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<V> listener) {
        mListener = listener;
        mListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<V> listener) {
        mListener2 = listener;
        mListener = null;
    }

    public LoadingLayoutProxy getLoadingLayoutProxy() {
        return new LoadingLayoutProxy();
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mDragging = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    /**
     * Only the label text and visibility change in this stub; the library also moves the content
     * with the finger and animates it back on completion.
     */
    private void showLabel(int state) {
        TextView label = mFromStart ? mHeader : mFooter;
        CharSequence text = (mFromStart ? mStartLabels : mEndLabels)[state];
        label.setText(mLastUpdated == null ? text : text + "\n" + mLastUpdated);
        label.setVisibility(VISIBLE);
    }

    /** Starts a drag if the move goes past the touch slop towards an edge the view has reached. */
    private void checkDrag(float dy) {
        if (Math.abs(dy) <= mTouchSlop) {
            return;
        }
        // a list hidden behind its empty view counts as being at both ends
        boolean shown = mRefreshableView.getVisibility() == VISIBLE;
        if (dy > 0 && mMode.permitsStart() && !(shown && mRefreshableView.canScrollVertically(-1))) {
            mDragging = true;
            mFromStart = true;
        } else if (dy < 0 && mMode.permitsEnd() && !(shown && mRefreshableView.canScrollVertically(1))) {
            mDragging = true;
            mFromStart = false;
        }
        if (mDragging) {
            showLabel(PULL);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, this stub lets touches through to the inner view; the library by
        // default consumes move events during a refresh.
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mInitialY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            checkDrag(ev.getY() - mInitialY);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mMode == Mode.DISABLED || mRefreshing) {
            return false;
        }
        float dy = ev.getY() - mInitialY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = ev.getY();
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkDrag(dy);
                } else {
                    showLabel(Math.abs(dy) >= mThreshold ? RELEASE : PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= mThreshold) {
                    startRefresh();
                } else {
                    onRefreshComplete();
                }
                return true;
            default:
                return false;
        }
    }

    private void startRefresh() {
        mDragging = false;
        mRefreshing = true;
        showLabel(REFRESHING);
        if (mListener != null) {
            mListener.onRefresh(this);
        } else if (mListener2 != null) {
            if (mFromStart) {
                mListener2.onPullDownToRefresh(this);
            } else {
                mListener2.onPullUpToRefresh(this);
            }
        }
    }
}
