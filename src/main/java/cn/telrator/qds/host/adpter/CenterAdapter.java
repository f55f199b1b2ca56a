/*
 * A RecyclerView adapter for the centre row of home icons. Each row loads the icon image, with a
 * fallback drawable, and shows the icon name. A tap on the row reports its position through
 * CenterItemClickListener. The click handler calls that listener directly, so
 * setCenterItemClickListener must be called before any row is tapped.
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

public class CenterAdapter extends BaseRecyclerViewAdapter<BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean> {

    /**
     * Public and overwritten on every bind, so outside readers see the views of the last bound
     * row.
     */
    public ImageView ivOrderBroadcast;
    public RelativeLayout rlOrderBroadcast;
    public TextView tvOrderBroadcast;
    private CenterItemClickListener centerItemClickListener;

    public CenterAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean bean, final int position) {
        rlOrderBroadcast = holder.getView(R.id.rl_order_broadcast);
        ivOrderBroadcast =  holder.getView(R.id.iv_order_broadcast);
        tvOrderBroadcast =  holder.getView(R.id.tv_order_broadcast);
        // The extra drawable is handed to GlideUtils along with the file path.
        GlideUtils.LoadImage(context,bean.getFilePath(), ivOrderBroadcast,R.mipmap.app_home_top_icon);
        tvOrderBroadcast.setText(bean.getIconName());
        rlOrderBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               centerItemClickListener.centerItemClickListener(position);
            }
        });
    }
    public interface CenterItemClickListener {
        void centerItemClickListener(final int position);
    }

    public void setCenterItemClickListener(CenterItemClickListener centerItemClickListener) {
        this.centerItemClickListener = centerItemClickListener;
    }

}
