/*
 * Declares the personal-settings endpoints on the merchant service: logout, phone-code checks,
 * phone and password changes, third-party account binding, staff lists, real-name submission and
 * profile data. Every method takes an untyped HashMap body. loginOut's response is parsed into
 * LoginOutBean; every other method returns the response as raw text for the caller to parse.
 */
package cn.telrator.qds.host.net.api;

import cn.telrator.qds.host.bean.my.LoginOutBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MyApi {
    /**
     * Interface fields are implicitly final, which makes this a compile-time constant that the
     * annotation paths below can concatenate. Editing it moves all of those paths together, but
     * not loginOut.
     */
    public static String myGateway = "qdsmerchant/";
    /**
     * loginOut spells its prefix inline rather than through myGateway.
     */
    @POST("qdsmerchant/api/white/authfund//v1/login_out.do")
    Observable<LoginOutBean> loginOut(@Body HashMap map);

    /**
     * 校验手机验证码
     * @param map
     * @return
     */
    @POST( myGateway+ "/api/white/authfund/v1/verify_Code.do")
    Observable<String> postCheckPhoneCode(@Body HashMap map);

    /**
     * Follows postCheckPhoneCode in the same white authfund path family.
     */
    @POST( myGateway+ "/api/white/authfund/v1/change_phone.do")
    Observable<String> postChangePhoneNum(@Body HashMap map);

    /**
     * Returns raw text like the other calls built on myGateway.
     */
    @POST( myGateway+ "/api/white/authfund/v1/check_account_pwd.do")
    Observable<String> postCheckPwd(@Body HashMap map);

    /**
     * 上報微信返回的参数
     * @param map
     * @return
     */
    @POST( myGateway+ "/api/portal/merchant/userSetting/v1/other_band_phone_two.do")
    Observable<String> postBindWXorAlipay(@Body HashMap map);

    /**
     * 解除绑定
     * @param map
     * @return
     */
    @POST( myGateway+ "/api/portal/merchant/user/v1/release_binding.do")
    Observable<String> postUnBindWXorAlipay(@Body HashMap map);

    /**
     * 获取员工列表
     * @param map
     * @return
     */
    @POST( myGateway+ "/api/portal/merchant/usershoprelate/v1/get_store_user.do")
    Observable<String> postStaffManger(@Body HashMap map);

    /**
     * 搜索员工列表
     * @param map
     * @return
     */
    @POST( myGateway+ "/api/portal/merchant/usershoprelate/v1/get_store_adduser.do")
    Observable<String> postSearchStaff(@Body HashMap map);

    /**
     * 提交实名制
     * @param map
     * @return
     */
    @POST( myGateway+ "/api/portal/merchant/user/v1/verify_realname.do")
    Observable<String> postRealName(@Body HashMap map);

    /**
     * 修改登录密码
     * @param map
     * @return
     */
    @POST( myGateway+ "/api/white/authfund/v1/change_pwd.do")
    Observable<String> postModifyPwd(@Body HashMap map);

    /**
     * 个人资料
     * @param map
     * @return
     */
    @POST( myGateway+ "/api/portal/merchant/user/v1/query_verify_info.do")
    Observable<String> postCheckMyMsg(@Body HashMap map);

    /**
     * 设置个人信息
     * @param map
     * @return
     */
    @POST( myGateway+ "/api/portal/merchant/user/v1/query_userinfo_setup.do")
    Observable<String> postSetMyMsg(@Body HashMap map);
}
