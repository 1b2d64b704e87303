/*
 * Holds one review: the rating and text, plus the reviewer's name and profile picture, all as
 * strings. The rating is text, so a caller that draws stars or averages ratings has to parse it
 * and handle null.
 */
package com.norrotec.hotelrangoli.model.productDetailsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one review of a product.
 */
public class ReviewsArr {

    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("review")
    @Expose
    private String review;
    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;

    public String getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public String getUserName() {
        return userName;
    }

    public String getProfileImage() {
        return profileImage;
    }
}
