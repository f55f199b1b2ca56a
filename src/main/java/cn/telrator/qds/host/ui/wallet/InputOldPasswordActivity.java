/*
 * Screen that asks for the current payment password as the first step of changing it. When the
 * input reports a complete entry, the entry is stored and sent with the user's storeId to a verify
 * call. On code 200 the flow moves to the set-password screen with changePassword 100 and the old
 * password; otherwise the server message is shown. Pressing back with any digits entered opens a
 * confirm dialog: sure closes the screen and cancel only dismisses the dialog.
 */
package cn.telrator.qds.host.ui.wallet;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.walletbeans.VerifyOldPassWordBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.widget.PswInputView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

@Route(path = "/ui/home/InputOldPasswordActivity")
public class InputOldPasswordActivity extends BaseQdsActivity implements DialogUtils.OnSelectSureOrCancel {

    @BindView(R.id.psw_input)
    PswInputView pswInput;
    private DialogUtils.NormalDialog normalDialog;
    private UserInfo userInfo;
    /**
     * Last completed entry; it is forwarded on success so the confirmation screen can send it as
     * oldPwd.
     */
    private String oldPassWord;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_input_old_password;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run before pswInput is used below, since the field is null until bound.
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF, true, true);
        pswInput.setInputCallBack(new PswInputView.InputCallBack() {
            @Override
            public void onInputFinish(String passWord) {
               oldPassWord=passWord;
                requestChangePwd();
            }
        });

    }

    @Override
    public void onClickTitleBack() {
        // An untouched input, with a null or empty result, finishes at once without asking.
        if (pswInput.getResult() != null && pswInput.getResult().size() > 0) {
            showDialog();
        } else {
            finish();
        }

    }

    private void showDialog() {
        // A new dialog is built on each back press; onSure and onCancel act on whichever one was
        // built last.
        normalDialog = new DialogUtils.NormalDialog(this);
        normalDialog.setDialogDes("是否要取消修改支付密码？").setOnSelectSureOrCancel(this).show();

    }

    @Override
    protected String getTitleName() {
        return null;
    }

    private void requestChangePwd() {

        // With no stored user info nothing is sent and no feedback is shown.
        userInfo = QdsUserHelper.getInstance().getUserInfo(this);
        if (userInfo != null) {
            HashMap<Object, Object> stringObjectHashMap = new HashMap<>();
            stringObjectHashMap.put("pwd", oldPassWord);
            stringObjectHashMap.put("storeId", userInfo.storeId);
            // The progress dialog opened here is closed in both onError and onSuccess.
            showProgressDialog();
            ApiHelper.getWalletApi().VerifyOldPassWord(stringObjectHashMap).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<VerifyOldPassWordBean>() {
                @Override
                protected void onError(String errorMsg) {
                    dismissProgressDialog();
                    showToast(errorMsg);
                }

                @Override
                protected void onSuccess(VerifyOldPassWordBean verifyOldPassWordBean) {
                    dismissProgressDialog();
                    if (verifyOldPassWordBean!=null){
                        // Only code 200 counts as verified; a null bean just leaves the screen as
                        // it was after closing the progress dialog.
                        if (verifyOldPassWordBean.getCode()==200){
                            // changePassword 100 is the value InputPayPasswordAgainActivity checks
                            // to send the change request instead of the create request.
                            ARouter.getInstance().build("/ui/home/SetPayPasswordActivity").withInt("changePassword", 100).withString("oldPassWord", oldPassWord).navigation();
                        }else {
                            showToast(verifyOldPassWordBean.getMessage());
                        }


                    }

                }
            });

        }
    }

    @Override
    public void onCancel() {
        normalDialog.dismiss();
    }

    @Override
    public void onSure() {
        normalDialog.dismiss();
        finish();
    }
}
