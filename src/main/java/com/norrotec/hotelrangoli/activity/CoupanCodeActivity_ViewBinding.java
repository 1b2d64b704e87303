/*
 * Finds the six views that CoupanCodeActivity marks with @BindView and assigns them to its fields,
 * then clears them again in unbind. The one-argument constructor searches from the window's decor
 * view. findRequiredViewAsType fails when an id is missing or the view has another type, and the
 * quoted field name appears in that error. unbind works only once, because it clears target before
 * nulling the fields.
 */
package com.norrotec.hotelrangoli.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class CoupanCodeActivity_ViewBinding implements Unbinder {
  private CoupanCodeActivity target;

  @UiThread
  public CoupanCodeActivity_ViewBinding(CoupanCodeActivity target) {
    // Uses the activity's whole window as the search root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoupanCodeActivity_ViewBinding(CoupanCodeActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_barLayout, "field 'toolBarLayout'", RelativeLayout.class);
    target.coupanCodeRv = Utils.findRequiredViewAsType(source, R.id.coupanCodeRv, "field 'coupanCodeRv'", RecyclerView.class);
    target.first_orderRc = Utils.findRequiredViewAsType(source, R.id.first_order, "field 'first_orderRc'", RecyclerView.class);
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoupanCodeActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarLayout = null;
    target.coupanCodeRv = null;
    target.first_orderRc = null;
    target.noDataFoundLayout = null;
    target.mainLayout = null;
  }
}
