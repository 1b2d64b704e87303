/*
 * Holds one product offered alongside the one shown: its id, name, picture, rating, price and
 * review. All are strings, read back unchanged and null when absent.
 */
package com.norrotec.hotelrangoli.model.productDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one product frequently bought together with this one.
 */
public class FrequentlyBrought {

    @SerializedName("product_id")
    @Expose
    private String productId;
    /**
     * Unlike its neighbours, this field keeps the key's underscore, so its getter is
     * getProduct_name. Renaming the field changes what callers must call, while the JSON key stays
     * fixed by the annotation.
     */
    @SerializedName("product_name")
    @Expose
    private String product_name;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("discounted_price")
    @Expose
    private String discountedPrice;
    @SerializedName("review")
    @Expose
    private String review;

    public String getProductId() {
        return productId;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getImage() {
        return image;
    }

    public String getRating() {
        return rating;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getReview() {
        return review;
    }
}
