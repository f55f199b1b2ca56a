/*
 * Binds TbsActivity's reader container and image preview view by id, and nulls both on unbind. No
 * listeners are attached, and a second unbind throws because the target is already cleared.
 */
package cn.telrator.qds.host.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.widget.photoview.PhotoView;

public class TbsActivity_ViewBinding implements Unbinder {

    private TbsActivity target;

    @UiThread
    public TbsActivity_ViewBinding(TbsActivity target) {
        // Searches from the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TbsActivity_ViewBinding(TbsActivity target, View source) {
        this.target = target;

        target.tbsView = Utils.findRequiredViewAsType(source, R.id.tbsView, "field 'tbsView'", RelativeLayout.class);
        target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TbsActivity target = this.target;
        // Guards against a repeated unbind once target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbsView = null;
        target.ivPreview = null;
    }
}
