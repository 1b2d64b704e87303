/*
 * Holds the cart answer as Gson reads it: the total, three time strings, the cart lines and the
 * delivery slots. Each getter returns its field unchanged, so amounts and times stay strings, and
 * any missing key leaves its field null.
 */
package com.norrotec.hotelrangoli.model.GetCarByUserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the cart response (getCartByUserId; updateCart answers the same shape). The lists
 * stay null when their keys are absent.
 */
public class Example {

    /**
     * Kept as the server's text. A caller that needs a number must parse it, and a missing key
     * gives null rather than zero.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("start_time")
    @Expose
    private String start_time;
    @SerializedName("end_time")
    @Expose
    private String end_time;
    @SerializedName("current_time")
    @Expose
    private String current_time;
    @SerializedName("retail_array")
    @Expose
    private List<RetailArray> retailArray;
    @SerializedName("timeslot")
    @Expose
    private List<TimeSlot> timeslot;

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCurrent_time() {
        return current_time;
    }

    public List<RetailArray> getRetailArray() {
        return retailArray;
    }

    public List<TimeSlot> getTimeslot() {
        return timeslot;
    }
}
