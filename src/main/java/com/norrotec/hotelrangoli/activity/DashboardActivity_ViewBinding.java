/*
 * Connects DashboardActivity's views to its fields and click handling. Three views (the container,
 * the bottom navigation and the FAB) are assigned by type only. Seven views are assigned to fields
 * and also get click listeners. Three more get click listeners but no field. Every listener is a
 * DebouncingOnClickListener that passes the tapped view to target.onClick, so one onClick(View)
 * receives all ten kinds of click and can tell them apart by the view it is given. unbind nulls
 * the activity's fields, removes all ten listeners and clears the stored view references, and it
 * throws if called twice.
 */
package com.norrotec.hotelrangoli.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norrotec.hotelrangoli.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  /**
   * These private fields keep each clicked view so unbind can detach its listener. This matters
   * most for the three click-only views, which the activity holds no field for.
   */
  private View view2131362018;

  private View view2131362014;

  private View view2131362050;

  private View view2131362237;

  private View view2131362190;

  private View view2131361987;

  private View view2131362030;

  private View view2131362107;

  private View view2131362104;

  private View view2131361937;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    this.target = target;

    // This one variable is reused for each view that needs both a field and a listener, or a
    // listener alone.
    View view;
    target.dashboardContainer = Utils.findRequiredViewAsType(source, R.id.dashboard_container, "field 'dashboardContainer'", RelativeLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // findRequiredView followed by castView lets the same found view serve as the typed field and
    // as the listener's host. The quoted text names the field and the method in the error thrown
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.homeItemNavTv, "field 'homeItemNavTv' and method 'onClick'");
    target.homeItemNavTv = Utils.castView(view, R.id.homeItemNavTv, "field 'homeItemNavTv'", TextView.class);
    view2131362018 = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before doClick forwards to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.helpItemNav, "field 'helpItemNav' and method 'onClick'");
    target.helpItemNav = Utils.castView(view, R.id.helpItemNav, "field 'helpItemNav'", TextView.class);
    view2131362014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logoutItemNav, "field 'logoutItemNav' and method 'onClick'");
    target.logoutItemNav = Utils.castView(view, R.id.logoutItemNav, "field 'logoutItemNav'", TextView.class);
    view2131362050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareItemNav, "field 'shareItemNav' and method 'onClick'");
    target.shareItemNav = Utils.castView(view, R.id.shareItemNav, "field 'shareItemNav'", TextView.class);
    view2131362237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rateItemNav, "field 'rateItemNav' and method 'onClick'");
    target.rateItemNav = Utils.castView(view, R.id.rateItemNav, "field 'rateItemNav'", TextView.class);
    view2131362190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.facebook_img, "field 'facebookImg' and method 'onClick'");
    target.facebookImg = Utils.castView(view, R.id.facebook_img, "field 'facebookImg'", ImageView.class);
    view2131361987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.insta_img, "field 'instaImg' and method 'onClick'");
    target.instaImg = Utils.castView(view, R.id.insta_img, "field 'instaImg'", ImageView.class);
    view2131362030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views are bound only for clicks; the activity keeps no reference to them.
    view = Utils.findRequiredView(source, R.id.myOrderyItemNavTv, "method 'onClick'");
    view2131362107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myAddressItemNav, "method 'onClick'");
    view2131362104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customerCareItemNav, "method 'onClick'");
    view2131361937 = view;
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
    DashboardActivity target = this.target;
    // The guard stops a second unbind from running on a target that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardContainer = null;
    target.navigation = null;
    target.fab = null;
    target.homeItemNavTv = null;
    target.helpItemNav = null;
    target.logoutItemNav = null;
    target.shareItemNav = null;
    target.rateItemNav = null;
    target.facebookImg = null;
    target.instaImg = null;

    // Listeners are removed through the stored view references rather than the activity fields,
    // which were just nulled and do not exist for the click-only views.
    view2131362018.setOnClickListener(null);
    view2131362018 = null;
    view2131362014.setOnClickListener(null);
    view2131362014 = null;
    view2131362050.setOnClickListener(null);
    view2131362050 = null;
    view2131362237.setOnClickListener(null);
    view2131362237 = null;
    view2131362190.setOnClickListener(null);
    view2131362190 = null;
    view2131361987.setOnClickListener(null);
    view2131361987 = null;
    view2131362030.setOnClickListener(null);
    view2131362030 = null;
    view2131362107.setOnClickListener(null);
    view2131362107 = null;
    view2131362104.setOnClickListener(null);
    view2131362104 = null;
    view2131361937.setOnClickListener(null);
    view2131361937 = null;
  }
}
