/*
 * Lets a user who signed in through a third-party account tie that account to a phone number.
 * initView reads the open id and use type from the launching intent and enables the code button
 * only while the phone field holds at least 11 characters and no countdown runs; onClickView
 * validates input, starts the countdown and sends the code request, or calls requestBindingPhone.
 * A successful bind hands the returned user id and token to LoginRequestUtils, whose user-info
 * callback opens the home screen and closes this page. The mResultCodeDownTimer field is shared by
 * the text watcher and the countdown so that typing cannot unlock the button early.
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
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.logins.BindingPhoneBean;
import cn.telrator.qds.host.bean.logins.VerificationCodeBean;
import cn.telrator.qds.host.manager.ResultCodeDownTimer;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.EfficacyUitls;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

/**
 * 三方登录绑定手机 页面
 */
public class BindingPhoneActivity extends BaseQdsActivity {

    /**
     * Intent extra keys read in initView; both values must be non-empty or requestBindingPhone
     * stops with a toast.
     */
    public static final String OPEN_ID = "binding_open_id";
    public static final String USE_TYPE = "binding_use_type";

    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.view_phone)
    View viewPhone;
    @BindView(R.id.tv_verification)
    TextView tvVerification;
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.rl_get_verification_code)
    RelativeLayout rlGetVerificationCode;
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
    @BindView(R.id.rl_input_password)
    RelativeLayout rlInputPassword;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;

    /**
     * False means the password is masked; each cutShowPassWord call flips it.
     */
    private boolean isShowePassword = false;

    /**
     * Non-null only between countDownStart and the timer's onFinish, and the phone watcher treats
     * non-null as "keep the code button disabled".
     */
    private ResultCodeDownTimer mResultCodeDownTimer;
    /**
     * Sent as otherCount in the bind request.
     */
    private String mOpenId;
    /**
     * Sent as type in the bind request.
     */
    private String mUseType;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_binding_phone;
    }

    @Override
    protected String getTitleName() {
        return "绑定手机";
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true);

        mOpenId = getIntent().getStringExtra(OPEN_ID);
        mUseType = getIntent().getStringExtra(USE_TYPE);

        // This page reuses the login layout, so the forgot-password link and the three field icons
        // are hidden.
        tvForgetPassword.setVisibility(View.GONE);

        ivPhone.setVisibility(View.GONE);
        ivPassword.setVisibility(View.GONE);
        ivVerificationCode.setVisibility(View.GONE);

        // The icon shows the action a tap performs, so a masked password shows the "show" icon.
        ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_show_password);
        etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());

        tvGetVerificationCode.setClickable(false);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after every edit. This is only a length check, and a running countdown keeps the
            // button locked; the number format is checked on click by isTelPhoneNumber.
            @Override
            public void afterTextChanged(Editable s) {

                // Example: typing the 11th digit with no countdown enables the button and turns it
                // teal, while deleting one digit back to 10 disables it and greys it.
                if (etPhone.getText().toString().trim() != null &&
                        etPhone.getText().toString().trim().length() >= 11 && mResultCodeDownTimer == null) {
                    tvGetVerificationCode.setClickable(true);
                    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color10BBB8));
                } else {
                    tvGetVerificationCode.setClickable(false);
                    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color73000000));
                }
            }
        });


        tvGetVerificationCode.setClickable(false);

    }

    /**
     * Asks the server to send an SMS code of type "otherband" for the given phone; both callbacks
     * are empty, so neither outcome changes the screen and the countdown already started by the
     * click keeps running.
     */
    public void getVerificationCode(String mobile) {
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", mobile);
        map.put("type", "otherband");

        ApiHelper.getLoginApi().verificationCode(map).compose(Transformer.switchSchedulers(null))
                .subscribe(new CommonObserver<VerificationCodeBean>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean response) {

                    }
                });

    }


    /**
     * Sends the open id, phone, password, SMS code and use type to the bind endpoint, then on a
     * 200 code with data loads the user's profile before leaving the page.
     */
    public void requestBindingPhone(String mobile, String password, String verificationCode) {

        // Checked before the progress dialog is shown, so this early return leaves no dialog to
        // dismiss.
        if (TextUtils.isEmpty(mOpenId) || TextUtils.isEmpty(mUseType)) {
            showToast("三方信息获取失败");
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("otherCount", mOpenId);
        params.put("phone", mobile);
        params.put("pwd", password);
        params.put("smsCode", verificationCode);
        params.put("type", mUseType);

        showProgressDialog();
        ApiHelper.getLoginApi().bindingPhone(params).compose(Transformer.switchSchedulers(null)).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
            }

            @Override
            protected void onSuccess(String response) {
                // The response arrives as a raw string and is parsed here; a null result means it
                // could not be read as a BindingPhoneBean and shows a generic failure toast.
                BindingPhoneBean bindingPhoneBean = FastJsonUtils.parseObject(response, BindingPhoneBean.class);
                if (bindingPhoneBean != null) {
                    // Both the 200 code and non-null data are required because the next step reads
                    // userId and tokenId from data.
                    if (bindingPhoneBean.getCode() == 200 && bindingPhoneBean.getData() != null) {
                        // The progress dialog stays up through this second request and is
                        // dismissed in its callbacks.
                        LoginRequestUtils.getOtherUserInfo(BindingPhoneActivity.this, bindingPhoneBean.getData().getUserId(),
                                bindingPhoneBean.getData().getTokenId(),
                                true, new IOnLoginResult() {
                                    @Override
                                    public void onLoginFail(String failMsg, int errorCode) {

                                    }

                                    @Override
                                    public void onGetUserInfoSuccess() {
                                        dismissProgressDialog();
                                        // The home screen is opened before finish so this page
                                        // does not linger in the back stack.
                                        ARouter.getInstance().build("/ui/home/HomeActivity").navigation();
                                        finish();
                                    }

                                    @Override
                                    public void onGetUserInfoFail(String error) {
                                        dismissProgressDialog();
                                    }
                                });
                    } else {
                        dismissProgressDialog();
                        // A non-200 code shows the server's own message.
                        showToast(bindingPhoneBean.getMessage());
                    }
                } else {
                    dismissProgressDialog();
                    showToast("请求失败");
                }
            }
        });

    }


    /**
     * Flips the visibility flag and swaps the icon and transformation together so they never
     * disagree.
     */
    private void cutShowPassWord() {
        isShowePassword = !isShowePassword;

        if (isShowePassword) {
            ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_hide_password);
            // HideReturnsTransformationMethod shows the password as plain text.
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_show_password);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @OnClick({R.id.tv_get_verification_code, R.id.rl_login, R.id.iv_hide_or_show_password})
    public void onClickView(View view) {

        ClickUtil.checkFastClick();
        switch (view.getId()) {
            case R.id.tv_get_verification_code:

                // The countdown starts before the request, so the button locks even if sending the
                // code fails.
                String phoneTemp = etPhone.getText().toString().trim();
                if (EfficacyUitls.isTelPhoneNumber(phoneTemp)) {
                    countDownStart();
                    getVerificationCode(phoneTemp);
                } else {
                    ToastUtil.showToast(this, "请输入正确的手机号码");
                }

                break;

            case R.id.iv_hide_or_show_password:

                cutShowPassWord();

                break;

            case R.id.rl_login:
                // Inputs are trimmed, so leading or trailing spaces never reach the server.
                String phone = etPhone.getText().toString().trim();
                String verificationCode = etVerificationCode.getText().toString().trim();
                String password = etPassword.getText().toString().trim();


                // Checks run in order phone, code, password length, password rule, and the first
                // failure shows its toast and returns; for example a 5-character password gets
                // pwd_error1 and isRightPwd is never tried.
                if (!EfficacyUitls.isTelPhoneNumber(phone)) {
                    ToastUtil.showToast(this, "请输入正确的手机号码");
                    return;
                }

                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtil.showToast(this, "请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(password) || password.length() < 6) {
                    showToast(StringUtils.getResString(BindingPhoneActivity.this, R.string.pwd_error1));
                    return;
                }

                if (!EfficacyUitls.isRightPwd(password)) {
                    ToastUtil.showToast(this, StringUtils.getResString(BindingPhoneActivity.this, R.string.pwd_error2));
                    return;
                }


                requestBindingPhone(phone, password, verificationCode);

                break;
        }

    }

    /**
     * Locks the button, then runs a ResultCodeDownTimer whose ticks show the remaining count with
     * an "s" suffix.
     */
    private void countDownStart() {
        tvGetVerificationCode.setClickable(false);

        mResultCodeDownTimer = new ResultCodeDownTimer(60, 1000L);
        mResultCodeDownTimer.start();
        mResultCodeDownTimer.setListener(new ResultCodeDownTimer.CountDownTimerListener() {
            @Override
            public void onTick(long millisUntilFinished, int time) {
                tvGetVerificationCode.setText(time + "s");
                tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color73000000));
            }

            @Override
            public void onFinish() {
                // Clearing the field lets the phone watcher enable the button again on later
                // edits; onFinish also re-enables it directly.
                mResultCodeDownTimer = null;
                tvGetVerificationCode.setText("重新发送");
                tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color10BBB8));
                tvGetVerificationCode.setClickable(true);
            }
        });
    }
}
