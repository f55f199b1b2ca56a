/*
 * Verifies an SMS code before adding a bank card. initView starts a 60-second resend countdown,
 * reads the phoneNumber and key extras, and wires the code input and the bind button. initData
 * then builds the BankCardSmsPersent and requests the first SMS for that number. Tapping bind
 * sends the stored key with the typed code through addBankCard; on success the screen shows the
 * message and opens BankCardActivity. countTime is shared between the timer and the label it
 * rewrites on each tick.
 */
package cn.telrator.qds.host.ui.wallet;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.ui.wallet.WalletPersenter.BankCardSmsPersent;
import cn.telrator.qds.host.ui.wallet.WalletView.BankCardSmsView;
import cn.telrator.qds.host.uitls.ToastUtil;
import cn.telrator.qds.host.widget.IdentifyingCodeView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 类作用描述:
 * 银行卡短信验证码界面
 */
@Route(path = "/ui/home/BankCardSMSVerificationActivity")
public class BankCardSMSVerificationActivity extends BaseQdsActivity implements BankCardSmsView {


    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.icv_verify_code)
    IdentifyingCodeView icvVerifyCode;
    @BindView(R.id.tv_bind_bank_car)
    TextView tvBindBankCar;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    private String phoneNumber;
    /**
     * Seconds left in the resend countdown; set by the timer's constructor, decremented on each
     * tick and zeroed at finish.
     */
    private int countTime;
    /**
     * Passed back unchanged to addBankCard together with the typed code.
     */
    private String key;
    private BankCardSmsPersent bankCardSmsPersent;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bank_card_sms_verification;
    }

    @Override
    protected String getTitleName() {
        return "短信验证码";
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF, true);
        countDownStart();
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        key = getIntent().getStringExtra("key");

        icvVerifyCode.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The toast shows the code only when the number of characters entered equals
                // getTextCount().
                if (icvVerifyCode.getTextCount() == icvVerifyCode.getTextContent().length()) {
                    showToast(icvVerifyCode.getTextContent());
                }
            }

            @Override
            public void deleteContent() {

            }

        });
        tvPhoneNumber.setText("已向" + phoneNumber + "发送验证码");
        // Because this runs after ButterKnife.bind, it replaces the listener the binding put on
        // the same view, so bind taps run here and not through onClick.
        tvBindBankCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String smsCode = icvVerifyCode.getTextContent();
                // Uses the presenter created in initData.
                bankCardSmsPersent.addBankCard(key, smsCode);
            }
        });
    }
    @Override
    protected void initData() {
        super.initData();
        bankCardSmsPersent = new BankCardSmsPersent(this);
        bankCardSmsPersent.getSms(phoneNumber, "bbankcard");
    }

    @OnClick({R.id.tv_count_down, R.id.tv_bind_bank_car})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_count_down:
                // onTick marks the label unclickable, so once ticking starts this branch can run
                // again only after onFinish re-enables it; each run puts a fresh 60-second timer
                // in mResultCodeDownTimer.
                countDownStart();
                bankCardSmsPersent.getSms(phoneNumber, "bbankcard");
                break;
            case R.id.tv_bind_bank_car:
                String smsCode = String.valueOf(icvVerifyCode.getTextContent());
                break;
            default:
                break;
        }
    }

    private ResultCodeDownTimer mResultCodeDownTimer;

    private void countDownStart() {
        mResultCodeDownTimer = new ResultCodeDownTimer(60, 1000);
        mResultCodeDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getSmsSuccess(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void getSmsError(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void addBankCardError(String errorMsg) {
        ToastUtil.showToast(this, errorMsg);
    }

    @Override
    public void addBankCardSuccess(String message) {
        ToastUtil.showToast(this, message);
        // BankCardActivity requests its list in onResume, so opening it fetches the card list
        // again.
        ARouter.getInstance().build("/ui/home/BankCardActivity").navigation();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading(boolean flag) {

    }


    class ResultCodeDownTimer extends CountDownTimer {

        public ResultCodeDownTimer(int second, long downInterval) {
            // Seconds become milliseconds: 60 gives a 60000 ms timer that ticks every 1000 ms.
            super(second * 1000, downInterval);
            countTime = second;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Example: countTime starts at 60, so the first tick shows 重新发送验证码59s.
            countTime--;
            tvCountDown.setText("重新发送验证码" + countTime + "s");
            tvCountDown.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Zeroed here however many ticks fired, and the label is made clickable again for a
            // resend.
            countTime = 0;
            tvCountDown.setTextColor(getResources().getColor(R.color.color00BBB8));
            tvCountDown.setText("重新发送验证码");
            tvCountDown.setClickable(true);
        }

    }


}
