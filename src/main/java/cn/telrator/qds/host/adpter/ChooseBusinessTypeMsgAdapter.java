/*
 * Shows each trade sub-type as a name label and reports a tap on it to the owning activity's
 * onItemClickChild, passing the item and an empty string.
 */
package cn.telrator.qds.host.adpter;

import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.TradeTypeBean;
import cn.telrator.qds.host.ui.my.activity.add_business.AddBusinessOneActivity;

public class ChooseBusinessTypeMsgAdapter extends AbsBaseAdapter<TradeTypeBean.DataBean.YtListBean> {
     private AddBusinessOneActivity mContext;

     public ChooseBusinessTypeMsgAdapter(AddBusinessOneActivity context){
         super(context,R.layout.item_choose_business_type_msg);
         mContext=context;
     }

     @Override
     protected void onFillComponentData(ViewHolder holder,TradeTypeBean.DataBean.YtListBean item, int position) {
          TextView tvName=holder.getComponentById(R.id.tv_name);
          tvName.setText(item.getName());
          // Every label is marked selected regardless of the item, so every row draws in its
          // selected state.
          tvName.setSelected(true);

          tvName.setOnClickListener(view -> mContext.onItemClickChild(item,""));
     }
}
