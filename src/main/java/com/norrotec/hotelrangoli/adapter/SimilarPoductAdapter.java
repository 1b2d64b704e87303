/*
 * Lists similar products as tappable cards. Each bind shows the name, discounted price, review
 * count and image, and puts a sold-out image over products whose status is not "available".
 * Tapping an available card passes ProductDetailsActivity and a bundle holding the product id and
 * the constructor's fromActivity value to ErrorMessage.I. Tapping any other card passes a message
 * to ErrorMessage.T. Both the badge and the tap lower-case the status before comparing it, so
 * "Available" and "AVAILABLE" both count as available.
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
import com.norrotec.hotelrangoli.activity.ProductDetailsActivity;
import com.norrotec.hotelrangoli.model.productDetailsModel.SimilerProduct;

import java.util.List;

public class SimilarPoductAdapter extends RecyclerView.Adapter<SimilarPoductAdapter.MyViewHolder> {
    List<SimilerProduct> arrayList;
    Activity activity;
    View view;
    /**
     * Passed on unchanged in every details bundle under the key "fromActivity".
     */
    String fromActivity = "";


    public SimilarPoductAdapter(Activity activity, List<SimilerProduct> arrayList, String fromActivity) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.fromActivity = fromActivity;
    }

    @Override
    public SimilarPoductAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.similar_product_adapter, parent, false);
        return new SimilarPoductAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SimilarPoductAdapter.MyViewHolder holder, final int position) {

        final SimilerProduct similerProduct = arrayList.get(position);

        // The badge is set in both branches because holders are recycled: setting only VISIBLE
        // would leave a sold-out mark on an available product later bound to the same row. A null
        // status throws here.
        if (!similerProduct.getStatus().toLowerCase().equals("available")) {
            holder.soldOutImage.setVisibility(View.VISIBLE);
        } else {
            holder.soldOutImage.setVisibility(View.GONE);
        }

        holder.productTitleTv.setText(similerProduct.getProductName());
        // The discounted price is shown exactly as the model's string, with no currency sign
        // added.
        holder.productPriceTv.setText(similerProduct.getDiscountedPrice());
        // A review value of 12 shows as "12 reviews".
        holder.productReviewsTv.setText(similerProduct.getReview() + " reviews");

        Glide
                .with(activity)
                .load(similerProduct.getImage())
                .placeholder(R.drawable.ic_logo_new_default)
                .into(holder.productImage);

        // Each bind sets a new listener, replacing the one left by the row's previous product. The
        // listener captures this position's similerProduct, so a tap acts on the product being
        // shown.
        holder.productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status is checked again at tap time, using the same rule as the badge.
                if (similerProduct.getStatus().toLowerCase().equals("available")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fromActivity", fromActivity);
                    bundle.putString("productId", similerProduct.getProductId());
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

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView productTitleTv, productReviewsTv, productPriceTv;
        RatingBar productRating;
        ImageView productImage, soldOutImage;
        RelativeLayout productLayout;

        public MyViewHolder(View v) {
            super(v);
            productImage = v.findViewById(R.id.productImage);
            productLayout = v.findViewById(R.id.productLayout);
            productTitleTv = v.findViewById(R.id.productTitleTv);
            productRating = v.findViewById(R.id.productRating);
            productReviewsTv = v.findViewById(R.id.productReviewsTv);
            productPriceTv = v.findViewById(R.id.productPriceTv);
            soldOutImage = v.findViewById(R.id.soldOutImage);
        }
    }
}
