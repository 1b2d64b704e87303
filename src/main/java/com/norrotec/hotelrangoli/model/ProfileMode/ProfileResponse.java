package com.norrotec.hotelrangoli.model.ProfileMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the getProfile response (also kept in the preferences as PROFILE_RESPONSE).
 */
public class ProfileResponse {

    @SerializedName("result")
    @Expose
    private Result result;

    public Result getResult() {
        return result;
    }
}
