// Stand-in for the com.ab Android UI library's pull-to-refresh container, which no registry serves:
// it wraps a list; a downward pull at the top of the list, or headerRefreshing(), shows the header
// and calls the listener, and onHeaderRefreshFinish() hides the header again.
package com.ab.view.pullview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;

public class AbPullToRefreshView extends LinearLayout {
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    /** 触发刷新的下拉距离（像素） */
    private static final int PULL_DISTANCE = 60;

    private AbListViewHeader headerView;
    private OnHeaderRefreshListener onHeaderRefreshListener;
    private float downY;

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        headerView = new AbListViewHeader(context);
        headerView.setVisibility(GONE);
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        onHeaderRefreshListener = listener;
    }

    public AbListViewHeader getHeaderView() {
        return headerView;
    }

    public void headerRefreshing() {
        headerView.setVisibility(VISIBLE);
        if (onHeaderRefreshListener != null) {
            onHeaderRefreshListener.onHeaderRefresh(this);
        }
    }

    /**
     * 这个替代品没有上拉加载，只有下拉刷新
     */
    public void setLoadMoreEnable(boolean enable) {
    }

    public void onHeaderRefreshFinish() {
        headerView.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > PULL_DISTANCE && isListAtTop()
                && headerView.getVisibility() != VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && ev.getY() - downY > PULL_DISTANCE
                && headerView.getVisibility() != VISIBLE) {
            headerRefreshing();
        }
        return true;
    }

    private boolean isListAtTop() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AbsListView) {
                AbsListView list = (AbsListView) getChildAt(i);
                return list.getFirstVisiblePosition() == 0
                        && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= list.getPaddingTop());
            }
        }
        return true;
    }
}
