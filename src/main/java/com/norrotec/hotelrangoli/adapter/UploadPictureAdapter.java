/*
 * Binds a list of CoSubCategoryModel products to grid cards in a RecyclerView, showing name,
 * discounted price, star rating, review count, image and a sold-out overlay. onCreateViewHolder
 * inflates the card, and MyViewHolder looks up its views once. onBindViewHolder then fills those
 * views for each position and attaches a click handler. Tapping an available product passes
 * PhotoCakeProductDetailsActivity and a bundle with the product id and the marker "uploadPicture"
 * to ErrorMessage.I. Tapping any other product passes a message to ErrorMessage.T instead.
 */
package com.norrotec.hotelrangoli.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.activity.PhotoCakeProductDetailsActivity;
import com.norrotec.hotelrangoli.model.CoSubCategoryModel;

import java.util.ArrayList;

public class UploadPictureAdapter extends RecyclerView.Adapter<UploadPictureAdapter.MyViewHolder> {
    Activity activity;
    /**
     * The list is stored as given and not copied, and getItemCount reads its size on every call.
     */
    ArrayList<CoSubCategoryModel> arrayList;
    View view;

    public UploadPictureAdapter(Activity activity, ArrayList<CoSubCategoryModel> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int  viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_product_category_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CoSubCategoryModel coSubCategoryModel = arrayList.get(position);
        // Status is lower-cased before comparing, so "Available" and "AVAILABLE" both hide the
        // overlay, while any other value, including an empty string, shows it. Both branches set
        // visibility because a recycled holder keeps the overlay state of the product it showed
        // last.
        if (!coSubCategoryModel.getStatus().toLowerCase().equals("available")) {
            holder.soldOutImage.setVisibility(View.VISIBLE);
        } else {
            holder.soldOutImage.setVisibility(View.GONE);
        }
        holder.productTitleTv.setText(coSubCategoryModel.getName());
        holder.productPriceTV.setText(coSubCategoryModel.getDiscounted_price());
        // The rating string must parse as a float: "4.5" gives four and a half stars, while text
        // that is not a number throws NumberFormatException during binding.
        holder.productRating.setRating(Float.parseFloat(coSubCategoryModel.getRating()));
        holder.productREviewsTv.setText(coSubCategoryModel.getReview() + " reviews");
        // An empty image path skips Glide and sets the default logo directly. A non-empty path
        // shows the same logo as a placeholder until the image loads.
        if (!coSubCategoryModel.getImage().equals("")) {
            Glide.with(activity)
                    .load(coSubCategoryModel.getImage())
                    .placeholder(R.drawable.ic_logo_new_default)
                    .into(holder.productImage);
        } else {
            holder.productImage.setImageResource(R.drawable.ic_logo_new_default);
        }
        holder.productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is checked again at tap time, on the model captured when this
                // position was bound.
                if (coSubCategoryModel.getStatus().toLowerCase().equals("available")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fromActivity", "uploadPicture");
                    bundle.putString("productId", coSubCategoryModel.getProduct_id());
                    ErrorMessage.I(activity, PhotoCakeProductDetailsActivity.class, bundle);
                } else {
                    ErrorMessage.T(activity, "Product Not Available !");
                }
            }
        });
        System.out.println("==arry list  :" + arrayList.get(position).toString());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Each card's views are found once here, so rebinding a recycled holder needs no further
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView productTitleTv, productREviewsTv, productPriceTV, priceHintTv;
        RatingBar productRating;
        ImageView productImage,soldOutImage;

        RelativeLayout productLayout;

        public MyViewHolder(View v) {
            super(v);
            productTitleTv = v.findViewById(R.id.productTitleTv);
            productREviewsTv = v.findViewById(R.id.productREviewsTv);
            productPriceTV = v.findViewById(R.id.productPriceTV);
            priceHintTv = v.findViewById(R.id.priceHintTv);
            productRating = v.findViewById(R.id.productRating);
            productImage = v.findViewById(R.id.productImage);
            productLayout = v.findViewById(R.id.productLayout);
            soldOutImage=v.findViewById(R.id.soldOutImage);
        }
    }
}
