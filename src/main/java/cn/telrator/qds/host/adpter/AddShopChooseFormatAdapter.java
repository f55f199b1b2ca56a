/*
 * A RecyclerView adapter for format choices. onCreateViewHolder inflates the item layout without
 * attaching it to the parent. bindDataForView sets the title text from each bean's format name.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.FormatChooseBean;
import cn.telrator.qds.host.recycler.adapter.RecyclerBaseAdapter;
import cn.telrator.qds.host.recycler.adapter.RecyclerViewHolder;

import java.util.List;

/**
 * 选择规格适配器
 */
public class AddShopChooseFormatAdapter extends RecyclerBaseAdapter<FormatChooseBean> {
    public AddShopChooseFormatAdapter(@NonNull Context context, @NonNull List<FormatChooseBean> dataSet) {
        super(context, dataSet);
    }

    @Override
    protected void bindDataForView(RecyclerViewHolder holder, FormatChooseBean data, int position) {
        TextView title = holder.getView(R.id.title);
        // The nested list view is looked up but not populated here.
        RecyclerView recyclerView = holder.getView(R.id.item_recyclerView);
        //名称
        title.setText(data.getFormatName());
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_format_choose, parent, false);
        return new RecyclerViewHolder(itemView);
    }
}
