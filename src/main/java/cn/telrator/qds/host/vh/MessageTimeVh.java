/*
 * Wraps an item view in BaseViewHolder and adds no fields or behaviour of its own.
 */
package cn.telrator.qds.host.vh;

import android.view.View;

import cn.telrator.qds.host.recycler.BaseViewHolder;

public class MessageTimeVh extends BaseViewHolder {
    public MessageTimeVh(View itemView) {
        super(itemView);
    }
}
