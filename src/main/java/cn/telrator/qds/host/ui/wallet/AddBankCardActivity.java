/*
 * Collects the card number and the bank's reserved phone number, has a presenter check them
 * against the current user, and allows the next step only for the exact values that were checked.
 * initView sets up the four input rows. Tapping the bank row calls verifyBankcardAndUser, which
 * takes a snapshot of the inputs and sends the request. The presenter answers through
 * verifyBankcardAndUserSuccess or verifyBankcardAndUserError, which set the success flag and
 * dataBean. efficacyData then checks, in order, the flag, the agreement checkbox and that the
 * inputs still match the snapshot, before it routes to SMS verification with the returned key.
 */
package cn.telrator.qds.host.ui.wallet;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.walletbeans.VerifyBankcardAndUserBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.jsbridge.JumpToJs;
import cn.telrator.qds.host.ui.wallet.WalletPersenter.AddBankPersenter;
import cn.telrator.qds.host.ui.wallet.WalletView.AddBankView;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.EfficacyUitls;
import cn.telrator.qds.host.uitls.ToastUtil;
import cn.telrator.qds.host.widget.HintTextOnRightEt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/ui/home/AddBankCardActivity")
public class AddBankCardActivity extends BaseQdsActivity implements AddBankView {
  @BindView(R.id.htore_bank_nam)
  HintTextOnRightEt htoreBankNam;
  @BindView(R.id.htore_bank_card_number)
  HintTextOnRightEt htoreBankCardNumber;
  @BindView(R.id.htore_bank_site)
  HintTextOnRightEt htoreBankSite;
  @BindView(R.id.htore_phone)
  HintTextOnRightEt htorePhone;
  @BindView(R.id.iv_check)
  ImageView ivCheck;
  @BindView(R.id.tv_read_protocol)
  TextView tvReadProtocol;
  @BindView(R.id.tv_next_step)
  TextView tvNextStep;
  /**
   * Loaded in initView; supplies the holder-name hint and the storeId and userName sent for
   * verification.
   */
  private UserInfo userInfo;
  /**
   * Starts false; only switchAgreementProtocol changes it.
   */
  private boolean isAgreementProtocol;
  /**
   * Boxed, but set to false here so that the unboxing in efficacyData cannot meet null; nothing
   * resets it when the card text is edited.
   */
  private Boolean isVerifyBankcardAndUserSuccess = false;
  private AddBankPersenter addBankPersenter;
  /**
   * These three hold the inputs as they were when verification was last requested, and
   * efficacyData compares against them.
   */
  private String nameOld;
  private String bankCardNumberOld;
  private String phoneNumberOld;
  /**
   * Set only by the success callback; supplies the bank name shown in the bank row and the key
   * passed to SMS verification.
   */
  private VerifyBankcardAndUserBean.DataBean dataBean;
  /**
   * Written only in efficacyData; stays null until then.
   */
  private String bankCardNumber;
  private InputFilter[] filtersBankCar;
  private EditText etInfoView;

