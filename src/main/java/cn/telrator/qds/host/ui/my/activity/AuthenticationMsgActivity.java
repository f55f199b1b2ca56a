/*
 * Shows the signed-in user's verification details. On start it posts the userId and fills the
 * name, ID number, contact phone and contact address from the reply.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.my.MyRealMsgBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class AuthenticationMsgActivity extends BaseQdsActivity {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_num)
    TextView tvUserNum;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_recognition;
    }

    @Override
    protected String getTitleName() {
        return "认证资料";
    }

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF, true);
        requestMyRealMsg();
    }

    /**
     * A reply counts as valid only if data is present and realName is non-empty; the other three
     * fields are then set even if they are empty. Otherwise the server message or the generic
     * network error is shown, and the progress dialog is dismissed on every path.
     */
    private void requestMyRealMsg() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // userId comes from the user info that QdsUserHelper returns for this context.
        hashMap.put("userId", QdsUserHelper.getInstance().getUserInfo(this).userId);
        showProgressDialog();
        ApiHelper.getMyApi().postCheckMyMsg(hashMap).
                compose(Transformer.switchSchedulers(null)).
                subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        dismissProgressDialog();
                        if (StringUtils.isJson(json)) {
                            MyRealMsgBean bean = FastJsonUtils.parseObject(json, MyRealMsgBean.class);
                            if (bean != null) {
                                if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getRealName())) {
                                    tvUserName.setText(bean.getData().getRealName());
                                    tvUserNum.setText(bean.getData().getIdCardNo());
                                    tvUserPhone.setText(bean.getData().getContractPhone());
                                    tvUserAddress.setText(bean.getData().getContractAddress());
                                } else {
                                    showToast(bean.getMessage());
                                }
                            } else {
                                showToastNetError();
                            }
                        } else {
                            showToastNetError();
                        }
                    }
                });
    }
}
