/*
 * Callbacks for loading wallet data and for the cash-deposit request: each success method takes
 * its data bean and each error method takes a message.
 */
package cn.telrator.qds.host.ui.wallet.WalletView;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.walletbeans.CashDepositBean;
import cn.telrator.qds.host.bean.walletbeans.WalletBean;

/**
 * 我的钱包
 */
public interface WalletView extends MVPView {

    void getWalletDataSuccess(WalletBean.DataBean bean);

    void getWalletDataError(String errorMsg);

    void cashDepositSuccess(CashDepositBean.DataBean bean);

    void CashDeposiError(String errorMsg);
}
