/*
 * Shows the home icon strip, where each item has an image loaded from its file path, a name and an
 * unread badge. A tap anywhere on the item goes with its position to the long-click listener of
 * BaseRecyclerViewAdapter, and the clicked view carries the icon name as its tag.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.logins.BannerAndIconBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;
import cn.telrator.qds.host.uitls.GlideUtils;

public class TopAdapter extends BaseRecyclerViewAdapter<BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean> {

    /**
     * These view fields are overwritten on each bind, so outside bindData they refer only to the
     * last bound item's views.
     */
    private ImageView ivBusiness;
    private TextView tvBusiness, tvUnreadCount;
    private RelativeLayout rlOrderBroadcast;

    public TopAdapter(Context context, int resLayoutId) {
        super(context, resLayoutId);

    }

    @Override
    protected void bindData(final BaseViewHolder holder, final BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean item, final int position) {
        ivBusiness = holder.getView(R.id.iv_business);
        tvBusiness = holder.getView(R.id.tv_business);
        rlOrderBroadcast = holder.getView(R.id.rl_order_broadcast);
        // A default mipmap icon is passed to the loader along with the remote path.
        GlideUtils.LoadImage(context, item.getFilePath(), ivBusiness, R.mipmap.app_home_top_icon);
        tvBusiness.setText(item.getIconName());
        // A plain click is sent to the long-click listener field, using the position captured at
        // bind time.
        rlOrderBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemLongClickListner.onItemLongClickListner(view, position);

            }
        });
        tvUnreadCount = holder.getView(R.id.tv_unread_count);
        //UnReadCount	图标未阅读数（平台订单）int
        if (item.getUnReadCount() == 0) {
            tvUnreadCount.setVisibility(View.GONE);
        } else {
            tvUnreadCount.setVisibility(View.VISIBLE);
            if (item.getUnReadCount() >= 99) {
                tvUnreadCount.setText("99+");
            } else {
                // String.valueOf keeps the count as text, so setText does not look it up as a
                // resource id.
                tvUnreadCount.setText(String.valueOf(item.getUnReadCount()));

            }
        }
        // The tag is set on every bind, so a reused item never reports a previous icon's name.
        rlOrderBroadcast.setTag(item.getIconName());
    }
}
