/*
 * Holds one outlet from a listing as parsed by Gson: ids, name and image, delivery time and cost,
 * minimum order, an open state with closed texts in English and Arabic, cuisine, credit values,
 * offer text and matched filter ids. Every field is read-only after parsing. Apart from the open
 * state, numbers arrive as text or as nullable Integer.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An outlet in the listing. filters holds the ids of the AvailableFilterItems it matches.
 */
public class RestaurantModel {

    /**
     * Integer rather than int, so a missing id reads null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("outlets_id")
    @Expose
    private Integer outletsId;
    @SerializedName("vendors_id")
    @Expose
    private Integer vendorsId;
    @SerializedName("outlets_name")
    @Expose
    private String outletsName;
    @SerializedName("second_image")
    @Expose
    private String secondImage;
    @SerializedName("delivery_time")
    @Expose
    private String deliveryTime;
    /**
     * A primitive int, so it reads 0 when the key is absent, the same as an explicit 0.
     */
    @SerializedName("open_restaurant")
    @Expose
    private int openRestaurant;
    @SerializedName("closed_text_english")
    @Expose
    private String closedTextEnglish;
    @SerializedName("closed_text_arabic")
    @Expose
    private String closedTextArabic;
    @SerializedName("cuisine_name")
    @Expose
    private String cuisineName;
    @SerializedName("minimum_order_amount")
    @Expose
    private String minimumOrderAmount;
    @SerializedName("delivery_cost_fixed")
    @Expose
    private String deliveryCostFixed;
    @SerializedName("ahlan_credit")
    @Expose
    private String ahlanCredit;
    @SerializedName("ahlan_credit_red_flag")
    @Expose
    private String ahlanCreditRedFlag;
    @SerializedName("offer_text")
    @Expose
    private String offerText;
    /**
     * Ids are kept as strings, so comparing them with numeric ids needs a conversion. A missing
     * key leaves the list null.
     */
    @SerializedName("filters")
    @Expose
    private List<String> filters;

    public Integer getOutletsId() {
        return outletsId;
    }

    public Integer getVendorsId() {
        return vendorsId;
    }

    public String getOutletsName() {
        return outletsName;
    }

    public String getSecondImage() {
        return secondImage;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public int getOpenRestaurant() {
        return openRestaurant;
    }

    public String getClosedTextEnglish() {
        return closedTextEnglish;
    }

    public String getClosedTextArabic() {
        return closedTextArabic;
    }

    public String getCuisineName() {
        return cuisineName;
    }

    public String getMinimumOrderAmount() {
        return minimumOrderAmount;
    }

    public String getDeliveryCostFixed() {
        return deliveryCostFixed;
    }

    public String getAhlanCredit() {
        return ahlanCredit;
    }

    public String getAhlanCreditRedFlag() {
        return ahlanCreditRedFlag;
    }

    public String getOfferText() {
        return offerText;
    }

    public List<String> getFilters() {
        return filters;
    }
}
