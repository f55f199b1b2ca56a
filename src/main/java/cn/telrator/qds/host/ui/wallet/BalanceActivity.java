/*
 * Shows the store's wallet balance with monthly and cumulative earnings, plus withdraw, recharge
 * and detail entries. initView binds the views, hides the base title bar, labels the two wallet
 * rows and caches the user info. initData then builds a BalancePersenter and requests the balance
 * by store id, so it depends on initView having set userInfo first. The presenter reports back
 * through the BalanceView callbacks, and only the success callback changes the screen, copying
 * three values from the returned DataBean into text views.
 */
package cn.telrator.qds.host.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.walletbeans.BalanceBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.jsbridge.JumpToJs;
import cn.telrator.qds.host.ui.wallet.WalletPersenter.BalancePersenter;
import cn.telrator.qds.host.ui.wallet.WalletView.BalanceView;
import cn.telrator.qds.host.widget.CustormWalletView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 类作用描述:
 * 余额
 */
@Route(path = "/ui/home/BalanceActivity")
public class BalanceActivity extends BaseQdsActivity implements BalanceView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_avail)
    TextView tvAvail;
    @BindView(R.id.cwv_withdraw_deposit)
    CustormWalletView cwvWithdrawDeposit;
    @BindView(R.id.cwv_recharge)
    CustormWalletView cwvRecharge;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_to_earn_this_month)
    TextView tvToEarnThisMonth;
    @BindView(R.id.tv_the_cumulative_earn)
    TextView tvTheCumulativeEarn;
    /**
     * Not annotated with BindView, so the binding never assigns it and it stays null.
     */
    TextView tvWithdrawalOf;

    private UserInfo userInfo;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_balance;
    }

    @Override
    protected String getTitleName() {
        return "";
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        setImmersionBar(R.color.color00BBB8, true, true);
        getQtbBase().setVisibility(View.GONE);
        cwvWithdrawDeposit.setLeftIcon(R.mipmap.icon_withdraw_deposit).setDes("提现");
        cwvRecharge.setLeftIcon(R.mipmap.icon_recharge).setDes("充值");

        // Cached here because initData reads storeId from it.
        userInfo = QdsUserHelper.getInstance().getUserInfo(this);

    }

    @Override
    protected void initData() {
        super.initData();
        // A new presenter is built on each initData call and held only in this local; it reaches
        // the screen through the BalanceView callbacks below.
        BalancePersenter balancePersenter = new BalancePersenter(this);
        balancePersenter.getBalanceData(userInfo.storeId, "QDS_AFFILIATIO_APP_QDS");
    }


    @OnClick({R.id.iv_back, R.id.tv_detail, R.id.tv, R.id.tv_avail, R.id.cwv_recharge, R.id.cwv_withdraw_deposit})
    public void onClick(View view) {

        // Of the six bound ids, tv and tv_avail have no case and fall to default, so tapping them
        // does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_detail:
                JumpToJs.jumpToJsPage(this, "pages/personalCenter/moneyBag/balanceDetails/balanceDetails", "");
                break;
            case R.id.cwv_withdraw_deposit:
                // Withdraw and recharge both only show a toast; neither starts a flow.
                showToast("该功能暂未开通");
                break;
            case R.id.cwv_recharge:
                showToast("该功能暂未开通");
                break;
            default:
                break;
        }

    }


    @Override
    public void showLoading(boolean flag) {

    }

    /**
     * Called by the presenter on success; the three getter values are shown as returned, with no
     * formatting here.
     */
    @Override
    public void getBalanceDataSuccess(BalanceBean.DataBean dataBean) {
        tvAvail.setText(dataBean.getBalance());
        tvToEarnThisMonth.setText(dataBean.getAmountMonth());
        tvTheCumulativeEarn.setText(dataBean.getAmountTotal());
    }


    /**
     * Errors, like the loading callbacks, leave the screen unchanged, so the text views keep their
     * layout text.
     */
    @Override
    public void getBalanceDataError(String errorMsg) {

    }


    @Override
    public void dismissLoading() {

    }
}
