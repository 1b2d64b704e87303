package com.norrotec.hotelrangoli.model.GetCarByUserModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one delivery time slot; id holds the label shown to the user.
 */
public class TimeSlot {

    @SerializedName("id")
    @Expose
    private String id;

    public String getId() {
        return id;
    }
}
