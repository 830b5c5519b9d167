/*
 * The top-level Gson model of the apply-coupon reply. It holds the response status with its coupon
 * and acRedemption, a list of strings kept as sent; either is null when its key is absent.
 */
package com.app.ahlan.Models.ApplyCoupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResponseApplyCoupon {

    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("acRedemption")
    @Expose
    private ArrayList<String> acRedemption;

    public Response getResponse() {
        return response;
    }

    public ArrayList<String> getAcRedemption() {
        return acRedemption;
    }
}
