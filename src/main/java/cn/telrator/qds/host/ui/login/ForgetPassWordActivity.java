/*
 * Runs a forgot-password form in two phases: the first tap on the code button sends the phone
 * number to ForgetPassWordPresenter for an account check, and only a successful check unlocks the
 * rest of the form. The check's answer decides whether the ID card row is shown and required, then
 * requests an SMS code while a countdown locks the code button. Text watchers copy each field into
 * the trim fields and call isClick, which enables the confirm button only when every required
 * field is filled. Tapping confirm validates the fields locally before handing them to the
 * presenter, whose submitError and submitSuccess callbacks report the outcome.
 */
package cn.telrator.qds.host.ui.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.logins.VerifyRealNameAuthenticationBean;
import cn.telrator.qds.host.manager.ResultCodeDownTimer;
import cn.telrator.qds.host.ui.login.loginpresenter.ForgetPassWordPresenter;
import cn.telrator.qds.host.ui.login.loginview.ForgetPassWordView;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.EfficacyUitls;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Registered with ARouter under this path, so other screens open it by the path string.
 */
@Route(path = "/ui/home/ForgetPassWordActivity")
public class ForgetPassWordActivity extends BaseQdsActivity implements ForgetPassWordView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_hide_or_show_password)
    ImageView ivHideOrShowPassword;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.iv_card_id)
    ImageView ivCardId;
    @BindView(R.id.view_card_id)
    View viewCardId;
    @BindView(R.id.rl_card_id)
    RelativeLayout rlCardId;
    @BindView(R.id.rl_get_verification_code)
    RelativeLayout rlGetVerificationCode;
    @BindView(R.id.rl_input_password)
    RelativeLayout rlInputPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;


    /**
     * Latest trimmed contents of the four inputs, written by the text watchers and read by
     * isClick; trimCardId stays null until the ID row is required, since its watcher only records
     * text then.
     */
    private String trimPhone;
    private String trimCardId;
    private String trimVerificationCode;
    private String trimPassword;
    /**
     * Starts true so the toggle call in initView flips it to false, which masks the password on
     * first display.
     */
    private boolean isShowePassword = true;

    /**
     * Non-null only while a countdown runs; onFinish sets it back to null, and the phone watcher
     * reads it so typing mid-countdown does not re-enable the code button.
     */
    private ResultCodeDownTimer mResultCodeDownTimer;

    private ForgetPassWordPresenter forgetPassWordPresenter;
    /**
     * Set true only by a code-200 account check that carries data, and set false on a check error;
     * it gates isClick and decides whether the code button skips the account check.
     */
    private boolean isVerifyRealNameAuthenticationSuccess = false;

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true, true);
        // Binding must come before any access to the annotated views below, which are null until
        // then, and it also attaches the click listeners.
        ButterKnife.bind(this);
        // Picks which rows of the layout show for this screen: the forgot link and ID row start
        // hidden, while the code, password and confirm rows are shown.
        tvForgetPassword.setVisibility(View.GONE);
        tvVerification.setVisibility(View.VISIBLE);
        rlCardId.setVisibility(View.GONE);
        rlGetVerificationCode.setVisibility(View.VISIBLE);
        rlInputPassword.setVisibility(View.VISIBLE);
        rlLogin.setVisibility(View.VISIBLE);

        // Called once here to mask the password field and show the matching eye icon.
        cutShowPassWord();

        tvVerification.setVisibility(View.GONE);
        // Setting a click listener makes a view clickable, so this has to follow the bind call;
        // the confirm button stays inert until isClick enables it.
        rlLogin.setClickable(false);

        // Hints and the button label are set in code: enter phone number, enter verification code,
        // set new password, and confirm.
        etPhone.setHint("输入手机号码");
        etVerificationCode.setHint("输入验证码");
        etPassword.setHint("设置新密码");
        tvLogin.setText("确定");


        ivPhone.setVisibility(View.GONE);
        ivCardId.setVisibility(View.GONE);
        ivVerificationCode.setVisibility(View.GONE);
        ivPassword.setVisibility(View.GONE);

        // Like the confirm button, the code button is disabled after binding and only becomes
        // tappable once the phone watcher sees 11 characters.
        tvGetVerificationCode.setClickable(false);

    }

    //是否已实名认证，默认否
    boolean isRealNameAuthentication = false;

    @Override
    protected void initData() {
        // The presenter receives this activity as its view, so its results come back through the
        // callback methods below.
        forgetPassWordPresenter = new ForgetPassWordPresenter(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Records the phone before re-running isClick, so the confirm button reflects the
                // newest text.
                trimPhone = etPhone.getText().toString().trim();
                isClick(trimPhone, trimCardId, trimVerificationCode, trimPassword);
                // The code button becomes tappable once the trimmed phone reaches 11 characters,
                // unless a countdown is running; anything shorter greys it out again.
                if (etPhone.getText().toString().trim() == null || etPhone.getText().toString().trim().length() < 11) {
                    tvGetVerificationCode.setClickable(false);
                    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color73000000));
                } else if (mResultCodeDownTimer == null) {
                    tvGetVerificationCode.setClickable(true);
                    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color10BBB8));
                }
            }
        });

        etCardId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The ID number is recorded only after the account check marked the user as
                // real-name verified; before that the row is hidden and isClick ignores
                // trimCardId.
                if (isRealNameAuthentication) {
                    trimCardId = etCardId.getText().toString().trim();
                    isClick(trimPhone, trimCardId, trimVerificationCode, trimPassword);
                }
            }
        });

        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each remaining watcher follows the same pattern: store the trimmed text, then
                // re-evaluate the confirm button.
                trimVerificationCode = etVerificationCode.getText().toString().trim();
                isClick(trimPhone, trimCardId, trimVerificationCode, trimPassword);
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                trimPassword = etPassword.getText().toString().trim();
                isClick(trimPhone, trimCardId, trimVerificationCode, trimPassword);


            }
        });

    }

    /**
     * Enables the confirm button only after a successful account check and when every required
     * field is non-empty; for a real-name account the ID number is also required. Example: checked
     * account without real-name status, phone and code filled, password empty, so the button stays
     * unclickable with the bg_register background. Every caller passes the fields of the same
     * names.
     */
    private void isClick(String trimPhone, String trimCardId, String trimVerificationCode, String trimPassword) {
        // Before the account check succeeds the button keeps its state, which is unclickable from
        // initView.
        if (!isVerifyRealNameAuthenticationSuccess) {
            return;
        }

        if (isRealNameAuthentication) {
            if (TextUtils.isEmpty(trimPhone) || TextUtils.isEmpty(trimCardId) || TextUtils.isEmpty
                    (trimVerificationCode) || TextUtils.isEmpty(trimPassword)) {
                rlLogin.setClickable(false);
                rlLogin.setBackgroundResource(R.drawable.bg_register);

            } else {
                rlLogin.setClickable(true);
                rlLogin.setBackgroundResource(R.drawable.bg_login);
            }
        } else {
            if (TextUtils.isEmpty(trimPhone) || TextUtils.isEmpty(trimVerificationCode) || TextUtils.isEmpty
                    (trimPassword)) {
                rlLogin.setClickable(false);
                rlLogin.setBackgroundResource(R.drawable.bg_register);

            } else {
                rlLogin.setClickable(true);
                rlLogin.setBackgroundResource(R.drawable.bg_login);
            }
        }
    }

    @OnClick({R.id.iv_hide_or_show_password, R.id.rl_login, R.id.tv_get_verification_code, R.id.tv_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_hide_or_show_password:
                cutShowPassWord();
                break;
            case R.id.rl_login:
                // The dialog is shown before validation; submitData dismisses it on every local
                // validation failure.
                showProgressDialog(false);
                submitData();
                break;
            case R.id.tv_get_verification_code:
                // Repeated taps in quick succession are dropped by ClickUtil before any dialog
                // appears.
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                showProgressDialog(false);
                String phone = etPhone.getText().toString().trim();
                // 账号已校验过则直接获取验证码
                if (isVerifyRealNameAuthenticationSuccess) {
                    // No callback answers the code request, so the dialog closes here.
                    dismissProgressDialog();
                    getPhoneNuber();
                } else {
                    // First tap: a valid phone goes to the presenter's account check, whose
                    // success callback requests the code; an invalid one closes the dialog and
                    // shows the phone error.
                    if (forgetPassWordPresenter != null) {
                        if (EfficacyUitls.isTelPhoneNumber(phone)) {
                            forgetPassWordPresenter.verifyRealNameAuthentication(phone);
                        } else {
                            dismissProgressDialog();
                            ToastUtil.showToast(this, getResources().getString(R.string.error_phone));
                        }
                    }
                }
                break;
        }
    }


    //密码是否隐藏显示
    private void cutShowPassWord() {
        // Flips first, then applies: true shows plain text through
        // HideReturnsTransformationMethod, false masks it through PasswordTransformationMethod.
        isShowePassword = !isShowePassword;

        if (isShowePassword) {
            ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_hide_password);
            //显示
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_show_password);
            //隐藏
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    //提交数据
    private void submitData() {
        // Checks run in order and stop at the first failure: phone format, ID number only while
        // its row is visible, code length exactly 6, then the password rule. Example: code 12345
        // has length 5, so the code error toast shows and nothing is sent.
        String phone = etPhone.getText().toString().trim();
        String cardId = etCardId.getText().toString().trim();
        String verificationCode = etVerificationCode.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        if (!EfficacyUitls.isTelPhoneNumber(phone)) {
            dismissProgressDialog();
            ToastUtil.showToast(this, getResources().getString(R.string.error_phone));
        } else if (rlCardId.getVisibility() == View.VISIBLE && !EfficacyUitls.isLegalId(cardId)) {
            dismissProgressDialog();
            ToastUtil.showToast(this, getResources().getString(R.string.error_idcare));
        } else if (verificationCode != null && verificationCode.length() != 6) {
            dismissProgressDialog();
            ToastUtil.showToast(this, getResources().getString(R.string.error_verification_code));
        } else if (!EfficacyUitls.isRightPwd(pwd)) {
            dismissProgressDialog();
            ToastUtil.showToast(this, getResources().getString(R.string.error_password));
        } else {
            // Reached only when all checks pass; cardId is sent as read from its field whether or
            // not the row is shown.
            forgetPassWordPresenter.submit(phone, cardId, verificationCode, pwd);
        }
    }

    //获取验证码
    public void getPhoneNuber() {
        // Re-reads the phone from the field rather than trimPhone, and starts the countdown before
        // the request so the button locks at once; forgetpwd is passed to the presenter as the
        // second argument.
        String phone = etPhone.getText().toString().trim();
        if (EfficacyUitls.isTelPhoneNumber(phone)) {
            countDownStart();
            if (forgetPassWordPresenter != null) {
                //获取验证码
                forgetPassWordPresenter.getVerificationCode(phone, "forgetpwd");
            }
        } else {
            dismissProgressDialog();
            ToastUtil.showToast(this, "请输入正确的手机号码");
        }
    }

    /**
     * 倒计时开始
     */
    private void countDownStart() {
        // Blocks taps until onFinish clears mResultCodeDownTimer and makes the button clickable
        // again.
        tvGetVerificationCode.setClickable(false);
        // Constructed with 60 and 1000L; each onTick writes the seconds plus s, such as 59s, onto
        // the code button in the greyed colour.
        mResultCodeDownTimer = new ResultCodeDownTimer(60, 1000L);
        mResultCodeDownTimer.start();
        //事件回调
        mResultCodeDownTimer.setListener(new ResultCodeDownTimer.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished, int seconds) {
                tvGetVerificationCode.setText(seconds + "s");
                tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color73000000));

            }

            @Override
            public void onFinish() {
                // Clearing the timer lets the phone watcher re-enable the button on later edits;
                // the button itself is re-enabled here with a resend label.
                mResultCodeDownTimer = null;
                tvGetVerificationCode.setText("重新发送");
                tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color10BBB8));
                tvGetVerificationCode.setClickable(true);
            }
        });
    }

    @Override
    public void verifyRealNameAuthenticationError(String message) {
        dismissProgressDialog();
        ToastUtil.showToast(this, message);
        // A failed check keeps the form locked, so the next code-button tap runs the check again.
        isVerifyRealNameAuthenticationSuccess = false;
    }

    @Override
    public void verifyRealNameAuthenticationSuccess(VerifyRealNameAuthenticationBean bean) {
        // Closes the dialog shown by the code-button tap whatever the result code.
        dismissProgressDialog();
        // Code 7116 shows a toast and leaves the form locked; any code other than 7116 or 200 does
        // nothing beyond closing the dialog.
        if (bean.getCode() == 7116) {
            ToastUtil.showToast(this, "未注册");
        } else if (bean.getCode() == 200) {
            VerifyRealNameAuthenticationBean.DataBean data = bean.getData();
            if (data != null) {
                // Set before the code request, so a later tap on the code button goes straight to
                // getPhoneNuber.
                isVerifyRealNameAuthenticationSuccess = true;
                // 认证了
                if (data.getCertificationStatus() == 1) {
                    rlCardId.setVisibility(View.VISIBLE);
                    //调取验证码
                    getPhoneNuber();
                    // isClick is not called here, so the confirm button's state updates on the
                    // next edit of any field.
                    isRealNameAuthentication = true;

                } else {// 没有认证
                    rlCardId.setVisibility(View.GONE);
                    //调取验证码
                    getPhoneNuber();
                    isRealNameAuthentication = false;
                }
            }
        }
    }

    @Override
    public void submitError(String message) {
        ToastUtil.showToast(this, message);

    }

    @Override
    public void submitSuccess(String message) {
        // Closes the screen after showing the server's message.
        ToastUtil.showToast(this, message);
        finish();

    }

    /**
     * Left empty; loading on this screen goes through showProgressDialog and dismissProgressDialog
     * instead.
     */
    @Override
    public void dismissLoading() {

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_pass_word;
    }

    @Override
    protected String getTitleName() {
        return "忘记密码";
    }

    @Override
    public void showLoading(boolean showCancel) {

    }
}
