/*
 * Activity that receives the WeChat SDK result and then closes. onCreate hands the launch intent
 * to the SDK with this as the handler. onResp checks for a successful auth response and takes its
 * code. A global use-type flag then decides whether that code logs in or is bound to the signed-in
 * user. Each path ends in finish, after a toast or after opening the next screen.
 */
package cn.telrator.qds.host.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.constant.StringKeyConstant;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.login.BindingPhoneActivity;
import cn.telrator.qds.host.ui.login.IOnLoginResult;
import cn.telrator.qds.host.ui.login.LoginRequestUtils;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;

/**
 * 微信授权回调：StringKeyConstant.WX_USE_TYPE 为 "login" 时用授权码登录，为 "binding" 时给当前账号绑定微信
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent returns false when the intent is not an SDK result, and the activity then
        // closes at once.
        if (!WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any non-OK error code, a user cancel included, or a response that is not an auth
        // response stops here.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            ToastUtil.showToast(this, "授权失败");
            finish();
            return;
        }
        String code = ((SendAuth.Resp) resp).code;
        // Only the exact value "binding" binds; any other value, null included, takes the login
        // path.
        if ("binding".equals(StringKeyConstant.WX_USE_TYPE)) {
            bind(code);
        } else {
            login(code);
        }
    }

    private void login(final String code) {
        // The auth code is sent as the credential with the WeChat login type; the callback then
        // routes by outcome.
        LoginRequestUtils.requestLogin(this, "wechat_authorization", code, new IOnLoginResult() {
            @Override
            public void onLoginFail(String failMsg, int errorCode) {
                // 微信未绑定账号：先绑定手机
                if (errorCode == 5627 || errorCode == 5628) {
                    // These two error codes open phone binding and pass the auth code along as the
                    // OPEN_ID extra; every other failure shows the server message.
                    Intent intent = new Intent(WXEntryActivity.this, BindingPhoneActivity.class);
                    intent.putExtra(BindingPhoneActivity.USE_TYPE, "wechat");
                    intent.putExtra(BindingPhoneActivity.OPEN_ID, code);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(WXEntryActivity.this, failMsg);
                }
                finish();
            }

            @Override
            public void onGetUserInfoSuccess() {
                // Login and user-info loading both succeeded, so the home screen opens by its
                // route path.
                ARouter.getInstance().build("/ui/home/HomeActivity").navigation();
                finish();
            }

            @Override
            public void onGetUserInfoFail(String failMsg) {
                ToastUtil.showToast(WXEntryActivity.this, failMsg);
                finish();
            }
        });
    }

    private void bind(String code) {
        HashMap<String, String> map = new HashMap<>();
        // Needs a signed-in user, since the user id comes from the stored user info.
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        map.put("type", "wechat");
        // The auth code travels in the otherCount field.
        map.put("otherCount", code);
        ApiHelper.getMyApi().postBindWXorAlipay(map)
                .compose(Transformer.<String>switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtil.showToast(WXEntryActivity.this, errorMsg);
                        finish();
                    }

                    @Override
                    protected void onSuccess(String jsonData) {
                        // 成功后回到设置页，其 onResume 重新获取绑定状态
                        PostResultBean resultBean = FastJsonUtils.parseObject(jsonData, PostResultBean.class);
                        // A null parse gives a generic failure toast, code 200 gives a success
                        // toast, and any other code shows the server's message.
                        ToastUtil.showToast(WXEntryActivity.this, resultBean == null ? "请求失败"
                                : resultBean.getCode() == 200 ? "操作成功" : resultBean.getMessage());
                        finish();
                    }
                });
    }
}
