/*
 * Extends BaseViewHolder and also looks up a RelativeLayout, an ImageView and a TextView, so an
 * adapter can bind image and text through public fields.
 */
package cn.telrator.qds.host.vh;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.recycler.BaseViewHolder;

public class ProductsVh extends BaseViewHolder {
    public RelativeLayout rlProducts;
    public ImageView ivProducts;
    public TextView tvProducts;

    public ProductsVh(View itemView) {
        super(itemView);
        // This runs after the super constructor, so the item view passed on to BaseViewHolder is
        // the same one that is searched here.
        initView(itemView);
    }

    private void initView(View itemView) {
        rlProducts = (RelativeLayout) itemView.findViewById(R.id.rl_products);
        ivProducts = (ImageView) itemView.findViewById(R.id.iv_products);
        tvProducts = (TextView) itemView.findViewById(R.id.tv_products);
    }
}
