/*
 * Shows a store's wallet screen with balance, deposit and bank-card rows, plus a title-bar "支付管理"
 * action, and fills the rows from WalletPersenter callbacks. initView binds the rows, sets their
 * default text and reads the cached user info. initData creates the presenter and asks for the
 * wallet balance once, while onResume asks for deposit data each time the screen comes back. The
 * deposit reply also sets havePwd, which controls both the payment-management action and the
 * bank-card row: 0 goes ahead, 1 asks the user to set a password first, and any other value shows
 * a retry toast.
 */
package cn.telrator.qds.host.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.walletbeans.CashDepositBean;
import cn.telrator.qds.host.bean.walletbeans.WalletBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.ui.wallet.WalletPersenter.WalletPersenter;
import cn.telrator.qds.host.ui.wallet.WalletView.WalletView;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.widget.CustormWalletView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/ui/home/WalletActivity")
public class WalletActivity extends BaseQdsActivity implements DialogUtils.OnSelectSureOrCancel ,WalletView{

    @BindView(R.id.cwv_balance)
    CustormWalletView cwvBalance;
    @BindView(R.id.cwv_cash_deposit)
    CustormWalletView cwvCashDeposit;
    @BindView(R.id.cwv_bank_card)
    CustormWalletView cwvBankCard;
    private TextView paymentManagement;
    private DialogUtils.NormalDialog normalDialog;
    private UserInfo userInfo;
    /**
     * Only cashDepositSuccess changes this, so until the first deposit reply arrives it stays 3,
     * and taps on payment management or the bank card only show the retry toast.
     */
    private int havePwd =3;//0已设置密码，1未设置密码，其他表示数据获取失败  默认3

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_wallet;
    }

    @Override
    protected String getTitleName() {
        return "钱包";
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding has to happen before the rows are set up below, because the cwv fields are only
        // assigned by the binding.
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF, true, true);

        // May be null, in which case initData and onResume send no requests and the rows keep
        // their default texts.
        userInfo = QdsUserHelper.getInstance().getUserInfo(this);
        paymentManagement = getQtbBase().getTvRight();
        paymentManagement.setVisibility(View.VISIBLE);
        paymentManagement.setText("支付管理");
        paymentManagement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (havePwd ==0 || havePwd ==1) {
                    // Passes the current 0 or 1 on, so the next screen knows whether a payment
                    // password already exists.
                    ARouter.getInstance().build("/ui/home/PayMangerActivity").withInt("havePwd",havePwd).navigation();
                }else showToast("数据获取失败，请稍后重试");

            }
        });

        cwvBalance.setLeftIcon(R.mipmap.icon_wallet_wallet).setDes("余额").setInfo("0.00 元");
        // Placeholder until cashDepositSuccess replaces it with the server's figure.
        cwvCashDeposit.setLeftIcon(R.mipmap.icon_cash_deposit).setDes("保证金").setInfo("未缴纳").setInfoColor(getResources().getColor(R.color.color73000000));
        cwvBankCard.setLeftIcon(R.mipmap.icon_bank_card).setDes("银行卡").setInfo(null);

        // A single dialog instance is reused for every bank-card prompt, and onSure and onCancel
        // both dismiss it.
        normalDialog = new DialogUtils.NormalDialog(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // onResume calls walletPersenter whenever userInfo is non-null, so this assignment must
        // happen before that call.
        walletPersenter = new WalletPersenter(this);
        if (userInfo != null)
            walletPersenter.getWalletData(userInfo.storeId, "QDS_AFFILIATIO_APP_QDS");
    }



    @OnClick({R.id.cwv_balance, R.id.cwv_cash_deposit, R.id.cwv_bank_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cwv_balance:
                ARouter.getInstance().build("/ui/home/BalanceActivity").navigation();
                break;
            case R.id.cwv_cash_deposit:
                showToast("该功能暂未开通");
                break;
            case R.id.cwv_bank_card:

                isSettingPwd();
                break;
            default:
                break;
        }
    }

    /**
     * With havePwd 0 it opens the bank-card list, with 1 it shows the prompt whose "设置" button
     * leads to identity verification, and otherwise it shows the retry toast.
     */
    private void isSettingPwd() {
        if (havePwd == 0){
            ARouter.getInstance().build("/ui/home/BankCardActivity").navigation();
        }else if (havePwd == 1){
            normalDialog.setDialogImage(R.mipmap.icon_tixing_cards)
                    .setDialogDes("请设置支付密码用于交易")
                    .setDialogSureColor(R.color.color10BBB8)
                    .setDialogSureText("设置")
                    .setOnSelectSureOrCancel(this)
                    .show();
        }else showToast("数据获取失败，请稍后重试");

    }

    @Override
    public void onCancel() {
        normalDialog.dismiss();
    }

    @Override
    public void onSure() {
        // Dismissed before navigating so the dialog is not left showing over this screen when the
        // user returns.
        normalDialog.dismiss();
        ARouter.getInstance().build("/ui/home/VerifyMyIdentityActivity").navigation();
    }

    private WalletPersenter walletPersenter;

    @Override
    public void getWalletDataSuccess(WalletBean.DataBean bean) {
        // The server string replaces the "0.00 元" default exactly as received, with no formatting.
        cwvBalance.setInfo(bean.getTotalBalance());
    }

    @Override
    public void getWalletDataError(String errorMsg) {

    }

    @Override
    public void cashDepositSuccess(CashDepositBean.DataBean bean) {
        String payMargin = bean.getPayMargin();
        if (payMargin!=null) {
            // "0.00" is shown as "未缴纳" and any other value, for example "500.00", is shown as it
            // is. A null value leaves the earlier text in place.
            cwvCashDeposit.setInfo("0.00".equals(payMargin) ? "未缴纳" : payMargin);
        }
        // A count of 0 clears the info, which is the same as the initial state, while a count of 2
        // shows "2".
        cwvBankCard.setInfo(bean.getBankNum()==0? null:bean.getBankNum()+"");
        // This runs on every resume, so a password set on another screen is seen here as soon as
        // the user comes back.
        havePwd = bean.getHavePwd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (userInfo != null){
            // Unlike the balance, the deposit data is fetched again on every resume.
            walletPersenter.getCashDepositData(userInfo.storeId);
        }

    }

    @Override
    public void CashDeposiError(String errorMsg) {

    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void dismissLoading() {

    }
}
