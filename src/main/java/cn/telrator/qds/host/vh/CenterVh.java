/*
 * Looks up a RelativeLayout, an ImageView and a TextView once per item view, so an adapter can
 * bind rows through these public fields without searching the view tree again.
 */
package cn.telrator.qds.host.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;

public class CenterVh extends RecyclerView.ViewHolder {
    public RelativeLayout rlOrderBroadcast;
    public ImageView ivOrderBroadcast;
    public TextView tvOrderBroadcast;


    public CenterVh(View itemView) {
        super(itemView);
        // Each field stays null if the inflated layout has no view with its id.
        initView(itemView);
    }

    private void initView(View itemView) {
        rlOrderBroadcast = (RelativeLayout) itemView.findViewById(R.id.rl_order_broadcast);
        ivOrderBroadcast = (ImageView) itemView.findViewById(R.id.iv_order_broadcast);
        tvOrderBroadcast = (TextView) itemView.findViewById(R.id.tv_order_broadcast);
    }
}
