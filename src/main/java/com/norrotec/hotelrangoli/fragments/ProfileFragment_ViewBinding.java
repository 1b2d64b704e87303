/*
 * Binds ProfileFragment's views in the form ButterKnife generates. The constructor looks up each
 * annotated id in the inflated layout and stores the view into the fragment's field. It attaches
 * debouncing click listeners that route cameraBtn, updateBtn and editBtn to the fragment's
 * onClick. It keeps the fragment and the three clickable views so that unbind can undo all of
 * this; unbind nulls the fields, removes the listeners and may run only once.
 */
package com.norrotec.hotelrangoli.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Held only so that unbind can remove the cameraBtn listener; the next two fields hold updateBtn
   * and editBtn for the same reason.
   */
  private View view7f0a005f;

  private View view7f0a020c;

  private View view7f0a00b2;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the listener needs the raw View while the field
    // needs the cast type.
    View view;
    // Throws if the id is absent or the view has another type, so the layout must contain every
    // one of these ids with matching types.
    target.userImage = Utils.findRequiredViewAsType(source, R.id.userImage, "field 'userImage'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.cameraBtn, "field 'cameraBtn' and method 'onClick'");
    target.cameraBtn = Utils.castView(view, R.id.cameraBtn, "field 'cameraBtn'", ImageView.class);
    view7f0a005f = view;
    // Drops clicks that arrive before its re-enable runnable has run on the main thread, so rapid
    // taps reach onClick fewer times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.firstNameEt = Utils.findRequiredViewAsType(source, R.id.firstNameEt, "field 'firstNameEt'", EditText.class);
    target.lastNameEt = Utils.findRequiredViewAsType(source, R.id.lastNameEt, "field 'lastNameEt'", EditText.class);
    target.emailEt = Utils.findRequiredViewAsType(source, R.id.emailEt, "field 'emailEt'", EditText.class);
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.updateBtn, "field 'updateBtn' and method 'onClick'");
    target.updateBtn = Utils.castView(view, R.id.updateBtn, "field 'updateBtn'", Button.class);
    view7f0a020c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.editBtn, "field 'editBtn' and method 'onClick'");
    target.editBtn = Utils.castView(view, R.id.editBtn, "field 'editBtn'", ImageView.class);
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.noDataTxtVw = Utils.findRequiredViewAsType(source, R.id.noDataTxtVw, "field 'noDataTxtVw'", TextView.class);
    target.noInternetFoundLayout = Utils.findRequiredViewAsType(source, R.id.noInternetFoundLayout, "field 'noInternetFoundLayout'", RelativeLayout.class);
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call throws, because target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userImage = null;
    target.cameraBtn = null;
    target.firstNameEt = null;
    target.lastNameEt = null;
    target.emailEt = null;
    target.mobileEt = null;
    target.updateBtn = null;
    target.mainLayout = null;
    target.editBtn = null;
    target.noDataTxtVw = null;
    target.noInternetFoundLayout = null;
    target.noDataFoundLayout = null;

    // Removing the listeners stops the views from holding references to the fragment through them.
    view7f0a005f.setOnClickListener(null);
    view7f0a005f = null;
    view7f0a020c.setOnClickListener(null);
    view7f0a020c = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
  }
}
