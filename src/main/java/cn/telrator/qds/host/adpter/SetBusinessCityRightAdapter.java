/*
 * Shows a RecyclerView list of cities, with each row's name label marked as selected when the
 * bean's click flag is set. Taps on the name go, with the row position, to the OnRcvViewListener
 * held by RecyclerBaseAdapter, and that caller decides what selection means.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.CompanyCityBean;
import cn.telrator.qds.host.recycler.adapter.RecyclerBaseAdapter;
import cn.telrator.qds.host.recycler.adapter.RecyclerViewHolder;

import java.util.List;

public class SetBusinessCityRightAdapter extends RecyclerBaseAdapter<CompanyCityBean.DataBean> {

    public SetBusinessCityRightAdapter(@NonNull Context context, @NonNull List<CompanyCityBean.DataBean> datas) {
        super(context, datas);
    }

    @Override
    protected void bindDataForView(@NonNull RecyclerViewHolder holder, CompanyCityBean.DataBean bean, final int position) {
        final TextView tvName = holder.getView(R.id.tv_city);
        tvName.setText(bean.getName());
        // Setting the selected state on every bind keeps reused rows from showing a previous
        // city's state.
        tvName.setSelected(bean.getClick());
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured when this row was bound, and the name label is
                // passed as the clicked view.
                OnRcvViewListener.onItemClick(tvName, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_set_business_city_right, parent, false);
        return new RecyclerViewHolder(v);
    }
}
