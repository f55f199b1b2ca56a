/*
 * Shows the cities already chosen in AddBusinessFourActivity, each with a delete icon. Tapping the
 * icon hands the city bean back to the activity through onAddOrRemoveList with true, and the
 * activity then changes its own list.
 */
package cn.telrator.qds.host.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.CompanyCityBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;
import cn.telrator.qds.host.ui.my.activity.add_business.AddBusinessFourActivity;

public class SetBusinessCityTopAdapter extends BaseRecyclerViewAdapter<CompanyCityBean.DataBean> {
    private AddBusinessFourActivity mContext;

    public SetBusinessCityTopAdapter(AddBusinessFourActivity mContext) {
        super(mContext, R.layout.item_set_business_city_top);
        this.mContext = mContext;
    }

    @Override
    protected void bindData(BaseViewHolder holder, CompanyCityBean.DataBean item, int position) {
        TextView tvCity = holder.getView(R.id.tv_city);
        ImageView imDelete = holder.getView(R.id.im_delete);
        tvCity.setText(item.getName());
        // The bean itself is passed, not the position, so the activity gets this city even if
        // positions have changed.
        imDelete.setOnClickListener(view -> {
            mContext.onAddOrRemoveList(item, true);
        });
    }
}
