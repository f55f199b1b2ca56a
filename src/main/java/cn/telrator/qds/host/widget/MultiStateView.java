/*
 * Frame layout that adds three hidden state pages when constructed and shows one group at a time,
 * telling children apart by identity.
 */
package cn.telrator.qds.host.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import cn.telrator.qds.host.R;

/**
 * 多状态布局：布局里的子view是内容，另有错误(tv_error)、空(iv_empty/tv_empty_message，可用msv_emptyView换掉)、
 * 加载中三个状态页。setViewState: 0内容 1错误 2空 3加载中，只显示对应的那一个。
 */
public class MultiStateView extends FrameLayout {

    private View errorView;
    private View emptyView;
    private View loadingView;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        int emptyLayout = a.getResourceId(R.styleable.MultiStateView_msv_emptyView, R.layout.widget_multi_state_empty);
        // Recycled right after the single attribute is read, as TypedArray requires.
        a.recycle();
        // These pages are added in the constructor, before any children declared in the layout
        // XML, so those later children count as content.
        errorView = addStateView(R.layout.widget_multi_state_error);
        emptyView = addStateView(emptyLayout);
        loadingView = addStateView(R.layout.widget_multi_state_loading);
    }

    private View addStateView(int layoutId) {
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        view.setVisibility(GONE);
        addView(view);
        return view;
    }

    public void setViewState(int state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Any child that is not one of the three pages counts as content, state 0;
            // setViewState(2) shows only emptyView, and a value outside 0 to 3 hides everything.
            int childState = child == errorView ? 1 : child == emptyView ? 2 : child == loadingView ? 3 : 0;
            child.setVisibility(childState == state ? VISIBLE : GONE);
        }
    }
}
