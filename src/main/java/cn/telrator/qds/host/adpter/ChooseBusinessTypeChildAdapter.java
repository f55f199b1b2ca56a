/*
 * A list adapter for child product types. Each row shows the type's name and a checkbox. The
 * checkbox state is set from the bean on every bind, so reused rows never keep an earlier row's
 * check.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.ProductTypeBean;

public class ChooseBusinessTypeChildAdapter extends AbsBaseAdapter<ProductTypeBean.DataBean> {
    private Context mContext;

    public ChooseBusinessTypeChildAdapter(Context context) {
        super(context, R.layout.item_choose_business_type_child);
        this.mContext=context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, ProductTypeBean.DataBean data, int position) {
        TextView tvName = holder.getComponentById(R.id.tv_name);
        CheckBox ckBox = holder.getComponentById(R.id.ck_box);
        tvName.setText(data.getName());
        ckBox.setChecked(data.isCheck());
    }
}
