/*
 * Gson fills one offer from the reply. Every field is a string, and the getters return the values
 * as read. There are no setters, so values change only by parsing again. Every field is a String,
 * so the Serializable offer can be written out whole with Java serialization.
 */
package com.app.ahlan.Models.SpecialOffer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An offer. type is "1" for online orders and "2" for dine-in; dates are "yyyy-MM-dd HH:mm:ss".
 */
public class ResponseSpecialOffer implements Serializable {

    /**
     * The id is a string, so offers are compared with equals, not ==.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("offer_title")
    @Expose
    private String offerTitle;
    @SerializedName("offer_desc")
    @Expose
    private String offerDesc;
    @SerializedName("usage")
    @Expose
    private String usage;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The start and end dates are text in the documented pattern. To compare them with the current
     * time, a caller must first parse them, for example with a SimpleDateFormat built on that
     * pattern.
     */
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("offer_conditions")
    @Expose
    private String offerConditions;

    public String getId() {
        return id;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public String getOfferDesc() {
        return offerDesc;
    }

    public String getUsage() {
        return usage;
    }

    public String getImage() {
        return image;
    }

    public String getType() {
        return type;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getOfferConditions() {
        return offerConditions;
    }
}
