package com.norrotec.hotelrangoli.model.productDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one picture of a product.
 */
public class ProductImage {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
