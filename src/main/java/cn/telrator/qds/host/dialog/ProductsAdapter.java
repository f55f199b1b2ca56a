/*
 * Binds each intent item to a row whose text weight, colour and check icon follow the item's
 * getSelct flag, and passes row taps to a single OnProductsItemClickListner by position. All
 * selection logic is left to that listener.
 */
package cn.telrator.qds.host.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.my.TradeTypeBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;

class ProductsAdapter extends BaseRecyclerViewAdapter<TradeTypeBean.DataBean.YtListBean> {


    /**
     * Reassigned on every bind, so these fields hold only the views of the row bound most
     * recently.
     */
    private RelativeLayout rlProducts;
    private ImageView ivProducts;
    private TextView tvProducts;
    public interface OnProductsItemClickListner{
        void onProductsItemClickListner(int position);
    }
    private OnProductsItemClickListner onProductsItemClickListner;

    public ProductsAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }



    @Override
    protected void bindData(BaseViewHolder viewHolder, TradeTypeBean.DataBean.YtListBean data, final int position) {
        rlProducts = viewHolder.getView(R.id.rl_products);
        ivProducts = viewHolder.getView(R.id.iv_products);
        tvProducts = viewHolder.getView(R.id.tv_products);
        tvProducts.setText(data.getName());
        tvProducts.setTypeface(Typeface.defaultFromStyle(data.getSelct()? Typeface.BOLD:Typeface.NORMAL));
        tvProducts.setTextColor(context.getResources().getColor(data.getSelct()? R.color.color10BBB8: R.color.color26000000));
        ivProducts.setVisibility(data.getSelct()? View.VISIBLE:View.GONE);
        // The position is fixed when the row is bound; the listener must be set before any row is
        // tapped.
        rlProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProductsItemClickListner.onProductsItemClickListner(position);
            }
        });
    }

    public void setOnProductsItemClickListner(OnProductsItemClickListner onProductsItemClickListner){
        this.onProductsItemClickListner = onProductsItemClickListner;
    }

}
