/*
 * Pull-to-refresh header that is itself a single centered TextView. getView hands the refresh
 * layout this view, and the two callbacks only swap its text, so the idle prompt, the in-progress
 * text and then the success or failure result show in turn.
 */
package cn.telrator.qds.host.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * 下拉刷新头部：一行状态文字
 */
public class QdsHeader extends TextView implements RefreshHeader {

    public QdsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 15dp to pixels by screen density; for example, density 3 gives 45px above and
        // below.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setTextSize(13);
        setTextColor(0xFF333333);
        setText("下拉刷新");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStart(RefreshLayout layout) {
        setText("正在刷新...");
    }

    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        setText(success ? "刷新完成" : "刷新失败");
    }
}
