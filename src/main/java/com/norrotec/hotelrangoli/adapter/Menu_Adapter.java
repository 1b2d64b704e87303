/*
 * Binds a list of ProductCategoryResult into product_category_item rows through the usual create
 * and bind cycle, and reads the list only when binding and counting.
 */
package com.norrotec.hotelrangoli.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.activity.ProductCategoryActivity;
import com.norrotec.hotelrangoli.activity.SubProductListActivity;
import com.norrotec.hotelrangoli.model.ProductCategoryModel.ProductCategoryResult;

import java.util.List;

/**
 * Shows product categories as text-only rows. A tap sends the category id and name to the
 * ProductCategoryActivity or SubProductListActivity passed in; any other Activity makes the cast
 * throw ClassCastException.
 */
public class Menu_Adapter extends RecyclerView.Adapter<Menu_Adapter.MyViewHolder> {
    Activity activity;
    View view;
    List<ProductCategoryResult> arrayList;
    /**
     * The list is kept by reference, so adding or removing categories needs a notify call before
     * the rows change.
     */
    public Menu_Adapter(Activity activity, List<ProductCategoryResult> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.product_category_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        final ProductCategoryResult category= arrayList.get(position);
        holder.text.setText(category.getCategory());
        // Hiding the image with GONE on every bind frees its space, and no image is ever loaded,
        // so each row shows only the category text.
        holder.productImage.setVisibility(View.GONE);
        // The listener captures this row's category at bind time, so a tap reports the id and name
        // the row was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instanceof check selects ProductCategoryActivity, and every other host goes
                // to the SubProductListActivity branch.
                if (activity instanceof ProductCategoryActivity) ((ProductCategoryActivity) activity).According_menu(category.getId(), category.getCategory());
                else ((SubProductListActivity)activity).According_menu(category.getId(),category.getCategory());
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        RelativeLayout productLayout;
        ImageView productImage;
        public MyViewHolder(View view) {
            super(view);
            // The title is found under the id ptoductTitleTv, and the layout must contain that id
            // or setText throws.
            text = view.findViewById(R.id.ptoductTitleTv);
            productLayout = view.findViewById(R.id.productLayout);
            productImage = view.findViewById(R.id.productImage);

        }
    }
}
