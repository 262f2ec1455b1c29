// Stands in for the Android-PullToRefresh library's PullToRefreshListView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * The list has one header view (the library's header loading frame), so item positions handed to
 * listeners start at 1.
 */
public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context, attrs) {
            @Override
            public void setEmptyView(View emptyView) {
                if (needsAdding(emptyView)) {
                    PullToRefreshListView.this.setEmptyView(emptyView);
                } else {
                    super.setEmptyView(emptyView);
                }
            }

            @Override
            public boolean canScrollVertically(int direction) {
                // the empty header is not laid out again once scrolled away: item 1 at the top is the top
                if (direction < 0 && getFirstVisiblePosition() == 1 && getChildCount() > 0) {
                    return getChildAt(0).getTop() < getPaddingTop();
                }
                return super.canScrollVertically(direction);
            }
        };
        // Only a header frame is added here; the library also adds a footer loading frame.
        listView.addHeaderView(new FrameLayout(context), null, false);
        return listView;
    }
}
