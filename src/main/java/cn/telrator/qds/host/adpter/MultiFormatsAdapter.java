/*
 * Binds home order records into list rows, showing product names, area, commission and contract
 * number, and a button whose look and click depend on the order status. The grab button and the
 * whole row each report their row position to one of the two listener fields of
 * BaseRecyclerViewAdapter. After a grab succeeds, update marks the record as taken and redraws
 * that row only. setCurrentData just stores a time string on the adapter.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.home.HomeOrderListBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;
import cn.telrator.qds.host.uitls.DataConversionUitls;
import cn.telrator.qds.host.uitls.StringUtils;
import cn.telrator.qds.host.widget.SnapUpCountDownTimerView;

import com.alibaba.android.arouter.utils.TextUtils;

public class MultiFormatsAdapter extends BaseRecyclerViewAdapter<HomeOrderListBean.DataBean.PageInfoBean.RecordsBean> {

    /**
     * These view fields are shared by every row and are reassigned on each bind, so outside
     * bindData they point only at the last bound row's views.
     */
    private TextView tvFormatsName, tvPrice, tvSite, tvState, tvTime, customer_number;
    private SnapUpCountDownTimerView sucdtv;
    private LinearLayout llFormats;
    private View view, viewTop;
    /**
     * Written by setCurrentData; bindData does not read it.
     */
    private String systemNow;
    private long time;

    public MultiFormatsAdapter(Context context, int resLayoutId) {
        super(context, resLayoutId);

    }

    @Override
    protected void bindData(final BaseViewHolder holder, HomeOrderListBean.DataBean.PageInfoBean.RecordsBean item, final int position) {
        tvFormatsName = holder.getView(R.id.tv_formats_name);
        sucdtv = holder.getView(R.id.sucdtv);
        tvSite = holder.getView(R.id.tv_site);
        tvPrice = holder.getView(R.id.tv_price);
        tvState = holder.getView(R.id.tv_state);
        tvTime = holder.getView(R.id.tv_time);
        view = holder.getView(R.id.tv_line);
        viewTop = holder.getView(R.id.view_top);
        // The time label and divider are hidden on every bind, so a reused row never shows them.
        tvTime.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
        // When the split product names come back empty, the placeholder text 暂无 is shown instead.
        String splitString = StringUtils.getSpiltString(item.getProductNames());
        if (!TextUtils.isEmpty(splitString)) {
            tvFormatsName.setText(splitString);
        } else {
            tvFormatsName.setText("暂无");
        }
        tvSite.setText(item.getArea());
        // The commission is turned into a string before formatting by m2, and the trailing empty
        // string keeps setText on its text overload.
        tvPrice.setText(DataConversionUitls.m2(String.valueOf(item.getCommission())) + "");
        customer_number = holder.getView(R.id.customer_number);
        // An empty contract number still shows the label, so the row keeps the same layout.
        if (TextUtils.isEmpty(item.getContractNo())) {
            customer_number.setText("合同编号:");
        } else {
            customer_number.setText("合同编号:" + item.getContractNo());
        }
        //订单状态 0：抢单；1：已抢单；
        if (item.getStatus() == 0) {
            tvState.setText("抢单");
            tvState.setTextColor(context.getResources().getColor(R.color.colorFFFFFF));
            tvState.setBackgroundResource(R.drawable.bg_item_multi_formats_grab_asingle);
            tvState.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListner.onItemClickListner(v, position);
                }
            });
        } else {
            tvState.setText("已抢单");
            tvState.setTextColor(context.getResources().getColor(R.color.color80000000));
            tvState.setBackgroundResource(R.drawable.bg_item_multi_formats_has_seized_the_single);
            // The listener is cleared because a reused holder may still carry the grab listener
            // set for a status 0 row.
            tvState.setOnClickListener(null);
        }
        llFormats = holder.getView(R.id.ll_formats);
        // A plain click on the row area is sent to the long-click listener field, with the
        // position captured at bind time.
        llFormats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemLongClickListner.onItemLongClickListner(view, position);
            }
        });

    }

    public void setCurrentData(String curTime) {
        systemNow = curTime;
    }

    /**
     * Switches a status 0 record to 1 and redraws only that row, so its button shows 已抢单 with no
     * listener. A record already at 1 is left alone and nothing is redrawn.
     */
    public void update(int position) {
        if (datas.get(position).getStatus() == 0) {
            datas.get(position).setStatus(1);
            notifyItemChanged(position);
        }

    }
}
