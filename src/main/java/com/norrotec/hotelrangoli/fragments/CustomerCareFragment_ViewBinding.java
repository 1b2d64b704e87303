/*
 * Connects CustomerCareFragment's fields to views in its layout. The constructor finds two contact
 * text views and two button text views by id, and sends clicks on both buttons to the fragment's
 * single onClick, which tells them apart by the view it receives. unbind undoes this once,
 * clearing the fragment's fields and removing both click listeners.
 */
package com.norrotec.hotelrangoli.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class CustomerCareFragment_ViewBinding implements Unbinder {
  private CustomerCareFragment target;

  /**
   * Kept so that unbind can remove the click listeners after the fragment's own fields are nulled.
   */
  private View firstContactBtnView;
  private View secondContactBtnView;

  @UiThread
  public CustomerCareFragment_ViewBinding(final CustomerCareFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the field, if the id is missing
    // from the layout. A layout without any of these four views therefore fails as soon as it is
    // bound.
    target.ashishVyasContact = Utils.findRequiredViewAsType(source, R.id.ashishVyasContact, "field 'firstPersonContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.firstContactBtn, "field 'firstContactBtn' and method 'onClick'");
    target.firstContactBtn = Utils.castView(view, R.id.firstContactBtn, "field 'firstContactBtn'", TextView.class);
    firstContactBtnView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding a
    // click to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vikasVyasContact = Utils.findRequiredViewAsType(source, R.id.vikasVyasContact, "field 'secondPersonContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.secondContactBtn, "field 'secondContactBtn' and method 'onClick'");
    target.secondContactBtn = Utils.castView(view, R.id.secondContactBtn, "field 'secondContactBtn'", TextView.class);
    secondContactBtnView = view;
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
    CustomerCareFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ashishVyasContact = null;
    target.firstContactBtn = null;
    target.vikasVyasContact = null;
    target.secondContactBtn = null;

    firstContactBtnView.setOnClickListener(null);
    firstContactBtnView = null;
    secondContactBtnView.setOnClickListener(null);
    secondContactBtnView = null;
  }
}
