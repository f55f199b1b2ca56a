/*
 * Starts an Alipay account-authorization request. It builds a fixed parameter string, runs
 * AuthTask.authV2 on a new thread, and passes the result map to the listener on that same thread.
 */
package cn.telrator.qds.host.alipay;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;

/**
 * 支付宝授权登录
 */
public class AliPayUtils {
    private static final String APP_ID = "YOUR_ALIPAY_APP_ID";
    private static final String PID = "YOUR_ALIPAY_PID";

    /**
     * 授权（快捷登录），结果在子线程回调 listener.onAuthorizeResult
     */
    public static void authV2(final Activity activity, final IAlipayListener listener) {
        // target_id is the current time in milliseconds, so calls made one after another normally
        // send different values.
        final String authInfo = "apiname=com.alipay.account.auth&app_id=" + APP_ID + "&app_name=mc&auth_type=AUTHACCOUNT"
                + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=" + PID
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The listener runs off the main thread, so any UI update it makes must be posted
                // back to the main thread.
                listener.onAuthorizeResult(new AuthTask(activity).authV2(authInfo, true));
            }
        }).start();
    }
}
