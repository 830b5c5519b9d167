/*
 * Wraps the outlet-details call's JSON, whose top-level "response" object Gson parses as
 * VendorDetailResponse.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorDetailForMyCart {

    @SerializedName("response")
    @Expose
    private VendorDetailResponse response;

    public VendorDetailResponse getResponse() {
        return response;
    }
}
