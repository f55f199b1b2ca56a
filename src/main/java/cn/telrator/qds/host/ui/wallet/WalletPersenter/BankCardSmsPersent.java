/*
 * Handles the SMS step of adding a bank card for BankCardSMSVerificationActivity. getSms asks for
 * a verification code for the phone and returns a key. addBankCard then sends that key together
 * with the code the user typed. addBankCard depends on the key from a successful getSms, so the
 * calls must happen in that order.
 */
package cn.telrator.qds.host.ui.wallet.WalletPersenter;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.walletbeans.AddBankCardBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.net.VerificationCode;
import cn.telrator.qds.host.ui.wallet.BankCardSMSVerificationActivity;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class BankCardSmsPersent extends MVPPresenter<BankCardSMSVerificationActivity> {
    public BankCardSmsPersent(BankCardSMSVerificationActivity view) {
        super(view);
    }

    public void getSms(String phone, String verifyType) {
        // Both VerificationCode callbacks are forwarded as they are; the key from the success
        // callback is what addBankCard needs later.
        VerificationCode.getVerificationCode(phone, verifyType, new VerificationCode.VerificationCodelisten() {
            @Override
            public void onVerificationCodelistenSuccess(String key) {

                view.getSmsSuccess(key);
            }

            @Override
            public void onVerificationCodelistenError(String errorMsg) {
                view.getSmsError(errorMsg);
            }
        });
    }

    public void addBankCard(String key, String smsCode) {
        HashMap<Object, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("key", key);
        objectObjectHashMap.put("smsCode", smsCode);
        ApiHelper.getWalletApi().addBankCard(objectObjectHashMap)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<AddBankCardBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        view.addBankCardError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(AddBankCardBean addBankCardBean) {
                        // A null reply calls neither callback.
                        if (addBankCardBean != null) {
                            if (addBankCardBean.getCode() == 200) {

                                // On success the view gets the server's message text and no card
                                // data.
                                view.addBankCardSuccess(addBankCardBean.getMessage());
                            } else {
                                view.addBankCardError(addBankCardBean.getMessage());
                            }
                        }
                    }
                });
    }
}
