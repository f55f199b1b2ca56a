/*
 * Binds VerifyMyIdentityActivity's eight annotated view fields from the source view. It attaches
 * click handling to three views: both input fields and the confirm view, each forwarding to
 * target.onClick. The confirm view is looked up only for its click listener and fills no field.
 * unbind clears every field and detaches the three listeners. It can run once; a second call
 * throws.
 */
package cn.telrator.qds.host.ui.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;

public class VerifyMyIdentityActivity_ViewBinding implements Unbinder {
  private VerifyMyIdentityActivity target;

  /**
   * Views holding click listeners, kept so unbind can remove them.
   */
  private View etNameView;
  private View etIdNumberView;
  private View tvAffirmView;

  @UiThread
  public VerifyMyIdentityActivity_ViewBinding(VerifyMyIdentityActivity target) {
    // Uses the decor view as the lookup root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyMyIdentityActivity_ViewBinding(final VerifyMyIdentityActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // Each required lookup throws if the id is absent, with the given description naming the field
    // and method that need it.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onClick'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    // Debouncing listener: clicks after the first are dropped until the main thread runs its next
    // queued task.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvIdType = Utils.findRequiredViewAsType(source, R.id.tv_id_type, "field 'tvIdType'", TextView.class);
    target.tvSelectIdType = Utils.findRequiredViewAsType(source, R.id.tv_select_id_type, "field 'tvSelectIdType'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_id_number, "field 'tvIdNumber'", TextView.class);
    target.tvIdNumberHint = Utils.findRequiredViewAsType(source, R.id.tv_id_number_hint, "field 'tvIdNumberHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_id_number, "field 'etIdNumber' and method 'onClick'");
    target.etIdNumber = Utils.castView(view, R.id.et_id_number, "field 'etIdNumber'", EditText.class);
    etIdNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; no field receives the confirm view.
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onClick'");
    tvAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyMyIdentityActivity target = this.target;
    // A second unbind call fails here, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvHint = null;
    target.etName = null;
    target.tvIdType = null;
    target.tvSelectIdType = null;
    target.tvIdNumber = null;
    target.tvIdNumberHint = null;
    target.etIdNumber = null;

    etNameView.setOnClickListener(null);
    etNameView = null;
    etIdNumberView.setOnClickListener(null);
    etIdNumberView = null;
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
  }
}
