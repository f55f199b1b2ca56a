/*
 * Second step of removing a bank card. It reads the card id and number from the launching Intent,
 * asks for an SMS code for the logged-in user, and runs a 60-second resend countdown. On confirm
 * it sends the store id, card id and typed code to the wallet API. The description set in initView
 * uses substringBankNumber, so it relies on initBundle having filled that field first. The inner
 * timer shares countTime and tvCountDown with the activity. A response code of 200 posts a
 * REFRESH_BANK_LIST event and routes to the bank card list; any other code only shows the server
 * message.
 */
package cn.telrator.qds.host.ui.wallet;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.walletbeans.UnbindBankCardBean;
import cn.telrator.qds.host.event.Event;
import cn.telrator.qds.host.event.EventType;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.net.VerificationCode;
import cn.telrator.qds.host.ui.wallet.WalletView.BankCardSmsView;
import cn.telrator.qds.host.uitls.ToastUtil;
import cn.telrator.qds.host.widget.IdentifyingCodeView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/ui/home/UnBindBankCardSMSVerificationActivity")
public class UnBindBankCardSMSVerificationActivity extends BaseQdsActivity implements BankCardSmsView {

    /**
     * 提示
     */
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * 手机
     */
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    /**
     * 输入验证码
     */
    @BindView(R.id.icv_verify_code)
    IdentifyingCodeView icvVerifyCode;
    /**
     * 重新发送
     */
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    /**
     * 绑定银行卡
     */
    @BindView(R.id.tv_bind_bank_car)
    TextView tvBindBankCar;
    /**
     * Card id from the Intent extra "bankId"; sent unchanged as the bankId parameter of the unbind
     * request.
     */
    private String bankId;
    private UserInfo userInfo;
    private String phoneNumber;
    /**
     * Last four characters of the card number, shown in the description; stays null when the
     * number has four or fewer characters.
     */
    private String substringBankNumber;
    private ResultCodeDownTimer mResultCodeDownTimer;
    /**
     * Seconds left on the resend countdown; set by the timer's constructor, lowered on each tick
     * and zeroed on finish.
     */
    private int countTime;
    private String key;

    @Override
    protected void initBundle() {
        super.initBundle();
        Intent intent = getIntent();
        if (intent != null) {
            bankId = intent.getStringExtra("bankId");
            String bankNumber = intent.getStringExtra("bankNumber");
            // Example: "6222020200112233" has length 16, so substring(12, 16) gives "2233".
            if (bankNumber.length() > 4) {
                substringBankNumber = bankNumber.substring(bankNumber.length() - 4, bankNumber.length());
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF, true);
        userInfo = QdsUserHelper.getInstance().getUserInfo(this);
        // The first code is requested in initData, so the resend link starts locked for the full
        // countdown.
        countDownStart();


        icvVerifyCode.setInputCompleteListener(new IdentifyingCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Fires only when the number of characters typed equals the widget's text count,
                // so every box is filled; the code is then echoed in a toast.
                if (icvVerifyCode.getTextCount() == icvVerifyCode.getTextContent().length()) {
                    showToast(icvVerifyCode.getTextContent());
                }
            }

            @Override
            public void deleteContent() {
            }
        });

        // A fresh local lookup, separate from the field, supplies the phone number for the "code
        // sent to" text; if no user is stored, the text stays as laid out.
        UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(this);
        if (userInfo != null) {
            tvPhoneNumber.setText("已向" + userInfo.phone + "发送验证码");
        }

        tvBindBankCar.setText("解绑");

