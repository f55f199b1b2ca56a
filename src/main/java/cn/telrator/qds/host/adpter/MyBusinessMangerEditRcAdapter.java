/*
 * Fills the nested area list inside each business edit row, putting each area's company name into
 * the tv_city label.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.MyBusinessMangerEditBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;

public class MyBusinessMangerEditRcAdapter extends BaseRecyclerViewAdapter<MyBusinessMangerEditBean.DataBean.AreasArrBean> {
    public MyBusinessMangerEditRcAdapter(Context context) {
        super(context, R.layout.item_my_business_manger_edit_rc);
    }

    @Override
    protected void bindData(BaseViewHolder holder, MyBusinessMangerEditBean.DataBean.AreasArrBean item, int position) {
        // The view id is tv_city, but the text comes from the area's company name.
        TextView tvName = holder.getView(R.id.tv_city);
        tvName.setText(item.getCompanyName());
    }
}
