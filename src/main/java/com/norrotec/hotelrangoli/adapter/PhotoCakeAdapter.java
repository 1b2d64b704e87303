/*
 * Shows sub-category products as tappable RecyclerView cards with name, discounted price, rating,
 * review count, image and a sold-out marker. Availability is a case-insensitive match of the
 * status against "available", and that same test is used twice: on bind it sets the sold-out
 * marker, and on tap it picks between two actions. An available product passes
 * ProductDetailsActivity and a bundle carrying the product id to ErrorMessage.I. Any other product
 * passes a not-available message to ErrorMessage.T.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.activity.ProductDetailsActivity;
import com.norrotec.hotelrangoli.model.CoSubCategoryModel;

import java.util.ArrayList;

public class PhotoCakeAdapter extends RecyclerView.Adapter<PhotoCakeAdapter.MyViewHolder> {

    Activity activity;
    View view;
    /**
     * The list is held by reference, so getItemCount and each bind see later changes only after
     * the caller notifies the adapter.
     */
    ArrayList<CoSubCategoryModel> arrayList;

    public PhotoCakeAdapter(Activity activity, ArrayList<CoSubCategoryModel> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView productTitleTv, productREviewsTv, productPriceTV, priceHintTv;

        RelativeLayout productLayout;
        ImageView productImage,soldOutImage;
        RatingBar productRating;
        public MyViewHolder(View view) {
            super(view);
            productTitleTv = view.findViewById(R.id.productTitleTv);
            productREviewsTv = view.findViewById(R.id.productREviewsTv);
            productPriceTV = view.findViewById(R.id.productPriceTV);
            priceHintTv = view.findViewById(R.id.priceHintTv);
            productRating = view.findViewById(R.id.productRating);
            productImage = view.findViewById(R.id.productImage);
            productLayout = view.findViewById(R.id.productLayout);
            soldOutImage = view.findViewById(R.id.soldOutImage);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_product_category_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final CoSubCategoryModel coSubCategoryModel = arrayList.get(position);

        // toLowerCase makes "Available" and "AVAILABLE" count as available; any other status,
        // including empty, shows the sold-out image. getStatus must be non-null.
        if (!coSubCategoryModel.getStatus().toLowerCase().equals("available")) {
            holder.soldOutImage.setVisibility(View.VISIBLE);
        } else {
            holder.soldOutImage.setVisibility(View.GONE);
        }

        holder.productTitleTv.setText(coSubCategoryModel.getName());
        holder.productPriceTV.setText(coSubCategoryModel.getDiscounted_price());
        // Float.parseFloat needs a numeric string such as "4.5"; a null or non-numeric rating
        // throws during bind.
        holder.productRating.setRating(Float.parseFloat(coSubCategoryModel.getRating()));
        // For example, a review value of 12 shows as "12 reviews".
        holder.productREviewsTv.setText(coSubCategoryModel.getReview()+" reviews");
        // Only an exactly empty image string falls back to the default logo, and getImage must be
        // non-null.
        if (!coSubCategoryModel.getImage().equals("")) {
            Glide.with(activity).load(coSubCategoryModel.getImage()).into(holder.productImage);
        } else {
            holder.productImage.setImageResource(R.drawable.ic_logo_new_default);
        }

        // The item is final so the listener can capture it. The listener is replaced on every
        // bind, so a recycled card always acts on its current product.
        holder.productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The status is checked again at click time with the same test used for the
                // marker, so a tap and the marker always agree for the item that was bound.
                if (coSubCategoryModel.getStatus().toLowerCase().equals("available")) {

                    Bundle bundle = new Bundle();
                    // These bundle keys and values must match what ProductDetailsActivity reads.
                    bundle.putString("fromActivity", "photocake");
                    bundle.putString("productId", coSubCategoryModel.getProduct_id());
                    ErrorMessage.I(activity, ProductDetailsActivity.class, bundle);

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
}
