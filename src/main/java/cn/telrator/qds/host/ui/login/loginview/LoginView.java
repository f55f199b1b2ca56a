package cn.telrator.qds.host.ui.login.loginview;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.logins.LoginBean;
import cn.telrator.qds.host.bean.logins.OherUserInfoBean;

/**
 * Login results go to this view. Unlike RegisterView, loginError carries an int code.
 */
public interface LoginView extends MVPView {

    void loginSuccess(LoginBean.DataBean dataBean);
    void loginError(String textHint, String openId, int code);


    void getOtherInfoSuccess( OherUserInfoBean.DataBean dataBean);
    void getOherUserInfoError(String message);


}
