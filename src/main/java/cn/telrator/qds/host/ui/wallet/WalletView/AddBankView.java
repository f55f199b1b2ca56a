/*
 * Callbacks for verifying a bank card against its holder: success passes the response's data bean,
 * failure passes a message.
 */
package cn.telrator.qds.host.ui.wallet.WalletView;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.walletbeans.VerifyBankcardAndUserBean;

/**
 * 添加银行卡
 */
public interface AddBankView extends MVPView {

    void verifyBankcardAndUserSuccess(VerifyBankcardAndUserBean.DataBean data);

    void verifyBankcardAndUserError(String msg);
}
