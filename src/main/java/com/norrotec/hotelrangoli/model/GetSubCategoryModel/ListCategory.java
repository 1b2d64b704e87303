/*
 * Holds one sub-category entry of the get_subcategory answer: its id, name and picture. Each is a
 * string that stays null when the server leaves out its key.
 */
package com.norrotec.hotelrangoli.model.GetSubCategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one sub-category.
 */
public class ListCategory {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("image")
    @Expose
    private String image;

    public String getId() {
        return id;
    }

    public String getCategory() {
        return category;
    }

    public String getImage() {
        return image;
    }
}
