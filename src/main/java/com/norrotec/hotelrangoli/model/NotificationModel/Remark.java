/*
 * Holds one remark parsed by Gson from JSON: its message text and its date, both kept as plain
 * strings with no parsing or checks.
 */
package com.norrotec.hotelrangoli.model.NotificationModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Remark {

    @SerializedName("remark_message")
    @Expose
    private String remarkMessage;
    /**
     * The date stays as raw text, so any formatting or comparison is left to the caller.
     */
    @SerializedName("date")
    @Expose
    private String date;

    public String getRemarkMessage() {
        return remarkMessage;
    }

    public void setRemarkMessage(String remarkMessage) {
        this.remarkMessage = remarkMessage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
