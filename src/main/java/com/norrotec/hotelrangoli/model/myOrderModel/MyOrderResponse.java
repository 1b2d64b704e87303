/*
 * Wraps the result array of the myOrder answer, with one entry per ordered product. The getter
 * returns null when the key is missing.
 */
package com.norrotec.hotelrangoli.model.myOrderModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the myOrder response.
 */
public class MyOrderResponse {

    @SerializedName("result")
    @Expose
    private List<MyOrderResult> result;

    public List<MyOrderResult> getResult() {
        return result;
    }
}
