/*
 * Shows a list of reviews in a RecyclerView. Each holder looks up its rating bar, two text views
 * and circular image once, and onBindViewHolder fills them from the ReviewsArr at that position.
 * The constructor keeps the caller's list object rather than a copy, so later changes to it appear
 * only after the adapter is notified.
 */
package com.norrotec.hotelrangoli.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.model.productDetailsModel.ReviewsArr;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RatingReviewsAdapter extends RecyclerView.Adapter<RatingReviewsAdapter.MyViewHolder> {
    List<ReviewsArr> arrayList;
    Activity activity;
    View view;

    public RatingReviewsAdapter(Activity activity, List<ReviewsArr> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @Override
    public RatingReviewsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the view field only
        // holds the most recently inflated row.
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rating_reviews_adapter, parent, false);
        return new RatingReviewsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RatingReviewsAdapter.MyViewHolder holder, final int position) {

        final ReviewsArr reviewsArr = arrayList.get(position);

        // The rating arrives as a string, so each review needs a numeric one such as "4.5"; text
        // that is not a number makes parseFloat throw NumberFormatException.
        holder.revewRating.setRating(Float.parseFloat(reviewsArr.getRating()));
        holder.reviewDescriptionTv.setText(reviewsArr.getReview());
        holder.reviewUsernameTv.setText(reviewsArr.getUserName());

        // Glide shows the placeholder until the image arrives, and a new load into a recycled
        // holder's view replaces any load still pending there.
        Glide
                .with(activity)
                .load(reviewsArr.getProfileImage())
                .placeholder(R.drawable.ic_logo_new_default)
                .into(holder.profilePicture);

        System.out.println("==arry list  :" + arrayList.get(position).toString());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView reviewDescriptionTv, reviewUsernameTv;
        RatingBar revewRating;
        CircleImageView profilePicture;
        RelativeLayout productLayout;

        public MyViewHolder(View v) {
            super(v);
            reviewDescriptionTv = v.findViewById(R.id.reviewDescriptionTv);
            reviewUsernameTv = v.findViewById(R.id.reviewUsernameTv);
            revewRating = v.findViewById(R.id.revewRating);
            profilePicture = v.findViewById(R.id.profilePicture);
        }
    }
}
