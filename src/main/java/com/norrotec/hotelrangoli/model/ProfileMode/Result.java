/*
 * Holds the user of the profile answer: first and last name, email, contact number and profile
 * picture. All are strings with getters only, so other code can read them but not alter them.
 */
package com.norrotec.hotelrangoli.model.ProfileMode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the user of the getProfile response.
 */
public class Result {

    @SerializedName("fname")
    @Expose
    private String fname;
    @SerializedName("lname")
    @Expose
    private String lname;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("contact")
    @Expose
    private String contact;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getEmail() {
        return email;
    }

    public String getContact() {
        return contact;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
