/*
 * Binds platform order records to a RecyclerView through BaseRecyclerViewAdapter, showing the
 * commodity name, region, commission, time and contract number for each row. A record whose status
 * is "待分配" gets a "抢单" button that reports a click with the row's position, and other records show
 * "已抢" in a muted style. A tap on the row body is reported through the long-click listener. update
 * moves a "待分配" row to the "已抢" state by blanking its status and re-binding it.
 */
package cn.telrator.qds.host.adpter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.home.PlatformOrderBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;
import cn.telrator.qds.host.uitls.StringUtils;
import cn.telrator.qds.host.widget.SnapUpCountDownTimerView;

public class PlatformFormatsAdapter extends BaseRecyclerViewAdapter<PlatformOrderBean.DataBean.RecordsBean> {

    /**
     * These view fields are overwritten on every bindData call, so they only point at the views of
     * the row bound most recently, not at any particular row.
     */
    private TextView tvFormatsName;
    private SnapUpCountDownTimerView sucdtv;
    private TextView tvSite;
    private TextView tvPrice;
    private TextView tvState;
    private TextView tvTime;
    private View viewTop;
    private LinearLayout llFormats;
    private long time;
    private String systemNow;
    private TextView customer_number;


    public PlatformFormatsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, PlatformOrderBean.DataBean.RecordsBean bean, int position) {
        tvFormatsName = holder.getView(R.id.tv_formats_name);
        sucdtv = holder.getView(R.id.sucdtv);
        tvSite = holder.getView(R.id.tv_site);
        tvPrice = holder.getView(R.id.tv_price);
        tvState = holder.getView(R.id.tv_state);
        tvTime = holder.getView(R.id.tv_time);
        viewTop = holder.getView(R.id.view_top);
        // The top spacer is shown only on the first row.
        if (position == 0) {
            viewTop.setVisibility(View.VISIBLE);
        } else {
            viewTop.setVisibility(View.GONE);
        }

        customer_number = holder.getView(R.id.customer_number);

        if (TextUtils.isEmpty(bean.getContractNo())){

            customer_number.setText("合同编号:");
        }else {

            customer_number.setText("合同编号:"+bean.getContractNo());
        }



        tvTime.setText(bean.getSplitTime());



        String spiltString = StringUtils.getSpiltString(bean.getCommodityName());

        if (!TextUtils.isEmpty(spiltString)) {

            tvFormatsName.setText(spiltString);
        } else {
            tvFormatsName.setText("暂无");
        }


        tvSite.setText(bean.getRegion());
        tvPrice.setText(String.valueOf(bean.getCommission()));


        // Hidden before it is styled; the text, colours and listener below are still applied to
        // it.
        tvState.setVisibility(View.GONE);
        if ("待分配".equals(bean.getOrderStatus())) {
            //抢单
            tvState.setText("抢单");
            tvState.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            tvState.setBackgroundResource(R.drawable.bg_item_multi_formats_grab_asingle);

            tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when the row was bound to the click listener
                    // held by the base adapter.
                    onItemClickListner.onItemClickListner(v, position);
                }
            });
        } else {
            //已抢
            tvState.setText("已抢");
            tvState.setTextColor(context.getResources().getColor(R.color.color80000000));
            tvState.setBackgroundResource(R.drawable.bg_item_multi_formats_has_seized_the_single);
        }




        sucdtv.setVisibility(View.GONE);
        llFormats = holder.getView(R.id.ll_formats);
        llFormats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain tap on the row body goes to the long-click listener, not the click
                // listener, so the two callbacks tell the grab button and the row apart.
                onItemLongClickListner.onItemLongClickListner(v, position);
            }
        });
    }

    /**
     * Only a row still in "待分配" changes: its status is blanked, and notifyItemChanged runs
     * bindData again, which now takes the "已抢" branch. Any other row is left as it is and is not
     * refreshed.
     */
    public void update(int position) {
        if ("待分配".equals(datas.get(position).getOrderStatus())) {
            datas.get(position).setOrderStatus("");
            notifyItemChanged(position);
        }
    }

}
