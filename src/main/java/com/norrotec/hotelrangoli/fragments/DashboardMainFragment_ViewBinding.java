/*
 * Wires a DashboardMainFragment to its inflated layout. The constructor looks up each required
 * child view by id, checks its type and stores it in the fragment's fields. It also attaches a
 * debouncing click listener to the room booking button that calls the fragment's onClick. unbind
 * reverses this: it nulls every field it set, detaches the listener, and may run only once per
 * binding.
 */
package com.norrotec.hotelrangoli.fragments;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

import me.relex.circleindicator.CircleIndicator;

public class DashboardMainFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fragment's fields. Its being null after unbind is how a
   * second unbind is detected.
   */
  private DashboardMainFragment target;

  /**
   * Keeps the room booking button so unbind can still remove its click listener after the
   * fragment's own roomBookingBtn field has been nulled.
   */
  private View view7f0a01a0;

  @UiThread
  public DashboardMainFragment_ViewBinding(final DashboardMainFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view has another type, so a
    // layout change fails here at bind time rather than later as a null field.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.productCategoryRv = Utils.findRequiredViewAsType(source, R.id.productCategoryRv, "field 'productCategoryRv'", RecyclerView.class);
    target.noInternetFoundLayout = Utils.findRequiredViewAsType(source, R.id.noInternetFoundLayout, "field 'noInternetFoundLayout'", RelativeLayout.class);
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.room_booking_btn, "field 'roomBookingBtn' and method 'onClick'");
    target.roomBookingBtn = Utils.castView(view, R.id.room_booking_btn, "field 'roomBookingBtn'", ImageButton.class);
    view7f0a01a0 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a fast double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardMainFragment target = this.target;
    // A repeated unbind throws here instead of running again over fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.productCategoryRv = null;
    target.noInternetFoundLayout = null;
    target.noDataFoundLayout = null;
    target.mainLayout = null;
    target.swiperefresh = null;
    target.roomBookingBtn = null;
    target.indicator = null;

    // Detaching the listener drops its reference to target, so a view that outlives the binding
    // cannot call onClick on the fragment.
    view7f0a01a0.setOnClickListener(null);
    view7f0a01a0 = null;
  }
}
