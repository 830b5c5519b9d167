/*
 * Gson model for the reply to applying a special offer. The minimum order amount and delivery
 * charge arrive as strings, the total discount as a number, and the matching offers and redemption
 * strings as lists. Each field is mapped by @SerializedName and read or replaced through plain
 * getters and setters. Serializable lets the whole object be passed along, for example as an
 * Intent extra.
 */
package com.app.ahlan.Models.ApplySpecialOffer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResponseApplySpecialOffer implements Serializable {

    @SerializedName("minimum_order_amount")
    @Expose
    private String minimumOrderAmount;
    @SerializedName("delivery_charge")
    @Expose
    private String deliveryCharge;
    /**
     * A primitive double, so a missing total_discount key reads as 0.0 rather than null.
     */
    @SerializedName("total_discount")
    @Expose
    private double totalDiscount;
    @SerializedName("offers")
    @Expose
    private List<Offer> offers = null;

    /**
     * Stays null when the key is absent, so callers must check it before iterating.
     */
    @SerializedName("acRedemption")
    @Expose
    private ArrayList<String> acRedemption = null;

    public ArrayList<String> getAcRedemption() {
        return acRedemption;
    }

    public void setAcRedemption(ArrayList<String> acRedemption) {
        this.acRedemption = acRedemption;
    }

    public String getMinimumOrderAmount() {
        return minimumOrderAmount;
    }

    public void setMinimumOrderAmount(String minimumOrderAmount) {
        this.minimumOrderAmount = minimumOrderAmount;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(double totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public List<Offer> getOffers() {
        return offers;
    }

    public void setOffers(List<Offer> offers) {
        this.offers = offers;
    }

}
