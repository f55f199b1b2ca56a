/*
 * Login screen with two forms, phone plus SMS code and phone plus password, switched by a radio
 * group, plus WeChat and Alipay authorization. Text watchers cache each field's trimmed text and
 * enable the shared login button only when both fields of the visible form are non-empty. A tap
 * validates the form and passes the credentials to LoginPresenter.uerLogin with a login type
 * string. Results come back through the LoginView callbacks. loginSuccess saves userId and
 * tokenId, keeps the response in data and requests the full profile, and getOtherInfoSuccess
 * merges that profile with the saved token before routing to the home screen.
 */
package cn.telrator.qds.host.ui.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.TempIPActivity;
import cn.telrator.qds.host.alipay.AliPayUtils;
import cn.telrator.qds.host.alipay.IAlipayListener;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.logins.LoginBean;
import cn.telrator.qds.host.bean.logins.OherUserInfoBean;
import cn.telrator.qds.host.constant.StringKeyConstant;
import cn.telrator.qds.host.helper.LoginOutHelper;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.manager.ResultCodeDownTimer;
import cn.telrator.qds.host.ui.login.loginpresenter.LoginPresenter;
import cn.telrator.qds.host.ui.login.loginview.LoginView;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.EfficacyUitls;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dgg.library.utils.ErrorCodeEvent;
import com.dgg.library.utils.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @描述：登录页面
 */

@Route(path = "/ui/home/LogInActivity")
public class LoginActivity extends BaseQdsActivity implements LoginView {


    @BindView(R.id.view)
    View view;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    /**
     * Created on the first WeChat tap and reused for later taps.
     */
    private IWXAPI mWxApi;

    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;
    @BindView(R.id.et_verification_code)
    EditText etVerificationCode;

    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    @BindView(R.id.iv_login_wechat)
    ImageView ivLoginWechat;
    @BindView(R.id.iv_login_alipay)
    ImageView ivLoginAlipay;
    /**
     * A new timer is created every time a code request passes the phone-number check.
     */
    private ResultCodeDownTimer mResultCodeDownTimer;

    /**
     * Last phone number sent for a verification code; only getPhoneNuber writes it.
     */
    private String phoneNumber;

    private LoginPresenter loginPresenter;
    @BindView(R.id.rb_login_phone)
    RadioButton rbLoginPhone;

    @BindView(R.id.rb_login_account)
    RadioButton rbLoginAccount;

    @BindView(R.id.rg_login)
    RadioGroup rgLogin;

    @BindView(R.id.rl_login_phone)
    LinearLayout rlLoginPhone;

    @BindView(R.id.rl_login_phone_and_account)
    LinearLayout rlLoginPhoneAndAccount;

    @BindView(R.id.iv_phone_account)
    ImageView ivPhoneAccount;

    @BindView(R.id.et_phone_account)
    EditText etPhoneAccount;

