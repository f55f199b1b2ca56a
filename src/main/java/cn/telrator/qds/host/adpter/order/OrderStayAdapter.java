/*
 * Fills item_order_stay rows from OrderListBean. Of the views it looks up through the holder,
 * including the countdown and the click view, only tv_name is written, with the bean's name.
 */
package cn.telrator.qds.host.adpter.order;

import android.content.Context;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.AbsBaseAdapter;
import cn.telrator.qds.host.bean.order.OrderListBean;
import cn.telrator.qds.host.widget.CountDownView;

public class OrderStayAdapter extends AbsBaseAdapter<OrderListBean> {

    public OrderStayAdapter(Context context) {
        super(context, R.layout.item_order_stay);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, OrderListBean item, int position) {

        //倒计时
        CountDownView cdvTime = holder.getComponentById(R.id.cdv_time);
        TextView tvStatus = holder.getComponentById(R.id.tv_status);
        TextView tvName = holder.getComponentById(R.id.tv_name);
        TextView tvAddress = holder.getComponentById(R.id.tv_address);
        TextView tvHumanLifeCoin = holder.getComponentById(R.id.tv_human_life_coin);
        TextView tvMoney = holder.getComponentById(R.id.tv_money);
        TextView tvClick = holder.getComponentById(R.id.tv_click);

        tvName.setText(item.getName());
    }
}
