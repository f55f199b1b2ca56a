/*
 * Runs the password-check step of changing the account phone. The user types the login password,
 * and the confirm button is enabled while the field is non-empty. A tap validates the format
 * locally, then posts the password with the user id. A 200 reply opens ModifyPhoneThreeActivity
 * with the password in the "password" extra. Code 7113 shows a dialog and locks confirm through
 * mIsEnable, while other codes only show the server message.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.EfficacyUitls;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

/**
 * 用法：更换手机号码，校验密码
 * 特征：只有输入密码
 */
public class ModifyPhoneTwoActivity extends BaseQdsActivity {
  @BindView(R.id.iv_password)
  ImageView ivPassword;
  @BindView(R.id.et_password)
  EditText etPassword;
  @BindView(R.id.iv_hide_or_show_password)
  ImageView ivHideOrShowPassword;
  @BindView(R.id.tv_sure)
  TextView tvSure;

  private boolean mIsEnable = true;//为false时按钮不可点击

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_my_change_phone2;
  }

  @Override
  protected String getTitleName() {
    return "更换手机";
  }

  @Override
  protected void initView() {
    super.initView();
    setImmersionBar(R.color.colorFFFFFF,true);
    // The eye icon shows or masks the typed password.
    ivHideOrShowPassword.setOnClickListener(v -> {
      // A masked field means the tap should reveal it, and a shown field means the tap should mask
      // it. The current method therefore decides both the icon and the new method.
      boolean show = etPassword.getTransformationMethod() instanceof PasswordTransformationMethod;
      ivHideOrShowPassword.setBackgroundResource(show ? R.mipmap.login_hide_password : R.mipmap.login_show_password);
      etPassword.setTransformationMethod(show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
    });
    etPassword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Once mIsEnable is false, typing no longer re-enables confirm.
        if (mIsEnable) {
          String password = etPassword.getText().toString().trim();
          if (!TextUtils.isEmpty(password)) {
            tvSure.setEnabled(true);
          } else {
            tvSure.setEnabled(false);
          }
        }
      }
    });
  }

  /**
   * 判断密码是否正确
   */
  public void checkPwdIsRight(final String pwd) {
    // The progress dialog is dismissed at the start of both callbacks, before the reply is
    // examined.
    HashMap map = new HashMap<>();
    map.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
    map.put("password", pwd);
    showProgressDialog(false);
    ApiHelper.getMyApi().postCheckPwd(map)
        .compose(Transformer.switchSchedulers(null))
        .subscribe(new CommonObserver<String>() {
          @Override
          protected void onError(String errorMsg) {
            dismissProgressDialog();
            showToast(errorMsg);
          }

          @Override
          protected void onSuccess(String s) {
            dismissProgressDialog();
            PostResultBean postBean = FastJsonUtils.parseObject(s, PostResultBean.class);
            if (postBean != null) {
              if (postBean.getCode() == 200) {
                Intent intent = new Intent(ModifyPhoneTwoActivity.this, ModifyPhoneThreeActivity.class);
                // The checked password is passed on, so the next screen hides its password row and
                // does not ask again.
                intent.putExtra("password", pwd);
                startActivity(intent);
              } else if (postBean.getCode() == 7107) {
                showToast(postBean.getMessage());
              } else if (postBean.getCode() == 7113) {
                // The dialog text comes from the change_phone string resource. Confirm is
                // disabled, and mIsEnable stops the watcher from enabling it again.
                DialogUtils.showSure(ModifyPhoneTwoActivity.this, StringUtils.getResString(ModifyPhoneTwoActivity.this, R.string.change_phone), "取消");
                mIsEnable = false;
                tvSure.setEnabled(false);
              } else {
                showToast(postBean.getMessage());
              }
            } else {
              showToastNetError();
            }
          }
        });
  }

  @OnClick({R.id.tv_sure})
  public void onClickView(View v) {
    // Taps too close together are ignored.
    if (ClickUtil.isFastDoubleClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.tv_sure:
        String password = etPassword.getText().toString().trim();
        // A malformed password is rejected locally, so no request is made.
        if (!EfficacyUitls.isRightPwd(password)) {
          showToast(getResources().getString(R.string.error_password));
          return;
        }

        checkPwdIsRight(password);
        break;

      default:
    }
  }
}
