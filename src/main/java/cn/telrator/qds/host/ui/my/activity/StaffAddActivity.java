/*
 * Adds an employee to the current user's store by phone number. Entering an 11-character number,
 * or pressing search on a trimmed 11-character number, asks the server for that person, then fills
 * a details panel and enables the add button. Tapping the button posts the found employee id with
 * the store id. mStaffMsgBean holds the person found most recently; resetData clears it and hides
 * the panel before every search. A successful add shows a dialog whose confirm button closes the
 * screen.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.bean.PostResultBean;
import cn.telrator.qds.host.bean.my.StaffMsgBean;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ApiHelper;
import cn.telrator.qds.host.uitls.ClickUtil;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.FastJsonUtils;
import cn.telrator.qds.host.uitls.StringUtils;

import com.dgg.library.interceptor.Transformer;
import com.dgg.library.observer.CommonObserver;

import java.util.HashMap;

public class StaffAddActivity extends BaseQdsActivity {

    @BindView(R.id.lin_msg)
    LinearLayout linMsg;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_is_check)
    TextView tvIsCheck;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected void initView() {
        super.initView();
        setImmersionBar(R.color.colorFFFFFF,true);
        // The button starts disabled through resetData and is enabled only once a person is found.
        tvSure.setText("添加");
        resetData();
        edtPhone.addTextChangedListener(textWatcher);
        // The search key trims the text before the length check, so eleven digits with a leading
        // space are searched here, although the text watcher, which checks untrimmed length, does
        // not fire for them.
        edtPhone.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyBoard();
                String phone = v.getText().toString().trim();
                if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
                    requestSearchStaff(phone);
                } else {
                    showToast("请输入正确的手机号");
                }
                // Returning true consumes the search action, so the keyboard does not handle it
                // further.
                return true;
            }
            return false;
        });
    }

    /**
     * Returns the screen to its no-result state: panel hidden, button off, no stored person, and
     * the labels reduced to their bare prefixes.
     */
    private void resetData() {
        linMsg.setVisibility(View.GONE);
        tvSure.setEnabled(false);
        mStaffMsgBean = null;
        tvIsCheck.setText("");
        tvName.setText("姓    名:  ");
        tvPhone.setText("电话号码:   ");
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Fires on every edit whose result is exactly 11 characters, including a paste; typing
            // a 12th character does not search again and does not clear the stored person.
            if (s.toString().length() == 11) {
                //此时搜索员工
                requestSearchStaff(s.toString());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after onTextChanged; when a search started, resetData has already cleared
            // mStaffMsgBean, so the button stays off until the result arrives.
            isShowBtn();
        }
    };

    //搜索员工信息
    private void requestSearchStaff(String phone) {
        HashMap<String, String> params = new HashMap<>();
        params.put("storeId", QdsUserHelper.getInstance().getUserInfo(this).storeId);
        params.put("phone", phone);
        showProgressDialog();
        // Clears the previous result before the request, so the panel and button show nothing
        // while the search runs.
        resetData();
        ApiHelper.getMyApi().postSearchStaff(params)
                .compose(Transformer.<String>switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed search only closes the dialog, with no message; the panel stays
                        // hidden because resetData already ran.
                        dismissProgressDialog();
                    }

                    @Override
                    protected void onSuccess(String json) {
                        dismissProgressDialog();
                        if(StringUtils.isJson(json)){
                            StaffMsgBean staffMsgBean = FastJsonUtils.parseObject(json, StaffMsgBean.class);
                            if (staffMsgBean != null) {

                                // A missing record or an empty phone counts as not found: a dialog
                                // is shown, and the panel and button stay in the reset state.
                                if (staffMsgBean.getData() == null || TextUtils.isEmpty(staffMsgBean.getData().getPhone())) {
                                    DialogUtils.showSureAndPic(StaffAddActivity.this,StringUtils.getResString(StaffAddActivity.this,R.string.dialog_staff2),"确定",R.mipmap.icon_tixing_cards,null);
                                    return;
                                }
                                linMsg.setVisibility(View.VISIBLE);
                                tvSure.setEnabled(true);
                                // Kept for the add request and for isShowBtn; it stays set until
                                // the next search or resetData.
                                mStaffMsgBean = staffMsgBean.getData();
                                // Any value other than "1", null included, shows the not-verified
                                // label; the equals call is written this way round so a null
                                // status is safe.
                                if("1".equals(mStaffMsgBean.getCertificationStatus())){
                                    tvIsCheck.setText("已实名认证");
                                }else{
                                    tvIsCheck.setText("未实名认证");
                                }
                                tvName.setText("姓       名:   " + mStaffMsgBean.getRealName());
                                tvPhone.setText("电话号码:   " + mStaffMsgBean.getPhone());
                            } else {
                                showToast("未获取到员工信息");
                            }
                        }else{
                            showToastNetError();
                        }
                    }
                });

    }

    /**
     * Null whenever there is nothing to add; both onClickView and isShowBtn test it.
     */
    private StaffMsgBean.DataBean mStaffMsgBean;

    //添加员工
    private void requestAddStaff(String peopleId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("storeId", QdsUserHelper.getInstance().getUserInfo(this).storeId);
        params.put("employeeId", peopleId);
        showProgressDialog(false);
        ApiHelper.getShopApi().postStaffAdd(params)
                .compose(Transformer.<String>switchSchedulers(null))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String json) {
                        dismissProgressDialog();
                        if(StringUtils.isJson(json)){
                            PostResultBean postResultBean = FastJsonUtils.parseObject(json, PostResultBean.class);
                            if (postResultBean != null) {
                                // Only code 200 counts as success; any other code shows the
                                // server's message and keeps the screen open.
                                if (postResultBean.getCode() == 200) {
                                    DialogUtils.showSureAndPic(StaffAddActivity.this,StringUtils.getResString(StaffAddActivity.this,R.string.dialog_staff1),"确定",R.mipmap.login_iocn_chengg,new DialogUtils.OnSelectSureOrCancel() {
                                        @Override
                                        public void onSure() {
                                            finish();
                                        }

                                        @Override
                                        public void onCancel() {

                                        }
                                    });
                                } else {
                                    showToast(postResultBean.getMessage());
                                }
                            } else {
                                showToastNetError();
                            }
                        }else{
                            showToastNetError();
                        }
                    }
                });
    }

    @OnClick(R.id.tv_sure)
    public void onClickView() {
        // Taps close together are dropped, so a double tap sends one add request.
        if (ClickUtil.isFastDoubleClick()) return;
        // The check repeats the button's enabled state because the button may be enabled while a
        // new search has already cleared the person.
        if (mStaffMsgBean != null) {
            requestAddStaff(mStaffMsgBean.getEmployeeId());
        }else{
            showToast("没有可添加的员工");
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_staff_add;
    }

    @Override
    protected String getTitleName() {
        return "添加员工";
    }

    /**
     * Enabled only when the field is non-empty and a person is stored; clearing the field disables
     * it even if a person was found.
     */
    private void isShowBtn() {//是否可点击添加按钮
        String phone = edtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || mStaffMsgBean == null) {
            tvSure.setEnabled(false);
        } else {
            tvSure.setEnabled(true);
        }
    }
}
