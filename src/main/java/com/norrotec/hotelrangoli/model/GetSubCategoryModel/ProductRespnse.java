/*
 * Wraps the list_category array of the get_subcategory answer. getListCategory returns null, not
 * an empty list, when the key is absent.
 */
package com.norrotec.hotelrangoli.model.GetSubCategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the get_subcategory response.
 */
public class ProductRespnse {

    @SerializedName("list_category")
    @Expose
    private List<ListCategory> listCategory;

    public List<ListCategory> getListCategory() {
        return listCategory;
    }
}
