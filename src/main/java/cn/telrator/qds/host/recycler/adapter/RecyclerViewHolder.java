/*
 * Adds nothing to BaseViewHolder and inherits its cached getView lookup.
 */
package cn.telrator.qds.host.recycler.adapter;

import android.view.View;

import cn.telrator.qds.host.recycler.BaseViewHolder;

/**
 * 缓存子View的ViewHolder
 */
public class RecyclerViewHolder extends BaseViewHolder {

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
