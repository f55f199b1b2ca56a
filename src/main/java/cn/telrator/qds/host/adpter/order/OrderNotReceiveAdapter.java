/*
 * Fills item_order_not_receive rows from OrderListBean by setting a countdown view's stop time and
 * writing the bean's name into tv_name.
 */
package cn.telrator.qds.host.adpter.order;

import android.content.Context;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.AbsBaseAdapter;
import cn.telrator.qds.host.bean.order.OrderListBean;
import cn.telrator.qds.host.widget.CountDownView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class OrderNotReceiveAdapter extends AbsBaseAdapter<OrderListBean> {

    public OrderNotReceiveAdapter(Context context) {
        super(context, R.layout.item_order_not_receive);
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
        TextView tvRefuse = holder.getComponentById(R.id.tv_refuse);
        TextView tvAccept = holder.getComponentById(R.id.tv_accept);


        // A new formatter is built on every bind, and its pattern expects the date joined by "-",
        // then a space, then a 24-hour time joined by ":".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 因为日期的格式有很多种，如果格式不正确会抛出一个转换异常(ParseException),所以在这里一定要进行一个异常捕获
        try {
            // The stop time comes from a fixed string, not from the item, so every row receives
            // the same value. getTime turns it into epoch milliseconds.
            cdvTime.setStopTime(sdf.parse("2019-9-03 22:20:20").getTime());
        } catch (ParseException e) {
            // If parsing fails, setStopTime is skipped and binding carries on, so the name is
            // still filled.
            e.printStackTrace();
        }

        tvName.setText(item.getName());
    }
}
