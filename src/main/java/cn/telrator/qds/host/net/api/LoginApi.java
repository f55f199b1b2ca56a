/*
 * Declares the account endpoints used around sign-in: login, registration, password reset,
 * real-name lookup by phone, SMS codes, phone binding and other-user data. Every method is a POST
 * whose HashMap body is serialized by the configured converter.
 */
package cn.telrator.qds.host.net.api;

import cn.telrator.qds.host.bean.logins.ForgetPasswordSubmitBean;
import cn.telrator.qds.host.bean.logins.LoginBean;
import cn.telrator.qds.host.bean.logins.OherUserInfoBean;
import cn.telrator.qds.host.bean.logins.RegisterBean;
import cn.telrator.qds.host.bean.logins.VerificationCodeBean;
import cn.telrator.qds.host.bean.logins.VerifyRealNameAuthenticationBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApi {

    /**
     * Returns raw text, unlike the bean-typed calls below.
     */
    @POST("qdsmerchant/api/white/authfund/v1/other_band_phone.do")
    Observable<String> bindingPhone(@Body HashMap<String,String > map);

    /**
     * The HashMap is raw, so the compiler checks no key or value types; the body holds whatever
     * the caller put in, as far as the converter can serialize it.
     */
    @POST("qdsmerchant/api/white/authfund/v1/loginin.do")
    Observable<LoginBean> login(@Body HashMap map);

    @POST("qdsmerchant/api/white/authfund/v1/register.do")
    Observable<RegisterBean> register(@Body HashMap map);

    @POST("qdsmerchant/api/white/authfund/v1/forget_password.do")
    Observable<ForgetPasswordSubmitBean> submit(@Body HashMap map);

    @POST("qdsmerchant/api/white/merchant/user/v1/query_user_byphone.do")
    Observable<VerifyRealNameAuthenticationBean> verify(@Body HashMap map);

    /**
     * Only String keys and values are accepted here, unlike the raw maps above.
     */
    @POST("qdsmerchant/api/white/authfund/v1/send_sms.do")
    Observable<VerificationCodeBean> verificationCode(@Body HashMap<String,String > map);
    /**
     * Uses the portal path, unlike the white-path calls above.
     */
    @POST("qdsmerchant/api/portal/merchant/user/v1/query_user_data.do")
    Observable<OherUserInfoBean> getOtherUserInfo(@Body HashMap<String,String > map);
}
