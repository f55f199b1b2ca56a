package cn.telrator.qds.host.ui.login.loginview;

import cn.telrator.qds.host.base.MVPView;
import cn.telrator.qds.host.bean.logins.LoginBean;
import cn.telrator.qds.host.bean.logins.OherUserInfoBean;
import cn.telrator.qds.host.bean.logins.RegisterBean;

/**
 * Register screen callbacks. They cover registration, the follow-up login and the user-info fetch.
 */
public interface RegisterView extends MVPView {

    void registSuccess(RegisterBean registerBean);
    void registError(String textHint);

    void loginSuccess(LoginBean.DataBean dataBean);
    void loginError(String textHint,String openId);


    /**
     * Also carries the token id alongside the user info, which LoginView's version does not.
     */
    void getOtherInfoSuccess( OherUserInfoBean.DataBean dataBean,String tokenId);
    void getOherUserInfoError(String message);
}
