/*
 * Loads the store's bound bank cards and passes the list to BankCardActivity. Request failures go
 * to getBankCardListError. A non-null reply with code 200 and a non-null list goes to
 * getBankCardListSuccess, and every other reply is ignored.
 */
package cn.telrator.qds.host.ui.wallet.WalletPersenter;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.walletbeans.BankCardListBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.wallet.BankCardActivity;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class BankCardPersenter extends MVPPresenter<BankCardActivity> {
    public BankCardPersenter(BankCardActivity view) {
        super(view);
    }

    public void getBankCard(String storeId) {
        HashMap<Object, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("storeId", storeId);
        ApiHelper.getWalletApi().getBankCardList(objectObjectHashMap)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<BankCardListBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        view.getBankCardListError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(BankCardListBean bankCardListBean) {
                        if (bankCardListBean != null) {
                            // Unlike AddBankPersenter, this does not pass the server message on
                            // for codes other than 200.
                            if (bankCardListBean.getCode() == 200) {

                                // An empty list still passes this check, so the view is handed
                                // zero cards and must deal with that case itself.
                                if (bankCardListBean.getData() != null && bankCardListBean.getData().size() >= 0) {

                                    view.getBankCardListSuccess(bankCardListBean.getData());
                                }
                            }
                        }
                    }
                });
    }
}
