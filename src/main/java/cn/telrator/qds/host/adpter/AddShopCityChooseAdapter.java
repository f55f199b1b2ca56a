/*
 * A RecyclerView adapter for choosing a city. Each row shows the city name and marks it selected
 * from the bean's check flag. Taps on the name are forwarded to OnRcvViewListener with the row's
 * position, so a listener must be set before any row is tapped.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.CityChooseBean;
import cn.telrator.qds.host.recycler.adapter.RecyclerBaseAdapter;
import cn.telrator.qds.host.recycler.adapter.RecyclerViewHolder;

import java.util.List;

//市级选择
public class AddShopCityChooseAdapter extends RecyclerBaseAdapter<CityChooseBean> {
    public AddShopCityChooseAdapter(@NonNull Context context, @NonNull List<CityChooseBean> dataSet) {
        super(context, dataSet);
    }

    @Override
    protected void bindDataForView(RecyclerViewHolder holder, CityChooseBean data, int position) {
        TextView city_name = holder.getView(R.id.city_name);
        //市级
        String city=data.getCiyt();
        // An empty name leaves the text as it was, so a recycled row can keep the previous row's
        // city text.
        if (!TextUtils.isEmpty(city)){
            city_name.setText(city);
        }
        // The selected state is set on every bind, so reused rows do not keep an earlier
        // selection.
        city_name.setSelected(data.getCheck());
        holder.getView(R.id.city_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                OnRcvViewListener.onItemClick(city_name, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_city_choose, parent, false);
        return new RecyclerViewHolder(itemView);
    }
}
