/*
 * Adapter for the home category grid. It shows each category's name and image, using a placeholder
 * until Glide has loaded the image. A tap builds a bundle with that category's id and name plus
 * the raw answer given to the constructor, and hands the bundle to ErrorMessage.I together with
 * ProductCategoryActivity.class. The adapter changes neither the list nor the stored answer.
 */
package com.norrotec.hotelrangoli.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.activity.ProductCategoryActivity;
import com.norrotec.hotelrangoli.model.ProductCategoryModel.ProductCategoryResult;

import java.util.List;

/**
 * Home category grid. A tap opens ProductCategoryActivity with the category and the raw getcategory
 * answer (AllData), from which that screen fills its side menu of categories.
 */
public class DashboardProductListAdapter extends RecyclerView.Adapter<DashboardProductListAdapter.MyViewHolder> {

    Activity activity;
    View view;
    List<ProductCategoryResult> arrayList;
    /**
     * The full raw answer is stored once here and copied into every tap's bundle under AllData, so
     * its size adds to each launch's extras.
     */
    String apiResponse;

    public DashboardProductListAdapter(Activity activity, List<ProductCategoryResult> arrayList, String apiResponse) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.apiResponse = apiResponse;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView text;
        RelativeLayout productLayout;
        ImageView productImage;

        public MyViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.ptoductTitleTv);
            productLayout = view.findViewById(R.id.productLayout);
            productImage = view.findViewById(R.id.productImage);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_category_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The item is final so the click listener captures this row's category rather than reading
        // a position later.
        final ProductCategoryResult productCategoryResult = arrayList.get(position);
        holder.text.setText(productCategoryResult.getCategory());
        Glide.with(activity)
                .load(productCategoryResult.getImage())
                .placeholder(R.drawable.ic_logo_new_default)
                .into(holder.productImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the same key names, categoryID and productName, that PhotoCakeActivity
                // reads from its extras.
                bundle.putString("categoryID", productCategoryResult.getId());
                bundle.putString("productName", productCategoryResult.getCategory());
                bundle.putString("AllData", apiResponse);
                ErrorMessage.I(activity, ProductCategoryActivity.class, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
