/*
 * Holds one outlet's details as Gson parses them. It has the same id, delivery, opening,
 * closed-text, cuisine, cost, credit and offer fields as RestaurantModel, plus featured and logo
 * images and a list of CategoryList entries. It implements Serializable, so it can go into an
 * Intent or Bundle. Delivery time is the only field with a setter, so app code can overwrite that
 * one value after parsing.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoInfoOutletDetails implements Serializable {

    @SerializedName("outlets_id")
    @Expose
    private Integer outletsId;
    @SerializedName("vendors_id")
    @Expose
    private Integer vendorsId;
    /**
     * The key is "outlet_name", whereas RestaurantModel reads "outlets_name", so the two classes
     * do not share JSON for this field.
     */
    @SerializedName("outlet_name")
    @Expose
    private String outletName;
    @SerializedName("featured_image")
    @Expose
    private String featuredImage;
    @SerializedName("logo_image")
    @Expose
    private String logoImage;
    @SerializedName("delivery_time")
    @Expose
    private String deliveryTime;
    /**
     * Reads 0 when the key is absent, which cannot be told apart from an explicit 0.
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
     * Null when the key is absent. Where the listing model carries filter ids, this class carries
     * categories.
     */
    @SerializedName("category_list")
    @Expose
    private List<CategoryList> categoryList;

    public Integer getOutletsId() {
        return outletsId;
    }

    public Integer getVendorsId() {
        return vendorsId;
    }

    public String getOutletName() {
        return outletName;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    /**
     * Replaces the parsed value, and nothing else in this object changes with it.
     */
    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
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

    public List<CategoryList> getCategoryList() {
        return categoryList;
    }
}
