/*
 * Fills each row of the staff list with a circular avatar loaded through GlideUtils, the name, the
 * phone number and the finish rate as a percentage. The current status picks which of two panels
 * the row shows.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.StaffMangerBean;
import cn.telrator.qds.host.uitls.GlideUtils;

public class StaffMangerAdapter extends AbsBaseAdapter<StaffMangerBean.DataBean.ListBean> {
    /**
     * Kept so the image loader has a context for each row.
     */
    private Context mContext;

    public StaffMangerAdapter(Context context) {
        super(context, R.layout.item_staff_manger);
        this.mContext = context;
    }

    @Override
    protected void onFillComponentData(ViewHolder holder, StaffMangerBean.DataBean.ListBean data, int position) {
        LinearLayout linYesAdd = holder.getComponentById(R.id.lin_yes_add);
        LinearLayout linNoAdd = holder.getComponentById(R.id.lin_no_add);
        ImageView imHead = holder.getComponentById(R.id.im_head);
        TextView tvName = holder.getComponentById(R.id.tv_name);
        TextView tvPhone = holder.getComponentById(R.id.tv_phone);
        TextView tvNum = holder.getComponentById(R.id.tv_num);
        GlideUtils.LoadImageWithPathCircle(mContext, data.getPhotoUrl(), imHead);
        // A status of EMPLOYEE_STATUS_2 shows the lin_no_add panel, and any other status shows
        // lin_yes_add. Both visibilities are set each time so a reused row never shows both
        // panels.
        if (data.getCurrentStatus().equals("EMPLOYEE_STATUS_2")) {
            linNoAdd.setVisibility(View.VISIBLE);
            linYesAdd.setVisibility(View.GONE);
        } else {
            linNoAdd.setVisibility(View.GONE);
            linYesAdd.setVisibility(View.VISIBLE);
        }
        tvName.setText(data.getUserName());
        tvPhone.setText(data.getPhone());
        // The rate is scaled by 100.0 and printed as a double, so 0.5 shows as 50.0%.
        tvNum.setText(data.getFinishRate() * 100.0 + "%");
    }
}
