/*
 * Runs the phone registration screen: three text watchers cache the trimmed phone, code and
 * password and, together with the agreement toggle, decide whether the register button is enabled,
 * while the phone watcher and a 60-second countdown gate the get-code button. Tapping register
 * checks each field again in turn, then asks RegisterPresenter to register. The presenter
 * callbacks chain the rest: a successful registration starts a password login with the same phone
 * and password. A successful login caches the user id and token and requests the full profile,
 * which is saved before routing to the success screen.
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
import cn.telrator.qds.host.bean.logins.LoginBean;
import cn.telrator.qds.host.bean.logins.OherUserInfoBean;
import cn.telrator.qds.host.bean.logins.RegisterBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.jsbridge.JumpToJs;
import cn.telrator.qds.host.manager.ResultCodeDownTimer;
import cn.telrator.qds.host.ui.login.loginpresenter.RegisterPresenter;
import cn.telrator.qds.host.ui.login.loginview.RegisterView;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.EfficacyUitls;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 类的功能描述  注册页面
 */
@Route(path = "/ui/home/RegisterActivity")
public class RegisterActivity  extends BaseQdsActivity implements RegisterView{
    /**
     * Assigned by ButterKnife.bind in initView, so every one of these fields is null until
     * initView has run.
     */
    @BindView(R.id.iv_phone)        ImageView ivPhone;
    @BindView(R.id.et_phone)        EditText etPhone;
    @BindView(R.id.view_phone)      View viewPhone;
    @BindView(R.id.iv_verification_code)    ImageView ivVerificationCode;
    @BindView(R.id.et_verification_code)    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)    TextView tvGetVerificationCode;
    @BindView(R.id.iv_password)         ImageView ivPassword;
    @BindView(R.id.et_password)         EditText etPassword;
    @BindView(R.id.iv_hide_or_show_password)        ImageView ivHideOrShowPassword;
    @BindView(R.id.view)            View view;
    @BindView(R.id.tv_forget_password)  TextView tvForgetPassword;
    @BindView(R.id.rl_register)         RelativeLayout rlRegister;
    @BindView(R.id.iv_check)            ImageView ivCheck;
    @BindView(R.id.tv_read_protocol)    TextView tvReadProtocol;
    @BindView(R.id.tv_goto_login)       TextView tvGotoLogin;
    @BindView(R.id.tv_read)             TextView tvRead;

    /**
     * Starts true so that the first cutShowPassWord call in initView flips it to false and masks
     * the password; true means the password is shown as plain text.
     */
    private boolean isShowePassword = true;
    /**
     * Starts false and is flipped by both rl_check and tv_read; isClick and the register tap both
     * require it.
     */
    private boolean isAgreementProtocol;

    /**
     * Trimmed field text cached by the watchers in initData and passed to isClick; each is null
     * until its first edit, which TextUtils.isEmpty counts as empty.
     */
    private String phoneContent;
    private String verificationCodeNumber;
    private String passwordNumber;

    /**
     * Non-null only while a countdown runs: countDownStart sets it and onFinish clears it. The
     * phone watcher reads it so that it does not re-enable the get-code button mid-countdown.
     */
    private ResultCodeDownTimer mResultCodeDownTimer;

    private RegisterPresenter registerPresenter;
    /**
     * Set on the register tap and reused by registSuccess to log in; getPhoneNuber also overwrites
     * phoneNumber, but the register tap sets it again before any registration.
     */
    private String phoneNumber;
    private String passWord;
    private RegisterBean.DataBean data;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF, true, true);
        tvForgetPassword.setVisibility(View.GONE);
        etPassword.setHint(getResources().getString(R.string.set_password));
        ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_hide_password);
        ivCheck.setBackgroundResource(isAgreementProtocol ? R.mipmap.register_read_protocol : R.mipmap.register_unread_protocol);

        tvReadProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                JumpToJs.jumpToJsPage(RegisterActivity.this, "pages/agreement/innerPath/registration/registration", null);
            }
        });

        // Replaces the icon set above: the toggle flips isShowePassword from true to false, which
        // masks the text and shows the show-password icon.
        cutShowPassWord();
        // This must come after ButterKnife.bind, because attaching a click listener makes a view
        // clickable again and would undo an earlier disable. isClick enables it once every input
        // is filled.
        rlRegister.setClickable(false);

        getQtbBase().findViewById(R.id.v_divide).setVisibility(View.GONE);

        tvRead.setText("我同意协议");
        // Same ordering reason as the register button; the phone watcher enables it once 11
        // characters are typed.
        tvGetVerificationCode.setClickable(false);

    }

    /**
     * 显示或隐藏密码
     */
    private void cutShowPassWord() {
        // Each call inverts the state: true shows plain text with the hide icon, false masks the
        // text and shows the show icon.
        isShowePassword = !isShowePassword;
        if (isShowePassword){
            ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_hide_password);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_show_password);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

    }

    /**
     * 60秒倒计时
     */
    private void countDownStart() {
        // The button stays unclickable until onFinish, which clears mResultCodeDownTimer; the phone
        // watcher leaves it locked while the countdown runs.
        tvGetVerificationCode.setClickable(false);
        // Built with a count of 60 and a 1000 ms interval; each tick writes its seconds value as
        // the label, such as 59s, in grey.
        mResultCodeDownTimer = new ResultCodeDownTimer(60, 1000L);
        mResultCodeDownTimer.start();
        mResultCodeDownTimer.setListener(new ResultCodeDownTimer.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished, int seconds) {
                tvGetVerificationCode.setText(seconds + "s");
                tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color73000000));
            }

            @Override
            public void onFinish() {
                // Cleared first so that later phone edits may enable the button again once the
                // countdown is over.
                mResultCodeDownTimer = null;
                tvGetVerificationCode.setText("重新发送");
                tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color10BBB8));
                tvGetVerificationCode.setClickable(true);
            }
        });

    }

    @OnClick({R.id.tv_get_verification_code, R.id.iv_hide_or_show_password, R.id.rl_check,
             R.id.rl_register, R.id.tv_goto_login,R.id.tv_read})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_get_verification_code:
                    // A fast repeat tap returns before the dialog is shown, so a rejected tap
                    // leaves no dialog open.
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    showProgressDialog(false);
                    // For a valid number the dialog stays up here; getPhoneNuber closes it only
                    // when the number is invalid.
                    getPhoneNuber();
                break;
            case R.id.iv_hide_or_show_password:
                    if (ClickUtil.isFastDoubleClick())
                        return;
                    cutShowPassWord();
                break;
            case R.id.rl_check:
                    switchAgreementProtocol();
                break;
            case R.id.rl_register:
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                    showProgressDialog(false);

                    phoneNumber = etPhone.getText().toString().trim();
                    // Checks run in a fixed order (phone, code, password, agreement), and the
                    // first failure closes the dialog, shows its message and returns, so one tap
                    // shows at most one message.
                    if (!EfficacyUitls.isTelPhoneNumber(phoneNumber)) {
                        dismissProgressDialog();
                        ToastUtil.showToast(this, "请输入正确的手机号码");
                        return;
                    }

                    String verificationCode = etVerificationCode.getText().toString().trim();
                    // The code must be exactly 6 characters after trimming: 12345 (5) or 1234567
                    // (7) stops here, while 123456 goes on to the password check.
                    if (verificationCode != null && verificationCode.length() != 6){
                        dismissProgressDialog();
                        ToastUtil.showToast(this, getResources().getString(R.string.error_verification_code));
                        return;
                    }

                    passWord = etPassword.getText().toString().trim();
                    if (!EfficacyUitls.isRightPwd(passWord)){
                        dismissProgressDialog();
                        ToastUtil.showToast(this, getResources().getString(R.string.error_password));
                        return;
                    }

                    if (!isAgreementProtocol) {
                        dismissProgressDialog();
                        ToastUtil.showToast(this, "请勾选企大宝平台协议");
                        return;
                    }

                    // The reply arrives through registSuccess or registError; registSuccess reuses
                    // the phoneNumber and passWord stored above to log in.
                    if (registerPresenter != null)
                        registerPresenter.registerAccountNumber(phoneNumber,verificationCode, passWord);

                break;
            case R.id.tv_goto_login:
                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }
                    finish();
                break;
            // The agreement label toggles the same state as the checkbox row.
            case R.id.tv_read:
                    switchAgreementProtocol();
                break;
        }
    }

    /**
     * 切换是否选中协议
     */
    public void switchAgreementProtocol() {
        isAgreementProtocol = !isAgreementProtocol;

        ivCheck.setBackgroundResource(isAgreementProtocol ? R.mipmap.register_read_protocol : R.mipmap.register_unread_protocol);
        // Re-evaluates the register button with the cached text, because toggling the agreement
        // alone can enable or disable it.
        isClick(phoneContent, verificationCodeNumber, passwordNumber,  isAgreementProtocol);
    }

    @Override
    protected void initData() {
        super.initData();
        // Created here, after initView, so the register and get-code paths check it for null
        // before use.
        registerPresenter = new RegisterPresenter(this);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field rather than the Editable; both hold the new text by the time
                // afterTextChanged runs.
                phoneContent = etPhone.getText().toString().trim();

                isClick(phoneContent, verificationCodeNumber, passwordNumber,  isAgreementProtocol);

                // Fewer than 11 characters disables the get-code button and 11 or more enables it,
                // unless a countdown is running. This is separate from the register button state
                // set by isClick.
                if (etPhone.getText().toString().trim() == null || etPhone.getText().toString().trim().length() < 11){
                    tvGetVerificationCode.setClickable(false);
                    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color73000000));
                }else if (mResultCodeDownTimer == null) {
                    tvGetVerificationCode.setClickable(true);
                    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color10BBB8));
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
                // There is no length check here; isClick needs the code only to be non-empty, and
                // the 6-character rule is applied on the register tap.
                verificationCodeNumber = etVerificationCode.getText().toString().trim();

                isClick(phoneContent, verificationCodeNumber, passwordNumber,  isAgreementProtocol);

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

                passwordNumber = etPassword.getText().toString().trim();

                isClick(phoneContent,verificationCodeNumber, passwordNumber,  isAgreementProtocol);
            }
        });

    }


    /**
     * 注册按钮是否可以点击变换样式
     */
    private void isClick(String phoneContent, String verificationCodeNumber, String passwordNumber, boolean isAgreementProtocol) {

        // All three cached values must be non-empty and the agreement ticked; the content is not
        // validated here. For example, phone 1, code 1 and password 1 with the agreement ticked
        // enable the button, and the tap then stops at the phone check.
        if (!TextUtils.isEmpty(phoneContent) && !TextUtils.isEmpty(verificationCodeNumber) && !TextUtils.isEmpty(passwordNumber)  && isAgreementProtocol){
            rlRegister.setClickable(true);
            // Both branches set clickability and background together, so the look always matches
            // whether a tap is accepted.
            rlRegister.setBackgroundResource(R.drawable.bg_login);
        }else {
            rlRegister.setClickable(false);
            rlRegister.setBackgroundResource(R.drawable.bg_register);
        }
    }

    /**
     * 验证手机格式，请求验证码
     */
    public void getPhoneNuber() {
        phoneNumber = etPhone.getText().toString().trim();
        if (!EfficacyUitls.isTelPhoneNumber(phoneNumber)) {
            dismissProgressDialog();
            ToastUtil.showToast(this, "请输入正确的手机号码");
            return;
        }

        // The countdown starts before the request is sent, and nothing in this class stops it if
        // the request fails, so the button stays locked for the whole countdown.
        countDownStart();
        if (registerPresenter != null)
            registerPresenter.getVerificationCode(phoneNumber, "register");
    }

    @Override
    public void registSuccess(RegisterBean registerBean) {
         // Keeps the returned data, then logs in with the phone_pwd type and the source string, so
         // that loginSuccess receives a token for the new account.
         data = registerBean.getData();
        if (registerPresenter != null) {
            registerPresenter.uerLogin("phone_pwd", getResources().getString(R.string.source), phoneNumber, passWord, "");
        }
    }

    @Override
    public void registError(String message) {
        // Closes the dialog opened by the register tap when registration fails.
        dismissProgressDialog();
        ToastUtil.showToast(this, message);
    }

    /**
     * Left empty; this screen shows and hides its progress dialog directly instead.
     */
    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoading(boolean isProgress) {

    }

    //获取其他信息
    @Override
    public void getOherUserInfoError(String errorMessage) {
        // Reached after login has already cached an id and token, so the clearing below leaves no
        // user cached.
        dismissProgressDialog();
        ToastUtil.showToast(this,errorMessage);
        //清除缓存的信息
        QdsUserHelper.getInstance().clearUserInfo(this);
    }

    @Override
    public void getOtherInfoSuccess(OherUserInfoBean.DataBean bean, String tokenId) {
        // Replaces the id-and-token record from loginSuccess with the full profile; tokenId comes
        // from the login, and the other fields are copied from the profile bean.
        dismissProgressDialog();
        //保存用户信息
        UserInfo userInfo = new UserInfo();
        userInfo.userId =  bean.getUserId();
        userInfo.tokenId = tokenId;
        userInfo.accountStatus = bean.getAccountStatus();
        userInfo.certificationStatus = bean.getCertificationStatus();
        userInfo.loginName = bean.getLoginName();
        userInfo.phone = bean.getPhone();
        userInfo.registerTime = bean.getRegisterTime();
        userInfo.roles = bean.getRoles();
        userInfo.sex = bean.getSex();
        userInfo.storeId = bean.getStoreId();
        userInfo.time = bean.getTime();
        userInfo.userName = bean.getUserName();
        userInfo.avatarUrl = bean.getAvatarUrl();
        userInfo.storeStatus = bean.getStoreStatus();
        QdsUserHelper.getInstance().setUserInfo(this,userInfo);
        // Navigation happens only after the profile is saved, because the success screen reads it
        // in initData and on each button tap.
        ARouter.getInstance().build("/ui/home/RegisterSuccessfulActivity").navigation();
    }

    //登录
    @Override
    public void loginError(String message, String openId) {
        // When reached after registSuccess, the registration has gone through but nothing is
        // cached, and the screen stays open.
        dismissProgressDialog();
        showToast(message);
    }

    @Override
    public void loginSuccess(LoginBean.DataBean bean) {
        // Saves a minimal record first so the token is cached before the profile request;
        // getOtherInfoSuccess later overwrites it and getOherUserInfoError clears it.
        UserInfo userInfo = new UserInfo();
        userInfo.userId = bean.getUserId();
        userInfo.tokenId = bean.getTokenId();
        QdsUserHelper.getInstance().setUserInfo(this,userInfo);
        registerPresenter.getOtherUserInfo( bean.getUserId(), bean.getTokenId());
    }


}
