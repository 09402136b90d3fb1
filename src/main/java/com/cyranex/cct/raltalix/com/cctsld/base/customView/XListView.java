/*
 * Adds a pull-to-refresh label as the header and a load-more label as the footer. onTouchEvent
 * tracks a downward pull at the top and starts a refresh on release. A scroll that stops at the
 * last row, or a tap on the footer, asks for more. The refreshing and loadingMore flags keep one
 * request of each kind open until the owner calls stopRefresh or stopLoadMore, and no load-more
 * starts during a refresh. The footer shows, and loading is allowed, only after
 * setPullLoadEnable(true).
 */
package com.cyranex.cct.raltalix.com.cctsld.base.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView that asks its listener to refresh when pulled down from the top, and to load more
 * when the footer is reached or tapped while loading more is enabled.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Pixels the finger must move below its press point for a release to refresh. For example, a
     * press at y=300 released at 430 refreshes; released at 400 it does not.
     */
    private static final int PULL_DISTANCE = 120;

    private IXListViewListener listener;
    private final TextView header;
    private final TextView footer;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private String refreshTime = "";
    /**
     * Raw y of the press being tracked, or -1 when no gesture is under way.
     */
    private float downY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = newLabel(context);
        header.setVisibility(GONE);
        footer = newLabel(context);
        footer.setText("查看更多");
        footer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // Each label sits in a wrapper row that can't be selected. Only the label itself is hidden
        // and shown.
        addHeaderView(wrap(context, header), null, false);
        addFooterView(wrap(context, footer), null, false);
        footer.setVisibility(GONE);
        // The list listens to its own scrolls. Setting another OnScrollListener would replace this
        // one and stop load-more on scroll.
        setOnScrollListener(this);
    }

    private static LinearLayout wrap(Context context, View child) {
        LinearLayout box = new LinearLayout(context);
        box.addView(child, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return box;
    }

    private static TextView newLabel(Context context) {
        TextView label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        label.setPadding(0, pad, 0, pad);
        return label;
    }

    public void setXListViewListener(IXListViewListener l) {
        listener = l;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footer.setVisibility(enable ? VISIBLE : GONE);
    }

    public void setRefreshTime(String time) {
        refreshTime = time == null ? "" : time;
    }

    public void stopRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void stopLoadMore() {
        loadingMore = false;
        // Only the text is reset; the footer's visibility stays as setPullLoadEnable left it.
        footer.setText("查看更多");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no recorded press starts the gesture from this point.
                if (downY < 0) {
                    downY = ev.getRawY();
                }
                // Acts only at the top of the list, with the finger below its press, and not
                // during a refresh. The text switches past PULL_DISTANCE and adds the refresh time
                // when one is set.
                if (!refreshing && getFirstVisiblePosition() == 0 && ev.getRawY() - downY > 0) {
                    header.setVisibility(VISIBLE);
                    header.setText((ev.getRawY() - downY > PULL_DISTANCE ? "松开刷新" : "下拉刷新")
                            + (refreshTime.length() > 0 ? "\n" + refreshTime : ""));
                }
                break;
            default:
                // UP, CANCEL and any other action end the gesture. A pull longer than
                // PULL_DISTANCE at the top starts a refresh; otherwise the header hides unless a
                // refresh is running.
                if (!refreshing && downY >= 0 && getFirstVisiblePosition() == 0
                        && ev.getRawY() - downY > PULL_DISTANCE) {
                    startRefresh();
                } else if (!refreshing) {
                    header.setVisibility(GONE);
                }
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        refreshing = true;
        header.setVisibility(VISIBLE);
        header.setText("正在刷新...");
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        // Returns while loading is disabled or any request is open, so a footer tap and a scroll
        // stop can't both fire onLoadMore.
        if (!pullLoadEnable || loadingMore || refreshing) {
            return;
        }
        loadingMore = true;
        footer.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount includes the header and footer rows, so the last position is the footer. For
        // example, 10 items give a count of 12, and more is loaded when position 11 is visible.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
