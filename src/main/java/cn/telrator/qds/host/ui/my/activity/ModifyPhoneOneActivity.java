/*
 * First step of changing the bound phone number. It shows the current user's phone, sends an SMS
 * code on request and checks the entered code with the server before moving on. Asking for a code
 * starts a countdown that keeps the send button unclickable until it finishes. The confirm button
 * is enabled only while the input is non-blank, and only a code of exactly six characters is sent
 * for checking. A 200 result opens ModifyPhoneThreeActivity and closes this screen, while the
 * no-code-received link opens ModifyPhoneTwoActivity and leaves this screen open.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.bean.logins.VerificationCodeBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.manager.ResultCodeDownTimer;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.FastJsonUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class ModifyPhoneOneActivity extends BaseQdsActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_no_received_msg)
    TextView tvNoReceivedMsg;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Timer from the latest send request; onDestroy cancels it so its callbacks stop changing
     * views after the activity is gone.
     */
    private ResultCodeDownTimer resultCodeDownTimer;

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true);
        tvPhone.setText(QdsUserHelper.getInstance().getUserInfo(this).phone);
        // The watcher runs after each edit to enable or disable the confirm button; until the
        // first edit the button keeps the state set in the layout.
        etVerificationCode.addTextChangedListener(textWatcher);
        // The shared layout's confirm button is relabelled as a next-step action for this screen.
        tvSure.setText("下一步");
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_change_phone;
    }

    @Override
    protected String getTitleName() {
        return "更换手机";
    }

    /**
     * 获取验证码
     */
    public void getVerificationCode() {
        // The request names the user and the purpose type "cophone"; no phone number is sent, so
        // the server chooses where the code goes.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        map.put("type", "cophone");

        ApiHelper.getLoginApi().verificationCode(map)
                .compose(Transformer.<VerificationCodeBean>switchSchedulers(null))
                .subscribe(new CommonObserver<VerificationCodeBean>() {
                    @Override
                    protected void onError(String msg) {
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean data) {
                    }
                });
    }

    /**
     * 收到验证码，检验是否正确
     *
     * @param phoneCode
     */
    public void checkPhoneCodeIsRight(String phoneCode) {
        HashMap map = new HashMap<>();
        map.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        map.put("smsCode", phoneCode);
        showProgressDialog(false);
        ApiHelper.getMyApi().postCheckPhoneCode(map)
                .compose(Transformer.<String>switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String msg) {
                        dismissProgressDialog();
                        showToast(msg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        dismissProgressDialog();
                        // Only code 200 counts as a correct code. Any other code shows the
                        // server's message, and a body that does not parse into a PostResultBean
                        // shows the generic network error.
                        PostResultBean postResultBean = FastJsonUtils.parseObject(data, PostResultBean.class);
                        if (postResultBean != null) {
                            if (postResultBean.getCode() == 200) {
                                startActivity(new Intent(ModifyPhoneOneActivity.this, ModifyPhoneThreeActivity.class));
                                // Finishing removes this step from the back stack, so Back from
                                // the next step does not return here.
                                finish();
                            } else {
                                showToast(postResultBean.getMessage());
                            }
                        } else {
                            showToastNetError();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_no_received_msg, R.id.tv_get_verification_code, R.id.tv_sure})
    public void onClickView(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // The countdown starts before the request is sent, so the button stays locked for the
            // full countdown even if the request fails.
            case R.id.tv_get_verification_code:
                countDownStart();
                getVerificationCode();
                break;
            case R.id.tv_sure:
                String phoneCode = etVerificationCode.getText().toString().trim();
                // Only the trimmed length is checked: "123456" is sent for checking, while "12345"
                // shows the error toast without any request.
                if (phoneCode != null && phoneCode.length() == 6) {
                    checkPhoneCodeIsRight(phoneCode);
                } else {
                    showToast(getResources().getString(R.string.error_verification_code));
                }
                break;
            case R.id.tv_no_received_msg:
                Intent intent = new Intent(this, ModifyPhoneTwoActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void countDownStart() {
        tvGetVerificationCode.setClickable(false);
        //60秒倒计时
        resultCodeDownTimer = new ResultCodeDownTimer(60, 1000);
        resultCodeDownTimer.start();
        resultCodeDownTimer.setListener(new ResultCodeDownTimer.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished, int counter) {
                tvGetVerificationCode.setText(counter + "s");
                tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color73000000));
            }

            @Override
            public void onFinish() {
                tvGetVerificationCode.setText("重新发送");
                // When the countdown ends the label becomes a resend prompt and the button accepts
                // clicks again.
                tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color10BBB8));
                tvGetVerificationCode.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (resultCodeDownTimer != null) {
            resultCodeDownTimer.cancel();
        }
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are required by the interface.
     */
    TextWatcher textWatcher = new TextWatcher() {// 监听输入框改变
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            isShowBtn();
        }
    };

    /**
     * 根据输入框内容是否为空来控制按钮是否可点击
     */
    private void isShowBtn() {
        String inputContent = etVerificationCode.getText().toString().trim();
        // Because of the trim, input of only spaces counts as empty and disables the button.
        if (!TextUtils.isEmpty(inputContent)) {
            tvSure.setEnabled(true);
        } else {
            tvSure.setEnabled(false);
        }
    }
}
