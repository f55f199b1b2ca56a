/*
 * Binds each area item of the third level to an item_choose_address row by writing its name into
 * tv_name; ChooseAddressDialog fills the list from a request and shows it on its third tab.
 */
package cn.telrator.qds.host.widget.dialog_address;

import android.content.Context;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.adpter.AbsBaseAdapter;
import cn.telrator.qds.host.bean.my.AllCityBean;

public class ChooseAddressAdapterThree extends AbsBaseAdapter<AllCityBean.DataBean> {

    public ChooseAddressAdapterThree(Context context) {
        super(context, R.layout.item_choose_address);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, AllCityBean.DataBean entity, int position) {
        TextView tvName = holder.getComponentById(R.id.tv_name);
        tvName.setText(entity.getName());
    }
}
