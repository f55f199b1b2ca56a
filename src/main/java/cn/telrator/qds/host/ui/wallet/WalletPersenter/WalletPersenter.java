/*
 * Makes the two requests behind WalletActivity. getWalletData fetches the balance for a store and
 * app identifier and is called once when the screen starts. getCashDepositData fetches the
 * deposit, bank-card count and password flag and is called on every resume. For both requests only
 * a non-null reply with code 200 and non-null data reaches the success callback. Request failures
 * reach the matching error callback, and any other reply is silently dropped.
 */
package cn.telrator.qds.host.ui.wallet.WalletPersenter;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.walletbeans.CashDepositBean;
import cn.telrator.qds.host.bean.walletbeans.WalletBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.wallet.WalletActivity;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class WalletPersenter extends MVPPresenter<WalletActivity> {
    public WalletPersenter(WalletActivity view) {
        super(view);
    }

    /**
     * appSystem is sent as "affiliatioApp". WalletActivity passes its app identifier constant.
     */
    public void getWalletData(String storeId, String appSystem) {
        HashMap<Object, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("storeId", storeId);
        objectHashMap.put("affiliatioApp", appSystem);
        // A reply with a code other than 200 leaves the balance at its previous text, because
        // neither callback runs.
        ApiHelper.getWalletApi().getWalletData(objectHashMap)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<WalletBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        view.getWalletDataError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(WalletBean walletBean) {
                        if (walletBean != null) {
                            if (walletBean.getCode() == 200) {

                                if (walletBean.getData() != null) {
                                    view.getWalletDataSuccess(walletBean.getData());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Takes only the store id; unlike getWalletData it sends no app identifier.
     */
    public void getCashDepositData(String storeId) {
        HashMap<Object, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("storeId", storeId);
        ApiHelper.getWalletApi().getCashDeposit(objectHashMap)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<CashDepositBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // This method name has its own spelling, which WalletActivity's override
                        // must match.
                        view.CashDeposiError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CashDepositBean cashDepositBean) {
                        if (cashDepositBean!=null){
                            if (cashDepositBean.getCode()==200){
                               CashDepositBean.DataBean data = cashDepositBean.getData();
                               // WalletActivity updates havePwd only from this callback, so if the
                               // reply is dropped the flag keeps its previous value, which is 3
                               // before the first good reply.
                               if (data!=null){
                                   view.cashDepositSuccess(data);
                               }
                            }
                        }
                    }
                });
    }
}
