/*
 * A list adapter for switching shops. It uses the item_change_shop row layout and fills each row's
 * name text with the store's merchant name.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.MyShopDataBean;

public class ChangeShopAdapter extends AbsBaseAdapter<MyShopDataBean.DataBean.StoresBean> {
    public ChangeShopAdapter(Context context) {
        super(context, R.layout.item_change_shop);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, MyShopDataBean.DataBean.StoresBean data, int position) {
        TextView tvName = holder.getComponentById(R.id.tv_name);
        tvName.setText(data.getMerchantName());
    }
}
