/*
 * Declares the wallet endpoints on the merchant service: balance and account info, store margin,
 * the bank-card list, binding and unbinding cards, and setting, checking and changing the pay
 * password. It also covers the identity and card checks used before setting or changing that
 * password. Every method is a POST whose HashMap<Object, Object> body is serialized by the
 * configured converter, and each response is parsed into its own bean. ShopApi.postShopMoney
 * reaches the same account-info URL but returns raw text.
 */
package cn.telrator.qds.host.net.api;

import cn.telrator.qds.host.bean.walletbeans.AddBankCardBean;
import cn.telrator.qds.host.bean.walletbeans.BalanceBean;
import cn.telrator.qds.host.bean.walletbeans.BankCardListBean;
import cn.telrator.qds.host.bean.walletbeans.CashDepositBean;
import cn.telrator.qds.host.bean.walletbeans.ChangePasswordBean;
import cn.telrator.qds.host.bean.walletbeans.PassWordBean;
import cn.telrator.qds.host.bean.walletbeans.UnbindBankCardBean;
import cn.telrator.qds.host.bean.walletbeans.VerifyBankcardAndUserBean;
import cn.telrator.qds.host.bean.walletbeans.VerifyMyIdentityBean;
import cn.telrator.qds.host.bean.walletbeans.VerifyOldPassWordBean;
import cn.telrator.qds.host.bean.walletbeans.WalletBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getBalanceData and getWalletData post to the same get_account_info.do URL and differ only in the
 * bean the response is mapped to, so one server reply can be read through either shape. Likewise,
 * verifyMyIdentity and verifyBankcardAndUser are separate calls, each with its own result bean.
 * Because these Observables are cold, nothing is sent until subscription, and each new
 * subscription repeats the request.
 */
public interface WalletApi {

    /**
     * 获取余额
     * @param map
     * @return
     */
    @POST("qdsmerchant/api/portal/account/account/v1/get_account_info.do")
    Observable<BalanceBean> getBalanceData(@Body HashMap<Object, Object> map);

    /**
     * 查询门店店铺保证金
     * @param map
     * @return
     */
    @POST("qdsmerchant/api/portal/merchant/store/v1/get_margin.do")
    Observable<CashDepositBean>getCashDeposit(@Body HashMap<Object, Object> map);

    /**
     * 获取钱包信息
     * @param map
     * @return
     */
    @POST("qdsmerchant/api/portal/account/account/v1/get_account_info.do")
    Observable<WalletBean> getWalletData(@Body HashMap<Object, Object> map);

    /**
     * 获取绑定的银行卡列表
     * @param map
     * @return
     */
    @POST("qdsmerchant/api/portal/merchant/bankcard_record/v1/get_bind_bankcard.do")
    Observable<BankCardListBean> getBankCardList(@Body HashMap<Object, Object> map);

    /**
     * 绑定银行卡
     * @param map
     * @return
     */
    @POST("qdsmerchant/api/portal/merchant/bankcard_record/v1/bind_bankcard.do")
    Observable<AddBankCardBean>addBankCard(@Body HashMap<Object, Object> map);

    /**
     * 设置密码
     * @param map
     * @return
     */
    @POST("qdsmerchant/api/portal/account/account/v1/set_up_pwd.do")
    Observable<PassWordBean> setPassWord(@Body HashMap<Object, Object> map);

    /**
     * 校验原密码
     * @param map
     * @return
     */
    @POST("qdsmerchant/api/portal/account/account/v1/verify_pay_pwd.do")
    Observable<VerifyOldPassWordBean>VerifyOldPassWord(@Body HashMap<Object, Object> map);

    /**
     * 更改密码
     * @param map
     * @return
     */
    @POST("qdsmerchant/api/portal/account/account/v1/update_pay_pwd.do")
    Observable<ChangePasswordBean>setPassWordFromChangePassword(@Body HashMap<Object, Object> map);

    /**
     * 解绑银行卡
     * @param map
     * @return
     */
    @POST("qdsmerchant/api/portal/merchant/bankcard_record/v1/release_bankcard.do")
    Observable<UnbindBankCardBean>getUnbindBankCard(@Body HashMap<Object, Object> map);

    /**
     * 检验信息更改集合（用于设置密码）
     * @param map
     * @return
     */
    @POST("qdsmerchant/api/portal/merchant/user/v1/verify_identity.do")
    Observable<VerifyMyIdentityBean> verifyMyIdentity(@Body HashMap<Object, Object> map);

    /**
     * 更改信息更改集合（用于更改密码）
     * @param map
     * @return
     */
    @POST("qdsmerchant/api/portal/merchant/bankcard_record/v1/verify_bankcardanduser.do")
    Observable<VerifyBankcardAndUserBean>verifyBankcardAndUser(@Body HashMap<Object, Object> map);

}
