/*
 * Binds each cart line from a RetailArray and wires its plus, minus and remove controls to two
 * POST requests. Each request carries the saved auth token and the product id. Quantities are kept
 * as strings and parsed on every tap. A line's quantity, or its place in the list, changes only
 * after the server accepts the change, and then the whole list is rebound.
 */
package com.norrotec.hotelrangoli.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.AddToCartActivity;
import com.norrotec.hotelrangoli.model.GetCarByUserModel.RetailArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cart lines with plus, minus and remove. Plus and minus send the new quantity (updateCart); minus
 * at 1 and Remove drop the line (RemoveToCart). Each successful answer updates the line and hands
 * the new total and item count to AddToCartActivity.getRemoveUpdate.
 */
public class AddToCartAdapter extends RecyclerView.Adapter<AddToCartAdapter.MyViewHolder> {

    AddToCartActivity activity;
    View view;
    /**
     * This is the caller's list object, not a copy made here, so removing a line here also shrinks
     * the list the activity passed in.
     */
    List<RetailArray> arrayList;
    String productPrice;
    ImageLoader imageLoader;

    public AddToCartAdapter(AddToCartActivity activity, List<RetailArray> arrayList, String productPrice, ImageLoader imageLoader) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.productPrice = productPrice;
        this.imageLoader = imageLoader;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_to_cart_adapter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The item is final so that the click listeners capture the item object rather than a
        // position; each rebind replaces the listeners.
        final RetailArray retailArray = arrayList.get(position);
        holder.cartProductNameTv.setText(retailArray.getProductName());
        holder.cartUnitTv.setText(retailArray.getUnit() + " " + retailArray.getUnitName());
        holder.cartPriceTv.setText("₹ " + retailArray.getDiscountedPrice());
        holder.cartQuantityTv.setText(String.valueOf(quantityOf(retailArray)));
        Glide.with(activity)
                .load(retailArray.getImage())
                .placeholder(R.drawable.ic_logo_new_default)
                .into(holder.cartProductImage);

        holder.cartPlusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a line at "3" sends quantity 4, and the row keeps showing 3 until the
                // server answers.
                updateCartApi(retailArray, quantityOf(retailArray) + 1);
            }
        });
        holder.cartMinusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: from "2" minus sends 1, while from "1" it calls RemoveToCart instead of
                // sending 0.
                if (quantityOf(retailArray) > 1) {
                    updateCartApi(retailArray, quantityOf(retailArray) - 1);
                } else {
                    removeItemApi(retailArray);
                }
            }
        });
        holder.cartRemoveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItemApi(retailArray);
            }
        });
    }

    /**
     * Parsed on each call so that it reflects the last setQuantity; Integer.parseInt throws
     * NumberFormatException for text that is not an integer.
     */
    private int quantityOf(RetailArray retailArray) {
        return Integer.parseInt(retailArray.getQuantity());
    }

    /**
     * Same request and success flag (status "200") as the product list's updateCart.
     */
    private void updateCartApi(final RetailArray retailArray, final int quantity) {
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", SavedData.getToken());
        params.put("product_id", retailArray.getProductId());
        params.put("quantity", String.valueOf(quantity));
        new JSONParser(activity).parseVollyStringRequest("https://shop.example/hotelresort/api/Api/updateCart", Request.Method.POST, params, new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("updatecart response" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("200")) {
                        // The quantity is stored only after status "200", so each tap before the
                        // answer arrives reads the last confirmed value. Two quick plus taps from
                        // 3 both send 4.
                        retailArray.setQuantity(String.valueOf(quantity));
                        // notifyDataSetChanged rebinds every row, so the new listeners read the
                        // updated quantity.
                        notifyDataSetChanged();
                        // The totals are read after the line has already been updated, so an
                        // answer missing total_amount or cart_items changes the row but not the
                        // activity's totals.
                        activity.getRemoveUpdate(jsonObject.getString("total_amount"), jsonObject.getString("cart_items"));
                    } else {
                        // On refusal the line is left unchanged and only the server's message is
                        // shown.
                        ErrorMessage.T(activity, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    ErrorMessage.E("JSONException" + e.toString());
                }
            }
        });
    }

    /**
     * Same request and success flag (success "1") as the product list's removeItemApi.
     */
    private void removeItemApi(final RetailArray retailArray) {
        Map<String, String> params = new HashMap<>();
        params.put("auth_token", SavedData.getToken());
        params.put("product_id", retailArray.getProductId());
        new JSONParser(activity).parseVollyStringRequest("https://shop.example/hotelresort/api/Api/RemoveToCart", Request.Method.POST, params, new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("remove cart response" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("success").equals("1")) {
                        // remove(Object) drops the first element equal to the bound item;
                        // getItemCount then reports the shorter list.
                        arrayList.remove(retailArray);
                        notifyDataSetChanged();
                        activity.getRemoveUpdate(jsonObject.getString("total_amount"), jsonObject.getString("cart_items"));
                    } else {
                        ErrorMessage.T(activity, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    ErrorMessage.E("JSONException" + e.toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Looks up the row's views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView cartProductImage, cartPlusBtn, cartMinusBtn;
        TextView cartProductNameTv, cartUnitTv, cartPriceTv, cartQuantityTv, cartRemoveTv;

        public MyViewHolder(View v) {
            super(v);
            cartProductImage = v.findViewById(R.id.cartProductImage);
            cartProductNameTv = v.findViewById(R.id.cartProductNameTv);
            cartUnitTv = v.findViewById(R.id.cartUnitTv);
            cartPriceTv = v.findViewById(R.id.cartPriceTv);
            cartQuantityTv = v.findViewById(R.id.cartQuantityTv);
            cartPlusBtn = v.findViewById(R.id.cartPlusBtn);
            cartMinusBtn = v.findViewById(R.id.cartMinusBtn);
            cartRemoveTv = v.findViewById(R.id.cartRemoveTv);
        }
    }
}
