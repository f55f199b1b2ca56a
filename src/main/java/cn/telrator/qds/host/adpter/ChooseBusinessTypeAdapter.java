package cn.telrator.qds.host.adpter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.TradeTypeBean;
import cn.telrator.qds.host.ui.my.activity.add_business.AddBusinessOneActivity;

//选择商家类型
public class ChooseBusinessTypeAdapter extends AbsBaseAdapter<TradeTypeBean.DataBean> {
    /**
     * Kept as the concrete activity because the nested adapter is built from it.
     */
    private AddBusinessOneActivity mContext;
    private ChooseBuysinessNewAdapter chooseBuysinessNewAdapter;

    public ChooseBusinessTypeAdapter(AddBusinessOneActivity context) {
        super(context, R.layout.item_choose_business_type);
        this.mContext=context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, TradeTypeBean.DataBean data, int position) {
        TextView tvName = holder.getComponentById(R.id.tv_name);
        RecyclerView gvChild = holder.getComponentById(R.id.gv_child);
        // Only rows with a non-empty ytList get a child grid; other rows drop the grid a reused row
        // held. The grid has four columns and a new adapter is made on each bind.
        if (data.getYtList()!=null&&data.getYtList().size()>0){
            chooseBuysinessNewAdapter = new ChooseBuysinessNewAdapter(mContext,data.getYtList());
            gvChild.setLayoutManager(new GridLayoutManager(mContext,4));
            gvChild.setAdapter(chooseBuysinessNewAdapter);
        }else {
            gvChild.setAdapter(null);
        }
        tvName.setText(data.getName());
    }
}
