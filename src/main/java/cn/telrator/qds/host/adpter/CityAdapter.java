/*
 * Shows city names as chips whose style follows each item's selection flag. Taps are forwarded,
 * with the row position, to the listener held by the base adapter. Selection is not changed here:
 * the listener's owner must update the flags and refresh.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.home.HomeCityBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;

public class CityAdapter extends BaseRecyclerViewAdapter<HomeCityBean.DataBean> {
    /**
     * Reassigned on each bind, so it only refers to the view of the most recently bound row.
     */
    private TextView tvCity;

    public CityAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, HomeCityBean.DataBean item, int position) {
        tvCity = holder.getView(R.id.tv_city);
        tvCity.setText(item.getName());
        // Selected gives bold text, the accent colour and the checked background; otherwise normal
        // weight, black and the unchecked background. Both branches set all three, so a reused
        // view never keeps the other state.
        if (item.getCitySelect()) {
            tvCity.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvCity.setTextColor(context.getResources().getColor(R.color.color10BBB8));
            tvCity.setBackground(context.getResources().getDrawable(R.drawable.bg_city_checked));
        } else {
            tvCity.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvCity.setTextColor(context.getResources().getColor(R.color.color000000));
            tvCity.setBackground(context.getResources().getDrawable(R.drawable.bg_city_un_checked));
        }
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time, so it is the index this row had when it was
                // last bound.
                onItemClickListner.onItemClickListner(v, position);
            }
        });

    }
}
