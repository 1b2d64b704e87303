/*
 * Connects each view field of a SubProductListActivity to the layout view with the matching id,
 * and routes clicks on view_cart_tv to the activity's onClick. The constructor must run after the
 * activity's content view is set, since every lookup is required. unbind then clears the same
 * fields and removes the click listener.
 */
package com.norrotec.hotelrangoli.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class SubProductListActivity_ViewBinding implements Unbinder {
  private SubProductListActivity target;

  private View viewCartTvView;

  public SubProductListActivity_ViewBinding(SubProductListActivity target) {
    // Uses the window's decor view as the root, so all ids are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SubProductListActivity_ViewBinding(final SubProductListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.subProductRv = Utils.findRequiredViewAsType(source, R.id.subProductRv, "field 'subProductRv'", RecyclerView.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_barLayout, "field 'toolBarLayout'", RelativeLayout.class);
    target.pageTitleTv = Utils.findRequiredViewAsType(source, R.id.pageTitleTv, "field 'pageTitleTv'", TextView.class);
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.cartItemTv = Utils.findRequiredViewAsType(source, R.id.cart_item_tv, "field 'cartItemTv'", TextView.class);
    // The view is also kept in viewCartTvView so unbind can remove the listener after the field is
    // cleared.
    view = Utils.findRequiredView(source, R.id.view_cart_tv, "field 'viewCartTv' and method 'onClick'");
    target.viewCartTv = Utils.castView(view, R.id.view_cart_tv, "field 'viewCartTv'", TextView.class);
    viewCartTvView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.viewCartLayout = Utils.findRequiredViewAsType(source, R.id.view_cart_layout, "field 'viewCartLayout'", LinearLayout.class);
    target.categoryMenuTv = Utils.findRequiredViewAsType(source, R.id.category_menu_tv, "field 'categoryMenuTv'", TextView.class);
    target.searchView1 = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView1'", SearchView.class);
  }

  @Override
  public void unbind() {
    SubProductListActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.subProductRv = null;
    target.toolBarLayout = null;
    target.pageTitleTv = null;
    target.noDataFoundLayout = null;
    target.mainLayout = null;
    target.swiperefresh = null;
    target.cartItemTv = null;
    target.viewCartTv = null;
    target.viewCartLayout = null;
    target.categoryMenuTv = null;
    target.searchView1 = null;

    viewCartTvView.setOnClickListener(null);
    viewCartTvView = null;
  }
}
