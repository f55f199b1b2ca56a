/*
 * Fills each row of a shop statistics list from StoresBean data: the merchant name, then its order
 * count, task count and finished-order count.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.ShopDataBeanOther;

public class ShopDataNumAdapter extends AbsBaseAdapter<ShopDataBeanOther.DataBean.StoresBean> {
    public ShopDataNumAdapter(Context context) {
        super(context, R.layout.item_my_shop_data);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, ShopDataBeanOther.DataBean.StoresBean data, int position) {
        TextView tvShopName = holder.getComponentById(R.id.tv_shop_name);
        TextView tvOrderNum = holder.getComponentById(R.id.tv_order_num);
        TextView tvWorkOrderNum = holder.getComponentById(R.id.tv_work_order_num);
        TextView tvSuccessNum = holder.getComponentById(R.id.tv_success_num);
        TextView tvCompleteTask = holder.getComponentById(R.id.tv_complete_task);
        tvShopName.setText(data.getMerchantName());
        // Each count has an empty string appended, so setText gets text and does not take the
        // number as a string resource id.
        tvOrderNum.setText(data.getOrderNum() + "");
        tvWorkOrderNum.setText(data.getTaskNum() + "");
        tvSuccessNum.setText(data.getFinishOrder() + "");
    }
}
