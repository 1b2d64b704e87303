/*
 * Assigns OrderPlacedActivity's six view fields from a source view. It routes clicks on the
 * continue button and the order-status text to the activity's onClick. Those two views are kept in
 * fields so unbind can detach their listeners. unbind nulls the activity's fields, removes both
 * listeners and may run only once.
 */
package com.norrotec.hotelrangoli.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class OrderPlacedActivity_ViewBinding implements Unbinder {
  private OrderPlacedActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; orderStatusTvView below serves the
   * same purpose.
   */
  private View continueShoppingBtnView;

  private View orderStatusTvView;

  public OrderPlacedActivity_ViewBinding(OrderPlacedActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPlacedActivity_ViewBinding(final OrderPlacedActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    // Lookup and cast are done in separate steps because the same View is both stored in the field
    // and given a listener. The message names the field and the method for the failure report.
    view = Utils.findRequiredView(source, R.id.continueShoppingBtn, "field 'continueShoppingBtn' and method 'onClick'");
    target.continueShoppingBtn = Utils.castView(view, R.id.continueShoppingBtn, "field 'continueShoppingBtn'", Button.class);
    continueShoppingBtnView = view;
    // Passes the clicked view to onClick, where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_barLayout, "field 'toolBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.orderStatusTv, "field 'orderStatusTv' and method 'onClick'");
    target.orderStatusTv = Utils.castView(view, R.id.orderStatusTv, "field 'orderStatusTv'", TextView.class);
    orderStatusTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addressTxt = Utils.findRequiredViewAsType(source, R.id.addressTxt, "field 'addressTxt'", TextView.class);
    target.shippingTimeTv = Utils.findRequiredViewAsType(source, R.id.shippingTimeTv, "field 'shippingTimeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderPlacedActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.continueShoppingBtn = null;
    target.toolBarLayout = null;
    target.orderStatusTv = null;
    target.addressTxt = null;
    target.shippingTimeTv = null;

    // Each listener captures target, so removing the listeners drops the views' last route back to
    // the activity.
    continueShoppingBtnView.setOnClickListener(null);
    continueShoppingBtnView = null;
    orderStatusTvView.setOnClickListener(null);
    orderStatusTvView = null;
  }
}
