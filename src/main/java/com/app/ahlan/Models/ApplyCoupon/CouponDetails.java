/*
 * Gson model of the coupon that an apply-coupon reply returns. Every value except offer_type
 * arrives as a string and is exposed only through getters, so callers parse the amounts
 * themselves.
 */
package com.app.ahlan.Models.ApplyCoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * offerType 1 is a flat offerAmount; otherwise offerPercentage of the total.
 */
public class CouponDetails {

    @SerializedName("coupon_id")
    @Expose
    private String couponId;
    @SerializedName("coupon_type")
    @Expose
    private String couponType;
    /**
     * Because this is an int, a missing offer_type reads as 0 rather than 1.
     */
    @SerializedName("offer_type")
    @Expose
    private int offerType;
    @SerializedName("offer_amount")
    @Expose
    private String offerAmount;
    @SerializedName("offer_percentage")
    @Expose
    private String offerPercentage;
    @SerializedName("coupon_amount")
    @Expose
    private String couponAmount;

    public String getCouponId() {
        return couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public int getOfferType() {
        return offerType;
    }

    public String getOfferAmount() {
        return offerAmount;
    }

    public String getOfferPercentage() {
        return offerPercentage;
    }

    public String getCouponAmount() {
        return couponAmount;
    }
}
