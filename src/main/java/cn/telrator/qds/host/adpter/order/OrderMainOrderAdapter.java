/*
 * Fills item_order_main_order rows from OrderMainOrderBean, each with an icon drawn from a
 * resource id, a name and a count badge.
 */
package cn.telrator.qds.host.adpter.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.AbsBaseAdapter;
import cn.telrator.qds.host.bean.order.OrderMainOrderBean;

public class OrderMainOrderAdapter extends AbsBaseAdapter<OrderMainOrderBean> {

    public OrderMainOrderAdapter(Context context) {
        super(context, R.layout.item_order_main_order);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, OrderMainOrderBean item, int position) {
        ImageView imPic = holder.getComponentById(R.id.im_pic);
        TextView tvName = holder.getComponentById(R.id.tv_name);
        TextView tvNum = holder.getComponentById(R.id.tv_num);
        imPic.setImageResource(item.getIcon());
        tvName.setText(item.getName());
        // Badge rule: counts from 1 to 99 are shown as they are, and 100 or more show "99+", so
        // 100 and 150 both read "99+". A count of 0 or less hides the badge with GONE, so it takes
        // no space.
        int num = item.getNum();
        if (num > 0){
            if (num >=100){
                tvNum.setText("99+");
            }else {
                tvNum.setText(item.getNum() + "");
            }
            tvNum.setVisibility(View.VISIBLE);
        }else {
            tvNum.setVisibility(View.GONE);
        }
    }



}
