/*
 * Confirmation step for creating or changing the payment password. It reads the first entry and
 * the flow values from intent extras, relabels the shared set-password layout and listens for the
 * repeated entry itself. A mismatch only shows a toast. A match, when user info is present, sends
 * either a change request with old and new passwords or a create request with identity fields,
 * chosen by changePassword being 100. On code 200 both paths show a picture toast and route to the
 * wallet screen; other codes show the server message.
 */
package cn.telrator.qds.host.ui.wallet;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.walletbeans.ChangePasswordBean;
import cn.telrator.qds.host.bean.walletbeans.PassWordBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.ToastUtil;
import cn.telrator.qds.host.widget.PswInputView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

@Route(path = "/ui/home/InputPayPasswordAgainActivity")
public class InputPayPasswordAgainActivity extends BaseQdsActivity implements PswInputView.InputCallBack {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.psw_input_news)
    PswInputView pswInputNews;
    /**
     * First entry carried over from SetPayPasswordActivity; the repeated entry must equal it.
     */
    private String password;
    private String userName;
    private String idNumber;
    private UserInfo userInfo;
    /**
     * Stays 0 when the extra is absent, which selects the create branch.
     */
    private int changePassword;
    private String oldPassWord;

    @Override
    protected int getLayoutResID() {
        // Reuses the first-entry layout; initView swaps the title and hint to mark this as the
        // confirmation step.
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        // Without an intent every extra stays null or 0, so any entry fails the equality check
        // below.
        if (intent!=null){
            password = intent.getStringExtra("password");
            userName = intent.getStringExtra("userName");
            idNumber = intent.getStringExtra("idNumber");
            changePassword = intent.getIntExtra("changePassword", 0);
            oldPassWord = intent.getStringExtra("oldPassWord");
        }

    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF, true, true);
        tvTitle.setText("确认支付密码");
        tvDes.setText("再次输入密码，确认支付密码正确");
        // The activity is its own callback, so each completed entry arrives in onInputFinish.
        pswInputNews.setInputCallBack(this);
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    public void onInputFinish(String passWord) {
        userInfo = QdsUserHelper.getInstance().getUserInfo(this);
        //1.判断两次密码是否一样
        if (!passWord.equals(password)){
            showToast("两次密码不一致");
            return;
        }
        // With no stored user info a matching entry sends nothing and shows nothing.
        if (userInfo!=null){
            // 100 is what InputOldPasswordActivity passes after the old password was verified; any
            // other value, including the default 0, takes the create branch.
            if (changePassword==100){//修改密码
                HashMap<Object, Object> stringObjectHashMap = new HashMap<>();
                stringObjectHashMap.put("oldPwd", oldPassWord);
                stringObjectHashMap.put("pwd", passWord);
                stringObjectHashMap.put("storeId", userInfo.storeId);
                // Unlike the old-password check, neither request here shows a progress dialog.
                ApiHelper.getWalletApi().setPassWordFromChangePassword(stringObjectHashMap).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<ChangePasswordBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ChangePasswordBean changePasswordBean) {
                        if (changePasswordBean!=null){
                            if (changePasswordBean.getCode()==200){
                                ToastUtil. picAndText(InputPayPasswordAgainActivity.this,"",0);
                                ARouter.getInstance().build("/ui/home/WalletActivity").navigation();
                            }else {
                                showToast(changePasswordBean.getMessage());
                            }


                        }
                    }
                });

            }else {//创建密码
                HashMap<Object, Object> stringObjectHashMap = new HashMap<>();
                // The create request identifies the user by userId plus the name and id number
                // gathered on an earlier screen.
                stringObjectHashMap.put("userId", userInfo.userId);
                stringObjectHashMap.put("idCardNo", idNumber);
                stringObjectHashMap.put("idCardName", userName);
                stringObjectHashMap.put("pwd", passWord);
                // Every create request sends the fixed source value APP.
                stringObjectHashMap.put("source", "APP");
                stringObjectHashMap.put("storeId", userInfo.storeId);


                ApiHelper.getWalletApi().setPassWord(stringObjectHashMap).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<PassWordBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        showToast(errorMsg);

                    }

                    @Override
                    protected void onSuccess(PassWordBean passWordBean) {
                        if (passWordBean!=null){
                            if (passWordBean.getCode()==200){
                                ToastUtil. picAndText(InputPayPasswordAgainActivity.this,"",0);
                                ARouter.getInstance().build("/ui/home/WalletActivity").navigation();
                            }else {
                                showToast(passWordBean.getMessage());
                            }

                        }

                    }
                });

            }
        }
    }

}
