/*
 * Binds the photo-cake product details screen. It fills the activity's fields with its toolbar,
 * product text, rating, unit and flavour spinners, message box, three lists, refresh layout and
 * image views. Clicks on six of these views are forwarded to the activity's onClick. Lookups run
 * in sequence against one root view, and each clickable view is also stored locally so unbind can
 * detach its listener later. unbind reverses all of this once, nulling every field and listener,
 * and a second call throws.
 */
package com.norrotec.hotelrangoli.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norrotec.hotelrangoli.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PhotoCakeProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the guard at the top of unbind relies on that.
   */
  private PhotoCakeProductDetailsActivity target;

  /**
   * This reference and the five like it exist only so unbind can clear their click listeners.
   */
  private View userImageView;

  private View coupanCodeTxtBtnView;

  private View applyCoupanCodeBtnView;

  private View writeReviewBtnView;

  private View addToCartBtnView;

  private View buyNowBtnView;

  public PhotoCakeProductDetailsActivity_ViewBinding(PhotoCakeProductDetailsActivity target) {
    // Roots all lookups at the window's decor view, so the content layout has to be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoCakeProductDetailsActivity_ViewBinding(final PhotoCakeProductDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type. Because
    // assignments happen one after another, a failure leaves the earlier fields already set.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_barLayout, "field 'toolBarLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.userImage, "field 'userImage' and method 'onClick'");
    // castView checks the type, so a layout view that is not a CircleImageView fails here with the
    // quoted field name.
    target.userImage = Utils.castView(view, R.id.userImage, "field 'userImage'", CircleImageView.class);
    userImageView = view;
    // The user image, coupon code text, apply coupon, write review, add to cart and buy now views
    // all share the activity's one onClick, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.productTitleTv = Utils.findRequiredViewAsType(source, R.id.productTitleTv, "field 'productTitleTv'", TextView.class);
    target.productRating = Utils.findRequiredViewAsType(source, R.id.productRating, "field 'productRating'", RatingBar.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.productUnitSp = Utils.findRequiredViewAsType(source, R.id.productUnitSp, "field 'productUnitSp'", Spinner.class);
    // The field name is used as it stands, and the quoted text only feeds the exception message.
    target.FlavourSp = Utils.findRequiredViewAsType(source, R.id.FlavourSp, "field 'FlavourSp'", Spinner.class);
    target.flavourLayout = Utils.findRequiredViewAsType(source, R.id.flavourLayout, "field 'flavourLayout'", LinearLayout.class);
    target.messageEdtxt = Utils.findRequiredViewAsType(source, R.id.messageEdtxt, "field 'messageEdtxt'", EditText.class);
    target.uploadPicLayout = Utils.findRequiredViewAsType(source, R.id.uploadPicLayout, "field 'uploadPicLayout'", LinearLayout.class);
    target.productDescriptionTv = Utils.findRequiredViewAsType(source, R.id.productDescriptionTv, "field 'productDescriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupanCodeTxtBtn, "field 'coupanCodeTxtBtn' and method 'onClick'");
    target.coupanCodeTxtBtn = Utils.castView(view, R.id.coupanCodeTxtBtn, "field 'coupanCodeTxtBtn'", TextView.class);
    coupanCodeTxtBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.applyCoupanCodeBtn, "field 'applyCoupanCodeBtn' and method 'onClick'");
    target.applyCoupanCodeBtn = Utils.castView(view, R.id.applyCoupanCodeBtn, "field 'applyCoupanCodeBtn'", TextView.class);
    applyCoupanCodeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lists get no click handling here; only their references are stored on the target.
    target.frequentlyBoughtRv = Utils.findRequiredViewAsType(source, R.id.frequentlyBoughtRv, "field 'frequentlyBoughtRv'", RecyclerView.class);
    target.ratingReviewsRv = Utils.findRequiredViewAsType(source, R.id.ratingReviewsRv, "field 'ratingReviewsRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.writeReviewBtn, "field 'writeReviewBtn' and method 'onClick'");
    target.writeReviewBtn = Utils.castView(view, R.id.writeReviewBtn, "field 'writeReviewBtn'", TextView.class);
    writeReviewBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.similarProductRv = Utils.findRequiredViewAsType(source, R.id.similarProductRv, "field 'similarProductRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addToCartBtn, "field 'addToCartBtn' and method 'onClick'");
    target.addToCartBtn = Utils.castView(view, R.id.addToCartBtn, "field 'addToCartBtn'", TextView.class);
    addToCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyNowBtn, "field 'buyNowBtn' and method 'onClick'");
    target.buyNowBtn = Utils.castView(view, R.id.buyNowBtn, "field 'buyNowBtn'", TextView.class);
    buyNowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These last four lookups run after every listener has been attached, so a missing id here
    // throws with all six listeners already set.
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.addImageImg = Utils.findRequiredViewAsType(source, R.id.add_image_img, "field 'addImageImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoCakeProductDetailsActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference the view references
    // already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references once the binding is released.
    target.toolBar = null;
    target.toolBarLayout = null;
    target.userImage = null;
    target.productTitleTv = null;
    target.productRating = null;
    target.productPrice = null;
    target.productUnitSp = null;
    target.FlavourSp = null;
    target.flavourLayout = null;
    target.messageEdtxt = null;
    target.uploadPicLayout = null;
    target.productDescriptionTv = null;
    target.coupanCodeTxtBtn = null;
    target.applyCoupanCodeBtn = null;
    target.frequentlyBoughtRv = null;
    target.ratingReviewsRv = null;
    target.writeReviewBtn = null;
    target.similarProductRv = null;
    target.addToCartBtn = null;
    target.buyNowBtn = null;
    target.noDataFoundLayout = null;
    target.mainLayout = null;
    target.swiperefresh = null;
    target.addImageImg = null;

    // Listeners are removed through the locally kept views, because the target's matching fields
    // were just set to null.
    userImageView.setOnClickListener(null);
    userImageView = null;
    coupanCodeTxtBtnView.setOnClickListener(null);
    coupanCodeTxtBtnView = null;
    applyCoupanCodeBtnView.setOnClickListener(null);
    applyCoupanCodeBtnView = null;
    writeReviewBtnView.setOnClickListener(null);
    writeReviewBtnView = null;
    addToCartBtnView.setOnClickListener(null);
    addToCartBtnView = null;
    buyNowBtnView.setOnClickListener(null);
    buyNowBtnView = null;
  }
}
