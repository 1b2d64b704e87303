/*
 * Connects a MyAddressFragment to its layout. It finds the RecyclerView and the new-address
 * TextView by id, stores them in the fragment, and routes clicks on that TextView to the
 * fragment's onClick through a debouncing listener. unbind nulls both fields, removes the
 * listener, and throws if run a second time.
 */
package com.norrotec.hotelrangoli.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class MyAddressFragment_ViewBinding implements Unbinder {
  private MyAddressFragment target;

  /**
   * Kept separately because unbind nulls target.newAddressBtn but still has to clear the listener
   * on that same view.
   */
  private View view7f0a0146;

  @UiThread
  public MyAddressFragment_ViewBinding(final MyAddressFragment target, View source) {
    this.target = target;

    View view;
    target.myAddressRv = Utils.findRequiredViewAsType(source, R.id.myAddressRv, "field 'myAddressRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.newAddressBtn, "field 'newAddressBtn' and method 'onClick'");
    // castView reuses the view found just above, so the field and the click listener refer to the
    // same object.
    target.newAddressBtn = Utils.castView(view, R.id.newAddressBtn, "field 'newAddressBtn'", TextView.class);
    view7f0a0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAddressRv = null;
    target.newAddressBtn = null;

    view7f0a0146.setOnClickListener(null);
    view7f0a0146 = null;
  }
}
