package cn.telrator.qds.host.ui.wallet.WalletView;

import cn.telrator.qds.host.base.MVPView;

/**
 * 设置支付密码
 */
public interface SetPayPasswordView extends MVPView {
}
