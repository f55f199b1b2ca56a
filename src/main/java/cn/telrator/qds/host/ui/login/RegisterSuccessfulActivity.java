/*
 * Shows the post-registration screen and routes the user from the cached profile that
 * RegisterActivity saves before navigating here. initData reads that profile once into a field
 * that only back uses, while each button tap reads it again from QdsUserHelper. One button opens
 * the shop form or real-name authentication depending on the certification status; the other goes
 * to the home screen.
 */
package cn.telrator.qds.host.ui.login;

import android.content.Intent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.ui.my.activity.AddShopMsgActivity;
import cn.telrator.qds.host.ui.my.activity.AuthenticationNameActivity;
import cn.telrator.qds.host.uitls.ClickUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 类的功能描述  注册成功，进入门店页面
 */
@Route(path = "/ui/home/RegisterSuccessfulActivity")
public class RegisterSuccessfulActivity extends BaseQdsActivity {

    /**
     * Snapshot taken in initData; the back press checks only this copy.
     */
    private UserInfo userInfo;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register_successful;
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
        setTitleBarGone();
    }

    @Override
    protected void initData() {
        super.initData();
        userInfo = QdsUserHelper.getInstance().getUserInfo(this);
    }

    @OnClick({R.id.rl_enter_shop,R.id.rl_withhold_enter_shop})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_enter_shop:
                ClickUtil.checkFastClick();
                // Read again at tap time, so changes to the cache after this screen opened are
                // taken into account.
                UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(RegisterSuccessfulActivity.this);
                // Like the other button, this one does nothing without cached user info.
                if (userInfo == null) {
                    break;
                }
                int certificationStatus = userInfo.certificationStatus;
                // Only status 1 opens the shop form, with the phone passed as user_phone; 0 or any
                // other value opens real-name authentication first.
                if (certificationStatus == 1) {
                    Intent intent = new Intent(RegisterSuccessfulActivity.this, AddShopMsgActivity.class);
                    intent.putExtra("user_phone", userInfo.phone);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(RegisterSuccessfulActivity.this, AuthenticationNameActivity.class));
                }
                break;
            case R.id.rl_withhold_enter_shop:
                ClickUtil.checkFastClick();
                if (QdsUserHelper.getInstance().getUserInfo(RegisterSuccessfulActivity.this) != null) {
                    ARouter.getInstance().build("/ui/home/HomeActivity").navigation();
                }
                break;
        }

    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes this screen. It navigates home only when the
        // userInfo field (the user stored on entry) is set.
        if (userInfo != null)
            ARouter.getInstance().build("/ui/home/HomeActivity").navigation();
    }
}
