/*
 * Callbacks for loading the bank-card list and for unbinding one card; a successful unbind also
 * hands back an int position alongside its message.
 */
package cn.telrator.qds.host.ui.wallet.WalletView;

import java.util.List;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.walletbeans.BankCardListBean;

/**
 * 银行卡列表
 */
public interface BankCardView extends MVPView {

    void getBankCardListSuccess(List<BankCardListBean.DataBean> bankCardList);

    void getBankCardListError(String errorMsg);

    void unBindCardSuccess(String message, int position);

    void unBindCardError(String errorMsg);
}
