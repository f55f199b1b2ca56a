/*
 * Lists trade sub-types in a recycler view where tapping a name toggles its own selected flag. The
 * flag lives on the bean itself, so the selection survives rebinding and can be read back from the
 * beans. Each tap redraws the whole list.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.TradeTypeBean;
import cn.telrator.qds.host.recycler.adapter.RecyclerBaseAdapter;
import cn.telrator.qds.host.recycler.adapter.RecyclerViewHolder;

import java.util.List;

public class ChooseBuysinessNewAdapter extends RecyclerBaseAdapter<TradeTypeBean.DataBean.YtListBean> {
    public ChooseBuysinessNewAdapter(@NonNull Context context, @NonNull List<TradeTypeBean.DataBean.YtListBean> dataList) {
        super(context, dataList);
    }

    @Override
    protected void bindDataForView(RecyclerViewHolder holder, TradeTypeBean.DataBean.YtListBean ytListBean, int position) {
        TextView view = holder.getView(R.id.tv_name);
        view.setText(ytListBean.getName());
        // The visual state comes from the bean on every bind, so a reused view reflects the
        // current item and not the previous one.
        view.setSelected(ytListBean.getSelct());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag, true becoming false and false becoming true; the listener
                // captures the bean from this bind.
                if (ytListBean.getSelct()) {
                    ytListBean.setSelct(false);
                } else {
                    ytListBean.setSelct(true);
                }
                // A full refresh rebinds the tapped row so setSelected picks up the new flag.
                notifyDataSetChanged();
            }
        });

    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the recycler adds the view itself; passing the parent
        // still applies its layout params.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choose_new_business_type, viewGroup, false);
        return new RecyclerViewHolder(inflate);
    }
}
