// Stand-in for SmartRefreshLayout 1.0.x (not served): a vertical layout holding the header above its content and
// the footer below it; pulling down at the top refreshes, pulling up at the end loads more. Plain, not animated.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true, enableLoadmore = true, refreshing, loading;
    private float downX, downY;
    private final int slop, trigger;

    /**
     * Only the two-argument constructor exists, so the layout can be inflated from XML but not
     * built as new SmartRefreshLayout(context) as the library allows.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child 0 is always taken as the content, whereas the library picks the content among its
        // children and accepts a header or footer declared in XML, which this stub would take as
        // content.
        if (getChildCount() > 0) {
            // 内容占满头部和底部之外的空间
            content = getChildAt(0);
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
    }

    /**
     * These setters return nothing here, while the library's return the layout so that calls can
     * be chained.
     */
    public void setRefreshHeader(RefreshHeader h) {
        if (header != null) removeView(header.getView());
        header = h;
        h.getView().setVisibility(refreshing ? VISIBLE : GONE);
        addView(h.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setRefreshFooter(RefreshFooter f) {
        if (footer != null) removeView(footer.getView());
        footer = f;
        f.getView().setVisibility(loading ? VISIBLE : GONE);
        addView(f.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        refreshListener = l;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener l) {
        loadmoreListener = l;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener l) {
        refreshListener = l;
        loadmoreListener = l;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** 开始刷新并回调刷新监听；正在刷新/加载或已禁用时返回 false */
    public boolean autoRefresh() {
        // Refreshing starts at once here, while the library's autoRefresh first animates the
        // header open before it calls the listener.
        if (refreshing || loading || !enableRefresh) return false;
        refreshing = true;
        if (header != null) {
            header.getView().setVisibility(VISIBLE);
            header.onStart(this);
        }
        if (refreshListener != null) refreshListener.onRefresh(this);
        return true;
    }

    /** 开始加载更多并回调加载监听；正在刷新/加载或已禁用时返回 false */
    public boolean autoLoadmore() {
        if (refreshing || loading || !enableLoadmore) return false;
        loading = true;
        if (footer != null) footer.getView().setVisibility(VISIBLE);
        if (loadmoreListener != null) loadmoreListener.onLoadmore(this);
        return true;
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void finishRefresh() {
        finishRefresh(0, true);
    }

    public void finishRefresh(boolean success) {
        finishRefresh(0, success);
    }

    public void finishRefresh(int delayed, final boolean success) {
        if (delayed > 0) {
            postDelayed(() -> finishRefresh(0, success), delayed);
            return;
        }
        if (!refreshing) return;
        refreshing = false;
        if (header != null) {
            header.onFinish(this, success);
            header.getView().setVisibility(GONE);
        }
    }

    @Override
    public void finishLoadmore() {
        finishLoadmore(0, true);
    }

    public void finishLoadmore(boolean success) {
        finishLoadmore(0, success);
    }

    public void finishLoadmore(int delayed, final boolean success) {
        if (delayed > 0) {
            postDelayed(() -> finishLoadmore(0, success), delayed);
            return;
        }
        loading = false;
        if (footer != null) footer.getView().setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - downY;
            return dy > slop ? canPull(-1) : dy < -slop && canPull(1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = e.getY() - downY;
            if (dy > trigger && canPull(-1)) {
                autoRefresh();
            } else if (dy < -trigger && canPull(1)) {
                autoLoadmore();
            }
        }
        return true;
    }

    // direction -1：在顶部下拉（刷新）；1：在底部上拉（加载更多）
    private boolean canPull(int direction) {
        return !refreshing && !loading && content != null && (direction < 0 ? enableRefresh : enableLoadmore)
                && !scrolls(content, direction, downX - content.getLeft(), downY - content.getTop());
    }

    // 按下点下面是否有还能朝该方向滚动的视图
    private static boolean scrolls(View v, int direction, float x, float y) {
        if (v.getVisibility() != VISIBLE) return false;
        if (v.canScrollVertically(direction)) return true;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                float cx = x + v.getScrollX() - c.getLeft(), cy = y + v.getScrollY() - c.getTop();
                if (cx >= 0 && cy >= 0 && cx < c.getWidth() && cy < c.getHeight() && scrolls(c, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
