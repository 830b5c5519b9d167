/*
 * Gson model of one tracked order, read-only after parsing and Serializable so it can travel
 * between screens. Points 1 and 2 are coordinates kept as strings. MapDialogFragment parses them
 * with Double.parseDouble, so they must be numeric whenever a map is shown, and it reads point 2
 * only for map type "1".
 */
package com.app.ahlan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order being tracked. animation is the step, "1" accepted .. "5" delivered, "6" payment failed;
 * mapType "0" hides the map, "1" driver and customer, "2" driver, "3" outlet (point 1).
 */
public class OrderTrackingModel implements Serializable {

    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("outlet_name")
    @Expose
    private String outletName;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;
    @SerializedName("text")
    @Expose
    private String text;
    /**
     * Kept as a string, so callers compare the step against "1" to "6" as text.
     */
    @SerializedName("animation")
    @Expose
    private String animation;
    @SerializedName("map_type")
    @Expose
    private String mapType;
    /**
     * clickable is an int, so a missing key reads as 0; show_view_order_button arrives as a
     * string.
     */
    @SerializedName("clickable")
    @Expose
    private int clickable;
    @SerializedName("show_view_order_button")
    @Expose
    private String showViewOrderButton;
    @SerializedName("latitude1")
    @Expose
    private String latitude1;
    @SerializedName("longitude1")
    @Expose
    private String longitude1;
    /**
     * Point 2 is only used for map type "1", the one case with two markers.
     */
    @SerializedName("latitude2")
    @Expose
    private String latitude2;
    @SerializedName("longitude2")
    @Expose
    private String longitude2;

    public String getOrderId() {
        return orderId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getText() {
        return text;
    }

    public String getAnimation() {
        return animation;
    }

    public String getMapType() {
        return mapType;
    }

    public int getClickable() {
        return clickable;
    }

    public String getShowViewOrderButton() {
        return showViewOrderButton;
    }

    public String getLatitude1() {
        return latitude1;
    }

    public String getLongitude1() {
        return longitude1;
    }

    public String getLatitude2() {
        return latitude2;
    }

    public String getLongitude2() {
        return longitude2;
    }
}
