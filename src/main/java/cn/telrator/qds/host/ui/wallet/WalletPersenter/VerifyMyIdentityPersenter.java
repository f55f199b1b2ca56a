/*
 * Sends a store's ID-card name and number to the wallet API's identity check and reports the
 * outcome to VerifyMyIdentityActivity. Code 200 passes the server message to verifyDataSuccess.
 * Any other code passes it to verifyDataError, as do request failures with the observer's message.
 */
package cn.telrator.qds.host.ui.wallet.WalletPersenter;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.walletbeans.VerifyMyIdentityBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.wallet.VerifyMyIdentityActivity;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class VerifyMyIdentityPersenter extends MVPPresenter<VerifyMyIdentityActivity> {
    public VerifyMyIdentityPersenter(VerifyMyIdentityActivity view) {
        super(view);
    }

    public void verifyData(String storeId, String idCardName, String idNumber) {
        HashMap<Object, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("storeId", storeId);
        objectHashMap.put("idCardName", idCardName);
        // The number is sent under the key "idCardNo", not under the parameter's name.
        objectHashMap.put("idCardNo", idNumber);
        ApiHelper.getWalletApi().verifyMyIdentity(objectHashMap)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<VerifyMyIdentityBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        view.verifyDataError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VerifyMyIdentityBean verifyMyIdentityBean) {
                        // A null reply calls neither callback, so the screen stays waiting.
                        if (verifyMyIdentityBean != null) {
                            if (verifyMyIdentityBean.getCode()==200) {
                                // Success carries only the message string, so the view gets no
                                // identity data back.
                                view.verifyDataSuccess(verifyMyIdentityBean.getMessage());
                            }else {
                                view.verifyDataError(verifyMyIdentityBean.getMessage());
                            }
                        }
                    }
                });
    }
}
