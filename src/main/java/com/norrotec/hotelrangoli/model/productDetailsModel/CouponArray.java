package com.norrotec.hotelrangoli.model.productDetailsModel;

/**
 * Element type of coupon_array in the productDetails response; no field of it is read.
 */
public class CouponArray {
}
