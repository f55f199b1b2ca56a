/*
 * Runs the last step of changing the account phone: the user types a new number, requests an SMS
 * code, enters it and confirms. The login password is either typed here or carried in the
 * "password" intent extra from the previous step. Text watchers keep the get-code and confirm
 * buttons in step with the fields, and the countDownTimer field links the two. On confirm,
 * onClickView checks the inputs and requestChangePhoneNum posts them. A 200 reply refreshes the
 * stored user info before navigating to the home route.
 */
package cn.telrator.qds.host.ui.my.activity;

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
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.bean.logins.VerificationCodeBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.manager.ResultCodeDownTimer;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.ui.login.IOnLoginResult;
import cn.telrator.qds.host.ui.login.LoginRequestUtils;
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
 * 用法：更换手机号码，输入新手机号码和验证码
 */
public class ModifyPhoneThreeActivity extends BaseQdsActivity {
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.et_verification_code)
  EditText etVerificationCode;
  @BindView(R.id.tv_get_verification_code)
  TextView tvGetVerificationCode;
  @BindView(R.id.tv_sure)
  TextView tvSure;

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

  /**
   * Password passed in by the previous step. When non-empty it replaces the typed password and the
   * password row is hidden.
   */
  private String pwd;

  /**
   * Starts true, matching the hide icon set in initView. cutShowPassWord flips it on each tap, so
   * the first tap switches the field to masked.
   */
  private boolean isShowePassword = true;

  /**
   * Set while the 60-second countdown runs and cleared when it ends, so the phone watcher leaves
   * the code button locked meanwhile.
   */
  private ResultCodeDownTimer countDownTimer;

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_my_change_phone3;
  }

  @Override
  protected String getTitleName() {
    return "更换手机";
  }

  @Override
  protected void initView() {
    super.initView();
    setImmersionBar(R.color.colorFFFFFF, true);
    pwd = getIntent().getStringExtra("password");

    // With a carried-over password there is nothing to type, so the whole input row is hidden;
    // isShowBtn then accepts an empty password field.
    if (!TextUtils.isEmpty(pwd)) {
      rlInputPassword.setVisibility(View.GONE);
    } else {
      etPassword.setHint("输入原登录密码");
    }

    // All three fields share one watcher, so any edit re-evaluates the confirm button through
    // isShowBtn.
    etVerificationCode.addTextChangedListener(textWatcher);
    etPhone.addTextChangedListener(textWatcher);
    etPassword.addTextChangedListener(textWatcher);

    tvForgetPassword.setVisibility(View.GONE);
    ivPassword.setVisibility(View.GONE);
    ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_hide_password);

    // The code button starts grey and unclickable; only the phone watcher below or the end of the
    // countdown makes it clickable.
    tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorE5E5E5));
    tvGetVerificationCode.setClickable(false);

    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (countDownTimer != null) {
          return;
        }
        String phone = etPhone.getText().toString().trim();//注意数据要实时更新
        // Only length is checked here: 11 or more characters turn the button teal, for example,
        // while the full number format is checked when the button is tapped.
        if (phone != null && phone.length() >= 11){
          tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color10BBB8));
          tvGetVerificationCode.setClickable(true);
        }else {
          tvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorE5E5E5));
          tvGetVerificationCode.setClickable(false);
        }
      }
    });
  }

  TextWatcher textWatcher = new TextWatcher() {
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
   * 获取验证码
   */
  public void getVerificationCode(String phone) {
    // The request sends the fixed type "cnphone" with the number. Neither callback acts on the
    // reply, so the button state is driven only by the countdown.
    HashMap<String, String> map = new HashMap<>();
    map.put("type", "cnphone");
    map.put("phone", phone);
    ApiHelper.getLoginApi().verificationCode(map)
        .compose(Transformer.switchSchedulers(null))
        .subscribe(new CommonObserver<VerificationCodeBean>() {
          @Override
          protected void onError(String errorMsg) {

          }

          @Override
          protected void onSuccess(VerificationCodeBean verificationCodeBean) {

          }
        });
  }


  /**
   * 保存数据接口
   */
  public void requestChangePhoneNum(String smsCode, String phone, String payPwd) {
    // The user id comes from the stored user info, and payPwd holds either the typed or the
    // carried-over password. The progress dialog stays up until a callback dismisses it.
    HashMap map = new HashMap<>();
    map.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
    map.put("smsCode", smsCode);
    map.put("phone", phone);
    map.put("pwd", payPwd);
    showProgressDialog(false);
    ApiHelper.getMyApi().postChangePhoneNum(map)
        .compose(Transformer.switchSchedulers(null))
        .subscribe(new CommonObserver<String>() {
          @Override
          protected void onError(String errorMsg) {
            dismissProgressDialog();
            showToast(errorMsg);
          }

          @Override
          protected void onSuccess(String s) {
            // The body is parsed here rather than by the observer, and a null parse result is
            // reported as a network error.
            PostResultBean postBean = FastJsonUtils.parseObject(s, PostResultBean.class);
            if (postBean != null) {
              if (postBean.getCode() == 200) {
                 // After a 200 reply the user info is fetched again so the stored data reflects
                 // the new number. All three outcomes end in close, so the change is reported as
                 // done even if that fetch fails.
                 String userId = QdsUserHelper.getInstance().getUserInfo(ModifyPhoneThreeActivity.this).userId;
      String tokenId = QdsUserHelper.getInstance().getUserInfo(ModifyPhoneThreeActivity.this).tokenId;
      LoginRequestUtils.getOtherUserInfo(ModifyPhoneThreeActivity.this, userId, tokenId, false, new IOnLoginResult() {
        @Override
        public void onLoginFail(String msg, int errorCode) {
          close();
        }

        @Override
        public void onGetUserInfoFail(String errorMsg) {
          close();
        }

        @Override
        public void onGetUserInfoSuccess() {
          close();
        }

        private void close() {
          dismissProgressDialog();
          showToast("修改成功");
          ARouter.getInstance().build("/ui/home/HomeActivity").navigation();
        }
      });
      // Returning here skips the dismiss below and leaves the dialog to close(), which runs once
      // the user-info request answers.
      return;
              } else {
                showToast(postBean.getMessage());
              }
            } else {
              showToastNetError();
            }
            dismissProgressDialog();
          }
        });
  }

  @OnClick({R.id.tv_get_verification_code, R.id.tv_sure, R.id.iv_hide_or_show_password})
  public void onClickView(View v) {
    // Rapid repeat taps are dropped before any check runs.
    if (ClickUtil.isFastDoubleClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.tv_get_verification_code: {
        String phone = etPhone.getText().toString().trim();
        if (EfficacyUitls.isTelPhoneNumber(phone)) {
          // The countdown starts before the request is sent, which locks the button at once.
          countDownStart();
          getVerificationCode(phone);
        } else {
          showToast(getResources().getString(R.string.error_phone));
        }
      }
      break;
      case R.id.tv_sure: {
        String phone = etPhone.getText().toString().trim();
        String verificationCode = etVerificationCode.getText().toString().trim();
        String payPwd = etPassword.getText().toString().trim();
        // A carried-over password overrides whatever is typed, and it still goes through the same
        // length and format checks below.
        if (!TextUtils.isEmpty(pwd)){
          payPwd = pwd;
        }

        if (!EfficacyUitls.isTelPhoneNumber(phone)) {
          showToast(getResources().getString(R.string.error_phone));
          return;
        }
        // The code must be exactly 6 characters, so "12345" is rejected.
        if (TextUtils.isEmpty(verificationCode) || verificationCode.length() != 6) {
          ToastUtil.showToast(this, getResources().getString(R.string.error_verification_code));
          return;
        }
        if (TextUtils.isEmpty(payPwd) || payPwd.length() < 6) {
          showToast(StringUtils.getResString(this, R.string.pwd_error1));
          return;
        }
        if (!EfficacyUitls.isRightPwd(payPwd)) {
          ToastUtil.showToast(this, StringUtils.getResString(this, R.string.pwd_error1));
          return;
        }

        // A number equal to the one already on the account is refused locally, before any request
        // is made.
        if (QdsUserHelper.getInstance().getUserInfo(this).phone.equals(phone)){
          showToast("请勿填写相同手机号码");
          return;
        }
        requestChangePhoneNum(verificationCode,phone, payPwd);
      }
      break;
      case R.id.iv_hide_or_show_password:
        cutShowPassWord();
        break;
      default:
    }
  }

  /**
   * 登录密码的明文、暗文显示切换
   */
  private void cutShowPassWord() {
    isShowePassword = !isShowePassword;
    if (isShowePassword) {
      ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_hide_password);
      etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    } else {
      ivHideOrShowPassword.setBackgroundResource(R.mipmap.login_show_password);
      etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
  }

  /**
   * 获取验证码倒计时
   */
  private void countDownStart() {
    tvGetVerificationCode.setClickable(false);
    // onTick shows the remaining count, such as "59s", in grey. onFinish nulls countDownTimer so
    // the phone watcher regains control, then makes the button clickable again with the resend
    // text.
    countDownTimer = new ResultCodeDownTimer(60, 1000L);
    countDownTimer.start();
    countDownTimer.setListener(new ResultCodeDownTimer.CountDownTimerListener() {
      @Override
      public void onTick(long l, int time) {
        tvGetVerificationCode.setText(time + "s");
        tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color73000000));
      }

      @Override
      public void onFinish() {
        countDownTimer = null;
        tvGetVerificationCode.setText("重新发送");
        tvGetVerificationCode.setTextColor(getResources().getColor(R.color.color10BBB8));
        tvGetVerificationCode.setClickable(true);
      }
    });
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Cancelling stops further ticks from updating the views of a destroyed activity.
    if (countDownTimer != null) {
      countDownTimer.cancel();
    }
  }

  private void isShowBtn() {
    String phone = etPhone.getText().toString().trim();
    String verificationCode = etVerificationCode.getText().toString().trim();
    String pwd = etPassword.getText().toString().trim();

    // Confirm is enabled when phone and code are non-empty and a password is available, either
    // typed or carried over. Length and format are left to the confirm tap.
    if (!TextUtils.isEmpty(verificationCode)
        && !TextUtils.isEmpty(phone) && (!TextUtils.isEmpty(pwd) || !TextUtils.isEmpty(this.pwd))) {
      tvSure.setEnabled(true);
    } else {
      tvSure.setEnabled(false);
    }
  }
}
