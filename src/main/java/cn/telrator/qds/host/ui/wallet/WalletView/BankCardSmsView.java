/*
 * Callbacks for two requests, fetching the SMS code and submitting the card, each ending in either
 * a success message or error text.
 */
package cn.telrator.qds.host.ui.wallet.WalletView;

import cn.telrator.qds.host.base.MVPView;

/**
 * 银行卡短信验证(绑定/解绑)
 */
public interface BankCardSmsView extends MVPView {

    void getSmsSuccess(String message);

    void getSmsError(String errorMsg);

    void addBankCardSuccess(String message);

    void addBankCardError(String errorMsg);
}
