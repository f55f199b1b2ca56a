/*
 * Fetches the balance data for a store and app identifier and hands it to BalanceActivity. Only a
 * non-null reply with code 200 and non-null data reaches getBalanceDataSuccess. Request failures
 * go to getBalanceDataError, and any other reply calls neither method.
 */
package cn.telrator.qds.host.ui.wallet.WalletPersenter;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.walletbeans.BalanceBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.wallet.BalanceActivity;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class BalancePersenter extends MVPPresenter<BalanceActivity> {
    public BalancePersenter(BalanceActivity view) {
        super(view);
    }

    public void getBalanceData(String storeId,String appSystem){
        HashMap<Object, Object> objectHashMap = new HashMap<>();
        objectHashMap.put("storeId",storeId);
        // The app identifier uses the same "affiliatioApp" key as WalletPersenter.getWalletData.
        objectHashMap.put("affiliatioApp",appSystem);
        ApiHelper.getWalletApi().getBalanceData(objectHashMap)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<BalanceBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        view.getBalanceDataError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BalanceBean balanceBean) {
                        if (balanceBean!=null){
                            // A reply with a code other than 200 is dropped without telling the
                            // view, so the screen keeps whatever it showed before.
                            if (balanceBean.getCode()==200){
                                if (balanceBean.getData()!=null){

                                    view.getBalanceDataSuccess(balanceBean.getData());
                                }
                            }
                        }
                    }
                });
    }
}
