/*
 * Holds one similar product: its id, name, price, review, picture and status, all strings read
 * back unchanged.
 */
package com.norrotec.hotelrangoli.model.productDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one similar product.
 */
public class SimilerProduct {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("discounted_price")
    @Expose
    private String discountedPrice;
    @SerializedName("review")
    @Expose
    private String review;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * status is the server's raw string and no values are defined here. Any check on it lives with
     * the caller and must match the server's text exactly.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getReview() {
        return review;
    }

    public String getImage() {
        return image;
    }

    public String getStatus() {
        return status;
    }
}
