/*
 * Asks the user for their name and ID number and checks them through VerifyMyIdentityPersenter
 * before routing to the pay-password screen. initData loads the stored user and builds the
 * presenter. initView binds views and hides each field's hint once that field is focused or
 * tapped. Confirm trims both inputs and sends them with the store id. The presenter answers
 * through verifyDataError, which only toasts, or through verifyDataSuccess, which toasts and
 * passes the same name and ID number on as route extras.
 */
package cn.telrator.qds.host.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.ui.wallet.WalletPersenter.VerifyMyIdentityPersenter;
import cn.telrator.qds.host.ui.wallet.WalletView.VerifyMyIdentityView;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * description: 验证我的身份
 */
@Route(path = "/ui/home/VerifyMyIdentityActivity")
public class VerifyMyIdentityActivity extends BaseQdsActivity implements VerifyMyIdentityView {
    /**
     * 账号类型提示
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * 姓名提示
     */
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * 请输入本人姓名
     */
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * 证件类型
     */
    @BindView(R.id.tv_id_type)
    TextView tvIdType;
    /**
     * 证件类型选项
     */
    @BindView(R.id.tv_select_id_type)
    TextView tvSelectIdType;
    /**
     * 证件号码
     */
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    /**
     * 请输入本人有效证件
     */
    @BindView(R.id.tv_id_number_hint)
    TextView tvIdNumberHint;
    /**
     * 请输入本人证件号码
     */
    @BindView(R.id.et_id_number)
    EditText etIdNumber;

    private UserInfo userInfo;
    private VerifyMyIdentityPersenter verifyMyIdentityPersenter;
    /**
     * name and idNumber keep the last values sent for checking, so verifyDataSuccess can forward
     * them.
     */
    private String name;
    private String idNumber;

    @Override
    protected void initData() {
        userInfo = QdsUserHelper.getInstance().getUserInfo(this);

        verifyMyIdentityPersenter = new VerifyMyIdentityPersenter(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setImmersionBar(R.color.colorFFFFFF, true, true);

        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is hidden on focus gain only; it is not shown again when the field
                // loses focus, even if the field is empty.
                if (hasFocus){
                    tvHint.setVisibility(View.GONE);
                }
            }
        });
        etIdNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    tvIdNumberHint.setVisibility(View.GONE);
                }
            }
        });

        getQtbBase().getvDivide().setVisibility(View.GONE);
    }

    @Override
    public void showLoading(boolean isLoading) {
    }

    @Override
    public void dismissLoading() {
    }


    @OnClick({R.id.et_name, R.id.tv_affirm,R.id.et_id_number})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tap handlers also hide the hints, covering taps on a field that already has focus,
            // where no focus change fires.
            case R.id.et_name:
                tvHint.setVisibility(View.GONE);
                break;
            case R.id.et_id_number:
                tvIdNumberHint.setVisibility(View.GONE);
                break;
            case R.id.tv_affirm:
                affirmData();
        }
    }

    private void affirmData() {
        // Trimming means "  abc " is sent as "abc", and a field holding only spaces counts as
        // empty.
        name = etName.getText().toString().trim();
        idNumber = etIdNumber.getText().toString().trim();
        // Both trimmed fields must be non-empty and a user must be loaded; otherwise the tap does
        // nothing and shows no message.
        if (name != null && name.length()>0
                && idNumber !=null &&idNumber.length()>0
                && userInfo !=null){
            verifyMyIdentityPersenter.verifyData(userInfo.storeId,name,idNumber);
        }
    }

    @Override
    public void verifyDataError(String errorMsg) {
        ToastUtil.showToast(this,errorMsg);
    }

    @Override
    public void verifyDataSuccess(String message) {
        ToastUtil.showToast(this,message);
        // Forwards the values under the keys "userName" and "idNumber" for SetPayPasswordActivity.
        ARouter.getInstance().build("/ui/home/SetPayPasswordActivity")
                .withString("userName",name)
                .withString("idNumber",idNumber)
                .navigation();
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activty_verify_my_identity;
    }
}
