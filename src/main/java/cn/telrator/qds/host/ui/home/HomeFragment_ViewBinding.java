/*
 * Connects `HomeFragment`'s views to its fields by ID from the given root view. Four views forward
 * clicks to `HomeFragment.onClick` through debounced listeners: the address text, the toolbar, the
 * message area and the filter text. Each of those four is stored in a field of this binding so
 * that `unbind` can detach its listener. `unbind` clears the fragment's fields first, then the
 * listeners, and throws if called a second time.
 */
package cn.telrator.qds.host.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.telrator.qds.host.R;
import cn.telrator.qds.host.recycler.MyRecyclerView;
import cn.telrator.qds.host.widget.MyRefreshLayout;
import cn.telrator.qds.host.widget.banner.GalleryView;
import cn.telrator.qds.host.widget.marqueeview.MarqueeView;
import cn.telrator.qds.host.widget.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * These four hold the click sources only so that `unbind` can remove their listeners; the
   * message and filter views have no field on the fragment.
   */
  private View addressClickView;

  private View toolbarClickView;

  private View messageClickView;

  private View filtrateClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rvBusinessSlideTop = Utils.findRequiredViewAsType(source, R.id.rv_business_slide_top, "field 'rvBusinessSlideTop'", MyRecyclerView.class);
    target.rvBusinessSlideCenter = Utils.findRequiredViewAsType(source, R.id.rv_business_slide_center, "field 'rvBusinessSlideCenter'", MyRecyclerView.class);
    target.ivOrderBroadcast = Utils.findRequiredViewAsType(source, R.id.iv_order_broadcast, "field 'ivOrderBroadcast'", ImageView.class);
    target.rlOrderBroadcast = Utils.findRequiredViewAsType(source, R.id.rl_order_broadcast, "field 'rlOrderBroadcast'", RelativeLayout.class);
    // The description names both the field and the click method, so a missing view reports both in
    // the exception.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressClickView = view;
    // The debounced listener drops rapid repeat taps before handing the view to `target.onClick`,
    // which tells the source apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvBusinessTop = Utils.findRequiredViewAsType(source, R.id.rv_business_top, "field 'rvBusinessTop'", MyRecyclerView.class);
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
    target.ivReadDot = Utils.findRequiredViewAsType(source, R.id.iv_read_dot, "field 'ivReadDot'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_toolbar, "field 'llToolbar' and method 'onClick'");
    target.llToolbar = Utils.castView(view, R.id.ll_toolbar, "field 'llToolbar'", RelativeLayout.class);
    toolbarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.mv = Utils.findRequiredViewAsType(source, R.id.mv, "field 'mv'", MarqueeView.class);
    target.abl = Utils.findRequiredViewAsType(source, R.id.abl, "field 'abl'", AppBarLayout.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", GalleryView.class);
    target.stlFormats = Utils.findRequiredViewAsType(source, R.id.stl_formats, "field 'stlFormats'", SlidingTabLayout.class);
    target.vpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'vpHome'", ViewPager.class);
    target.mrlHome = Utils.findRequiredViewAsType(source, R.id.mrl_home, "field 'mrlHome'", MyRefreshLayout.class);
    // Bound as a plain `View` without a type check, unlike the typed lookups around it.
    target.viwLeft = Utils.findRequiredView(source, R.id.viw_left, "field 'viwLeft'");
    target.viewRight = Utils.findRequiredView(source, R.id.view_Right, "field 'viewRight'");
    // Looked up only to attach the click handler; the fragment keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onClick'");
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // As with the message area, the filter text is found only to receive clicks.
    view = Utils.findRequiredView(source, R.id.tv_filtrate, "method 'onClick'");
    filtrateClickView = view;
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
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping `target` first makes any later `unbind` fail at the check above.
    this.target = null;

    target.rvBusinessSlideTop = null;
    target.rvBusinessSlideCenter = null;
    target.ivOrderBroadcast = null;
    target.rlOrderBroadcast = null;
    target.tvAddress = null;
    target.rvBusinessTop = null;
    target.ivMessageIcon = null;
    target.ivReadDot = null;
    target.llToolbar = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.mv = null;
    target.abl = null;
    target.bannerHome = null;
    target.stlFormats = null;
    target.vpHome = null;
    target.mrlHome = null;
    target.viwLeft = null;
    target.viewRight = null;

    // Detaching the listeners stops these views from calling into the fragment after unbinding;
    // the stored references are then cleared.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    toolbarClickView.setOnClickListener(null);
    toolbarClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    filtrateClickView.setOnClickListener(null);
    filtrateClickView = null;
  }
}
