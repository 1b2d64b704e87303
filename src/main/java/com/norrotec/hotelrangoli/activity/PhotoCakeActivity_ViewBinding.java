/*
 * Wires PhotoCakeActivity's layout views into its fields and sends clicks on three text buttons to
 * the activity's onClick. unbind later reverses all of this. The constructor looks up every view
 * under one root view and stores each one in the target's field. For the three clickable views it
 * also keeps its own reference, so unbind can detach their listeners. unbind may run only once per
 * binding.
 */
package com.norrotec.hotelrangoli.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class PhotoCakeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the binding as already released.
   */
  private PhotoCakeActivity target;

  /**
   * Held apart from the target's field so unbind can still remove the listener after the target's
   * fields have been nulled.
   */
  private View photoCakeTxtBtnView;

  private View uploadPictureTxtBtnView;

  private View shareTxtBtnView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity window. The
   * layout must already be set, or the required lookups fail.
   */
  public PhotoCakeActivity_ViewBinding(PhotoCakeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoCakeActivity_ViewBinding(final PhotoCakeActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_barLayout, "field 'toolBarLayout'", RelativeLayout.class);
    // Looked up untyped first because the same view serves both the field and the click listener.
    // A missing id throws an exception that names this field and method.
    view = Utils.findRequiredView(source, R.id.photoCakeTxtBtn, "field 'photoCakeTxtBtn' and method 'onClick'");
    target.photoCakeTxtBtn = Utils.castView(view, R.id.photoCakeTxtBtn, "field 'photoCakeTxtBtn'", TextView.class);
    photoCakeTxtBtnView = view;
    // All three buttons forward to the same onClick, which gets the clicked view. The debouncing
    // listener filters out rapid repeat clicks before forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.uploadPictureTxtBtn, "field 'uploadPictureTxtBtn' and method 'onClick'");
    target.uploadPictureTxtBtn = Utils.castView(view, R.id.uploadPictureTxtBtn, "field 'uploadPictureTxtBtn'", TextView.class);
    uploadPictureTxtBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.photoCakeRv = Utils.findRequiredViewAsType(source, R.id.photoCakeRv, "field 'photoCakeRv'", RecyclerView.class);
    target.uploadPictureRv = Utils.findRequiredViewAsType(source, R.id.uploadPictureRv, "field 'uploadPictureRv'", RecyclerView.class);
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shareTxtBtn, "field 'shareTxtBtn' and method 'onClick'");
    target.shareTxtBtn = Utils.castView(view, R.id.shareTxtBtn, "field 'shareTxtBtn'", TextView.class);
    shareTxtBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhotoCakeActivity target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarLayout = null;
    target.photoCakeTxtBtn = null;
    target.uploadPictureTxtBtn = null;
    target.photoCakeRv = null;
    target.uploadPictureRv = null;
    target.noDataFoundLayout = null;
    target.mainLayout = null;
    target.shareTxtBtn = null;

    // Removing the listeners drops the anonymous classes that capture the target, so these views
    // no longer keep the activity reachable.
    photoCakeTxtBtnView.setOnClickListener(null);
    photoCakeTxtBtnView = null;
    uploadPictureTxtBtnView.setOnClickListener(null);
    uploadPictureTxtBtnView = null;
    shareTxtBtnView.setOnClickListener(null);
    shareTxtBtnView = null;
  }
}
