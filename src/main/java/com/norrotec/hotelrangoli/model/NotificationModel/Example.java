/*
 * Wraps the remark array. getRemark hands back Gson's list as it is, or null when the answer has
 * no remark key.
 */
package com.norrotec.hotelrangoli.model.NotificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the getremarkbyuserid response.
 */
public class Example {

    @SerializedName("remark")
    @Expose
    private List<Remark> remark;

    public List<Remark> getRemark() {
        return remark;
    }
}
