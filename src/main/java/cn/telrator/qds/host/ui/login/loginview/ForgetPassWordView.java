/*
 * View callbacks for a two-step flow: first a real-name verification result, then a submit result,
 * each as success data or an error message.
 */
package cn.telrator.qds.host.ui.login.loginview;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.logins.VerifyRealNameAuthenticationBean;

public interface ForgetPassWordView extends MVPView {

    void verifyRealNameAuthenticationSuccess(VerifyRealNameAuthenticationBean bean);
    void verifyRealNameAuthenticationError(String message);


    void submitSuccess(String message);
    void submitError(String message);

}
