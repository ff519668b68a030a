package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * SKELETON: to be filled under issue 5.
 */
public class AbPullToRefreshView extends LinearLayout {
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
    }

    public AbListViewHeader getHeaderView() {
        return null;
    }

    public void headerRefreshing() {
    }

    public void setLoadMoreEnable(boolean enable) {
    }

    public void onHeaderRefreshFinish() {
    }
}
