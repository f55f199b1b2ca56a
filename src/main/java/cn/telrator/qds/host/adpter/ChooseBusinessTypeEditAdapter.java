/*
 * Shows each product row with a name, an area label and a check box, and switches every row
 * between two display modes with one adapter-wide flag. In normal mode the area label shows and
 * the check box is hidden. In delete mode it is the reverse, and the box reflects the item's own
 * selection state. setShowDelete changes the mode and refreshes the rows.
 */
package cn.telrator.qds.host.adpter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.AddShopResult;
import cn.telrator.qds.host.ui.my.activity.add_business.AddBusinessThreeActivity;

public class ChooseBusinessTypeEditAdapter extends AbsBaseAdapter<AddShopResult.ProductBean> {
    /**
     * Shared by all rows; false means the area label is shown and the check box hidden.
     */
    private boolean isShowDelete = false;
    private AddBusinessThreeActivity mContext;

    public ChooseBusinessTypeEditAdapter(AddBusinessThreeActivity context) {
        super(context, R.layout.item_choose_business_type_edit);
        mContext = context;
    }

    @Override
    protected void onFillComponentData(AbsBaseAdapter.ViewHolder holder, AddShopResult.ProductBean item, int position) {
        TextView tvName = holder.getComponentById(R.id.tv_name);
        TextView tvAddress = holder.getComponentById(R.id.tv_address);
        CheckBox checkBox = holder.getComponentById(R.id.check_box);
        // Set on every bind, even while the box is hidden, so a reused row never keeps the
        // previous item's checked state.
        checkBox.setChecked(item.isSelect());
        if (isShowDelete) {
            tvAddress.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            tvAddress.setVisibility(View.VISIBLE);
            checkBox.setVisibility(View.GONE);

        }
        tvName.setText(item.getProductName());

        if (!TextUtils.isEmpty(item.getAreasName())) {
            tvAddress.setText(item.getAreasName());
        } else {
            // Cleared explicitly because row views are reused; an empty or null area name would
            // otherwise leave the previous item's text.
            tvAddress.setText("");

        }

    }

    public void setShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
        // Rebinds the rows so they pick up the new mode straight away.
        notifyDataSetChanged();
    }

}
