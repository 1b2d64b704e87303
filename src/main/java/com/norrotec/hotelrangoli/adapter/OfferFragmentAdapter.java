/*
 * Shows top offers as RecyclerView rows with the discount percentage, the category name and the
 * category image. Each bind passes the image URL to ErrorMessage.E and prints the item to standard
 * output. A null image sets the default logo directly instead of starting a Glide load. The list
 * is held by reference, and getItemCount reads its live size.
 */
package com.norrotec.hotelrangoli.adapter;

import android.app.Activity;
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
import com.norrotec.hotelrangoli.model.TopCoupanOfferMode.TopOffer;

import java.util.List;

public class OfferFragmentAdapter extends RecyclerView.Adapter<OfferFragmentAdapter.MyViewHolder> {

    Activity activity;
    View view;
    List<TopOffer> arrayList;

    public OfferFragmentAdapter(Activity activity, List<TopOffer> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView offerPercentTv, offerTitle, offerReviewTv;

        RelativeLayout productLayout;
        ImageView coupanImage;
        RatingBar offerRating;
        public MyViewHolder(View view) {
            super(view);
            offerPercentTv = view.findViewById(R.id.offerPercentTv);
            offerTitle = view.findViewById(R.id.offerTitle);
            offerReviewTv = view.findViewById(R.id.offerReviewTv);
            coupanImage = view.findViewById(R.id.coupanImage);
            offerRating = view.findViewById(R.id.offerRating);
        }
    }

    @NonNull
    @Override
    public OfferFragmentAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_fragment_adapter, parent, false);
        return new OfferFragmentAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferFragmentAdapter.MyViewHolder holder, int position) {
        TopOffer topOffer = arrayList.get(position);

           // The suffix is appended to the raw discount value, so 15 shows as "15 %".
           holder.offerPercentTv.setText(topOffer.getDiscountPer()+" %");
        holder.offerTitle.setText(topOffer.getCategoryName());
        ErrorMessage.E("coupan Image"+topOffer.getCategoryImage());
        // Only null takes the else branch; an empty string still goes to Glide, which shows the
        // placeholder while it loads.
        if (topOffer.getCategoryImage() != null) {
            Glide.with(activity)
                    .load(topOffer.getCategoryImage())
                    .placeholder(R.drawable.ic_logo_new_default)
                    .into(holder.coupanImage);
        }else {
            // Setting the logo here replaces any picture a recycled row still shows from its
            // previous item.
            holder.coupanImage.setImageResource(R.drawable.ic_logo_new_default);
        }
        // This prints the item on every bind, including rebinds while scrolling.
        System.out.println("==arry list  :" + arrayList.get(position).toString());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
