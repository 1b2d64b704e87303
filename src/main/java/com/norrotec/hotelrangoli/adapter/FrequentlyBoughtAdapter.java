/*
 * Binds frequently bought product rows, each with a name, a Glide image with a placeholder, a
 * rating, a discounted price, a review count and an add button. Tapping the button recolours and
 * disables it, stores the product id in addedIds and passes the id to the hosting
 * ProductDetailsActivity through getFrequrantItem. Every bind recomputes the button from addedIds
 * through the static showAddButton, so a recycled view never keeps another product's state. A tap
 * throws ClassCastException if the activity is not a ProductDetailsActivity.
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
import com.norrotec.hotelrangoli.activity.ProductDetailsActivity;
import com.norrotec.hotelrangoli.model.productDetailsModel.FrequentlyBrought;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FrequentlyBoughtAdapter extends RecyclerView.Adapter<FrequentlyBoughtAdapter.MyViewHolder> {
    Activity activity;
    List<FrequentlyBrought> frequentlyBroughtArrayList;
    View view;
    String productId;
    /** Ids of the products added from this list, so a recycled row shows its own product's button. */
    Set<String> addedIds = new HashSet<>();
    /**
     * The list is held by reference, not copied, and is read at bind time and in getItemCount.
     */
    public FrequentlyBoughtAdapter(Activity activity, List<FrequentlyBrought> frequentlyBroughtArrayList,String productId){
        this.activity=activity;
        this.frequentlyBroughtArrayList=frequentlyBroughtArrayList;
        this.productId=productId;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.frequent_bought_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final FrequentlyBrought frequentlyBrought=frequentlyBroughtArrayList.get(position);
        holder.freqProductTitleTv.setText(frequentlyBrought.getProduct_name());
        Glide.with(activity).load(frequentlyBrought.getImage())
                .placeholder(R.drawable.ic_logo_new_default)
                .into(holder.productImages);
        // A null or non-numeric rating makes parseFloat throw during the bind. For example, "3"
        // shows three stars.
        holder.freqntRating.setRating(Float.parseFloat(frequentlyBrought.getRating()));
        holder.freqntPriceTv.setText(frequentlyBrought.getDiscountedPrice());
        holder.reviewTv.setText(frequentlyBrought.getReview()+" reviews");
        // Rows are recycled, so the button is set on every bind: disabled and recoloured only
        // when this row's product was added.
        showAddButton(activity, holder.frequentAddBtn, addedIds.contains(frequentlyBrought.getProductId()));
        holder.frequentAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the same look that showAddButton gives an added row, so a later rebind
                // of this row changes nothing visible.
                holder.frequentAddBtn.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                holder.frequentAddBtn.setTextColor(activity.getResources().getColor(R.color.white));
                // Keyed by product id, so the set stays correct if the list is reordered.
                // Duplicate ids across rows show as added together.
                addedIds.add(frequentlyBrought.getProductId());
                ((ProductDetailsActivity) activity).getFrequrantItem(frequentlyBrought.getProductId());
                holder.frequentAddBtn.setEnabled(false);
            }
        });

        // Writes each bound row's model to standard output on every bind.
        System.out.println("==arry list  :" + frequentlyBroughtArrayList.get(position).toString());
    }

    /**
     * Sets a row's add button: disabled and recoloured once its product was added, else the plain
     * enabled button. Shared with FrequentTogetherAdapter, whose rows use the same layout.
     */
    static void showAddButton(Activity activity, TextView addButton, boolean added) {
        if (added) {
            addButton.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
            addButton.setTextColor(activity.getResources().getColor(R.color.white));
            addButton.setEnabled(false);
        } else {
            // The not-added state restores the bg_box drawable, which replaces any solid colour
            // that this recycled view got while showing an added product.
            addButton.setBackgroundResource(R.drawable.bg_box);
            addButton.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
            // Re-enabling is needed because the view may have been disabled by a tap on the
            // product it showed before.
            addButton.setEnabled(true);
        }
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
            freqProductTitleTv = view.findViewById(R.id.freqProductTitleTv);
            productImages = view.findViewById(R.id.productImages);
            freqntRating = view.findViewById(R.id.freqntRating);
            freqntPriceTv = view.findViewById(R.id.freqntPriceTv);
            frequentAddBtn = view.findViewById(R.id.frequentAddBtn);
            reviewTv = view.findViewById(R.id.reviewTv);

        }
    }
}
