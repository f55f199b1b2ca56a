/*
 * Screen for changing the login password. A tap on the confirm button is wired by the binding
 * class and first debounced through ClickUtil. The three trimmed fields are then checked in order,
 * and only when all pass are the userId, old password and new password posted to the server. A
 * progress dialog is shown during the request and both callbacks dismiss it. A parsed code of 200
 * shows a success toast and closes the screen, any other code shows the server's message, and a
 * body that cannot be parsed shows the generic network error.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.EfficacyUitls;
import cn.telrator.qds.host.uitls.FastJsonUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

/**
 * 修改登录密码：原密码 + 两次新密码
 */
public class ModifyPwdActivity extends BaseQdsActivity {
    /**
     * Filled in by ModifyPwdActivity_ViewBinding before any click can arrive, and set back to null
     * by its unbind.
     */
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_new_password_again)
    EditText etNewPasswordAgain;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_modify_pwd;
    }

    @Override
    protected String getTitleName() {
        return "修改登录密码";
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true);
    }

    /**
     * The userId is read from QdsUserHelper's stored user info at call time; only the first copy
     * of the new password is sent, never the retyped one.
     */
    private void requestModifyPwd(String oldPwd, String pwd) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        map.put("oldPwd", oldPwd);
        map.put("pwd", pwd);
        // The dialog is shown before subscribing and each of the two callbacks dismisses it before
        // doing anything else.
        showProgressDialog(false);
        ApiHelper.getMyApi().postModifyPwd(map)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        dismissProgressDialog();
                        // A body that FastJson cannot map yields null and falls into the
                        // network-error branch rather than the server-message branch.
                        PostResultBean postBean = FastJsonUtils.parseObject(s, PostResultBean.class);
                        if (postBean == null) {
                            showToastNetError();
                        } else if (postBean.getCode() == 200) {
                            showToast("修改成功");
                            finish();
                        } else {
                            showToast(postBean.getMessage());
                        }
                    }
                });
    }

    @OnClick({R.id.tv_sure})
    public void onClickView(View v) {
        // The timer in ClickUtil is static and shared by the whole app, so a tap within 500 ms of
        // the last accepted tap anywhere is dropped without a toast.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        String oldPwd = etOldPassword.getText().toString().trim();
        String pwd = etNewPassword.getText().toString().trim();
        // Checks stop at the first failure: the old password only has to be non-empty, the new one
        // must pass isRightPwd, and then the retyped copy must equal it; for example, new "abc123"
        // with retype "abc124" shows the mismatch toast.
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("请输入原登录密码");
        } else if (!EfficacyUitls.isRightPwd(pwd)) {
            showToast(getResources().getString(R.string.error_password));
        } else if (!pwd.equals(etNewPasswordAgain.getText().toString().trim())) {
            showToast("两次密码不一致");
        } else {
            requestModifyPwd(oldPwd, pwd);
        }
    }
}
