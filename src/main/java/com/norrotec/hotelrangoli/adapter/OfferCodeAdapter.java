/*
 * Lists coupons as RecyclerView rows showing the coupon name, its discount percentage and an
 * HTML-formatted description. A long press on the name copies that name to the system clipboard,
 * passes a "copied" message to ErrorMessage.T and switches the name to highlight colours. The
 * highlight exists only on the view, and the next bind of that row resets it, so it does not
 * follow the coupon when the list scrolls. The stored Activity supplies colour resources, the
 * clipboard service and the context for ErrorMessage.T.
 */
package com.norrotec.hotelrangoli.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.model.TopCoupanOfferMode.ListCoupon;

import java.util.List;

public class OfferCodeAdapter extends RecyclerView.Adapter<OfferCodeAdapter.MyViewHolder> {

    Activity activity;
    View view;
    List<ListCoupon> arrayList;

    public OfferCodeAdapter(Activity activity, List<ListCoupon> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView coupanNameTv, coupanOfferTv, coupanDescTv;

        RelativeLayout productLayout;

        public MyViewHolder(View view) {
            super(view);
            coupanNameTv = view.findViewById(R.id.coupanNameTv);
            coupanOfferTv = view.findViewById(R.id.coupanOfferTv);
            coupanDescTv = view.findViewById(R.id.coupanDescTv);
        }
    }

    @NonNull
    @Override
    public OfferCodeAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_code_adapter, parent, false);
        return new OfferCodeAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OfferCodeAdapter.MyViewHolder holder, int position) {
        ListCoupon listCoupon = arrayList.get(position);

        holder.coupanNameTv.setText(listCoupon.getCouponName());
        // Rows are recycled, so the name starts unhighlighted on every bind.
        holder.coupanNameTv.setBackgroundColor(activity.getResources().getColor(R.color.light_grey));
        holder.coupanNameTv.setTextColor(activity.getResources().getColor(R.color.colorPrimary));
        // The suffix is appended to whatever getDiscountPer returns; for example, 20 shows as "20
        // % off".
        holder.coupanOfferTv.setText(listCoupon.getDiscountPer() + " % off");
        // The description is parsed as HTML twice. The first parse turns escaped markup such as
        // "&lt;b&gt;" into literal "<b>" text, and the second renders it as formatting.
        holder.coupanDescTv.setText(Html.fromHtml(String.valueOf(Html.fromHtml(listCoupon.getDescription()))));


        // This prints the bound item on every bind, including each rebind while scrolling.
        System.out.println("==arry list  :" + arrayList.get(position).toString());

// A new listener is set on every bind and replaces the old one, so a long press always acts on the
// coupon most recently bound to this holder.
holder.coupanNameTv.setOnLongClickListener(new View.OnLongClickListener() {
    @Override
    public boolean onLongClick(View v) {
        // Copy the coupon code to the clipboard and highlight it
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip copies the text currently in the view, which is the coupon name set during
        // bind; "text" is only the clip's label.
        ClipData clip = ClipData.newPlainText("text", holder.coupanNameTv.getText());
        clipboard.setPrimaryClip(clip);
        ErrorMessage.T(activity,"copied");

        // These colours override the defaults set during bind until the row is bound again.
        holder.coupanNameTv.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
        holder.coupanNameTv.setTextColor(activity.getResources().getColor(R.color.white));
        // Returning true consumes the long press, so the view does not go on to treat it as a
        // regular click.
        return true;
    }
});

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
