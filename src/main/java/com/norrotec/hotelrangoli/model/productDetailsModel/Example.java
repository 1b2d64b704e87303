/*
 * Models a product-details response parsed by Gson: status and message strings, one ProductDetails
 * object, lists of reviews, similar products, frequently bought items, flavours and coupons, and a
 * couponAvailable string. Each field is filled from the JSON key in its @SerializedName, so a Java
 * field can be renamed freely, but changing an annotation string breaks parsing of that field.
 */
package com.norrotec.hotelrangoli.model.productDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Example {

    /**
     * Status is a String here, unlike the Integer status in CoupanResponse, so compare it as text,
     * not as a number.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("product_details")
    @Expose
    private ProductDetails productDetails;
    /**
     * Each list is null, not empty, when its key is missing from the JSON, so check it before
     * calling size() or looping.
     */
    @SerializedName("reviews_arr")
    @Expose
    private List<ReviewsArr> reviewsArr = null;
    /**
     * The key "similer_product" must match what the server sends exactly; the Java names follow
     * that same spelling.
     */
    @SerializedName("similer_product")
    @Expose
    private List<SimilerProduct> similerProduct = null;
    @SerializedName("frequently_brought")
    @Expose
    private List<FrequentlyBrought> frequentlyBrought = null;
    @SerializedName("flavour_array")
    @Expose
    private List<FlavourArray> flavourArray = null;
    @SerializedName("coupon_array")
    @Expose
    private List<CouponArray> couponArray = null;
    /**
     * Kept as a String rather than a boolean, so it has to be compared against the text values the
     * server sends.
     */
    @SerializedName("coupon_available")
    @Expose
    private String couponAvailable;

    public String getCouponAvailable() {
        return couponAvailable;
    }

    public void setCouponAvailable(String couponAvailable) {
        this.couponAvailable = couponAvailable;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ProductDetails getProductDetails() {
        return productDetails;
    }

    public void setProductDetails(ProductDetails productDetails) {
        this.productDetails = productDetails;
    }

    public List<ReviewsArr> getReviewsArr() {
        return reviewsArr;
    }

    public void setReviewsArr(List<ReviewsArr> reviewsArr) {
        this.reviewsArr = reviewsArr;
    }

    public List<SimilerProduct> getSimilerProduct() {
        return similerProduct;
    }

    public void setSimilerProduct(List<SimilerProduct> similerProduct) {
        this.similerProduct = similerProduct;
    }

    public List<FrequentlyBrought> getFrequentlyBrought() {
        return frequentlyBrought;
    }

    public void setFrequentlyBrought(List<FrequentlyBrought> frequentlyBrought) {
        this.frequentlyBrought = frequentlyBrought;
    }

    public List<FlavourArray> getFlavourArray() {
        return flavourArray;
    }

    public void setFlavourArray(List<FlavourArray> flavourArray) {
        this.flavourArray = flavourArray;
    }

    public List<CouponArray> getCouponArray() {
        return couponArray;
    }

    public void setCouponArray(List<CouponArray> couponArray) {
        this.couponArray = couponArray;
    }

}
