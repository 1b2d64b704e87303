/*
 * Binds frequently bought product rows, each with a name, a Glide image with a placeholder, a
 * rating, a discounted price and a review count, plus an add button. Tapping the button recolours
 * and disables it, records the product id in addedIds and hands the id to the hosting
 * PhotoCakeProductDetailsActivity through getFrequrantItem. Later binds read addedIds through
 * FrequentlyBoughtAdapter.showAddButton, so the button state follows the product, not the recycled
 * view. A tap throws ClassCastException if the activity is not a PhotoCakeProductDetailsActivity.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.activity.PhotoCakeProductDetailsActivity;
import com.norrotec.hotelrangoli.model.productDetailsModel.FrequentlyBrought;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FrequentTogetherAdapter extends RecyclerView.Adapter<FrequentTogetherAdapter.MyViewHolder> {
    Activity activity;
    List<FrequentlyBrought> frequentlyBroughtArrayList;
    View view;
    String productId;
    /** Ids of the products added from this list, so a recycled row shows its own product's button. */
    Set<String> addedIds = new HashSet<>();
    /**
     * The list is kept by reference, so changes to it show only after the adapter is notified.
     */
    public FrequentTogetherAdapter(Activity activity, List<FrequentlyBrought> frequentlyBroughtArrayList,String productId){
        this.activity=activity;
        this.frequentlyBroughtArrayList=frequentlyBroughtArrayList;
        this.productId=productId;
    }

    @Override
    public FrequentTogetherAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frequent_bought_adapter, parent, false);
        return new FrequentTogetherAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FrequentTogetherAdapter.MyViewHolder holder, int position) {
        final FrequentlyBrought frequentlyBrought=frequentlyBroughtArrayList.get(position);
        holder.freqProductTitleTv.setText(frequentlyBrought.getProduct_name());
        Glide.with(activity).load(frequentlyBrought.getImage())
                .placeholder(R.drawable.ic_logo_new_default)
                .into(holder.productImages);
        // Float.parseFloat throws on a null or non-numeric rating, which aborts the bind. A rating
        // of "4.5" shows four and a half stars.
        holder.freqntRating.setRating(Float.parseFloat(frequentlyBrought.getRating()));
        holder.freqntPriceTv.setText(frequentlyBrought.getDiscountedPrice());
        holder.reviewTv.setText(frequentlyBrought.getReview()+" reviews");
        // Rows are recycled, so the button is set on every bind: disabled and recoloured only
        // when this row's product was added.
        FrequentlyBoughtAdapter.showAddButton(activity, holder.frequentAddBtn, addedIds.contains(frequentlyBrought.getProductId()));
        holder.frequentAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap sets the same colours and disabled state that showAddButton gives an
                // added row, so the row looks the same when it is rebound.
                holder.frequentAddBtn.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                holder.frequentAddBtn.setTextColor(activity.getResources().getColor(R.color.white));
                // Ids are stored rather than positions, so the added state survives a reordered
                // list. Two rows with the same product id share one state.
                addedIds.add(frequentlyBrought.getProductId());
                ((PhotoCakeProductDetailsActivity) activity).getFrequrantItem(frequentlyBrought.getProductId());
                holder.frequentAddBtn.setEnabled(false);
            }
        });

        // Prints the row's model to standard output on every bind, including each rebind while
        // scrolling.
        System.out.println("==arry list  :" + frequentlyBroughtArrayList.get(position).toString());
    }

    @Override
    public int getItemCount() {
        return frequentlyBroughtArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout productLayout;

        TextView freqProductTitleTv;
        ImageView productImages;
        RatingBar freqntRating;
        TextView freqntPriceTv;
        TextView frequentAddBtn;
        TextView reviewTv;

        public MyViewHolder(View view) {
            super(view);
            freqProductTitleTv =  view.findViewById(R.id.freqProductTitleTv);
            productImages =  view.findViewById(R.id.productImages);
            freqntRating =  view.findViewById(R.id.freqntRating);
            freqntPriceTv =  view.findViewById(R.id.freqntPriceTv);
            frequentAddBtn =  view.findViewById(R.id.frequentAddBtn);
            reviewTv =  view.findViewById(R.id.reviewTv);

        }
    }
}
