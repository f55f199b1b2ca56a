/*
 * Looks up one RelativeLayout per item view and attaches a click listener to it when the holder is
 * built.
 */
package cn.telrator.qds.host.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import cn.telrator.qds.host.R;

public class TopVH extends RecyclerView.ViewHolder {
    public RelativeLayout rlOrderBroadcast;

    public TopVH(View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        // The layout must contain rl_order_broadcast, because the next call has no null check and
        // would throw a NullPointerException.
        rlOrderBroadcast = (RelativeLayout) itemView.findViewById(R.id.rl_order_broadcast);

        // setOnClickListener also marks the view clickable, so it takes touch events even though
        // onClick does nothing.
        rlOrderBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }
}
