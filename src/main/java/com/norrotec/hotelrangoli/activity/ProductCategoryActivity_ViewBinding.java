/*
 * Fills ProductCategoryActivity's nine view fields from one root view and clears them on unbind.
 * No click listeners are set, so only the field assignments need undoing. A required lookup throws
 * if an id is missing or a view has the wrong type.
 */
package com.norrotec.hotelrangoli.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class ProductCategoryActivity_ViewBinding implements Unbinder {
  private ProductCategoryActivity target;

  /**
   * Lookups use the window's decor view, so the activity's layout must already be in place.
   */
  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductCategoryActivity_ViewBinding(ProductCategoryActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.categoryRv = Utils.findRequiredViewAsType(source, R.id.categoryRv, "field 'categoryRv'", RecyclerView.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_barLayout, "field 'toolBarLayout'", RelativeLayout.class);
    target.pageTitleTv = Utils.findRequiredViewAsType(source, R.id.pageTitleTv, "field 'pageTitleTv'", TextView.class);
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.menuRv = Utils.findRequiredViewAsType(source, R.id.menu_Rv, "field 'menuRv'", RecyclerView.class);
    target.slideLayout = Utils.findRequiredViewAsType(source, R.id.slide_layout, "field 'slideLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProductCategoryActivity target = this.target;
    // A second unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its views after unbind.
    target.toolBar = null;
    target.categoryRv = null;
    target.toolBarLayout = null;
    target.pageTitleTv = null;
    target.noDataFoundLayout = null;
    target.mainLayout = null;
    target.swiperefresh = null;
    target.menuRv = null;
    target.slideLayout = null;
  }
}
