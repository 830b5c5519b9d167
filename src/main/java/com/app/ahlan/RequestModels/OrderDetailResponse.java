/*
 * Gson fills the full detail of one order: status code and message, header fields, money amounts
 * and the list of OrderItem lines. There are no setters, and every getter returns what was parsed.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OrderDetailResponse {

    /**
     * Declared int, so it is 0 when the key is absent.
     */
    @SerializedName("httpCode")
    @Expose
    private int httpCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("outlet_name")
    @Expose
    private String outletName;
    @SerializedName("status_name")
    @Expose
    private String statusName;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;
    /**
     * The amounts stay as text, so summing or comparing them needs parsing first. The class itself
     * never checks that subTotal, deliveryCharge and discount add up to totalAmount.
     */
    @SerializedName("sub_total")
    @Expose
    private String subTotal;
    @SerializedName("delivery_charge")
    @Expose
    private String deliveryCharge;
    @SerializedName("discount")
    @Expose
    private String discount;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    /**
     * Returned as the stored list, so changes a caller makes show in this object. It is null if
     * the key is missing.
     */
    @SerializedName("items")
    @Expose
    private ArrayList<OrderItem> items;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public ArrayList<OrderItem> getItems() {
        return items;
    }
}
