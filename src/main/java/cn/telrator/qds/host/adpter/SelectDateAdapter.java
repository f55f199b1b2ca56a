/*
 * Fills each row of a date choice list with the bean's name in the tv_name label.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.SelectDateBean;

public class SelectDateAdapter extends AbsBaseAdapter<SelectDateBean> {
    public SelectDateAdapter(Context context) {
        super(context, R.layout.item_select_date);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, SelectDateBean data, int position) {
        TextView tvName = holder.getComponentById(R.id.tv_name);
        tvName.setText(data.getName());
    }
}
