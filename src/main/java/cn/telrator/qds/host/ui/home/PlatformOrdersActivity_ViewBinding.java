/*
 * Binds the platform orders screen's views to fields of PlatformOrdersActivity, sends clicks on
 * three of them to the activity's onClick method, and undoes all of it in unbind. The constructor
 * finds each view by resource id under a source view, casts it to the field's type and stores it
 * on the target. The three clickable views are also kept in this object so unbind can detach their
 * listeners. unbind is meant to run once after binding; a second call throws.
 */
package cn.telrator.qds.host.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.widget.CustomViewPager;
import cn.telrator.qds.host.widget.tablayout.SlidingTabLayout;

/**
 * @Description:平台订单
 */

public class PlatformOrdersActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which is how unbind detects a repeated call.
   */
  private PlatformOrdersActivity target;

  /**
   * Kept here only so unbind can remove the click listener after the activity's fields are
   * cleared.
   */
  private View tvFiltrateView;
  private View rlComprehensiveRankingView;
  private View rlCityView;

  @UiThread
  public PlatformOrdersActivity_ViewBinding(PlatformOrdersActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformOrdersActivity_ViewBinding(final PlatformOrdersActivity target, View source) {
    // Required lookups fail when an id is absent under source, and the quoted text names the field
    // in that failure.
    this.target = target;

    target.stlFormats = Utils.findRequiredViewAsType(source, R.id.stl_formats, "field 'stlFormats'", SlidingTabLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_filtrate, "field 'tvFiltrate' and method 'onClick'");
    target.tvFiltrate = Utils.castView(view, R.id.tv_filtrate, "field 'tvFiltrate'", TextView.class);
    tvFiltrateView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three clickable views share this one handler, so onClick must tell them apart by the
        // clicked view's id.
        target.onClick(clicked);
      }
    });
    target.tvComprehensiveRanking = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive_ranking, "field 'tvComprehensiveRanking'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_comprehensive_ranking, "field 'rlComprehensiveRanking' and method 'onClick'");
    target.rlComprehensiveRanking = Utils.castView(view, R.id.rl_comprehensive_ranking, "field 'rlComprehensiveRanking'", RelativeLayout.class);
    rlComprehensiveRankingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onClick'");
    target.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.cvpComprehensiveRanking = Utils.findRequiredViewAsType(source, R.id.cvp_comprehensive_ranking, "field 'cvpComprehensiveRanking'", CustomViewPager.class);
    target.ivComprehensiveRanking = Utils.findRequiredViewAsType(source, R.id.iv_comprehensive_ranking, "field 'ivComprehensiveRanking'", ImageView.class);
    target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure below still leaves the binding marked as
    // cleared.
    this.target = null;

    target.stlFormats = null;
    target.tvFiltrate = null;
    target.tvComprehensiveRanking = null;
    target.rlComprehensiveRanking = null;
    target.tvCity = null;
    target.rlCity = null;
    target.cvpComprehensiveRanking = null;
    target.ivComprehensiveRanking = null;
    target.llSelect = null;
    target.ivCity = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity alive.
    tvFiltrateView.setOnClickListener(null);
    tvFiltrateView = null;
    rlComprehensiveRankingView.setOnClickListener(null);
    rlComprehensiveRankingView = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;
  }
}