  @Override
  protected void initView() {
    super.initView();
    ButterKnife.bind(this);

    userInfo = QdsUserHelper.getInstance().getUserInfo(this);

    setImmersionBar(R.color.colorFFFFFF, true);

    //htore_bank_nam
    htoreBankNam.setTvName("银行持卡人")
        .setHintText(userInfo.userName)
        .setIvSrc(R.mipmap.list_icon_jinru)
        .setEtInfoVisibility(View.GONE);
    //htore_bank_card_number
    filtersBankCar = new InputFilter[]{
        new InputFilter.LengthFilter(19)
    };
    htoreBankCardNumber.setTvName("银行卡号")
        .setHintText("输入银行卡号")
        .setIvSrc(R.mipmap.list_icon_jinru)
        .getEtInfo();
    // setFilters replaces whatever filters the field had with this array.
    htoreBankCardNumber.etInfo.setFilters(filtersBankCar);
    //htore_phone
    htorePhone.setTvName("银行预留手机号").setHintText("输入手机号");
    // Caps the phone number at 11 characters.
    htorePhone.etInfo.setFilters(new InputFilter[]{
        new InputFilter.LengthFilter(11),
    });

    //htore_bank_site
    htoreBankSite.setTvName("银行")
        .setHintText("识别")
        .setHintTextColor(getResources().getColor(R.color.color10BBB8))
        .setEtInfoVisibility(View.GONE)
        .setIvSrc(R.mipmap.list_icon_jinru);

    // isAgreementProtocol is still false here, so this always shows the unread icon at first.
    ivCheck.setBackgroundResource(isAgreementProtocol ? R.mipmap.register_read_protocol : R.mipmap.register_unread_protocol);

    // Taps can happen only while the row is clickable; a successful verification disables it, and
    // editing the card number enables it again.
    htoreBankSite.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        verifyBankcardAndUser();
      }
    });

    etInfoView = htoreBankCardNumber.getEtInfoView();
    etInfoView.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        String trim = etInfoView.getText().toString().trim();

        // While bankCardNumber is null, any text differs from it, so the row stays in its
        // clickable state. Once efficacyData has set it, for example to 6222…, typing exactly that
        // number again shows dataBean's bank name and locks the row.
        if (trim != null && !trim.equals(bankCardNumber)) {
          htoreBankSite.setClickable(true);
          htoreBankSite.setHintText("识别").setHintTextColor(getResources().getColor(R.color.color10BBB8));
        } else {
          htoreBankSite.getTvHintText().setText(dataBean.getBankname());
          htoreBankSite.getTvHintText().setTextColor(getResources().getColor(R.color.colorE5E5E5));
          htoreBankSite.setClickable(false);
        }
      }
    });
  }

  private void verifyBankcardAndUser() {
    // The snapshot is taken before validation, so an attempt that is rejected still overwrites the
    // previous values.
    nameOld = htoreBankNam.getEtInfo();
    bankCardNumberOld = htoreBankCardNumber.getEtInfo();
    phoneNumberOld = htorePhone.getEtInfo();

    if (bankCardNumberOld.isEmpty()) {
      ToastUtil.showToast(this, "请输入银行卡");
      return;
    }

    // The card number is checked only for being empty here; the phone number must pass
    // EfficacyUitls' format check.
    if (!EfficacyUitls.isTelPhoneNumber(phoneNumberOld)) {
      ToastUtil.showToast(this, "请输入正确的手机号码");
      return;
    }

    //验证
    if (addBankPersenter != null && userInfo != null) {
      addBankPersenter.verifyBankcardAndUser(userInfo.storeId, userInfo.userName, bankCardNumberOld, phoneNumberOld);
    }
  }

  @Override
  protected void initData() {
    super.initData();

    // The presenter gets this activity as its view and reports results through the
    // verifyBankcardAndUser callbacks below.
    addBankPersenter = new AddBankPersenter(this);


  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_add_bank_card;
  }

  @Override
  protected String getTitleName() {
    return "添加银行卡";
  }


  @Override
  public void showLoading(boolean flag) {

  }

  @Override
  public void dismissLoading() {

  }

  @OnClick({R.id.iv_check, R.id.tv_read_protocol,
      R.id.tv_next_step, R.id.tv_read, R.id.rl_check})
  public void onClick(View view) {
    // The iv_check case does nothing; the agreement flag is toggled through tv_read or rl_check.
    switch (view.getId()) {
      case R.id.iv_check:
        break;
      case R.id.tv_read:
      case R.id.rl_check:

        switchAgreementProtocol();
        break;
      case R.id.tv_next_step:
        efficacyData();
        break;
      case R.id.tv_read_protocol:
        JumpToJs.jumpToJsPage(this, "pages/agreement/innerPath/indexAgreement/indexAgreement", "");
        break;
      default:
        break;
    }
  }

  private void efficacyData() {
    // Returns early on a repeated fast tap, before any state is read.
    if (ClickUtil.isFastDoubleClick()) {
      return;
    }

    // Returns without a message when no verification has succeeded yet or the last one failed.
    if (!isVerifyBankcardAndUserSuccess) {

      return;
    }

    if (!isAgreementProtocol) {
      ToastUtil.showToast(this, "请勾选Example平台协议");
      return;
    }

    String nameNew = htoreBankNam.getEtInfo();
    bankCardNumber = htoreBankCardNumber.getEtInfo();
    String phoneNumberNew = htorePhone.getEtInfo();

    // Example: card A was verified, then the field was edited to B without verifying again. The
    // success flag is still true, but bankCardNumberOld A differs from B, so the toast is shown
    // and nothing is routed.
    if (nameOld.equals(nameNew)
        && bankCardNumberOld.equals(bankCardNumber)
        && phoneNumberOld.equals(phoneNumberNew)
        && dataBean != null) {

      // Forwards dataBean's key and the current phone number to the SMS verification screen.
      ARouter.getInstance().build("/ui/home/BankCardSMSVerificationActivity")
          .withString("key", dataBean.getKey())
          .withString("phoneNumber", phoneNumberNew)
          .navigation();

    } else {
      ToastUtil.showToast(this, "别偷换信息");
      return;
    }

    //确认提交银行卡信息
    addBankPersenter.postBankCardInfo();
  }

  public void switchAgreementProtocol() {
    // Flips the flag and updates the checkbox icon to match.
    isAgreementProtocol = !isAgreementProtocol;
    ivCheck.setBackgroundResource(isAgreementProtocol ? R.mipmap.register_read_protocol : R.mipmap.register_unread_protocol);
  }

  @Override
  public void verifyBankcardAndUserError(String msg) {
    ToastUtil.showToast(this, msg);

    // Clears the flag but keeps the earlier dataBean and snapshot values.
    isVerifyBankcardAndUserSuccess = false;
  }

  @Override
  public void verifyBankcardAndUserSuccess(VerifyBankcardAndUserBean.DataBean data) {
    isVerifyBankcardAndUserSuccess = true;
    dataBean = data;

    // Shows the recognised bank name and makes the row unclickable, so the same card is not
    // verified twice; the text watcher undoes this when the number changes.
    htoreBankSite.getTvHintText().setText(data.getBankname());
    htoreBankSite.getTvHintText().setTextColor(getResources().getColor(R.color.colorE5E5E5));
    htoreBankSite.setClickable(false);
  }


}
