/*
 * Binds a MyOrderFragment's list, SwipeRefreshLayout and no-data layout to the views with those
 * ids in the inflated layout. Binding fails at once if any view is missing or has another type.
 * unbind nulls all three fields and marks the binding cleared, so a second call throws
 * IllegalStateException.
 */
package com.norrotec.hotelrangoli.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  @UiThread
  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.myOrderRv = Utils.findRequiredViewAsType(source, R.id.myOrderRv, "field 'myOrderRv'", RecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind hits the check above instead of
    // nulling the fields again.
    this.target = null;

    target.myOrderRv = null;
    target.swiperefresh = null;
    target.noDataFoundLayout = null;
  }
}
