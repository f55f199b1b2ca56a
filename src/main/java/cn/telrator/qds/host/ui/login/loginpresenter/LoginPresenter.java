/*
 * Sends login and related requests for LoginActivity and reports the results back to it. uerLogin
 * builds a two-level request, with device details at the top and a nested credentials map under
 * params, and picks password or third-party credentials by whether openId is empty.
 * getVerificationCode and getOtherUserInfo are separate calls; the latter forwards profile data
 * only on a full success.
 */
package cn.telrator.qds.host.ui.login.loginpresenter;

import android.text.TextUtils;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.logins.LoginBean;
import cn.telrator.qds.host.bean.logins.OherUserInfoBean;
import cn.telrator.qds.host.bean.logins.VerificationCodeBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.login.LoginActivity;
import cn.telrator.qds.host.uitls.LogUitls;
import cn.jpush.android.api.JPushInterface;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class LoginPresenter extends MVPPresenter<LoginActivity> {
  public LoginPresenter(LoginActivity view) {
    super(view);
  }

  public void uerLogin(String loginType, String source, String acount, String pwd, String openId) {
    HashMap<String, Object> params = new HashMap<>();
    // The JPush registration id of this device is logged, then sent as deviceToken.
    String registrationID = JPushInterface.getRegistrationID(view);
    LogUitls.logI("registrationID", registrationID);
    params.put("deviceToken", registrationID);
    params.put("loginType", loginType);
    params.put("source", source);
    params.put("deviceType", String.valueOf(0));
    //账号密码登录或第三方登录
    HashMap<String, String> credentials = new HashMap<>();
    // TextUtils.isEmpty treats null and empty alike. For example, openId null with acount "u" and
    // pwd "p" nests {acount: u, pwd: p}, while openId "x" nests only {otherCount: x} and ignores
    // acount and pwd.
    if (TextUtils.isEmpty(openId)) {
      credentials.put("acount", acount);
      credentials.put("pwd", pwd);
    } else {
      credentials.put("otherCount", openId);
    }

    params.put("params", credentials);

    ApiHelper.getLoginApi().login(params)
        .compose(Transformer.<LoginBean>switchSchedulers(null))
        .subscribe(new CommonObserver<LoginBean>() {
          @Override
          protected void onError(String errorMsg) {
            // A request failure reports code 0; a server answer other than 200 passes its own code
            // instead.
            view.loginError(errorMsg, openId, 0);
          }

          @Override
          protected void onSuccess(LoginBean loginBean) {
            // A null body ends with no callback.
            if (loginBean != null) {
              if (loginBean.getCode() == 200) {
                view.loginSuccess(loginBean.getData());
              } else {
                view.loginError(loginBean.getMessage(), openId, loginBean.getCode());
              }
            }
          }
        });
  }

  public void getVerificationCode(String phone, String tpye) {
    HashMap<String, String> params = new HashMap<>();
    params.put("type", tpye);
    params.put("phone", phone);
    ApiHelper.getLoginApi().verificationCode(params)
        .compose(Transformer.<VerificationCodeBean>switchSchedulers(null))
        .subscribe(new CommonObserver<VerificationCodeBean>() {
          @Override
          protected void onError(String errorMsg) {
            // Both outcomes only dismiss the progress dialog; neither the result nor the error
            // message reaches the view.
            view.dismissProgressDialog();
          }

          @Override
          protected void onSuccess(VerificationCodeBean bean) {
            view.dismissProgressDialog();
          }
        });
  }

  public void getOtherUserInfo(String openId) {
    HashMap<String, String> params = new HashMap<>();
    // The openId is sent under the key userId.
    params.put("userId", openId);
    ApiHelper.getLoginApi().getOtherUserInfo(params)
        .compose(Transformer.<OherUserInfoBean>switchSchedulers(null))
        .subscribe(new CommonObserver<OherUserInfoBean>() {
          @Override
          protected void onError(String errorMsg) {
            view.getOherUserInfoError(errorMsg);
          }

          @Override
          protected void onSuccess(OherUserInfoBean bean) {
            // The view hears of success only with code 200 and non-null data; every other answer
            // is dropped without a callback, unlike request errors.
            if (bean != null) {
              if (bean.getCode() == 200) {
                OherUserInfoBean.DataBean data = bean.getData();
                if (data != null) {
                  view.getOtherInfoSuccess(data);
                }
              }
            }
          }
        });
  }
}
