/*
 * Holds the details of one product: name, price, rating and description as strings, plus its
 * pictures and its units, each unit with its own price. Both lists come straight from Gson, so
 * either is null when its key is missing. Nothing here keeps the top-level price in step with the
 * unit prices.
 */
package com.norrotec.hotelrangoli.model.productDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for product_details of the productDetails response.
 */
public class ProductDetails {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("discounted_price")
    @Expose
    private String discountedPrice;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("product_images")
    @Expose
    private List<ProductImage> productImages;
    @SerializedName("units")
    @Expose
    private List<Unit> units;

    public String getProductName() {
        return productName;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getRating() {
        return rating;
    }

    public String getDescription() {
        return description;
    }

    public List<ProductImage> getProductImages() {
        return productImages;
    }

    public List<Unit> getUnits() {
        return units;
    }
}
