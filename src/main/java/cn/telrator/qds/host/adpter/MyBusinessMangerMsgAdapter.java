/*
 * Fills each row of a message-style list with a name and a count from MyBusinessMangerBean data,
 * using the item_my_business_manger_msg layout.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.MyBusinessMangerBean;

public class MyBusinessMangerMsgAdapter extends AbsBaseAdapter<MyBusinessMangerBean.DataBean> {
    public MyBusinessMangerMsgAdapter(Context context) {
        super(context, R.layout.item_my_business_manger_msg);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, MyBusinessMangerBean.DataBean data, int position) {
        TextView tvName = holder.getComponentById(R.id.tv_name);
        TextView tvNum = holder.getComponentById(R.id.tv_num);
        tvName.setText(data.getName());
        // The count gets an empty string appended so setText receives text rather than a resource
        // id.
        tvNum.setText(data.getNum() + "");
    }
}
