// Stands in for the Android-PullToRefresh library's PullToRefreshGridView.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshAdapterViewBase<GridView> {

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        return new GridView(context, attrs) {
            @Override
            public void setEmptyView(View emptyView) {
                if (needsAdding(emptyView)) {
                    PullToRefreshGridView.this.setEmptyView(emptyView);
                } else {
                    super.setEmptyView(emptyView);
                }
            }
        };
    }
}
