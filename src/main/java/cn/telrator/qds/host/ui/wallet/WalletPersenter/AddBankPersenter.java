/*
 * Sends the store id, real name, card number and phone to the wallet API's bank-card verification
 * call and reports the result to AddBankCardActivity. A reply with code 200 and non-null data goes
 * to the success callback. Any other code passes the server's message to the error callback, and
 * request failures pass on the observer's error message.
 */
package cn.telrator.qds.host.ui.wallet.WalletPersenter;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.walletbeans.VerifyBankcardAndUserBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.wallet.AddBankCardActivity;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class AddBankPersenter extends MVPPresenter<AddBankCardActivity> {
    public AddBankPersenter(AddBankCardActivity view) {
        super(view);
    }

    public void verifyBankcardAndUser(String storeId,String realName,String bankcard,String phone){
        // These keys are the exact request field names, for example "realname" in lower case,
        // unlike the parameter name.
        HashMap<Object, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("storeId",storeId);
        objectObjectHashMap.put("realname",realName);
        objectObjectHashMap.put("bankcard",bankcard);
        objectObjectHashMap.put("phone",phone);
        ApiHelper.getWalletApi().verifyBankcardAndUser(objectObjectHashMap)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<VerifyBankcardAndUserBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        view.verifyBankcardAndUserError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VerifyBankcardAndUserBean verifyBankcardAndUserBean) {
                        if (verifyBankcardAndUserBean!=null && verifyBankcardAndUserBean.getCode()==200){
                            // A code-200 reply with null data calls neither callback, so the
                            // screen receives no answer.
                            if (verifyBankcardAndUserBean.getData()!=null){

                                view.verifyBankcardAndUserSuccess(verifyBankcardAndUserBean.getData());
                            }
                        }else {
                            view.verifyBankcardAndUserError(verifyBankcardAndUserBean.getMessage());
                        }

                    }
                });
    }

    public void postBankCardInfo() {

    }
}
