/*
 * Connects the views of a ProductDetailsActivity layout to the activity's fields and sends clicks
 * on nine of them to the activity's onClick(View); unbind undoes all of it. The constructor looks
 * up each view by id under the given root, checks its type and assigns it to the target. Views
 * that also take clicks are kept in private fields here so unbind can later detach their
 * listeners. Binding must happen after the layout is in the window. unbind may run only once,
 * because the second call finds target already null and throws.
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

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null value is what marks the bindings as cleared.
   */
  private ProductDetailsActivity target;

  /**
   * This and the other *View fields keep the clickable views only so unbind can remove their
   * listeners. The activity fields are nulled first and can't be relied on for that.
   */
  private View productSecondImageView;

  private View productThirdImageView;

  private View productFourthImageView;

  private View coupanCodeTxtBtnView;

  private View applyCoupanCodeBtnView;

  private View writeReviewBtnView;

  private View addToCartBtnView;

  private View buyNowBtnView;

  private View userImageView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window. Calling this before the content view exists makes the first required lookup throw.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous click listener below captures it.
   */
  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent or the view has another type. A layout change that drops or retypes any of
    // these views fails here, not later.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_barLayout, "field 'toolBarLayout'", RelativeLayout.class);
    target.productFirstImage = Utils.findRequiredViewAsType(source, R.id.productFirstImage, "field 'productFirstImage'", ImageView.class);
    // Fetched first as a plain View so that the same reference can be cast into the field,
    // remembered for unbind and given a listener. The description names both the field and onClick
    // so an error points at both.
    view = Utils.findRequiredView(source, R.id.productSecondImage, "field 'productSecondImage' and method 'onClick'");
    target.productSecondImage = Utils.castView(view, R.id.productSecondImage, "field 'productSecondImage'", ImageView.class);
    productSecondImageView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables. Every
    // clickable view forwards itself to the same onClick(View), so the view passed in is the only
    // thing that tells the nine sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.productThirdImage, "field 'productThirdImage' and method 'onClick'");
    target.productThirdImage = Utils.castView(view, R.id.productThirdImage, "field 'productThirdImage'", ImageView.class);
    productThirdImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.productFourthImage, "field 'productFourthImage' and method 'onClick'");
    target.productFourthImage = Utils.castView(view, R.id.productFourthImage, "field 'productFourthImage'", ImageView.class);
    productFourthImageView = view;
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
    target.FlavourSp = Utils.findRequiredViewAsType(source, R.id.FlavourSp, "field 'FlavourSp'", Spinner.class);
    target.flavourLayout = Utils.findRequiredViewAsType(source, R.id.flavourLayout, "field 'flavourLayout'", LinearLayout.class);
    target.defultDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.defultDescriptionLayout, "field 'defultDescriptionLayout'", LinearLayout.class);
    target.productDescriptionTv = Utils.findRequiredViewAsType(source, R.id.productDescriptionTv, "field 'productDescriptionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coupanCodeTxtBtn, "field 'coupanCodeTxtBtn' and method 'onClick'");
    // coupanCodeTxtBtn and the other click targets below are TextViews acting as buttons. Any View
    // can take the listener, so no Button type is needed.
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
    view = Utils.findRequiredView(source, R.id.userImage, "field 'userImage' and method 'onClick'");
    target.userImage = Utils.castView(view, R.id.userImage, "field 'userImage'", ImageView.class);
    userImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last four views only get fields; no listener is attached, so unbind has nothing to
    // detach for them.
    target.noDataFoundLayout = Utils.findRequiredViewAsType(source, R.id.noDataFoundLayout, "field 'noDataFoundLayout'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.messageEdtxt = Utils.findRequiredViewAsType(source, R.id.messageEdtxt, "field 'messageEdtxt'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copied to a local and the field nulled before anything else, so a second unbind hits the
    // null check and throws instead of clearing twice.
    ProductDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view hierarchy once unbinding is
    // requested.
    target.toolBar = null;
    target.toolBarLayout = null;
    target.productFirstImage = null;
    target.productSecondImage = null;
    target.productThirdImage = null;
    target.productFourthImage = null;
    target.productTitleTv = null;
    target.productRating = null;
    target.productPrice = null;
    target.productUnitSp = null;
    target.FlavourSp = null;
    target.flavourLayout = null;
    target.defultDescriptionLayout = null;
    target.productDescriptionTv = null;
    target.coupanCodeTxtBtn = null;
    target.applyCoupanCodeBtn = null;
    target.frequentlyBoughtRv = null;
    target.ratingReviewsRv = null;
    target.writeReviewBtn = null;
    target.similarProductRv = null;
    target.addToCartBtn = null;
    target.buyNowBtn = null;
    target.userImage = null;
    target.noDataFoundLayout = null;
    target.mainLayout = null;
    target.swiperefresh = null;
    target.messageEdtxt = null;

    // Removing each listener breaks the chain from view to listener to captured target. After
    // that, a late click can no longer reach an unbound activity.
    productSecondImageView.setOnClickListener(null);
    productSecondImageView = null;
    productThirdImageView.setOnClickListener(null);
    productThirdImageView = null;
    productFourthImageView.setOnClickListener(null);
    productFourthImageView = null;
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
    userImageView.setOnClickListener(null);
    userImageView = null;
  }
}
