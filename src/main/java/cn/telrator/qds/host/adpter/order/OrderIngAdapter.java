/*
 * Fills one item_order_ing row per OrderListBean. AbsBaseAdapter hands in a holder and the item
 * for that position, and onFillComponentData looks up the row's text views through the holder and
 * writes the bean's name into tv_name.
 */
package cn.telrator.qds.host.adpter.order;

import android.content.Context;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.AbsBaseAdapter;
import cn.telrator.qds.host.bean.order.OrderListBean;

public class OrderIngAdapter extends AbsBaseAdapter<OrderListBean> {

    public OrderIngAdapter(Context context) {
        super(context, R.layout.item_order_ing);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, OrderListBean item, int position) {
        TextView tvName = holder.getComponentById(R.id.tv_name);
        TextView tvStatus = holder.getComponentById(R.id.tv_status);
        TextView tvAddress = holder.getComponentById(R.id.tv_address);
        TextView tvHumanLifeCoin = holder.getComponentById(R.id.tv_human_life_coin);
        TextView tvMoney = holder.getComponentById(R.id.tv_money);
        tvName.setText(item.getName());
    }
}
