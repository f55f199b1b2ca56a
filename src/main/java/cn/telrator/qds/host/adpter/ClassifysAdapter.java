/*
 * Shows top-level trade categories as tabs. The selected category gets bold accent text and a
 * visible indicator view; the others get normal weight, a different colour and no indicator. Taps
 * on the row container are passed with the position to the base adapter's listener, which owns
 * changing the selection.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.TradeTypeBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;

public class ClassifysAdapter extends BaseRecyclerViewAdapter<TradeTypeBean.DataBean> {
    /**
     * Like rl and vView, overwritten on every bind and so only referring to the last bound row.
     */
    private TextView tvClassifys;
    private View     vView;

    public ClassifysAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    private RelativeLayout rl;

    @Override
    protected void bindData(BaseViewHolder holder, TradeTypeBean.DataBean item, int position) {
        rl = holder.getView(R.id.rl);
        vView = holder.getView(R.id.v_view);
        tvClassifys = holder.getView(R.id.tv_classifys);
        tvClassifys.setText(item.getName());
        tvClassifys.setTypeface(Typeface.defaultFromStyle(item.getSelect() ? Typeface.BOLD : Typeface.NORMAL));
        tvClassifys.setTextColor(context.getResources().getColor(item.getSelect() ? R.color.color10BBB8 : R.color.color26000000));
        // GONE rather than INVISIBLE, so unselected rows keep no space for the indicator.
        vView.setVisibility(item.getSelect() ? View.VISIBLE : View.GONE);


        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListner(rl, position);
            }
        });
    }
}
