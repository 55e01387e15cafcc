// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout), which no registry serves.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * 包住一个内容子控件的刷新容器：在顶部下拉松手刷新、在底部上拉松手加载更多，
 * 刷新中显示头部、加载中显示底部，finishRefreshing / finishLoadmore 结束。
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private RefreshListenerAdapter listener;
    // 刷新头容器（浮在内容上方）
    private final FrameLayout headLayout;
    // 加载更多的底部容器
    private final FrameLayout bottomLayout;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    /**
     * floatRefresh, overScrollRefreshShow, maxHeadHeight and overScrollHeight are only stored and
     * read nowhere here, so the header never floats and there is no overscroll bounce; in the
     * library they govern those effects.
     */
    private boolean floatRefresh;
    private boolean overScrollRefreshShow = true;
    // 以下高度单位为 dp
    private float headerHeight = 60;
    private float maxHeadHeight = 120;
    private float overScrollHeight = 60;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headLayout = new FrameLayout(context);
        headLayout.setVisibility(GONE);
        headLayout.addView(new ProgressLayout(context));
        addView(headLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(headerHeight), Gravity.TOP));
        bottomLayout = new FrameLayout(context);
        bottomLayout.setVisibility(GONE);
        bottomLayout.addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(bottomLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // 布局里的内容子控件加在后面，头部和底部要画在它上面
        headLayout.bringToFront();
        bottomLayout.bringToFront();
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        this.listener = refreshListener;
    }

    public void setHeaderView(View header) {
        headLayout.removeAllViews();
        headLayout.addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setFloatRefresh(boolean floatRefresh) {
        this.floatRefresh = floatRefresh;
    }

    public void setOverScrollRefreshShow(boolean overScrollRefreshShow) {
        this.overScrollRefreshShow = overScrollRefreshShow;
    }

    public void setHeaderHeight(float headerHeight) {
        this.headerHeight = headerHeight;
        headLayout.getLayoutParams().height = dp(headerHeight);
        headLayout.requestLayout();
    }

    public void setMaxHeadHeight(float maxHeadHeight) {
        this.maxHeadHeight = maxHeadHeight;
    }

    public void setOverScrollHeight(float overScrollHeight) {
        this.overScrollHeight = overScrollHeight;
    }

    /** 显示刷新头并回调 onRefresh。 */
    public void startRefresh() {
        refreshing = true;
        headLayout.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    /** 显示底部并回调 onLoadMore。 */
    public void startLoadMore() {
        loadingMore = true;
        bottomLayout.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        boolean was = refreshing;
        refreshing = false;
        // The header is hidden at once, without the collapse animation the library plays.
        headLayout.setVisibility(GONE);
        if (was && listener != null) {
            listener.onFinishRefresh();
        }
    }

    public void finishLoadmore() {
        boolean was = loadingMore;
        loadingMore = false;
        bottomLayout.setVisibility(GONE);
        if (was && listener != null) {
            listener.onFinishLoadMore();
        }
    }

    public void onFinishRefresh() {
        finishRefreshing();
    }

    public void onFinishLoadMore() {
        finishLoadmore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            View content = getContentView();
            if (dy > touchSlop && canPullDown(content) || dy < -touchSlop && canPullUp(content)) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            // Nothing moves while dragging; only the distance at release counts, whereas the
            // library pulls the header along with the finger.
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                View content = getContentView();
                // 拉过刷新头的高度再松手才触发
                if (dy >= dp(headerHeight) && canPullDown(content)) {
                    startRefresh();
                } else if (-dy >= dp(headerHeight) && canPullUp(content)) {
                    startLoadMore();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPullDown(View content) {
        return enableRefresh && !refreshing && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp(View content) {
        return enableLoadmore && !loadingMore && (content == null || !content.canScrollVertically(1));
    }

    /** 布局里包着的内容子控件 */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headLayout && child != bottomLayout) {
                return child;
            }
        }
        return null;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
