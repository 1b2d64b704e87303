package com.norrotec.hotelrangoli.model.ProductCategoryModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the getcategory response: the categories and the home banners.
 */
public class ProductCategoryResponseModel {

    @SerializedName("result")
    @Expose
    private List<ProductCategoryResult> result;
    @SerializedName("banners")
    @Expose
    private List<Banner> banners;

    public List<ProductCategoryResult> getResult() {
        return result;
    }

    public List<Banner> getBanners() {
        return banners;
    }
}
