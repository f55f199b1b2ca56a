/*
 * ButterKnife binder for the password screen. Construction looks up the three fields and the
 * confirm button under a root view, assigns them into the activity and routes the button's clicks
 * to onClickView. unbind reverses those assignments and may be called only once.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

/**
 * Binds ModifyPwdActivity's three password fields and its confirm button, whose click goes to
 * onClickView.
 */
public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    private View tvSureView;

    @UiThread
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        // The window's decor view is the search root, so the ids can sit anywhere in the
        // activity's layout, but the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is missing or has a different view type, and the
        // description string names the field in that error.
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_new_password_again, "field 'etNewPasswordAgain'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClickView'");
        // Kept only so that unbind can detach the listener.
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // A second unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etNewPasswordAgain = null;

        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
