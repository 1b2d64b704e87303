/*
 * Holds one coupon: its id, name, discount and description, all kept as strings. Because the class
 * is Serializable, any field added later must be serializable too.
 */
package com.norrotec.hotelrangoli.model.TopCoupanOfferMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one coupon. Serializable, as it is passed between screens in extras.
 */
public class ListCoupon implements Serializable {

    @SerializedName("coupon_id")
    @Expose
    private String couponId;
    @SerializedName("coupon_name")
    @Expose
    private String couponName;
    /**
     * The discount is text. A caller that applies it has to parse it and handle null when the key
     * is missing.
     */
    @SerializedName("discount_per")
    @Expose
    private String discountPer;
    @SerializedName("description")
    @Expose
    private String description;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public String getDiscountPer() {
        return discountPer;
    }

    public String getDescription() {
        return description;
    }
}
