/*
 * Looks up a TextView, a RelativeLayout and a plain View once per item view, so an adapter can
 * change their text or state through public fields.
 */
package cn.telrator.qds.host.vh;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;

public class ClassifysVh extends RecyclerView.ViewHolder {
    public TextView tvClassifys;
    public RelativeLayout rl;
    public View vview;

    public ClassifysVh(@NonNull View itemView) {
        super(itemView);
        initView(itemView);
    }

    private void initView(View itemView) {
        // v_view needs no cast, since it is only used as a View; it stays null if the layout lacks
        // that id.
        vview = itemView.findViewById(R.id.v_view);
        tvClassifys = (TextView) itemView.findViewById(R.id.tv_classifys);
        rl = (RelativeLayout) itemView.findViewById(R.id.rl);

    }
}
