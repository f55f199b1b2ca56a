/*
 * Runs a login by external account and then loads and caches the user's profile. requestLogin
 * sends the push registration id, login type, a source string and the account value; on a code-200
 * reply with data it passes userId and tokenId to getOtherUserInfo. With toCache set, that method
 * stores the ids first, then fetches the profile and hands it to getOtherInfoSuccess.
 * getOtherInfoSuccess merges the profile with the stored tokenId, saves the result and reports
 * success. Failures reach IOnLoginResult at each stage, and a failed profile fetch with a callback
 * present also clears the stored user.
 */
package cn.telrator.qds.host.ui.login;

import android.content.Context;
import android.text.TextUtils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.bean.logins.LoginBean;
import cn.telrator.qds.host.bean.logins.OherUserInfoBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.LogUitls;
import cn.telrator.qds.host.uitls.StringUtils;
import cn.jpush.android.api.JPushInterface;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;
import com.dgg.library.utils.SPUtils;

import java.util.HashMap;

public class LoginRequestUtils {
    /**
     * loginResult is called without a null check on the failure paths, so it must be non-null; the
     * request is asynchronous and this method returns before any callback.
     */
    public static void requestLogin(final Context context, String loginType, String otherCount, final IOnLoginResult loginResult) {
        HashMap<String, Object> params = new HashMap<>();
        String registrationID = JPushInterface.getRegistrationID(context);
        LogUitls.logI("registrationID", registrationID);
        // JPush's registration id for this install is sent as deviceToken.
        params.put("deviceToken", registrationID);
        params.put("loginType", loginType);
        params.put("source", StringUtils.getResString(context, R.string.source));
        // The account value is nested, so the body carries params: {otherCount: value} beside the
        // top-level keys.
        HashMap<String, Object> credentials = new HashMap<>();
        credentials.put("otherCount", otherCount);
        params.put("params", credentials);
        ApiHelper.getLoginApi()
                .login(params)
                .compose(Transformer.<LoginBean>switchSchedulers(null))
                .subscribe(new CommonObserver<LoginBean>() {
                    @Override
                    protected void onError(String msg) {
                        LogUitls.logE("LoginRequestUtils", "登录失败1");
                        // Code 0 marks a request or observer error, as opposed to a code returned
                        // by the server.
                        loginResult.onLoginFail(msg, 0);
                    }

                    @Override
                    protected void onSuccess(LoginBean bean) {
                        // A null bean ends the flow with no callback at all.
                        if (bean != null) {
                            // Both conditions are needed: for example, code 200 with null data
                            // still goes to onLoginFail with code 200.
                            if (bean.getData() != null && bean.getCode() == 200) {
                                // Passing true stores userId and tokenId before the profile
                                // request, which is where getOtherInfoSuccess later reads the
                                // token from.
                                getOtherUserInfo(context, bean.getData().getUserId(), bean.getData().getTokenId(), true, loginResult);
                                LogUitls.logE("LoginRequestUtils", "登录成功");
                            } else {
                                loginResult.onLoginFail(bean.getMessage(), bean.getCode());
                                LogUitls.logE("LoginRequestUtils", "登录失败2");
                            }
                        }
                    }
                });
    }

    public static void getOtherUserInfo(final Context context, String userId, String tokenId, boolean toCache, final IOnLoginResult loginResult) {
        // With toCache false, nothing is written here and the token later kept is whatever was
        // already stored.
        if (toCache) {
            UserInfo userInfo = new UserInfo();
            userInfo.userId = userId;
            userInfo.tokenId = tokenId;
            QdsUserHelper.getInstance().setUserInfo(context, userInfo);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        ApiHelper.getLoginApi()
                .getOtherUserInfo(params)
                .compose(Transformer.<OherUserInfoBean>switchSchedulers(null))
                .subscribe(new CommonObserver<OherUserInfoBean>() {
                    @Override
                    protected void onError(String msg) {
                        LogUitls.logE("LoginRequestUtils", "用户信息获取失败");
                        // With a null loginResult, errors are only logged and the stored user is
                        // left as it was.
                        if (loginResult != null) {
                            QdsUserHelper.getInstance().clearUserInfo(context);
                            loginResult.onGetUserInfoFail(msg);
                        }
                    }

                    @Override
                    protected void onSuccess(OherUserInfoBean bean) {
                        // Only a 200 response whose data has a non-empty userId gets stored; any
                        // other answer fails like a request error.
                        if (bean != null && bean.getCode() == 200) {
                            OherUserInfoBean.DataBean data = bean.getData();
                            if (data != null && !TextUtils.isEmpty(data.getUserId())) {
                                LogUitls.logE("LoginRequestUtils", "用户信息获取成功");
                                getOtherInfoSuccess(context, data, loginResult);
                                return;
                            }
                        }
                        // Examples: code 500 reports that reply's message; code 200 with no
                        // userId, or a null bean, reports the fixed failure text; every such case
                        // goes through onError and so clears the stored user.
                        onError(bean != null && bean.getCode() != 200 ? bean.getMessage() : "用户信息获取失败");
                    }
                });
    }

    public static void getOtherInfoSuccess(Context context, OherUserInfoBean.DataBean data, IOnLoginResult loginResult) {
        // The only stored field carried into the new record is tokenId; every other field comes
        // from data or preferences.
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(context);
        UserInfo cache = new UserInfo();
        cache.userId = data.getUserId();
        // With no stored record, tokenId is left unset on the new one.
        if (userInfo != null) {
            cache.tokenId = userInfo.tokenId;
        }
        cache.accountStatus = data.getAccountStatus();
        cache.certificationStatus = data.getCertificationStatus();
        cache.loginName = data.getLoginName();
        cache.phone = data.getPhone();
        cache.registerTime = data.getRegisterTime();
        cache.roles = data.getRoles();
        cache.sex = data.getSex();
        cache.storeId = data.getStoreId();
        cache.time = data.getTime();
        cache.userName = data.getUserName();
        cache.avatarUrl = data.getAvatarUrl();
        cache.storeStatus = data.getStoreStatus();
        // A missing preference and a stored empty value both give an empty currentStoreId; a
        // non-empty value such as "12" is kept unchanged.
        String currentStoreId = (String) SPUtils.get("currentStoreId", "");
        if (!TextUtils.isEmpty(currentStoreId)) {
            cache.currentStoreId = currentStoreId;
        } else {
            cache.currentStoreId = "";
        }
        // Replaces the whole stored record, so any stored field not set above is lost.
        QdsUserHelper.getInstance().setUserInfo(context, cache);
        LogUitls.logE("LoginRequestUtils", "用户信息已缓存");
        LogUitls.logE("LoginRequestUtils", "userId==" + data.getUserId());
        // Only report whether a token is present, never its value
        LogUitls.logE("LoginRequestUtils", "tokenId==" + (TextUtils.isEmpty(QdsUserHelper.getInstance().getUserInfo(context).tokenId) ? "" : "***"));
        // The callback runs only after the record is stored, so its handler can read the full user
        // info.
        if (loginResult != null) {
            loginResult.onGetUserInfoSuccess();
        }
    }
}
