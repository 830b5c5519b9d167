/*
 * Gson fills one past-order summary from a list reply. The ids are Integer objects, the rest are
 * strings, and each getter returns its field unchanged. Every field is a String or an Integer, so
 * the Serializable entry can be written out whole with Java serialization.
 */
package com.app.ahlan.Models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A past order. type is "1" for delivery and "2" for pickup; reviewPosted is "YES" or "NO".
 */
public class OrdersList implements Serializable {

    /**
     * Integer rather than int, so it is null, not 0, when the key is missing. Unboxing a null id
     * into an int throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("outlet_id")
    @Expose
    private Integer outletId;
    @SerializedName("outlet_name")
    @Expose
    private String outletName;
    @SerializedName("logo_image")
    @Expose
    private String logoImage;
    @SerializedName("status_name")
    @Expose
    private String statusName;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The total is text, so any arithmetic on it needs parsing first.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("review_posted")
    @Expose
    private String reviewPosted;
    @SerializedName("invoice")
    @Expose
    private String invoice;
    @SerializedName("zid")
    @Expose
    private String zId;
    @SerializedName("location_name")
    @Expose
    private String locationName;

    public Integer getId() {
        return id;
    }

    public Integer getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getType() {
        return type;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getReviewPosted() {
        return reviewPosted;
    }

    public String getInvoice() {
        return invoice;
    }

    public String getzId() {
        return zId;
    }

    public String getLocationName() {
        return locationName;
    }
}
