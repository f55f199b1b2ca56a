/*
 * Fills each row of a plain list with a business name and its count, taken from
 * MyBusinessMangerBean data.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.MyBusinessMangerBean;

public class MyBusinessMangerAdapter extends AbsBaseAdapter<MyBusinessMangerBean.DataBean> {
    public MyBusinessMangerAdapter(Context context) {
        super(context, R.layout.item_my_business_manger);
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, MyBusinessMangerBean.DataBean data, int position) {
        ImageView imPic = holder.getComponentById(R.id.im_pic);
        TextView tvName = holder.getComponentById(R.id.tv_name);
        TextView tvNum = holder.getComponentById(R.id.tv_num);
        tvName.setText(data.getName());
        // Appending an empty string turns the number into text, so setText does not treat it as a
        // resource id.
        tvNum.setText(data.getNum() + "");
    }
}
