/*
 * Holds one top offer: its discount and the name and picture of the category it covers, all as
 * strings. It implements Serializable so it can travel inside a serialized holder, and any field
 * added later must be serializable as well.
 */
package com.norrotec.hotelrangoli.model.TopCoupanOfferMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one top offer. Serializable, like CoupanResponse that holds it.
 */
public class TopOffer implements Serializable {

    @SerializedName("discount_per")
    @Expose
    private String discountPer;
    @SerializedName("category_name")
    @Expose
    private String categoryName;
    @SerializedName("category_image")
    @Expose
    private String categoryImage;

    public String getDiscountPer() {
        return discountPer;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryImage() {
        return categoryImage;
    }
}
