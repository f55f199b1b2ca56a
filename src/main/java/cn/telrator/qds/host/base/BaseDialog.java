/*
 * Base Dialog that inflates the layout named by getContentViewResId, sets it as content, sizes the
 * window to wrap that content and calls initView as the last constructor step. The one-argument
 * constructor centres the dialog on a transparent background with the shared dialog animation. The
 * two-argument constructor pins it to the bottom and uses a caller-supplied animation style. Both
 * constructors let a touch outside close the dialog.
 */
package cn.telrator.qds.host.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.telrator.qds.host.R;

/**
 * Dialog基类
 */
public abstract class BaseDialog extends Dialog{

    /**
     * Assigned only by the one-argument constructor; the two-argument constructor leaves it null.
     */
    protected Context context;

    protected View mContentView;

    /**
     * Assigned only by the one-argument constructor; the two-argument constructor uses a local
     * variable of the same name.
     */
    protected Window window;




    public BaseDialog(Context context) {
        super(context, R.style.CommonDialog);
        this.context = context;
        // Called during construction, before subclass field initializers have run, so the returned
        // id must not depend on subclass instance state.
        mContentView = LayoutInflater.from(context).inflate(getContentViewResId(), null);
        setContentView(mContentView);
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // A transparent background lets the inflated layout's own shape and corners show instead
        // of the theme's window background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(wl);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.dialogWindowAnim);
        this.setCanceledOnTouchOutside(true);
        // Also runs before subclass field initializers, so any fields it assigns can be
        // overwritten by those initializers afterwards.
        initView();
    }

    public BaseDialog(Context context, int animations) {
        super(context, R.style.comment_dialog);
        mContentView = LayoutInflater.from(context).inflate(getContentViewResId(), null);
        setContentView(mContentView);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(animations);
        this.setCanceledOnTouchOutside(true);
        initView();
    }

    public abstract int getContentViewResId();

    public void initView(){

    }

}
