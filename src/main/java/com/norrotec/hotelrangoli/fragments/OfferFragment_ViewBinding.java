/*
 * Binds an OfferFragment's two RecyclerViews, its no-data and no-internet layouts and mainLayout
 * to views found by id in the inflated layout. Each lookup throws if the view is missing or has
 * another type. unbind reverses this field by field and can run only once. No click listeners are
 * attached here, so unbind has nothing else to detach.
 */
package com.norrotec.hotelrangoli.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class OfferFragment_ViewBinding implements Unbinder {
  private OfferFragment target;

  @UiThread
  public OfferFragment_ViewBinding(OfferFragment target, View source) {
    this.target = target;

    target.offersRv = Utils.findRequiredViewAsType(source, R.id.offersRv, "field 'offersRv'", RecyclerView.class);
    target.codeOfferRv = Utils.findRequiredViewAsType(source, R.id.codeOfferRv, "field 'codeOfferRv'", RecyclerView.class);
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
    // Bound like the other views, so the layout must contain it even though OfferFragment only
    // changes noDataFoundLayout and mainLayout.
    target.noInternetFoundLayout = Utils.findRequiredViewAsType(source, R.id.noInternetFoundLayout, "field 'noInternetFoundLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfferFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offersRv = null;
    target.codeOfferRv = null;
    target.noDataFoundLayout = null;
    target.noInternetFoundLayout = null;
    target.mainLayout = null;
  }
}
