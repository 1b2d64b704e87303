/*
 * Finds MyAddressActivity's six views by id. It sends taps on the new-address button to the
 * activity's no-argument onClick through a DebouncingOnClickListener. The button view is also
 * stored in a private field, so unbind can remove the listener after nulling the activity's
 * fields. A second unbind throws IllegalStateException, because the first call clears target.
 */
package com.norrotec.hotelrangoli.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  /**
   * Keeps the button view so unbind can detach its listener, even after the activity's
   * newAddressBtn field has been nulled.
   */
  private View view2131362118;

  @UiThread
  public MyAddressActivity_ViewBinding(MyAddressActivity target) {
    // Searches from the window's decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.myAddressRv = Utils.findRequiredViewAsType(source, R.id.myAddressRv, "field 'myAddressRv'", RecyclerView.class);
    // One lookup gives both the typed field and the view that receives the listener. The message
    // names the field and the method in case the id is missing.
    view = Utils.findRequiredView(source, R.id.newAddressBtn, "field 'newAddressBtn' and method 'onClick'");
    target.newAddressBtn = Utils.castView(view, R.id.newAddressBtn, "field 'newAddressBtn'", TextView.class);
    view2131362118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, matching the @OnClick method's signature, so the
        // tapped view is not passed along.
        target.onClick();
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_barLayout, "field 'toolBarLayout'", RelativeLayout.class);
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    // Stops a repeated unbind, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myAddressRv = null;
    target.newAddressBtn = null;
    target.toolBar = null;
    target.toolBarLayout = null;
    target.noDataFoundLayout = null;
    target.mainLayout = null;

    // The listener is removed through the stored reference, because newAddressBtn has already been
    // nulled above.
    view2131362118.setOnClickListener(null);
    view2131362118 = null;
  }
}
