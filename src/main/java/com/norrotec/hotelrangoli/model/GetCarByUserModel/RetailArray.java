/*
 * Holds one cart line as Gson reads it: the product, picture, unit, prices and cake message, all
 * as strings. Only quantity has a setter, so it is the one field that can change after parsing;
 * every other value stays as the server sent it.
 */
package com.norrotec.hotelrangoli.model.GetCarByUserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one cart line of retail_array.
 */
public class RetailArray {

    @SerializedName("product_id")
    @Expose
    private String productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * Quantity is a string, not a number. A caller that does arithmetic on it must parse it, and
     * setQuantity stores whatever text it is given without checking it.
     */
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("unit_name")
    @Expose
    private String unitName;
    @SerializedName("discounted_price")
    @Expose
    private String discountedPrice;
    /**
     * Both prices arrive as strings, so a missing or non-numeric value only shows up where a
     * caller parses it.
     */
    @SerializedName("total_price")
    @Expose
    private String totalPrice;
    @SerializedName("cake_message")
    @Expose
    private String cakeMessage;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImage() {
        return image;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getCakeMessage() {
        return cakeMessage;
    }
}
