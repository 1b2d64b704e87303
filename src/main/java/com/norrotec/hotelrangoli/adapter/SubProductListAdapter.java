/*
 * Shows a searchable product list with an add-to-cart control on each row. A bind fills the row,
 * picks an image placeholder by position, and restores either the add button or the plus/minus
 * counter from quantities. Add, plus and minus taps post the new quantity to the updateCart
 * endpoint. Only a "200" reply stores that quantity and reports the cart count and total to the
 * hosting SubProductListActivity; any other reply rebinds the rows. CustomFilter points arrayList
 * at a name-filtered copy of fullList, while fullList keeps every product.
 */
package com.norrotec.hotelrangoli.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.norrotec.hotelrangoli.R;
import com.norrotec.hotelrangoli.Utility.ErrorMessage;
import com.norrotec.hotelrangoli.Utility.Helper;
import com.norrotec.hotelrangoli.Utility.JSONParser;
import com.norrotec.hotelrangoli.Utility.SavedData;
import com.norrotec.hotelrangoli.activity.SubProductListActivity;
import com.norrotec.hotelrangoli.model.CoSubCategoryModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SubProductListAdapter extends RecyclerView.Adapter<SubProductListAdapter.MyViewHolder> implements Filterable {

    /**
     * Created on the first getFilter call and reused afterwards, so every search goes through this
     * one CustomFilter.
     */
    CustomFilter filter;
    /**
     * Both start as the same list object; arrayList is what is shown and is replaced by each
     * filter result, while fullList stays the constructor's list.
     */
    ArrayList<CoSubCategoryModel> arrayList, fullList;
    /**
     * The quantity the server last accepted for each product id, so a recycled row shows its own
     * product's quantity.
     */
    Map<String, Integer> quantities = new HashMap<>();
    Activity activity;
    View view;
    ImageLoader imageLoader;
    String productForStr;

    public SubProductListAdapter(Activity activity, ArrayList<CoSubCategoryModel> arrayList, String productForStr, ImageLoader imageLoader) {
        this.activity = activity;
        this.arrayList = arrayList;
        this.fullList = arrayList;
        this.productForStr = productForStr;
        this.imageLoader = imageLoader;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sub_product_category_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CoSubCategoryModel coSubCategoryModel = arrayList.get(position);

        // Set in both directions because rows are recycled; a null status throws
        // NullPointerException.
        if (!coSubCategoryModel.getStatus().toLowerCase().equals("available")) {
            holder.soldOutImage.setVisibility(View.VISIBLE);
        } else {
            holder.soldOutImage.setVisibility(View.GONE);
        }

        holder.productTitleTv.setText(coSubCategoryModel.getName());
        // The rupee sign is put in front of the discounted price string, with a space on each
        // side.
        holder.productPriceTV.setText(" \u20b9 " + coSubCategoryModel.getDiscounted_price());
        // The rating is parsed from a string, so a non-numeric value throws NumberFormatException
        // during the bind.
        holder.productRating.setRating(Float.parseFloat(coSubCategoryModel.getRating()));
        holder.productREviewsTv.setText(coSubCategoryModel.getReview() + " reviews");

        // An empty image string skips Glide and shows the upload-photo drawable instead; equals is
        // called on the image value, so it must not be null.
        if (!coSubCategoryModel.getImage().equals("")) {

            // Positions 0 to 3 each get their own placeholder, and position 4 onward shares the
            // default logo. Position is the index in the current arrayList, so after a search the
            // placeholder follows the row's place in the results: a product sixth in the full list
            // that comes first in a search gets ic_defualt_first.
            if (position == 0) {
                Glide
                        .with(activity)
                        .load(coSubCategoryModel.getImage())
                        .placeholder(R.drawable.ic_defualt_first)
                        .into(holder.productImage);
            } else if (position == 1) {
                Glide
                        .with(activity)
                        .load(coSubCategoryModel.getImage())
                        .placeholder(R.drawable.ic_default_second)
                        .into(holder.productImage);
            } else if (position == 2) {
                Glide
                        .with(activity)
                        .load(coSubCategoryModel.getImage())
                        .placeholder(R.drawable.ic_default_third)
                        .into(holder.productImage);
            } else if (position == 3) {
                Glide
                        .with(activity)
                        .load(coSubCategoryModel.getImage())
                        .placeholder(R.drawable.ic_default_fourth)
                        .into(holder.productImage);
            } else {
                Glide
                        .with(activity)
                        .load(coSubCategoryModel.getImage())
                        .placeholder(R.drawable.ic_logo_new_default)
                        .into(holder.productImage);
            }

        } else {
            holder.productImage.setImageResource(R.drawable.ic_upload_photo);
        }

        // Tapping add switches the row to the counter at once, before the server answers, and
        // sends quantity 1. If the reply is not "200", the rebind finds no stored quantity and
        // shows the add button again. count[0] already starts at 1 for a product not in the cart,
        // so a plus after this sends 2.
        holder.add_btn_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.add_btn_layout.setVisibility(View.GONE);
                holder.plus_minus_layout.setVisibility(View.VISIBLE);

                updateCartApi(1, holder, coSubCategoryModel.getProduct_id());
            }
        });

        // Rows are recycled, so the controls, the quantity text and the counter are set on every
        // bind from this product's accepted quantity (1 when it is not in the cart).
        Integer quantity = quantities.get(coSubCategoryModel.getProduct_id());
        // A stored 0, left by a minus from 1, counts as not added, so the next bind of that row
        // brings the add button back.
        boolean added = quantity != null && quantity > 0;
        holder.add_btn_layout.setVisibility(added ? View.GONE : View.VISIBLE);
        holder.plus_minus_layout.setVisibility(added ? View.VISIBLE : View.GONE);
        holder.quantityTv.setText("" + (added ? quantity : 1));
        // A one-element array, so the anonymous listeners can change it.
        final int count[] = {added ? quantity : 1};
        holder.minusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Going from 2 or more, the counter drops by one and the new quantity is sent (3
                // becomes 2). Going from 1, it drops to 0 and 0 is sent, which takes the product out
                // of the cart. At 0 nothing happens.
                if (count[0] > 1) {
                    count[0] = count[0] - 1;
                    updateCartApi(count[0], holder, coSubCategoryModel.getProduct_id());
                } else if (count[0] == 1) {
                    count[0] = count[0] - 1;
                    updateCartApi(count[0], holder, coSubCategoryModel.getProduct_id());
                }
            }
        });
        holder.plusBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The quantity stops at 10: at 9 a tap sends 10, and at 10 a tap changes nothing
                // and sends no request.
                if (count[0] == 10) {
                    count[0] = 10;
                } else {
                    count[0] = count[0] + 1;

                    ErrorMessage.E("COuntn" + count[0]);
                    updateCartApi(count[0], holder, coSubCategoryModel.getProduct_id());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new CustomFilter();
        }
        return filter;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView productTitleTv, productREviewsTv, productPriceTV, priceHintTv, add_btn_tv, quantityTv;
        RatingBar productRating;
        ImageView productImage, plusBtn, minusBtn, soldOutImage;
        RelativeLayout productLayout;
        LinearLayout add_btn_layout, plus_minus_layout;

        public MyViewHolder(View v) {
            super(v);
            productTitleTv = v.findViewById(R.id.productTitleTv);
            productREviewsTv = v.findViewById(R.id.productREviewsTv);
            productPriceTV = v.findViewById(R.id.productPriceTV);
            priceHintTv = v.findViewById(R.id.priceHintTv);
            productRating = v.findViewById(R.id.productRating);
            productImage = v.findViewById(R.id.productImage);
            productLayout = v.findViewById(R.id.productLayout);
            add_btn_layout = v.findViewById(R.id.add_btn_layout);
            plus_minus_layout = v.findViewById(R.id.plus_minus_layout);
            add_btn_tv = v.findViewById(R.id.add_btn_tv);
            quantityTv = v.findViewById(R.id.quantityTv);
            plusBtn = v.findViewById(R.id.plusBtn);
            minusBtn = v.findViewById(R.id.minusBtn);
            soldOutImage = v.findViewById(R.id.soldOutImage);
        }
    }

    // filter class
    class CustomFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Filter runs this method on a worker thread and passes its results to publishResults.
            FilterResults results = new FilterResults();

            // A null or empty query returns the full list.
            if (constraint != null && constraint.length() > 0) {
                // Matching is a case-insensitive substring test on the name, so the query "Pan"
                // lowercased to "pan" matches "Paneer Tikka".
                constraint = constraint.toString().toLowerCase();

                ArrayList<CoSubCategoryModel> filters = new ArrayList<CoSubCategoryModel>();

                // The search runs over fullList, which publishResults leaves alone, so each new
                // query searches every product, not the previous result.
                for (int i = 0; i < fullList.size(); i++) {
                    if (fullList.get(i).getName().toLowerCase().contains(constraint)) {

                        // Each match is copied into a new model with only the eight fields below;
                        // any other field keeps the default of a new CoSubCategoryModel.
                        CoSubCategoryModel coSubCategoryModel = new CoSubCategoryModel();

                        coSubCategoryModel.setProduct_id(fullList.get(i).getProduct_id());
                        coSubCategoryModel.setDescription(fullList.get(i).getDescription());
                        coSubCategoryModel.setName(fullList.get(i).getName());
                        coSubCategoryModel.setImage(fullList.get(i).getImage());
                        coSubCategoryModel.setDiscounted_price(fullList.get(i).getDiscounted_price());
                        coSubCategoryModel.setRating(fullList.get(i).getRating());
                        coSubCategoryModel.setReview(fullList.get(i).getReview());
                        coSubCategoryModel.setStatus(fullList.get(i).getStatus());

                        filters.add(coSubCategoryModel);
                    }
                }

                results.count = filters.size();
                results.values = filters;
            } else {
                results.count = fullList.size();
                results.values = fullList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // When the query is empty this is fullList itself, so arrayList and fullList become
            // one object again. Counters survive filtering because quantities is keyed by product
            // id, not by position.
            arrayList = (ArrayList<CoSubCategoryModel>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Sends the quantity for one product. On status "200" it keeps the quantity, updates this
     * holder and passes the cart count, total and product id to the hosting activity, which must
     * be a SubProductListActivity or the cast throws. Otherwise the rows are bound again from the
     * kept quantities.
     */
    private void updateCartApi(final int count, final MyViewHolder holder, final String Product_ID) {

        // The body comes from getPramsofCart with the quantity already chosen by the caller; the
        // reply is handled in backResponse.
        new JSONParser(activity).parseVollyStringRequest("https://shop.example/hotelresort/api/Api/updateCart", Request.Method.POST, getPramsofCart(count, Product_ID), new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("updatecart response" + response);
                // The params are built again just for the log line, so this reads the saved token
                // a second time.
                ErrorMessage.E("updatecart request" + getPramsofCart(count, Product_ID));
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // status is compared as the string "200"; if the key is missing, getString
                    // throws JSONException, which the catch handles by rebinding every row.
                    if (jsonObject.getString("status").equals("200")) {
                        String Total_Amount = jsonObject.getString("total_amount");
                        // The quantity changes only after a successful response, so a failed
                        // request leaves the old number on screen.
                        quantities.put(Product_ID, count);
                        // Only this holder's text changes and nothing is rebound, so the row keeps
                        // its current controls. cart_items must parse as an integer for the
                        // activity call that follows.
                        holder.quantityTv.setText("" + count);
                        ((SubProductListActivity) activity).getQuantity(Integer.parseInt(jsonObject.getString("cart_items")), Total_Amount, Product_ID);
                    } else {
                        ErrorMessage.T(activity, jsonObject.getString("message"));
                        // The rebind resets every row from quantities, which undoes the button
                        // switch that the add tap made before the reply.
                        notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ErrorMessage.E("JSONException" + e.toString());
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Builds the form body from the token, the product id and the quantity as a decimal string;
     * count 3 is sent as "3".
     */
    private Map<String, String> getPramsofCart(int Count, String Product_ID) {
        Map<String, String> map = new HashMap<>();
        map.put("auth_token", SavedData.getToken());
        map.put("product_id", Product_ID);
        map.put("quantity", String.valueOf(Count));
        return map;
    }

    private void removeItemApi(final int position, final String ProductId) {
        // This request counts as successful when "success" equals "1", unlike updateCart, which
        // checks status "200".
        new JSONParser(activity).parseVollyStringRequest("https://shop.example/hotelresort/api/Api/RemoveToCart", Request.Method.POST, getPrams(ProductId), new Helper() {
            @Override
            public void backResponse(String response) {
                ErrorMessage.E("remove cart response" + response);
                ErrorMessage.E("remove cart request" + getPrams(ProductId));
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("success").equals("1")) {

                        jsonObject.getString("total_amount");

                        // position is the index from when the request was sent. If arrayList and
                        // fullList are then the same object (before any search, or after an empty
                        // query), the product leaves both lists.
                        arrayList.remove(position);
                        notifyDataSetChanged();
                    } else {
                        ErrorMessage.T(activity, jsonObject.getString("message"));
                    }
                } catch (JSONException e) {

                }
            }
        });
    }

    /**
     * The remove body carries only the token and the product id, with no quantity.
     */
    private Map<String, String> getPrams(String Product_ID) {
        Map<String, String> map = new HashMap<>();
        map.put("auth_token", SavedData.getToken());
        map.put("product_id", Product_ID);
        return map;
    }
}
