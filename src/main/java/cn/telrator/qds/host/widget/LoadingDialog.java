/*
 * Dialog styled by R.style.loading_dialog whose only content is an indeterminate ProgressBar.
 */
package cn.telrator.qds.host.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

import cn.telrator.qds.host.R;

/**
 * 加载中对话框
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        setContentView(new ProgressBar(context));
    }
}
