/*
 * Shows the sub-categories of one parent category as tappable RecyclerView cards with a name and
 * an image. The first four positions each get their own placeholder drawable, and all later rows
 * share the default logo. A tap branches on the sub-category name: "photo cake" in any letter case
 * builds a bundle for PhotoCakeActivity that carries both the parent id and the sub-category id.
 * Every other name builds a bundle for SubProductListActivity that uses the sub-category id as
 * categoryID and forwards the hosting activity's AllData extra. Each bundle goes to ErrorMessage.I
 * with the target class.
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
import com.norrotec.hotelrangoli.activity.PhotoCakeActivity;
import com.norrotec.hotelrangoli.activity.SubProductListActivity;
import com.norrotec.hotelrangoli.model.GetSubCategoryModel.ListCategory;

import java.util.List;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.MyViewHolder> {

    Activity activity;
    View view;
    List<ListCategory> arrayList;
    /**
     * The parent category's values are set once and shared by every row. categoryIDStr is used
     * only in the photo-cake branch, and categoryNameStr only in the other branch, as productFor.
     */
    String categoryIDStr, categoryNameStr;

    /**
     * The parameters come name first, then id, which is the reverse of the field declaration.
     * Because both are Strings, swapping them at a call site still compiles.
     */
    public ProductCategoryAdapter(Activity activity, List<ListCategory> arrayList, String categoryNameStr, String categoryIDStr) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.categoryNameStr = categoryNameStr;
        this.categoryIDStr = categoryIDStr;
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
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final ListCategory category = arrayList.get(position);
        holder.text.setText(category.getCategory());
        // The placeholder depends on adapter position, not on the category, so reordering the list
        // changes which placeholder a category gets. For example, position 2 always uses
        // ic_default_third and position 4 or later uses ic_logo_new_default.
        if (position == 0) {
            Glide.with(activity)
                    .load(category.getImage())
                    .placeholder(R.drawable.ic_defualt_first)
                    .into(holder.productImage);
        } else if (position == 1) {
            Glide.with(activity)
                    .load(category.getImage())
                    .placeholder(R.drawable.ic_default_second)
                    .into(holder.productImage);
        } else if (position == 2) {
            Glide.with(activity)
                    .load(category.getImage())
                    .placeholder(R.drawable.ic_default_third)
                    .into(holder.productImage);
        } else if (position == 3) {
            Glide.with(activity)
                    .load(category.getImage())
                    .placeholder(R.drawable.ic_default_fourth)
                    .into(holder.productImage);
        } else {
            Glide.with(activity)
                    .load(category.getImage())
                    .placeholder(R.drawable.ic_logo_new_default)
                    .into(holder.productImage);
        }

        holder.productLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toLowerCase lets "Photo Cake" or "PHOTO CAKE" match, but spacing must be exactly
                // one space. getCategory must be non-null.
                if (category.getCategory().toLowerCase().equals("photo cake")) {

                    Bundle bundle = new Bundle();
                    // In this branch categoryID carries the parent id and the tapped row's id goes
                    // in subcategoryID. In the else branch, categoryID is the row's own id and no
                    // subcategoryID is sent.
                    bundle.putString("categoryID", categoryIDStr);
                    bundle.putString("subcategoryID", category.getId());
                    bundle.putString("productName", category.getCategory());
                    // productFor is the fixed string "photoCake" here, while the other branch
                    // sends the parent category name.
                    bundle.putString("productFor", "photoCake");

                    ErrorMessage.I(activity, PhotoCakeActivity.class, bundle);
                    ErrorMessage.E("photoake");
                } else {

                    Bundle bundle = new Bundle();
                    bundle.putString("categoryID", category.getId());
                    bundle.putString("productName", category.getCategory());
                    bundle.putString("productFor", categoryNameStr);
                    // This forwards the AllData extra from the intent that started the hosting
                    // activity. If that intent has no such extra, getStringExtra returns null and
                    // null is stored in the bundle.
                    bundle.putString("AllData", activity.getIntent().getStringExtra("AllData"));
                    ErrorMessage.E("other");
                    ErrorMessage.I(activity, SubProductListActivity.class, bundle);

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
