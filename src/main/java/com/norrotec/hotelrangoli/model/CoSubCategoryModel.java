/*
 * Holds one product from the listProduct result, filled field by field from the JSON keys. Every
 * field is a String, including price, rating and review, because each one is read with getString.
 */
package com.norrotec.hotelrangoli.model;

/**
 * One product of the listProduct result, filled by hand from its JSON keys.
 */
public class CoSubCategoryModel {

    private String product_id;
    private String description;
    private String name;
    private String image;
    private String discounted_price;
    private String rating;
    private String review;
    /**
     * This is the product's own status from its entry, separate from the status field of the
     * response as a whole.
     */
    private String status;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDiscounted_price() {
        return discounted_price;
    }

    public void setDiscounted_price(String discounted_price) {
        this.discounted_price = discounted_price;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
