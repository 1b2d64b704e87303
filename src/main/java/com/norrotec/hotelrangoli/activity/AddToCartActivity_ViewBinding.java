/*
 * Binds the views of AddToCartActivity's layout to the activity's fields and sends clicks on eight
 * of those views to the activity's single onClick method. The constructor finds each view by
 * resource id under a root view, casts it to the field's type and assigns it on the target.
 * Clickable views are also kept in this object's own fields so their listeners can be detached
 * later. unbind may run only once: it nulls every target field, then clears and drops each kept
 * listener view.
 */
package com.norrotec.hotelrangoli.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class AddToCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value marks the bindings as already cleared,
   * and a second unbind checks for it.
   */
  private AddToCartActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The other View fields below serve
   * the same purpose for their own views.
   */
  private View removeAllTxtBtnView;

  private View locationLayoutView;

  private View addAddressBtnView;

  private View chekOutBtnView;

  private View addressEdtxtView;

  private View selectDateTvView;

  private View coupanCodeTxtBtnView;

  private View applyCoupanCodeBtnView;

  /**
   * Uses the window's decor view as the lookup root. The activity's content view must already be
   * set, or every required lookup fails.
   */
  public AddToCartActivity_ViewBinding(AddToCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is absent under source, and
   * the quoted description names the field in that error. castView and findRequiredViewAsType also
   * fail when the view is not of the requested class, so a layout change breaks binding here
   * rather than later.
   */
  public AddToCartActivity_ViewBinding(final AddToCartActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.cartItemRv = Utils.findRequiredViewAsType(source, R.id.cartItemRv, "field 'cartItemRv'", RecyclerView.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_barLayout, "field 'toolBarLayout'", RelativeLayout.class);
    // Lookup and cast are separate steps here so the uncast View can be stored for unbind. The
    // same local variable is reused for each clickable view that follows.
    View view = Utils.findRequiredView(source, R.id.removeAllTxtBtn, "field 'removeAllTxtBtn' and method 'onClick'");
    target.removeAllTxtBtn = Utils.castView(view, R.id.removeAllTxtBtn, "field 'removeAllTxtBtn'", TextView.class);
    removeAllTxtBtnView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before its posted re-enable
    // has run, so a fast double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this same method with itself as the argument, so the
        // activity must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.locationLayout, "field 'locationLayout' and method 'onClick'");
    target.locationLayout = Utils.castView(view, R.id.locationLayout, "field 'locationLayout'", LinearLayout.class);
    locationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAddressBtn, "field 'addAddressBtn' and method 'onClick'");
    target.addAddressBtn = Utils.castView(view, R.id.addAddressBtn, "field 'addAddressBtn'", TextView.class);
    addAddressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chekOutBtn, "field 'chekOutBtn' and method 'onClick'");
    target.chekOutBtn = Utils.castView(view, R.id.chekOutBtn, "field 'chekOutBtn'", TextView.class);
    chekOutBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views get no listener, so no reference to them is kept in this object.
    target.actualPriceTv = Utils.findRequiredViewAsType(source, R.id.actualPriceTv, "field 'actualPriceTv'", TextView.class);
    target.discountPrvceTv = Utils.findRequiredViewAsType(source, R.id.discountPrvceTv, "field 'discountPrvceTv'", TextView.class);
    target.coupanCodeTv = Utils.findRequiredViewAsType(source, R.id.coupanCodeTv, "field 'coupanCodeTv'", TextView.class);
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.totalPriceTv, "field 'totalPriceTv'", TextView.class);
    target.grandTotalTv = Utils.findRequiredViewAsType(source, R.id.grandTotalTv, "field 'grandTotalTv'", TextView.class);
    target.cartTotalPriceTv = Utils.findRequiredViewAsType(source, R.id.cartTotalPriceTv, "field 'cartTotalPriceTv'", TextView.class);
    // The address field is a TextView bound to a click handler, so taps on it reach onClick like
    // the buttons do.
    view = Utils.findRequiredView(source, R.id.addressEdtxt, "field 'addressEdtxt' and method 'onClick'");
    target.addressEdtxt = Utils.castView(view, R.id.addressEdtxt, "field 'addressEdtxt'", TextView.class);
    addressEdtxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.mainScrollLayout = Utils.findRequiredViewAsType(source, R.id.mainScrollLayout, "field 'mainScrollLayout'", ScrollView.class);
    // select_date_tv follows the same pattern: the field is cast to TextView and the view is
    // stored so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.select_date_tv, "field 'selectDateTv' and method 'onClick'");
    target.selectDateTv = Utils.castView(view, R.id.select_date_tv, "field 'selectDateTv'", TextView.class);
    selectDateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These delivery views are bound without listeners, so unbind only needs to null their fields
    // on the target.
    target.deliveryChargeTv = Utils.findRequiredViewAsType(source, R.id.delivery_charge_tv, "field 'deliveryChargeTv'", TextView.class);
    target.deliveryChargeLayout = Utils.findRequiredViewAsType(source, R.id.delivery_charge_layout, "field 'deliveryChargeLayout'", LinearLayout.class);
    target.deliveryAddressLayout = Utils.findRequiredViewAsType(source, R.id.delivery_address_layout, "field 'deliveryAddressLayout'", LinearLayout.class);
    target.deliveryDateLayout = Utils.findRequiredViewAsType(source, R.id.delivery_date_layout, "field 'deliveryDateLayout'", LinearLayout.class);
    target.deliveryTimeRt = Utils.findRequiredViewAsType(source, R.id.delivery_time_rt, "field 'deliveryTimeRt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.coupanCodeTxtBtn, "field 'coupanCodeTxtBtn' and method 'onClick'");
    target.coupanCodeTxtBtn = Utils.castView(view, R.id.coupanCodeTxtBtn, "field 'coupanCodeTxtBtn'", TextView.class);
    coupanCodeTxtBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyCoupanCodeBtn, "field 'applyCoupanCodeBtn' and method 'onClick'");
    target.applyCoupanCodeBtn = Utils.castView(view, R.id.applyCoupanCodeBtn, "field 'applyCoupanCodeBtn'", TextView.class);
    applyCoupanCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddToCartActivity target = this.target;
    // Fails fast on a repeated call. Without this check, the later setOnClickListener calls would
    // hit View fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes below. Because of this, a call that reaches this point is
    // recorded as done.
    this.target = null;

    // Nulling each bound field leaves the activity holding no view references after unbinding.
    target.toolBar = null;
    target.cartItemRv = null;
    target.toolBarLayout = null;
    target.removeAllTxtBtn = null;
    target.locationLayout = null;
    target.addAddressBtn = null;
    target.chekOutBtn = null;
    target.actualPriceTv = null;
    target.discountPrvceTv = null;
    target.coupanCodeTv = null;
    target.totalPriceTv = null;
    target.grandTotalTv = null;
    target.cartTotalPriceTv = null;
    target.addressEdtxt = null;
    target.noDataFoundLayout = null;
    target.mainLayout = null;
    target.mainScrollLayout = null;
    target.selectDateTv = null;
    target.deliveryChargeTv = null;
    target.deliveryChargeLayout = null;
    target.deliveryAddressLayout = null;
    target.deliveryDateLayout = null;
    target.deliveryTimeRt = null;
    target.coupanCodeTxtBtn = null;
    target.applyCoupanCodeBtn = null;

    // Each anonymous listener captures the target activity. Removing it stops a view from keeping
    // the activity reachable or calling onClick after unbind.
    removeAllTxtBtnView.setOnClickListener(null);
    removeAllTxtBtnView = null;
    locationLayoutView.setOnClickListener(null);
    locationLayoutView = null;
    addAddressBtnView.setOnClickListener(null);
    addAddressBtnView = null;
    chekOutBtnView.setOnClickListener(null);
    chekOutBtnView = null;
    addressEdtxtView.setOnClickListener(null);
    addressEdtxtView = null;
    selectDateTvView.setOnClickListener(null);
    selectDateTvView = null;
    coupanCodeTxtBtnView.setOnClickListener(null);
    coupanCodeTxtBtnView = null;
    applyCoupanCodeBtnView.setOnClickListener(null);
    applyCoupanCodeBtnView = null;
  }
}
