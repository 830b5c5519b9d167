/*
 * Holds the outlet-details call's inner "response" object: a status code, a message and the
 * outlet's details as an OutletDetails object. The details stay null when the JSON omits
 * "outlet_details".
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VendorDetailResponse {

    @SerializedName("httpCode")
    @Expose
    private int httpCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("outlet_details")
    @Expose
    private OutletDetails outletDetails;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public OutletDetails getOutletDetails() {
        return outletDetails;
    }
}
