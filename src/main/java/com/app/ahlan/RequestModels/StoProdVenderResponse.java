/*
 * Gson model pairing a status message and httpCode with the outlet details found under
 * outlet_detail.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoProdVenderResponse implements Serializable {

    /**
     * The JSON key is the capitalised Message, and the field keeps that name.
     */
    @SerializedName("Message")
    @Expose
    private String Message;

    /**
     * A primitive int, so a missing httpCode reads as 0.
     */
    @SerializedName("httpCode")
    @Expose
    private int httpCode;


    /**
     * Stored as vendorDetail but exposed through get/setStoInfoOutletDetails; its JSON key is
     * outlet_detail.
     */
    @SerializedName("outlet_detail")
    @Expose
    private StoInfoOutletDetails vendorDetail;

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(int httpCode) {
        this.httpCode = httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public StoInfoOutletDetails getStoInfoOutletDetails() {
        return vendorDetail;
    }

    public void setStoInfoOutletDetails(StoInfoOutletDetails vendorDetail) {
        this.vendorDetail = vendorDetail;
    }

}
