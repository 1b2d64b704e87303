/*
 * Binds ReviewRatingActivity's six layout views to its fields and sends debounced clicks on
 * reviewSubmitBtn to the activity's no-argument onClick. Every lookup is required, so the layout
 * must already be in place when this is built. unbind clears the fields and the button's listener,
 * and throws if called a second time.
 */
package com.norrotec.hotelrangoli.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

public class ReviewRatingActivity_ViewBinding implements Unbinder {
  private ReviewRatingActivity target;

  /**
   * Kept only so unbind can detach the submit listener.
   */
  private View reviewSubmitBtnView;

  public ReviewRatingActivity_ViewBinding(ReviewRatingActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ReviewRatingActivity_ViewBinding(final ReviewRatingActivity target, View source) {
    this.target = target;

    View view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_barLayout, "field 'toolBarLayout'", RelativeLayout.class);
    target.reviewRating = Utils.findRequiredViewAsType(source, R.id.reviewRating, "field 'reviewRating'", RatingBar.class);
    target.ratingDescEt = Utils.findRequiredViewAsType(source, R.id.ratingDescEt, "field 'ratingDescEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reviewSubmitBtn, "field 'reviewSubmitBtn' and method 'onClick'");
    target.reviewSubmitBtn = Utils.castView(view, R.id.reviewSubmitBtn, "field 'reviewSubmitBtn'", Button.class);
    reviewSubmitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped because the activity's onClick takes no argument.
        target.onClick();
      }
    });
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReviewRatingActivity target = this.target;
    // Nulling target right after this check makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.toolBarLayout = null;
    target.reviewRating = null;
    target.ratingDescEt = null;
    target.reviewSubmitBtn = null;
    target.mainLayout = null;

    // Detaching the listener stops it from holding the captured activity.
    reviewSubmitBtnView.setOnClickListener(null);
    reviewSubmitBtnView = null;
  }
}
