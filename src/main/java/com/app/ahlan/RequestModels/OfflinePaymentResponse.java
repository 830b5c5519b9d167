/*
 * Body of an offline-payment reply: an int status, a message, and the order id and offer as
 * strings, each returned unchanged.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflinePaymentResponse {

    @SerializedName("httpCode")
    @Expose
    private int httpCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * A string, so a missing order_id is null rather than 0.
     */
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("offer")
    @Expose
    private String offer;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOffer() {
        return offer;
    }
}
