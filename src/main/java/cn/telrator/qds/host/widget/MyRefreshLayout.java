/*
 * SmartRefreshLayout that installs QdsHeader and a ClassicsFooter after inflation and wraps the
 * calls for enabling and finishing refresh and load-more.
 */
package cn.telrator.qds.host.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * 带QdsHeader头部和加载更多底部的刷新布局
 */
public class MyRefreshLayout extends SmartRefreshLayout {

    private QdsHeader qdsHeader;

    public MyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in the constructor so that setQdsHeaderBg works even before the header is
        // installed.
        qdsHeader = new QdsHeader(context);
    }

    @Override
    protected void onFinishInflate() {
        // 父类先从布局子view里取内容，之后再加头部和底部
        super.onFinishInflate();
        setRefreshHeader(qdsHeader);
        setRefreshFooter(new ClassicsFooter(getContext()));
    }

    public void setRefreshEnable(boolean enable) {
        setEnableRefresh(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        setEnableLoadmore(enable);
    }

    public void setQdsHeaderBg(int color) {
        qdsHeader.setBackgroundColor(color);
    }

    /**
     * 结束刷新和加载更多
     */
    public void finishLoadOrRefresh() {
        // Calls both finishers, so one call ends whichever of refresh or load-more is running.
        finishRefresh();
        finishLoadmore();
    }
}
