/*
 * Shows the splash layout, starts a version check and clears any stored current store id, then
 * routes to the guide, login or home screen. Navigation is gated by isCheckOut: jumpTo returns
 * early until onCheckComplete sets the flag, or until the user comes back from another activity
 * (onActivityResult sets isComplete, then onResume sets isCheckOut). Each jumpTo call that passes
 * the gate waits five seconds, then routes and finishes this activity.
 */
package cn.telrator.qds.host.ui.login;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.base.BaseQdsActivity;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.helper.userinfo.UserInfo;
import cn.telrator.qds.host.uitls.LogUitls;
import cn.telrator.qds.host.uitls.PermissionUtil;
import cn.telrator.qds.host.uitls.QdsSPTools;
import cn.telrator.qds.host.uitls.UpdateUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dgg.library.utils.SPUtils;
import com.leeiidesu.permission.callback.OnPermissionResultListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseQdsActivity implements ICheckVersionResult {

    private String[] PERMISSION = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.READ_PHONE_STATE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    private boolean isComplete = false;
    private boolean isCheckOut = false;
    private boolean isPermission = false;
    @BindView(R.id.iv_splash)
    ImageView ivSplash;

    @Override
    protected void initView() {
        ButterKnife.bind(this);

        //檢測版本
        UpdateUtils.getInstance().requestCheckoutVersion(this, this);

        setLogoLayout();
        setTitleBarGone();

        // Removes the persisted current store id and also blanks it on the cached user info, so
        // both start with no store selected.
        SPUtils.remove("currentStoreId");
        if (null != QdsUserHelper.getInstance().getUserInfo(this)) {
            QdsUserHelper.getInstance().getUserInfo(this).currentStoreId = "";
        }
    }

    @Override
    public void onCheckComplete() {
        isCheckOut = true;
        jumpTo();
    }

    @Override
    protected void initData() {
        // Does nothing unless the version check has already reported completion, because
        // isCheckOut is still false until then.
        jumpTo();
    }

    /**
     * 申请权限，完成后尝试跳转（仍需检测版本完成）
     */
    private void applyPermssion() {
        PermissionUtil.requestPermission(this, PERMISSION, new OnPermissionResultListener() {
            @Override
            public void onGranted() {
                isPermission = true;
                jumpTo();
            }

            @Override
            public void onFailed(ArrayList<String> arrayList) {
                isPermission = true;
                jumpTo();
            }
        });
    }

    /**
     * Called from onCheckComplete, onResume and the permission callbacks; each call that gets past
     * the gate schedules its own timer.
     */
    private void jumpTo() {
        if (!isCheckOut) {
            return;
        }
        // A TimerTask runs on a background thread, so the routing is posted back to the main
        // thread with runOnUiThread once the 5000 ms delay has passed.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // If the flag is not set, the user goes to the guide; if it is set with no
                        // cached user or empty roles, to login; if it is set with non-empty roles,
                        // to home. For example, a returning user whose roles string is blank still
                        // lands on login.
                        if (QdsSPTools.getBooleanData(SplashActivity.this, "is_fist_enter")) {
                            UserInfo userInfo = QdsUserHelper.getInstance().getUserInfo(SplashActivity.this);
                            if (null == userInfo || TextUtils.isEmpty(userInfo.roles)) {
                                ARouter.getInstance().build("/ui/home/LogInActivity").navigation();
                                finish();
                            } else {
                                ARouter.getInstance().build("/ui/home/HomeActivity").navigation();
                                finish();
                            }
                        } else {
                            ARouter.getInstance().build("/ui/guide/GuideActivity").navigation();
                            finish();
                        }
                    }
                });
            }
        }, 5000);
    }

    /**
     * Android delivers the result before the activity resumes, so isComplete is already set when
     * onResume tests it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUitls.logE("yyyyyeeeeee", "75687568568657777");
        // 返回本页面后，在 onResume 中继续跳转
        isComplete = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUitls.logE("yyyyyeeeeee", "2222222");
        // Acts only on a return from another activity while the version check is still pending; on
        // first launch isComplete is false here.
        if (isComplete && !isCheckOut) {
            LogUitls.logE("yyyyyeeeeee", "99999999");
            // Marks the check as done even if onCheckComplete never fired, so returning here
            // always unblocks navigation; once it has fired, navigation is already scheduled.
            isCheckOut = true;
            jumpTo();
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_splash;
    }

    @Override
    protected String getTitleName() {
        return "";
    }
}
