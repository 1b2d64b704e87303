/*
 * Holds one size of a product: the unit value, its name and its price, all as strings. Each unit
 * carries its own price, so a caller gets the price for a size by picking that unit.
 */
package com.norrotec.hotelrangoli.model.productDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one unit (size) of a product and its price.
 */
public class Unit {

    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("unit_name")
    @Expose
    private String unitName;
    @SerializedName("discounted_price")
    @Expose
    private String discountedPrice;

    public String getUnit() {
        return unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }
}
