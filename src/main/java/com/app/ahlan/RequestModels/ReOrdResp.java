/*
 * Carries the reorder call's inner "response" object: a status code and message, the old order's
 * delivery instructions and cutlery choice, and its lines. Gson fills every field by its
 * serialized name, and nothing sets a field later.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * cutlery is "Yes" or "No".
 */
public class ReOrdResp {

    @SerializedName("httpCode")
    @Expose
    private int httpCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("delivery_instructions")
    @Expose
    private String deliveryInstructions;
    @SerializedName("cutlery")
    @Expose
    private String cutlery;
    /**
     * Stays null, not an empty list, when the JSON has no "orders" key.
     */
    @SerializedName("orders")
    @Expose
    private List<ReOrderItem> orders;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getDeliveryInstructions() {
        return deliveryInstructions;
    }

    public String getCutlery() {
        return cutlery;
    }

    public List<ReOrderItem> getOrders() {
        return orders;
    }
}