        tvDes.setVisibility(View.VISIBLE);
        tvDes.setText("正在解绑尾号" + substringBankNumber + "的银行");
    }

    @Override
    protected void initData() {
        super.initData();
        getSms();
    }

    /**
     * Requests an SMS code of type "rbankcard" for the current user. Success is silent and only
     * errors are toasted; nothing is sent when no user is loaded.
     */
    private void getSms() {
        if (userInfo != null) {
            VerificationCode.getVerificationCode("", userInfo.userId, "rbankcard", new VerificationCode.VerificationCodelisten() {
                @Override
                public void onVerificationCodelistenSuccess(String message) {

                }

                @Override
                public void onVerificationCodelistenError(String message) {
                    showToast(message);
                }
            });
        }
    }

    /**
     * The BankCardSmsView callbacks below each only show the given message as a toast.
     */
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
    }

    @Override
    public void showLoading(boolean isLoading) {

    }

    @Override
    public void dismissLoading() {

    }


    @OnClick({R.id.tv_count_down, R.id.tv_bind_bank_car})
    public void onClick(View view) {
        String smsCode;
        switch (view.getId()) {
            // Resend restarts the countdown before requesting a new code, so the link is locked
            // again while the request runs.
            case R.id.tv_count_down:
                countDownStart();
                getSms();
                break;
            case R.id.tv_bind_bank_car:
                smsCode = icvVerifyCode.getTextContent();
                // Proceeds only with a non-null code and a loaded user, because the request needs
                // userInfo.storeId.
                if (smsCode != null && userInfo != null) {
                    unBindBankCard(smsCode);
                } else {
                    showToast("输入正确的验证码");
                }
                break;
        }
    }

    /**
     * Sends storeId, bankId and the code currently in the input widget to the unbind endpoint,
     * then reacts to the response code.
     */
    private void unBindBankCard(String smsCode) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put("storeId", userInfo.storeId);
        params.put("bankId", bankId);
        params.put("smsCode", icvVerifyCode.getTextContent());
        ApiHelper.getWalletApi().getUnbindBankCard(params)
                .compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<UnbindBankCardBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(UnbindBankCardBean data) {
                        // A null body is ignored without any message.
                        if (data != null) {
                            //Response:成功、失败
                            if (data.getCode() == 200) {
                                // Posted before navigation so that any screen subscribed to
                                // REFRESH_BANK_LIST can reload its card list.
                                Event event = new Event();
                                event.setType(EventType.REFRESH_BANK_LIST);
                                EventBus.getDefault().post(event);
                                showToast(data.getMessage());
                                ARouter.getInstance().build("/ui/home/BankCardActivity")
                                        .navigation();
                            } else {
                                showToast(data.getMessage());
                            }
                        }
                    }
                });
    }

    private void countDownStart() {
        mResultCodeDownTimer = new ResultCodeDownTimer(60,//总计时长（总秒数)
                1 * 1000);//计时间隔(单位：毫秒)
        // Each call builds and starts a new timer, which resets countTime to 60.
        mResultCodeDownTimer.start();
    }

    @Override
    protected String getTitleName() {
        return "解绑银行卡";
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bank_card_sms_verification;
    }


    /**
     * 计时器
     */
    class ResultCodeDownTimer extends CountDownTimer {
        /**
         * Converts seconds to milliseconds for CountDownTimer and seeds countTime with the same
         * seconds, so the label matches the timer.
         */
        public ResultCodeDownTimer(int seconds, long countDownInterval) {
            //参数seconds 表示倒计时的总秒数
            //参数countDownInterval 表示间隔多少毫秒调用一次 onTick 方法
            //例如: countDownInterval =1000  ; 表示每 1000毫秒(1秒) 调用一次 onTick()
            super(seconds * 1000, countDownInterval);
            countTime = seconds;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Decrements before displaying. With 60 seconds, the first tick, which CountDownTimer
            // delivers right after start, shows "59s". The link stays unclickable while counting.
            countTime--;
            tvCountDown.setText("重新发送验证码" + countTime + "s");
            tvCountDown.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the resend link with the highlight colour and plain text, and makes it
            // clickable again.
            countTime = 0;
            tvCountDown.setTextColor(getResources().getColor(R.color.color00BBB8));
            tvCountDown.setText("重新发送验证码");
            tvCountDown.setClickable(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBankList(Event event) {

    }
}
