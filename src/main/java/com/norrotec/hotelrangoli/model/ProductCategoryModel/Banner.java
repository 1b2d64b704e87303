/*
 * Keeps only the image string of one banner entry. Other keys are dropped, and a missing image key
 * leaves null.
 */
package com.norrotec.hotelrangoli.model.ProductCategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one home banner.
 */
public class Banner {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
