/*
 * Adapter for the coupon list. Each row shows a coupon's name, its discount and its description
 * decoded from HTML, and a tap passes that coupon's ListCoupon object to
 * CoupanCodeActivity.getListCoupon. The row count always equals the size of the list given to the
 * constructor.
 */
package com.norrotec.hotelrangoli.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.activity.CoupanCodeActivity;
import com.norrotec.hotelrangoli.model.TopCoupanOfferMode.ListCoupon;

import java.util.List;

/**
 * Coupon picker rows (name, discount, description); a tap hands the coupon back through
 * CoupanCodeActivity.getListCoupon.
 */
public class CopanCodeAdapter extends RecyclerView.Adapter<CopanCodeAdapter.MyViewHolder> {

    /**
     * The concrete activity type is required because the tap handler calls its getListCoupon
     * method.
     */
    CoupanCodeActivity activity;
    View view;
    List<ListCoupon> arrayList;

    public CopanCodeAdapter(CoupanCodeActivity activity, List<ListCoupon> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView coupanNameTv, coupanOfferTv, coupanDescTv;

        public MyViewHolder(View view) {
            super(view);
            coupanNameTv = view.findViewById(R.id.coupanNameTv);
            coupanOfferTv = view.findViewById(R.id.coupanOfferTv);
            coupanDescTv = view.findViewById(R.id.coupanDescTv);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_code_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final ListCoupon listCoupon = arrayList.get(position);
        holder.coupanNameTv.setText(listCoupon.getCouponName());
        // The percentage is shown as the server sends it, with a suffix added; for example "15" is
        // shown as "15 % off".
        holder.coupanOfferTv.setText(listCoupon.getDiscountPer() + " % off");
        // Decoded twice, as in OfferCodeAdapter, so escaped markup renders too.
        holder.coupanDescTv.setText(Html.fromHtml(String.valueOf(Html.fromHtml(listCoupon.getDescription()))));
        // The listener captures the final ListCoupon for this row, so the activity receives the
        // object itself and not a position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.getListCoupon(listCoupon);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
