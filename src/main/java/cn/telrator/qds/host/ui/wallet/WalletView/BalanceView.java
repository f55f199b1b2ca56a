/*
 * Callbacks for loading the balance: success receives the response's data bean, failure an error
 * message.
 */
package cn.telrator.qds.host.ui.wallet.WalletView;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.walletbeans.BalanceBean;

/**
 * 余额
 */
public interface BalanceView extends MVPView {

    void getBalanceDataSuccess(BalanceBean.DataBean dataBean);

    void getBalanceDataError(String errorMsg);
}