    @BindView(R.id.iv_password)
    ImageView ivPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_hide_or_show_password)
    ImageView ivHideOrShowPassword;

    /**
     * Trimmed text is cached here by the watchers in initData, so switching login mode can
     * re-check the button without reading the fields again. These values stay null until their
     * field first changes, and TextUtils.isEmpty treats null as empty.
     */
    private String etPhoneContent;
    private String etVerificationCodeContent;
    /**
     * Starts true so that the single cutShowPassWord call in initView flips it to false, which
     * leaves the password masked at first.
     */
    private boolean isShowePassword = true;
    private String phoneAccountPassword;
    private String passwordAccountPassword;

    /**
     * Login response kept by loginSuccess. getOtherInfoSuccess reads its tokenId, so the profile
     * result must follow a successful login.
     */
    private LoginBean.DataBean data;
    /**
     * Time of the last back press that showed the exit hint. It is 0 at start, so the first press
     * always lands in the hint branch.
     */
    private long lastBackPressedTime;

    /**
     * Sets the starting state: the phone-code form is shown, the login and get-code buttons stay
     * unclickable until input arrives, the password is masked, and the stored current store id is
     * cleared.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF, true, true);

        getQtbBase().getTvRegisterAccount().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/ui/home/RegisterActivity").navigation();

            }
        });

        rgLogin.check(R.id.rb_login_phone);
        rlLoginPhone.setVisibility(View.VISIBLE);
        rlLoginPhoneAndAccount.setVisibility(View.GONE);
        ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_hide_password);

        getQtbBase().getFlLeft1().setVisibility(View.GONE);

        // isShowePassword starts true, so this call flips it to false. The field then gets
        // PasswordTransformationMethod and the icon becomes login_show_password, replacing the
        // hide icon set a few lines above.
        cutShowPassWord();
        rlLogin.setClickable(false);
        getQtbBase().findViewById(R.id.v_divide).setVisibility(View.GONE);
        tvGetVerificationCode.setClickable(false);
        // Removes the saved store id and also blanks it on the cached UserInfo, so neither copy
        // carries a store from an earlier session.
        SPUtils.remove("currentStoreId");
        if (QdsUserHelper.getInstance().getUserInfo(this) != null) {
            QdsUserHelper.getInstance().getUserInfo(this).currentStoreId = "";
        }
    }


    /**
     * 根据输入内容切换登录按钮状态
     */
    private void contentIsEmpty(String etPhoneContent, String etVerificationCodeContent) {
        // Either value may still be null before its watcher has run. For example, a typed phone
        // with no code yet keeps the button unclickable with the bg_register background.
        if (TextUtils.isEmpty(etPhoneContent) || TextUtils.isEmpty(etVerificationCodeContent)) {
            rlLogin.setClickable(false);
            rlLogin.setBackgroundResource(R.drawable.bg_register);
        } else {

            rlLogin.setClickable(true);
            rlLogin.setBackgroundResource(R.drawable.bg_login);
        }
    }

    @OnClick({R.id.iv_login_wechat, R.id.iv_login_alipay, R.id.rl_login, R.id.iv_hide_or_show_password,
            R.id.tv_forget_password, R.id.tv_get_verification_code, R.id.rg_login, R.id.rb_login_phone,
            R.id.rb_login_account, R.id.change_ip})
    public void onClick(View view) {
        // Routes every bound click by view id. Most branches call ClickUtil.checkFastClick first,
        // while the get-code branch returns early when ClickUtil.isFastDoubleClick reports a
        // repeat tap.
        switch (view.getId()) {
            case R.id.rg_login:
                ClickUtil.checkFastClick();

                break;

            case R.id.rb_login_phone:
                ClickUtil.checkFastClick();
                // Both forms share one login button, which may still reflect the other form's
                // input, so switching to the code form re-checks it against the cached code-form
                // text.
                rlLoginPhone.setVisibility(View.VISIBLE);
                rlLoginPhoneAndAccount.setVisibility(View.GONE);
                contentIsEmpty(etPhoneContent, etVerificationCodeContent);
                break;

            case R.id.rb_login_account:
                ClickUtil.checkFastClick();
                rlLoginPhone.setVisibility(View.GONE);
                rlLoginPhoneAndAccount.setVisibility(View.VISIBLE);
                // The same applies to the password form: if a phone and password were typed
                // earlier, switching back here makes the button clickable again at once.
                isClickAccountPassword(phoneAccountPassword, passwordAccountPassword);

                break;
            case R.id.rl_login:
                ClickUtil.checkFastClick();
                // The dialog opened here is dismissed on each validation failure in loginCheckCode
                // and loginAccount, or later in loginSuccess or loginError.
                showProgressDialog(false);
                loginIntendedEffect();
                break;
            case R.id.iv_hide_or_show_password:
                ClickUtil.checkFastClick();
                cutShowPassWord();
                break;
            case R.id.tv_forget_password:
                ARouter.getInstance().build("/ui/home/ForgetPassWordActivity").navigation();

                break;
            case R.id.tv_get_verification_code:

                if (ClickUtil.isFastDoubleClick()) {
                    return;
                }

                // The dialog only covers the synchronous check: getPhoneNuber dismisses it before
                // returning, whether or not the phone passed.
                showProgressDialog(false);
                getPhoneNuber();
                break;

            case R.id.iv_login_wechat:
                ClickUtil.checkFastClick();
                wxLogin();
                break;
            case R.id.iv_login_alipay:
                ClickUtil.checkFastClick();
                aliLogin();
                break;

            case R.id.change_ip:
                startActivity(new Intent(this, TempIPActivity.class));
                break;

        }

    }


    //微信注册登录
    private void wxLogin() {
        if (null == mWxApi) {
            mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        }
        mWxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (mWxApi.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            // Requests WeChat user-info authorization. This activity has no handler for the
            // response, and WX_USE_TYPE is a static field, so the "login" value set below stays
            // set after this method returns.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mWxApi.sendReq(req);
            StringKeyConstant.WX_USE_TYPE = "login";
        } else {
            showToast("您还没有安装微信");
        }
    }

    //阿里支付宝登录
    private void aliLogin() {

        AliPayUtils.authV2(this, new IAlipayListener() {

            @Override
            public void onAuthorizeResult(final Map<String, String> result) {
                // All handling is posted with runOnUiThread so that toasts, the dialog and the
                // presenter call run on the main thread, whichever thread delivers the result.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgressDialog();
                        if (result.isEmpty())
                            return;
                        // The map's values are copied into a list and read by position. The
                        // handled shape has exactly three values: the first is compared as a
                        // status and the second is the authorization result string.
                        List<String> strings = new ArrayList<>(result.values());
                        if (strings.size() == 3 && strings.get(0).equals("9000")) {
                            String aliResultStr = strings.get(1);
                            String openId;
                            String resultCode;
                            // Worked example: a second value of
                            // "success=true&result_code=200&alipay_open_id=abc" splits into three
                            // pairs. The loop keeps the text after the first "=" of any pair
                            // containing a key, which gives resultCode "200" and openId "abc", and
                            // that is enough to log in.
                            if (!TextUtils.isEmpty(aliResultStr) && aliResultStr.contains("&")) {
                                String[] aliStrings = aliResultStr.split("&");
                                if (aliStrings.length > 0) {
                                    resultCode = "";
                                    openId = "";
                                    for (String aliStr : aliStrings) {
                                        if (aliStr.contains("alipay_open_id")) {
                                            openId = aliStr.substring(aliStr.indexOf("=") + 1);
                                        }
                                        if (aliStr.contains("result_code")) {
                                            resultCode = aliStr.substring(aliStr.indexOf("=") + 1);
                                        }
                                    }
                                    if (!TextUtils.isEmpty(resultCode) && resultCode.equals("200")
                                            && !TextUtils.isEmpty(openId)) {
                                        // Alipay login sends empty phone and code strings and
                                        // passes the open id as the last argument.
                                        loginPresenter.uerLogin("alipay_authorization",
                                                getResources().getString(R.string.source), "", "", openId);
                                    } else {
                                        showToast("授权失败");
                                    }
                                }
                            }
                        } else if (strings.size() == 3 && strings.get(0).equals("4000")) {
                            showToast("您还没有安装支付宝");
                            dismissProgressDialog();
                        } else {
                            dismissProgressDialog();
                            String errorResult = result.get("memo");
                            if (TextUtils.isEmpty(errorResult)) {
                                showToast("授权失败");
                            } else {
                                showToast(errorResult);
                            }
                        }
                    }
                });

            }

            @Override
            public void onPayResult() {

            }

        });
    }


    /**
     * 向服务器请求验证码
     */
    public void getPhoneNuber() {
        phoneNumber = etPhone.getText().toString().trim();
        if (EfficacyUitls.isTelPhoneNumber(phoneNumber)) {
            // The countdown starts before the request is sent, so the get-code button becomes
            // unclickable as soon as the number passes the check.
            countDownStart();
            if (loginPresenter != null) {
                loginPresenter.getVerificationCode(phoneNumber, "loginCheck");
            }

        } else {
            ToastUtil.showToast(this, "请输入正确的手机号码");
        }
        dismissProgressDialog();
    }

    //先处理登录意图
    private void loginIntendedEffect() {

        // Chooses the form from the radio group's checked id rather than from which layout is
        // visible; any other id sends nothing.
        switch (rgLogin.getCheckedRadioButtonId()) {
            case R.id.rb_login_phone:
                loginCheckCode();
                break;
            case R.id.rb_login_account:
                loginAccount();
                break;
            default:

                break;
        }
    }

    //手机验证码登录
    private void loginCheckCode() {
        String phoneContent = etPhone.getText().toString().trim();
        String etVerificationCodeContent = etVerificationCode.getText().toString().trim();
        // Worked example: a valid phone with code "12345" fails the exact-length-6 rule and shows
        // error_verification_code. With "123456" it goes on to uerLogin with type "phone_verify"
        // and an empty open id.
        if (!EfficacyUitls.isTelPhoneNumber(phoneContent)) {
            ToastUtil.showToast(this, getResources().getString(R.string.error_phone));
            dismissProgressDialog();
        } else if (etVerificationCodeContent != null && etVerificationCodeContent.length() != 6) {

            ToastUtil.showToast(this, getResources().getString(R.string.error_verification_code));
            dismissProgressDialog();
        } else {
            loginPresenter.uerLogin("phone_verify"
                    , getResources().getString(R.string.source), phoneContent, etVerificationCodeContent, "");

        }
    }

    //账号密码登录
    private void loginAccount() {

        String phone = etPhoneAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Unlike the code form, the password only needs at least 6 characters after trimming:
        // "abc12" is rejected, while "abc123" and anything longer pass.
        if (!EfficacyUitls.isTelPhoneNumber(phone)) {
            ToastUtil.showToast(this, getResources().getString(R.string.error_phone));
            dismissProgressDialog();
        } else if (password != null && password.length() < 6) {

            ToastUtil.showToast(this, getResources().getString(R.string.error_password));
            dismissProgressDialog();
        } else {
            if (loginPresenter != null) {
                loginPresenter.uerLogin("phone_pwd"
                        , getResources().getString(R.string.source), phone, password, "");
            }

        }
    }

    //密码显示和隐藏切换
    private void cutShowPassWord() {

        // The flag is toggled before it is used, so its value after the call matches the state now
        // on screen: true shows plain text, false masks it.
        isShowePassword = !isShowePassword;
        if (isShowePassword) {
            ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_hide_password);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_show_password);
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }


    /***
     * 60s倒计时开始，结束后“获取验证码”可以再次点击
     */
    private void countDownStart() {
        tvGetVerificationCode.setClickable(false);
        mResultCodeDownTimer = new ResultCodeDownTimer(60, 1000);
        mResultCodeDownTimer.start();
        // Each tick writes num followed by "s" in grey, so num 42 shows "42s". onFinish shows
        // "重新发送" (send again) in the accent colour and makes the button clickable again.
        mResultCodeDownTimer.setListener(new ResultCodeDownTimer.CountDownTimerListener() {
            @Override
            public void onTick(long l, int num) {
                tvGetVerificationCode.setText(num + "s");
                tvGetVerificationCode.setTextColor(LoginActivity.this.getResources().getColor(R.color.colorE5E5E5));
            }

            @Override
            public void onFinish() {
                tvGetVerificationCode.setText("重新发送");
                tvGetVerificationCode.setTextColor(LoginActivity.this.getResources().getColor(R.color.color10BBB8));
                tvGetVerificationCode.setClickable(true);

            }
        });


    }


    @Override
    protected int getLayoutResID() {
        return R.layout.acticity_login;
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    public void onEventErrorCode(ErrorCodeEvent event) {

    }

    @Override
    public void showLoading(boolean isShow) {

    }

    @Override
    public void dismissLoading() {

    }


    @Override
    public void loginSuccess(LoginBean.DataBean bean) {
        dismissProgressDialog();
        // Saves a minimal UserInfo holding only userId and tokenId right away, then keeps the bean
        // in data and asks for the full profile. getOtherInfoSuccess later replaces this record
        // with the complete one.
        UserInfo userInfo = new UserInfo();
        userInfo.userId = bean.getUserId();
        userInfo.tokenId = bean.getTokenId();

        QdsUserHelper.getInstance().setUserInfo(LoginActivity.this, userInfo);
        if (bean != null) {
            data = bean;
            loginPresenter.getOtherUserInfo(bean.getUserId());
        }
    }

    @Override
    public void loginError(String message, String openId, int code) {
        dismissProgressDialog();
        // Clearing the stored user info means a failed attempt leaves no record from an earlier
        // attempt behind.
        QdsUserHelper.getInstance().clearUserInfo(LoginActivity.this);
        if (!TextUtils.isEmpty(openId)) {

            // With a non-empty openId and code 5627 or 5628, it is passed on as the Alipay open id
            // to bind a phone; every other code only shows the message.
            if (code == 5627 || code == 5628) {
                Intent intent = new Intent(LoginActivity.this, BindingPhoneActivity.class);
                intent.putExtra("binding_use_type", "alipay");
                intent.putExtra("binding_open_id", openId);
                startActivity(intent);
            } else {
                ToastUtil.showToast(LoginActivity.this, message);
            }

        } else {

            ToastUtil.showToast(LoginActivity.this, message);
        }
    }

    @Override
    public void getOherUserInfoError(String message) {
        dismissProgressDialog();
        // loginSuccess has already stored userId and tokenId, and this clear removes them when the
        // profile fetch fails.
        QdsUserHelper.getInstance().clearUserInfo(LoginActivity.this);
        ToastUtil.showToast(LoginActivity.this, message);
    }

    @Override
    public void getOtherInfoSuccess(OherUserInfoBean.DataBean bean) {
        dismissProgressDialog();

        // Builds a fresh UserInfo from the profile, taking only tokenId from the login response in
        // data. It saves this in place of the partial record before opening the home route.
        UserInfo userInfo = new UserInfo();
        userInfo.userId = bean.getUserId();
        userInfo.tokenId = data.getTokenId();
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

        QdsUserHelper.getInstance().setUserInfo(LoginActivity.this, userInfo);

        ARouter.getInstance().build("/ui/home/HomeActivity").navigation();
    }

    @Override
    protected void initData() {
        super.initData();
        loginPresenter = new LoginPresenter(this);

        // Every watcher below caches its field's trimmed text and then re-checks the login button
        // for its own form.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


            }

            @Override
            public void afterTextChanged(Editable editable) {
                etPhoneContent = etPhone.getText().toString().trim();
                contentIsEmpty(etPhoneContent, etVerificationCodeContent);
                // The get-code button becomes active at 11 or more trimmed characters: ten digits
                // keep it grey and unclickable, and the eleventh makes it clickable.
                if (etPhoneContent != null && etPhoneContent.length() >= 11) {

                    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color10BBB8));
                    tvGetVerificationCode.setClickable(true);
                } else {
                    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorE5E5E5));
                    tvGetVerificationCode.setClickable(false);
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
                etVerificationCodeContent = editable.toString().trim();
                contentIsEmpty(etPhoneContent, etVerificationCodeContent);

            }
        });

        etPhoneAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phoneAccountPassword = etPhoneAccount.getText().toString().trim();
                // Password-form watchers call isClickAccountPassword, which applies the same
                // clickable and background rules as contentIsEmpty.
                isClickAccountPassword(phoneAccountPassword, passwordAccountPassword);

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

                passwordAccountPassword = etPassword.getText().toString().trim();
                isClickAccountPassword(phoneAccountPassword, passwordAccountPassword);

            }
        });
    }


    /**
     * 根据账号和密码输入切换登录按钮状态
     */
    private void isClickAccountPassword(String phoneAccount, String password) {
        // Both values must be non-empty, with null counting as empty, before the button becomes
        // clickable with the bg_login background.
        if (TextUtils.isEmpty(phoneAccount) || TextUtils.isEmpty(password)) {
            rlLogin.setClickable(false);
            rlLogin.setBackgroundResource(R.drawable.bg_register);
        } else {

            rlLogin.setClickable(true);
            rlLogin.setBackgroundResource(R.drawable.bg_login);
        }
    }


    @Override
    public void onBackPressed() {
        // Worked example: a press at t=5000 ms stores 5000 and shows the hint. A second press at
        // t=5600 gives 600 < 1000, so the task moves to the back without finishing this activity.
        // A second press at t=6200 would only restart the hint.
        if (System.currentTimeMillis() - lastBackPressedTime < 1000) {
            moveTaskToBack(true);
            // 请求垃圾回收
            Runtime.getRuntime().gc();
        } else {

            lastBackPressedTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出应用",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LoginOutHelper.getInstance().setShow(true);
    }
}
