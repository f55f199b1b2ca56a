// Stand-in for SmartRefreshLayout 1.0.x (not served): a header shown above the content while refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** 刷新开始（头部刚显示） */
    default void onStart(RefreshLayout layout) {
    }

    /** 刷新结束（头部即将隐藏） */
    default void onFinish(RefreshLayout layout, boolean success) {
    }
}
