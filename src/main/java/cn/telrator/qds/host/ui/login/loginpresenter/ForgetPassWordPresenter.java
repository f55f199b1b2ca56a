/*
 * Drives the forgot-password screen through three independent requests: checking the phone for
 * real-name verification, sending an SMS code, and submitting the new password with the code and
 * ID number. Each request runs through the shared scheduler transformer and reports back to
 * ForgetPassWordActivity from its observer callbacks.
 */
package cn.telrator.qds.host.ui.login.loginpresenter;

import cn.telrator.qds.host.base.MVPPresenter;
import cn.telrator.qds.host.bean.logins.ForgetPasswordSubmitBean;
import cn.telrator.qds.host.bean.logins.VerificationCodeBean;
import cn.telrator.qds.host.bean.logins.VerifyRealNameAuthenticationBean;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.login.ForgetPassWordActivity;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class ForgetPassWordPresenter extends MVPPresenter<ForgetPassWordActivity> {
  public ForgetPassWordPresenter(ForgetPassWordActivity view) {
    super(view);
  }

  public void verifyRealNameAuthentication(String phone) {
    HashMap<String, String> params = new HashMap<>();
    params.put("phone", phone);
    // The verification type is fixed to forgetpwd here, while getVerificationCode takes its type
    // from the caller.
    params.put("tpye", "forgetpwd");
    ApiHelper.getLoginApi().verify(params)
        .compose(Transformer.<VerifyRealNameAuthenticationBean>switchSchedulers(null))
        .subscribe(new CommonObserver<VerifyRealNameAuthenticationBean>() {
          @Override
          protected void onError(String errorMsg) {
            view.verifyRealNameAuthenticationError(errorMsg);
          }

          @Override
          protected void onSuccess(VerifyRealNameAuthenticationBean bean) {
            // A null body produces neither callback.
            if (bean != null) {
              view.verifyRealNameAuthenticationSuccess(bean);
            }
          }
        });
  }

  /**
   * Sends the caller's type and the phone, and touches no progress dialog.
   */
  public void getVerificationCode(String phone, String tpye) {
    HashMap<String, String> params = new HashMap<>();
    params.put("type", tpye);
    params.put("phone", phone);
    ApiHelper.getLoginApi().verificationCode(params)
        .compose(Transformer.<VerificationCodeBean>switchSchedulers(null))
        .subscribe(new CommonObserver<VerificationCodeBean>() {
          // Both outcomes are ignored, so the view gets no word on whether the code was sent.
          @Override
          protected void onError(String errorMsg) {
          }

          @Override
          protected void onSuccess(VerificationCodeBean bean) {
          }
        });
  }

  public void submit(String phone, String idnumber, String verificationCode, String password) {
    // The dialog shown here is dismissed on every outcome, including a null body, which then
    // reports nothing else.
    view.showProgressDialog();
    HashMap<String, String> params = new HashMap<>();
    params.put("phone", phone);
    params.put("smsCode", verificationCode);
    params.put("pwd", password);
    params.put("idNumber", idnumber);
    ApiHelper.getLoginApi().submit(params)
        .compose(Transformer.<ForgetPasswordSubmitBean>switchSchedulers(null))
        .subscribe(new CommonObserver<ForgetPasswordSubmitBean>() {
          @Override
          protected void onError(String errorMsg) {
            view.dismissProgressDialog();
            view.submitError(errorMsg);
          }

          @Override
          protected void onSuccess(ForgetPasswordSubmitBean bean) {
            view.dismissProgressDialog();
            if (bean != null) {
              // Both branches forward the server's message: code 200 goes to submitSuccess, and
              // any other code, such as 500, goes to submitError.
              if (bean.getCode() == 200) {
                view.submitSuccess(bean.getMessage());
              } else {
                view.submitError(bean.getMessage());
              }
            }
          }
        });
  }

}
