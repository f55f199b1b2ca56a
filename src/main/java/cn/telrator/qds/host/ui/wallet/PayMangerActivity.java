/*
 * Payment management menu that shows either the change and forget options or the set option,
 * depending on the havePwd extra, and routes each tap to its flow. Change opens the old-password
 * check, while forget and set both open identity verification.
 */
package cn.telrator.qds.host.ui.wallet;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.widget.CustormWalletView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/ui/home/PayMangerActivity")
public class PayMangerActivity extends BaseQdsActivity {


    @BindView(R.id.recompose_pay_password)
    CustormWalletView recomposePayPassword;
    @BindView(R.id.forget_pay_password)
    CustormWalletView forgetPayPassword;
    @BindView(R.id.set_pay_password)
    CustormWalletView setPayPassword;
    @BindView(R.id.view)
    View view;
    /**
     * Read from the havePwd extra with -1 as default; only 0 and 1 change which rows show.
     */
    private int havePwd;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_pay_manger;
    }

    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent!=null){
            havePwd = intent.getIntExtra("havePwd", -1);
        }

    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF, true, true);
        recomposePayPassword.setTvCaption("修改支付密码");
        forgetPayPassword.setTvCaption("忘记支付密码");
        setPayPassword.setTvCaption("设置支付密码");
        // For any value other than 0 or 1, including the -1 default, no visibility is changed and
        // the layout's own settings stay.
        if (havePwd == 0) {//设置了支付密码
            recomposePayPassword.setVisibility(View.VISIBLE);
            forgetPayPassword.setVisibility(View.VISIBLE);
            setPayPassword.setVisibility(View.GONE);
            // view is shown together with the change and forget rows and hidden along with them.
            view.setVisibility(View.VISIBLE);
        } else if (havePwd == 1) {//没有设置支付密码
            recomposePayPassword.setVisibility(View.GONE);
            forgetPayPassword.setVisibility(View.GONE);
            setPayPassword.setVisibility(View.VISIBLE);
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getTitleName() {
        return "支付管理";
    }

    @OnClick({R.id.recompose_pay_password, R.id.forget_pay_password, R.id.set_pay_password})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recompose_pay_password://修改支付密码
                ARouter.getInstance().build("/ui/home/InputOldPasswordActivity").navigation();
                break;
            case R.id.forget_pay_password://忘记支付密码
            // Forget falls through to set, so both taps start identity verification.
            case R.id.set_pay_password://设置支付密码
                ARouter.getInstance().build("/ui/home/VerifyMyIdentityActivity").navigation();
                break;

        }
    }

}
