/*
 * Holds one ordered product as Gson reads it: the shipping date and time, name, price, quantity,
 * status and picture. All are strings and are returned unchanged.
 */
package com.norrotec.hotelrangoli.model.myOrderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one ordered product.
 */
public class MyOrderResult {

    /**
     * The date and time arrive as two separate strings in the server's own format. Nothing here
     * parses or joins them, so a caller that compares or formats them must do that itself.
     */
    @SerializedName("shipingdate")
    @Expose
    private String shipingdate;
    @SerializedName("shipingtime")
    @Expose
    private String shipingtime;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("discounted_price")
    @Expose
    private String discountedPrice;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("order_status")
    @Expose
    private String orderStatus;
    @SerializedName("product_image")
    @Expose
    private String productImage;

    public String getShipingdate() {
        return shipingdate;
    }

    public String getShipingtime() {
        return shipingtime;
    }

    public String getProductName() {
        return productName;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getProductImage() {
        return productImage;
    }
}
