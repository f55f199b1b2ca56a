/*
 * Handles the register screen's network calls: sending an SMS code, creating the account, fetching
 * a third-party user's profile and logging in. Each call goes through the shared scheduler
 * transformer and reports to RegisterActivity. All error paths dismiss the progress dialog, but of
 * the success paths only the SMS and profile ones do. getOtherUserInfo carries a caller-supplied
 * tokenId through to the view's success callback, and uerLogin builds the same nested credentials
 * request as LoginPresenter.
 */
package cn.telrator.qds.host.ui.login.loginpresenter;

import android.text.TextUtils;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.logins.LoginBean;
import cn.telrator.qds.host.bean.logins.OherUserInfoBean;
import cn.telrator.qds.host.bean.logins.RegisterBean;
import cn.telrator.qds.host.bean.logins.VerificationCodeBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.login.RegisterActivity;
import cn.telrator.qds.host.uitls.LogUitls;
import cn.telrator.qds.host.uitls.ToastUtil;
import cn.jpush.android.api.JPushInterface;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class RegisterPresenter extends MVPPresenter<RegisterActivity> {
  public RegisterPresenter(RegisterActivity view) {
    super(view);
  }

  public void getVerificationCode(String phone,String tpye){
    HashMap<String, String> params = new HashMap<>();
    params.put("type", tpye);
    params.put("phone", phone);
    ApiHelper.getLoginApi().verificationCode(params)
        .compose(Transformer.<VerificationCodeBean>switchSchedulers(null))
        .subscribe(new CommonObserver<VerificationCodeBean>() {
          @Override
          protected void onError(String errorMsg) {
            view.dismissProgressDialog();
            // Both outcomes surface as a toast: the error message, or the server's message
            // whatever its code.
            view.showToast(errorMsg);
          }

          @Override
          protected void onSuccess(VerificationCodeBean bean) {
            view.dismissProgressDialog();
            if(bean != null){
              view.showToast(bean.getMessage());
            }
          }
        });
  }
  
  public void registerAccountNumber(String phone, String verificationCode, String password) {
    HashMap<String, String> params = new HashMap<>();
    params.put("phone",phone);
    params.put("verificationCode",verificationCode);
    // The password goes under the key pdw, with deviceType fixed to 3 and source to APP; uerLogin
    // sends deviceType 0 instead.
    params.put("pdw",password);
    params.put("deviceType","3");
    params.put("source", "APP");
    ApiHelper.getLoginApi().register(params)
        .compose(Transformer.<RegisterBean>switchSchedulers(null))
        .subscribe(new CommonObserver<RegisterBean>() {
          @Override
          protected void onError(String errorMsg) {
            view.dismissProgressDialog();
            view.registError(errorMsg);
          }

          @Override
          protected void onSuccess(RegisterBean registTokenBean) {
            // Code 200 hands the whole bean to registSuccess, any other code sends its message to
            // registError, and a null body gives no callback.
            if (registTokenBean != null) {
              if (registTokenBean.getCode() == 200) {
                view.registSuccess(registTokenBean);
              } else {
                view.registError(registTokenBean.getMessage());
              }
            }
          }
        });
  }

  /**
   * tokenId is not sent; it is only handed back with the profile on success.
   */
  public void getOtherUserInfo(String openId, String tokenId) {
    HashMap<String, String> params = new HashMap<>();
    params.put("userId", openId);
    ApiHelper.getLoginApi().getOtherUserInfo(params)
        .compose(Transformer.<OherUserInfoBean>switchSchedulers(null))
        .subscribe(new CommonObserver<OherUserInfoBean>() {
          @Override
          protected void onError(String errorMsg) {
            view.dismissProgressDialog();
            view.getOherUserInfoError(errorMsg);
          }

          @Override
          protected void onSuccess(OherUserInfoBean bean) {
            view.dismissProgressDialog();
            // Code 200 with data shows the server message as a toast and then succeeds. Code 200
            // with null data still shows that toast but then fails with the fixed text. Code 500
            // skips the toast and fails with the server's message, and a null bean fails with the
            // fixed text.
            if (bean != null && bean.getCode() == 200) {
              OherUserInfoBean.DataBean data = bean.getData();
              ToastUtil.showToast(view, bean.getMessage());
              if(data != null){
                view.getOtherInfoSuccess(data,tokenId);
                return;
              }
            }
            // Any other answer fails like a request error, which clears the partial user record.
            view.getOherUserInfoError(bean != null && bean.getCode() != 200 ? bean.getMessage() : "用户信息获取失败");
          }
        });
  }

  public void uerLogin(String loginType, String source, String acount, String pwd, String openId) {
    HashMap<String, Object> params = new HashMap<>();
    String registrationID = JPushInterface.getRegistrationID(view);
    LogUitls.logI("registrationID", registrationID);
    params.put("deviceToken", registrationID);
    params.put("loginType", loginType);
    params.put("source", source);
    params.put("deviceType", String.valueOf(0));
    //账号密码登录或第三方登录
    HashMap<String, String> credentials = new HashMap<>();
    // Same rule as LoginPresenter: an empty or null openId sends acount and pwd, otherwise only
    // otherCount.
    if(TextUtils.isEmpty(openId)) {
      credentials.put("acount", acount);
      credentials.put("pwd", pwd);
    }else{
      credentials.put("otherCount",openId);
    }

    params.put("params",credentials);

    ApiHelper.getLoginApi().login(params)
        .compose(Transformer.<LoginBean>switchSchedulers(null))
        .subscribe(new CommonObserver<LoginBean>() {
          @Override
          protected void onError(String errorMsg) {
            view.dismissProgressDialog();
            // Unlike LoginPresenter, loginError here takes no code, so request failures and server
            // refusals differ for the view only by their message.
            view.loginError(errorMsg,openId);
          }

          @Override
          protected void onSuccess(LoginBean loginBean) {
            if (loginBean != null) {
              if (loginBean.getCode() == 200) {
                view.loginSuccess(loginBean.getData());
              } else {
                view.loginError(loginBean.getMessage(),openId);
              }
            }
          }
        });
  }

}
