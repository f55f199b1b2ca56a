/*
 * First entry step of the payment-password flow, used both to create a password and to change one.
 * It reads the identity and change-flow values from intent extras and prepares the password input
 * in initData. When the input reports a completed entry, it routes to
 * InputPayPasswordAgainActivity with the entry as password plus every extra it received. No check
 * of the entry happens here; the match against the repeat is done on the next screen.
 */
package cn.telrator.qds.host.ui.wallet;

import android.content.Intent;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.ui.wallet.WalletPersenter.SetPayPasswordPersenter;
import cn.telrator.qds.host.ui.wallet.WalletView.SetPayPasswordView;
import cn.telrator.qds.host.widget.PswInputView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/ui/home/SetPayPasswordActivity")
public class SetPayPasswordActivity extends BaseQdsActivity implements SetPayPasswordView {
    @BindView(R.id.psw_input_news)
    PswInputView pswInputNews;
    /**
     * Passed on unchanged; the confirmation screen sends these as idCardName and idCardNo in the
     * create request.
     */
    private String userName;
    private String idNumber;
    private SetPayPasswordPersenter setPayPasswordPersenter;
    /**
     * 0 unless the extra was given; 100 from InputOldPasswordActivity marks the change flow and is
     * forwarded as is.
     */
    private int changePassword;
    /**
     * Set only on the change flow; forwarded so the confirmation screen can send it as oldPwd.
     */
    private String oldPassWord;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_set_pay_password;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent!=null){
            userName = intent.getStringExtra("userName");
            idNumber = intent.getStringExtra("idNumber");
            changePassword = intent.getIntExtra("changePassword", 0);
            oldPassWord = intent.getStringExtra("oldPassWord");
        }

    }

    @Override
    protected void initData() {
        super.initData();
        setPayPasswordPersenter = new SetPayPasswordPersenter(this);
        showKeyBoard(pswInputNews);
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF, true, true);
        pswInputNews.setInputCallBack(new PswInputView.InputCallBack() {
            @Override
            public void onInputFinish(String passWord) {
                // Each value is forwarded under the same key the confirmation screen reads, so a
                // missing extra here stays missing there.
                ARouter.getInstance().build("/ui/home/InputPayPasswordAgainActivity").withString("password", passWord).withString("userName", userName).withString("idNumber", idNumber).withInt("changePassword", changePassword).withString("oldPassWord", oldPassWord).navigation();
            }
        });
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    public void showLoading(boolean isCancle) {

    }

    @Override
    public void dismissLoading() {

    }
}
