/*
 * Ties SetPayPasswordActivity to the presenter base class; setPayPwd takes no arguments and its
 * body is empty, so calling it sends no request.
 */
package cn.telrator.qds.host.ui.wallet.WalletPersenter;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.ui.wallet.SetPayPasswordActivity;

public class SetPayPasswordPersenter extends MVPPresenter<SetPayPasswordActivity> {
    public SetPayPasswordPersenter(SetPayPasswordActivity view) {
        super(view);
    }

    public void setPayPwd() {

    }
}
