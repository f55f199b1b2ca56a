/*
 * Callbacks for a login failure and for the user-info fetch's success or failure.
 */
package cn.telrator.qds.host.ui.login;

public interface IOnLoginResult {

    void onLoginFail(String failMsg, int errorCode);

    void onGetUserInfoSuccess();

    void onGetUserInfoFail(String failMsg);
}
