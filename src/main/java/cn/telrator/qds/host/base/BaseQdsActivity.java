/*
 * Base activity that wraps each subclass screen in a shared layout, with a title bar above a frame
 * that holds the subclass layout. onCreate registers the activity with the application's activity
 * list and with EventBus, wires the back buttons and title, then calls initBundle, initView and
 * initData in that order; onDestroy removes both registrations. A sticky error-code event carrying
 * ERROR_5104 or ERROR_5223 shows a "logged in on another device" dialog once, and its confirm
 * clears user data, opens login and closes all activities. The class also records whether it is
 * resumed and which activity class paused last, and reports resume and pause to Umeng analytics.
 */
package cn.telrator.qds.host.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.telrator.qds.host.QdsApplication;
import cn.telrator.qds.host.R;
import cn.telrator.qds.host.helper.LoginOutHelper;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.net.ErrorCode;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.widget.QdsTitleBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dgg.library.utils.ErrorCodeEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类
 */
public abstract class BaseQdsActivity extends BaseActivity {

    /**
     * Static, so shared by every instance: onPause writes the fully qualified class name of the
     * activity that paused most recently.
     */
    private static String mLastPausedActivity;

    private FrameLayout flContent;

    private QdsTitleBar qtbBase;

    private RelativeLayout rlRight;

    /**
     * True between onResume and onPause, false otherwise.
     */
    private boolean isActive;

    public RelativeLayout getRlRight() {
        return rlRight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activty_base);
        // Being in this list lets exitAllAct close this screen; onDestroy removes it again.
        QdsApplication.getInstance().getActivityList().add(this);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);
        qtbBase = findViewById(R.id.qtb_base);
        flContent = findViewById(R.id.fl_content);
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Inflated with a null parent, so layout_ attributes on the subclass layout's root are
        // ignored.
        flContent.addView(mInflater.inflate(getLayoutResID(), null));
        rlRight = qtbBase.getRlRight();
        // Both back targets call onClickTitleBack, so a subclass overrides one method to change
        // back handling.
        qtbBase.getIvLeft().setOnClickListener(view -> onClickTitleBack());
        getQtbBase().getFlLeft1().setOnClickListener(view -> onClickTitleBack());
        // A null or empty title hides the title text entirely rather than showing a blank view.
        if(getTitleName() != null && getTitleName().length() > 0){
            qtbBase.getTvTitleBarName().setVisibility(View.VISIBLE);
            qtbBase.getTvTitleBarName().setText(getTitleName());
        } else {
            qtbBase.getTvTitleBarName().setVisibility(View.GONE);
        }

        // Runs after the subclass layout is added, so views exist when initView binds them and are
        // bound before initData runs.
        initBundle();
        initView();
        initData();

    }

    protected abstract String getTitleName();

    protected abstract int getLayoutResID();

    protected void initBundle() {
    }

    protected void initData() {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventErrorCode(ErrorCodeEvent event) {
        int code = event.getCode();
        // Removing the sticky event right away stops it being redelivered to the next activity
        // that registers.
        EventBus.getDefault().removeStickyEvent(event);
        switch (code) {
            case ErrorCode.ERROR_5104:
            case ErrorCode.ERROR_5223:
               // The shared LoginOutHelper flag lets only the first receiver show the dialog,
               // because it is set false right after showing; every other receiver returns here.
               if (!LoginOutHelper.getInstance().isShow()) {
                return;
               }
                // The empty cancel label means the dialog only offers a confirm choice.
                DialogUtils.showYesOrNo(BaseQdsActivity.this, "提示信息", "该账号在其他设备登录，如非本人操作请及时修改密码", "确定", "",
                        new DialogUtils.OnSelectSureOrCancel() {
                            @Override
                            public void onSure() {
                                QdsUserHelper.getInstance().clearUserInfo(BaseQdsActivity.this);
                                ARouter.getInstance()
                                        .build("/ui/home/LogInActivity")
                                        .navigation();
                                QdsApplication.getInstance().exitAllAct();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

                LoginOutHelper.getInstance().setShow(false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        MobclickAgent.onResume(this);
    }

    /**
     * Default back action closes this screen; subclasses override it to intercept the title bar
     * back buttons.
     */
    public void onClickTitleBack() {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isActive = false;
        mLastPausedActivity = getClass().getName();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        QdsApplication.getInstance().getActivityList().remove(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected boolean isActive() {
        return isActive;
    }

    /**
     * initView:初始化view <br/>
     */
    protected void initView() {
        // Binds after the subclass layout sits inside flContent, so the bound fields resolve to
        // views in that layout.
        ButterKnife.bind(this);
    }

    protected void setTitleBarGone() {
        if (qtbBase != null) {
            qtbBase.setVisibility(View.GONE);
        }
    }

    public QdsTitleBar getQtbBase() {
        return qtbBase;
    }
}
