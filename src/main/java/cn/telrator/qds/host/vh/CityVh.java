/*
 * Caches the one TextView of a row so an adapter can set its text directly on every bind.
 */
package cn.telrator.qds.host.vh;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.telrator.qds.host.R;

public class CityVh extends RecyclerView.ViewHolder {

    public TextView tvCity;


    public CityVh(@NonNull View itemView) {
        super(itemView);
        // tvCity is null if the layout has no tv_city view.
        initView(itemView);
    }

    private void initView(View itemView) {
        tvCity = (TextView) itemView.findViewById(R.id.tv_city);
    }
}
