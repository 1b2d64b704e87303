/*
 * Binds a list of MyOrderResult orders into RecyclerView rows built from my_order_adapter, and
 * groups consecutive orders under a shipping-date header. The constructor keeps the caller's list
 * by reference, so getItemCount and onBindViewHolder always read its current contents, and the
 * caller must notify the adapter after changing it. Each bind compares the order's shipping date
 * with the entry just before it in the list, so grouping works only when orders sharing a date sit
 * next to each other. Status colour, product image, price, quantity and time come straight from
 * the bound order.
 */
package com.norrotec.hotelrangoli.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.model.myOrderModel.MyOrderResult;

import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyViewHolder> {

    /**
     * Scratch value for the previous item's shipping date. It is assigned just before it is read
     * in onBindViewHolder, so nothing from an earlier bind ever affects a later one.
     */
    String LastDate = "";
    Context activity;
    /**
     * Holds only the most recently inflated row; each holder keeps its own reference to its row,
     * so this field does not identify any particular item.
     */
    View view;
    List<MyOrderResult> arrayList;

    public MyOrderAdapter(Context activity, List<MyOrderResult> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        /**
         * date is the header text view inside date_linear_layout, and date_time_tv shows the
         * shipping time; both are per-row views that are rewritten on every bind.
         */
        TextView productTitleTv, discountPriceTv, orderStatusTv, date_time_tv,quantity,date;
        RelativeLayout productLayout;
        ImageView cartProductImage;
        LinearLayout date_linear_layout;

        public MyViewHolder(View view) {
            super(view);
            productTitleTv = view.findViewById(R.id.productTitleTv);
            discountPriceTv = view.findViewById(R.id.discountPriceTv);
            quantity = view.findViewById(R.id.quantity);
            orderStatusTv = view.findViewById(R.id.orderStatusTv);
            cartProductImage = view.findViewById(R.id.cartProductImage);
            date_time_tv = view.findViewById(R.id.date_time_tv);
            date_linear_layout = view.findViewById(R.id.date_linear_layout);
            date = view.findViewById(R.id.date);
        }
    }

    @NonNull
    @Override
    public MyOrderAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the row's layout params resolve against the list.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_order_adapter, parent, false);
        return new MyOrderAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderAdapter.MyViewHolder holder, int position) {
        MyOrderResult order = arrayList.get(position);

        // The date header is shown only when the shipping date differs from the previous item's
        if (arrayList.size() > 0) {
            // The first row has no predecessor, so it always opens with a header.
            if (position == 0) {
                holder.date_linear_layout.setVisibility(View.VISIBLE);
                holder.date.setText("---------------"+   order.getShipingdate()+"---------------");
            } else {
                // The neighbour is read from the list rather than from whichever row was bound
                // last, so the result does not depend on scroll direction. For example, dates A,
                // A, B give header, hidden, header.
                LastDate = arrayList.get(position - 1).getShipingdate();
                // equals is called on the previous item's date, so that date must be non-null.
                // Both branches set visibility explicitly because a recycled row keeps whatever
                // visibility it had for its earlier item.
                if (LastDate.equals(order.getShipingdate())) {
                    holder.date_linear_layout.setVisibility(View.GONE);
                } else {
                    holder.date_linear_layout.setVisibility(View.VISIBLE);
                    holder.date.setText("---------------"+   order.getShipingdate()+"---------------");
                }
            }
        } else {
            holder.date_linear_layout.setVisibility(View.VISIBLE);
            holder.date.setText("---------------"+   order.getShipingdate()+"---------------");
        }
        holder.productTitleTv.setText(order.getProductName());
        holder.discountPriceTv.setText(order.getDiscountedPrice());
        holder.quantity.setText(order.getQuantity());
        // This is an exact, case-sensitive match: only "Delivered" turns green, and every other
        // status, including "delivered", uses colorPrimary. The colour is set in both branches so
        // a recycled row never keeps green from an earlier order.
        if(order.getOrderStatus().equals("Delivered"))
            holder.orderStatusTv.setTextColor(activity.getResources().getColor(R.color.green));
        else
            holder.orderStatusTv.setTextColor(activity.getResources().getColor(R.color.colorPrimary));

        holder.orderStatusTv.setText(order.getOrderStatus());

        // Loading into the holder's ImageView replaces any Glide request still pending for the
        // row's previous item; the logo placeholder shows while the image loads.
        Glide.with(activity)
                .load(order.getProductImage())
                .placeholder(R.drawable.ic_logo_new_default)
                .into(holder.cartProductImage);


        holder.date_time_tv.setText(order.getShipingtime());
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
