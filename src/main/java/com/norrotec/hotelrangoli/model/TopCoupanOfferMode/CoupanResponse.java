/*
 * Carries a coupon-and-offer response parsed by Gson: a numeric status, a message, and three
 * lists, two of ListCoupon items filled from different JSON keys and one of TopOffer items. It
 * implements Serializable so the whole object can go through Java serialization, which succeeds
 * only if the list elements are serializable too.
 */
package com.norrotec.hotelrangoli.model.TopCoupanOfferMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CoupanResponse implements Serializable
{

    /**
     * Integer rather than int, so a missing "status" key leaves null, and unboxing that to int
     * throws.
     */
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Lists start as null and stay null when their key is absent from the JSON, so callers must
     * check before iterating.
     */
    @SerializedName("list_coupon")
    @Expose
    private List<ListCoupon> listCoupon = null;

    /**
     * Same element type as listCoupon but filled from the separate "first_order" key; the
     * underscore carries into the accessor names.
     */
    @SerializedName("first_order")
    @Expose
    private List<ListCoupon> first_order = null;


    @SerializedName("top_offers")
    @Expose
    private List<TopOffer> topOffers = null;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListCoupon> getListCoupon() {
        return listCoupon;
    }

    public void setListCoupon(List<ListCoupon> listCoupon) {
        this.listCoupon = listCoupon;
    }

    public List<TopOffer> getTopOffers() {
        return topOffers;
    }

    public void setTopOffers(List<TopOffer> topOffers) {
        this.topOffers = topOffers;
    }

    public List<ListCoupon> getFirst_order() {
        return first_order;
    }

    public void setFirst_order(List<ListCoupon> first_order) {
        this.first_order = first_order;
    }
}
