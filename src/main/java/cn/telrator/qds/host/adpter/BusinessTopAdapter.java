/*
 * A RecyclerView adapter for the home-module icons. Each row loads the bean's image path into its
 * ImageView through GlideUtils. A tap on the image is reported to onItemClickListner with the
 * tapped view and the row's position.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.logins.BannerAndIconBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;
import cn.telrator.qds.host.uitls.GlideUtils;

public class BusinessTopAdapter extends BaseRecyclerViewAdapter<BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean> {

    /**
     * Reassigned on each bind, so it holds the most recently bound row's image view.
     */
    private ImageView ivTopTop;

    public BusinessTopAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, BannerAndIconBean.DataBean.AppIconsBean.AppModuleHomeBean bean, final int position) {
        ivTopTop =  holder.getView(R.id.iv_top_top);
        GlideUtils.LoadImage(context,bean.getFilePath(), ivTopTop);
        ivTopTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListner(v,position);
            }
        });
    }

}
