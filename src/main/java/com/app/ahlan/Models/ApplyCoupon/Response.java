/*
 * The status part of the apply-coupon reply: the server's httpCode and Message, and under
 * coupon_details the coupon that was applied. That field stays null when the key is absent from
 * the JSON.
 */
package com.app.ahlan.Models.ApplyCoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("httpCode")
    @Expose
    private int httpCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("coupon_details")
    @Expose
    private CouponDetails couponDetails;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public CouponDetails getCouponDetails() {
        return couponDetails;
    }
}
