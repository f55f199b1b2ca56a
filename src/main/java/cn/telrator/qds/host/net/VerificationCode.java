/*
 * Asks the login API to send a verification code, through three overloads that differ in the form
 * fields they send. Each overload builds a string map, calls verificationCode, applies
 * Transformer.switchSchedulers(null) and subscribes a CommonObserver. The two overloads that take
 * a type pass the server reply on to the listener's success or error callback.
 */
package cn.telrator.qds.host.net;

import cn.telrator.qds.host.bean.logins.VerificationCodeBean;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class VerificationCode {
    public static void getVerificationCode(String phone, String type, VerificationCodelisten verificationCodelisten) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("phone", phone);
        ApiHelper.getLoginApi().verificationCode(map).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<VerificationCodeBean>() {
            @Override
            protected void onSuccess(VerificationCodeBean verificationCodeBean) {
                // A null body ends here with neither callback, so the caller hears nothing.
                if (verificationCodeBean == null)
                    return;
                // Only code 200 counts as success; for example, a reply with code 500 sends its
                // message to the error callback instead.
                if (verificationCodeBean.getCode() == 200) {
                    verificationCodelisten.onVerificationCodelistenSuccess(verificationCodeBean.getMessage());
                } else {
                    verificationCodelisten.onVerificationCodelistenError(verificationCodeBean.getMessage());
                }
            }

            @Override
            protected void onError(String errorMessage) {
                // Failures reported by CommonObserver arrive as a message string and reach the
                // same error callback as a non-200 reply.
                verificationCodelisten.onVerificationCodelistenError(errorMessage);
            }
        });
    }

    /**
     * Same as the two-field overload, plus userId in the form; the reply is handled the same way.
     */
    public static void getVerificationCode(String phone, String userId, String type, VerificationCodelisten verificationCodelisten) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("phone", phone);
        map.put("userId", userId);
        ApiHelper.getLoginApi().verificationCode(map).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<VerificationCodeBean>() {
            @Override
            protected void onSuccess(VerificationCodeBean verificationCodeBean) {
                if (verificationCodeBean == null)
                    return;
                if (verificationCodeBean.getCode() == 200) {
                    verificationCodelisten.onVerificationCodelistenSuccess(verificationCodeBean.getMessage());
                } else {
                    verificationCodelisten.onVerificationCodelistenError(verificationCodeBean.getMessage());
                }
            }

            @Override
            protected void onError(String errorMessage) {
                verificationCodelisten.onVerificationCodelistenError(errorMessage);
            }
        });
    }

    /**
     * Sends the phone alone, with no type field.
     */
    public static void getVerificationCode(String phone, VerificationCodelisten verificationCodelisten) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        ApiHelper.getLoginApi().verificationCode(map).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<VerificationCodeBean>() {
            @Override
            protected void onSuccess(VerificationCodeBean verificationCodeBean) {

            }

            @Override
            protected void onError(String errorMessage) {

            }
        });
    }

    /**
     * Receives the outcome of the first two overloads; both callbacks take either the server's
     * message text or the observer's error text.
     */
    public interface VerificationCodelisten {
        void onVerificationCodelistenSuccess(String message);

        void onVerificationCodelistenError(String message);

    }
}
