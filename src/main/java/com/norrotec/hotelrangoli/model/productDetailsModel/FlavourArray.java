/*
 * Holds one flavour entry: an id and a display name. Both are strings, and each is null when its
 * key is absent.
 */
package com.norrotec.hotelrangoli.model.productDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one flavour of a product.
 */
public class FlavourArray {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
