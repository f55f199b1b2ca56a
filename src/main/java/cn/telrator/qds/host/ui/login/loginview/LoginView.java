package cn.telrator.qds.host.ui.login.loginview;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.logins.LoginBean;
import cn.telrator.qds.host.bean.logins.OherUserInfoBean;

/**
 * Login results go to this view. Unlike RegisterView, loginError carries an int code, and its
 * isNetError is a String.
 */
public interface LoginView extends MVPView {

    void loginSuccess(LoginBean.DataBean dataBean);
    /**
     * isNetError is typed String here, not boolean as in DownLoadView.
     */
    void loginError(String textHint, String isNetError, int code);


    void getOtherInfoSuccess( OherUserInfoBean.DataBean dataBean);
    void getOherUserInfoError(String message);


}
