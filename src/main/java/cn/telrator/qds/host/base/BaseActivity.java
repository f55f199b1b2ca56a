/*
 * Base FragmentActivity that gives subclasses shared UI helpers: toasts, a loading dialog, a
 * login-expired dialog, soft keyboard show and hide, fullscreen window flags and status bar
 * tinting. Each of the two dialogs is created on first use and reused for the rest of the
 * activity's life. onDestroy dismisses the loading dialog so it does not outlive its window. The
 * keyboard and status bar helpers catch any exception and only print its stack trace.
 */
package cn.telrator.qds.host.base;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.telrator.qds.host.QdsApplication;
import cn.telrator.qds.host.R;
import cn.telrator.qds.host.helper.immersionbar.ImmersionBar;
import cn.telrator.qds.host.helper.userinfo.QdsUserHelper;
import cn.telrator.qds.host.uitls.DialogUtils;
import cn.telrator.qds.host.uitls.ToastUtil;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * activity基类 封装通用的方法
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * Null until the first showProgressDialog call, then reused by every later call.
     */
    private Dialog mProgressDialog;

    /**
     * Built once by showExitDialog, so repeated login-expired signals reuse one dialog instead of
     * stacking new ones.
     */
    private AlertDialog mExitDialog;


    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    public void showProgressDialog() {

        // Defaults to cancelable, so the back key can close the loading dialog.
        showProgressDialog(true);
    }

    public void showProgressDialog(boolean cancelable) {

        if (mProgressDialog == null) {

            mProgressDialog = DialogUtils.showLoadingDialog(this);
        }

        // Applied on every call because the dialog instance is shared, so each call overrides the
        // cancelable setting of the previous one.
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void dismissProgressDialog() {

        // Does nothing when the dialog was never created or is already hidden, so it can be called
        // unconditionally.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 登录失效弹框
     */
    public void showExitDialog() {
        if (mExitDialog == null) {

            // On confirm the stored user info is cleared first, then the login screen is opened,
            // then every activity the application tracks is closed; cancel does nothing.
            mExitDialog = DialogUtils.showSure(this, "登录已失效,请重新登录", "确认",
                    new DialogUtils.OnSelectSureOrCancel() {
                        @Override
                        public void onSure() {
                            QdsUserHelper.getInstance().clearUserInfo(BaseActivity.this);
                            ARouter.getInstance()
                                    .build("/ui/home/LogInActivity")
                                    .navigation();
                            QdsApplication.getInstance().exitAllAct();
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }

        // Keeps a second expiry signal from calling show on a dialog that is already visible.
        if (!mExitDialog.isShowing()) {
            mExitDialog.show();
        }

    }

    /**
     * 软键盘显示和隐藏
     */
    public void hideKeyBoard() {
        try {
            // The keyboard is hidden through the focused view's window token; with no focused view
            // nothing is done.
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was opened with SHOW_FORCED.
                imm.hideSoftInputFromWindow(view.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showKeyBoard(View input) {
        try {
            InputMethodManager manager = ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE));
            // SHOW_IMPLICIT marks the request as implicit, so a later HIDE_NOT_ALWAYS hide can
            // close it.
            manager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLogoLayout() {
        // The LAYOUT flags let content draw under the status and navigation bars, while
        // HIDE_NAVIGATION, FULLSCREEN and IMMERSIVE hide both bars.
        getWindow().getDecorView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // transparent navigation bar
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    public void setImmersionBar(int color, boolean isStatusFont) {
        setImmersionBar(color, isStatusFont, true);
    }

    /**
     * isStatusFont selects dark status bar text and isFitsSystemWindows decides whether content is
     * padded below the bar; any failure is printed and ignored.
     */
    public void setImmersionBar(int color, boolean isStatusFont, boolean isFitsSystemWindows) {
        try {
            ImmersionBar.with(this)
                    .statusBarColor(color)
                    .statusBarDarkFont(isStatusFont, 0.2f)
                    .fitsSystemWindows(isFitsSystemWindows)
                    .flymeOSStatusBarFontColor(R.color.color000000)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so a loading dialog still showing when the activity finishes
        // is closed with it.
        dismissProgressDialog();
    }

    public  void showToastNetError() {
    }
}
