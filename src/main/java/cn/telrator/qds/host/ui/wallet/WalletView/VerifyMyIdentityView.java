/*
 * Callbacks for the identity check, each carrying only a message string.
 */
package cn.telrator.qds.host.ui.wallet.WalletView;

import cn.telrator.qds.host.base.MVPView;

/**
 * 验证身份
 */
public interface VerifyMyIdentityView extends MVPView {

    void verifyDataSuccess(String message);

    void verifyDataError(String errorMsg);
}
