/*
 * A callback for a click on a list row, giving the view and its position.
 */
package cn.telrator.qds.host.recycler.adapter;

import android.view.View;

/**
 * 列表条目点击
 */
public interface OnRecyclerViewListener {
    void onItemClick(View view, int position);
}
