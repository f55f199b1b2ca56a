/*
 * A RecyclerView adapter for bank cards. bindData looks up the row's views, alternates the card
 * background by position, and fills in the bank name, a fixed type label and the account number.
 * It also forwards taps on the unbind text to onItemClickListner with the position.
 */
package cn.telrator.qds.host.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.walletbeans.BankCardListBean;
import cn.telrator.qds.host.recycler.BaseRecyclerViewAdapter;
import cn.telrator.qds.host.recycler.BaseViewHolder;

/**
 * 钱包
 */

public class BankCardAdapter extends BaseRecyclerViewAdapter<BankCardListBean.DataBean> {

    /**
     * These fields are overwritten on every bind, so they refer to the views of the most recently
     * bound row.
     */
    private ImageView ivBankIcon;
    private TextView tvBankName;
    private TextView tvUnbind;
    private TextView tvCardType;
    private TextView tvCardNumber;
    private LinearLayout rlItemBankCard;


    public BankCardAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void bindData(BaseViewHolder holder, BankCardListBean.DataBean bean, final int position) {
        ivBankIcon = holder.getView(R.id.iv_bank_icon);
        tvBankName = holder.getView(R.id.tv_bank_name);
        tvUnbind = holder.getView(R.id.tv_unbind);
        tvCardType = holder.getView(R.id.tv_card_type);
        tvCardNumber = holder.getView(R.id.tv_card_number);
        rlItemBankCard = holder.getView(R.id.rl_item_bank_card);

        // Odd positions get the blue card and even ones the yellow card, so rows 0 and 2 are
        // yellow and rows 1 and 3 are blue.
        if (position % 2 == 1) {
            rlItemBankCard.setBackgroundResource(R.mipmap.icon_bank_card_blue);
        } else {
            rlItemBankCard.setBackgroundResource(R.mipmap.icon_bank_card_yellow);
        }


        tvBankName.setText(bean.getBlankName());
        // Every card is labelled as a savings card whatever the bean holds.
        tvCardType.setText("储蓄");
        tvCardNumber.setText(bean.getBlankAccount());

        tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListner.onItemClickListner(tvUnbind,position);
            }
        });
    }

}
