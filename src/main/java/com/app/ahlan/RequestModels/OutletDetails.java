/*
 * Carries one outlet through the cart and checkout. Gson fills the annotated fields from the
 * reply; the rest start empty and are filled by setters as the order is built. Server fields other
 * than delivery cost and service tax have getters only, while those two can be overwritten after
 * parsing. Every field is a String, int, Integer or boolean, so the Serializable object can be
 * written out whole with Java serialization.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An outlet as the cart and checkout carry it: the server's details, then the order being built.
 * deliveryPickupSupport: 1 delivery, 2 pickup, 3 both. openStatus 0 is closed.
 */
public class OutletDetails implements Serializable {

    /**
     * Integer, so it is null when the key is missing, while the int fields below read 0.
     */
    @SerializedName("outlets_id")
    @Expose
    private Integer outletsId;
    @SerializedName("outlet_name")
    @Expose
    private String outletName;
    /**
     * A reply without "open_status" leaves this at 0, which by the documented values reads as
     * closed.
     */
    @SerializedName("open_status")
    @Expose
    private int openStatus;
    @SerializedName("contact_address")
    @Expose
    private String contactAddress;
    @SerializedName("contact_email")
    @Expose
    private String contactEmail;
    /**
     * The tax percentage is text and must be parsed before it is applied. For example, "10" on a
     * subtotal of 5.000 gives 0.500.
     */
    @SerializedName("tax_percentage")
    @Expose
    private String taxPercentage;
    @SerializedName("tax_label_name")
    @Expose
    private String taxLabelName;
    @SerializedName("pick_up_time")
    @Expose
    private String pick_up_time;
    /**
     * A missing key gives 0, which matches none of the three documented values.
     */
    @SerializedName("delivery_pickup_support")
    @Expose
    private int deliveryPickupSupport;
    /**
     * An int flag from the reply, 0 when absent.
     */
    @SerializedName("future_delivery_enabled")
    @Expose
    private int futureDeliveryEnabled;
    /**
     * Has a setter, so a value set after parsing replaces the delivery cost the server sent.
     */
    @SerializedName("delivery_cost")
    @Expose
    private String deliveryCost;
    @SerializedName("service_tax")
    @Expose
    private String serviceTax;
    /**
     * From here on no field has a JSON annotation. Each starts null or false on a new instance and
     * is filled through its setter.
     */
    private String subTotal;
    /**
     * Stored as given: nothing in the class derives grandTotal from the subtotal, delivery cost,
     * tax, coupon or credit.
     */
    private String grandTotal;
    /**
     * Defaults to false, so a new instance has no coupon applied until setApplyCoupon(true) is
     * called.
     */
    private boolean applyCoupon;
    private String couponId;
    private String couponType;
    private String couponAmount;
    /**
     * Credit amount as text, null until it is set.
     */
    private String ahlanCredit;
    private String deliveryInstruction;
    private boolean cutleried;
    /**
     * Date and time are kept as separate strings and are set independently.
     */
    private String delivery_on_date;
    private String delivery_on_time;
    /**
     * A free-form string; nothing in this class limits which payment modes it may hold.
     */
    private String paymentMode;
    /**
     * The address id and the address text are separate fields, so setting one does not update the
     * other.
     */
    private String deliveryAddressID;
    private String deliveryAddress;
    private String deliveryTime;
    private String deliveryOnSelectedRadioValue;

    public Integer getOutletsId() {
        return outletsId;
    }

    public String getOutletName() {
        return outletName;
    }

    public int getOpenStatus() {
        return openStatus;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getTaxPercentage() {
        return taxPercentage;
    }

    public String getTaxLabelName() {
        return taxLabelName;
    }

    public String getPick_up_time() {
        return pick_up_time;
    }

    public int getDeliveryPickupSupport() {
        return deliveryPickupSupport;
    }

    public int getFutureDeliveryEnabled() {
        return futureDeliveryEnabled;
    }

    public String getDeliveryCost() {
        return deliveryCost;
    }

    public void setDeliveryCost(String deliveryCost) {
        this.deliveryCost = deliveryCost;
    }

    public String getServiceTax() {
        return serviceTax;
    }

    public void setServiceTax(String serviceTax) {
        this.serviceTax = serviceTax;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public boolean getApplyCoupon() {
        return applyCoupon;
    }

    public void setApplyCoupon(boolean applyCoupon) {
        this.applyCoupon = applyCoupon;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getAhlanCredit() {
        return ahlanCredit;
    }

    public void setAhlanCredit(String ahlanCredit) {
        this.ahlanCredit = ahlanCredit;
    }

    public String getDeliveryInstruction() {
        return deliveryInstruction;
    }

    public void setDeliveryInstruction(String deliveryInstruction) {
        this.deliveryInstruction = deliveryInstruction;
    }

    public boolean isCutleried() {
        return cutleried;
    }

    public void setCutleried(boolean cutleried) {
        this.cutleried = cutleried;
    }

    public String getDelivery_on_date() {
        return delivery_on_date;
    }

    public void setDelivery_on_date(String delivery_on_date) {
        this.delivery_on_date = delivery_on_date;
    }

    public String getDelivery_on_time() {
        return delivery_on_time;
    }

    public void setDelivery_on_time(String delivery_on_time) {
        this.delivery_on_time = delivery_on_time;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getDeliveryAddressID() {
        return deliveryAddressID;
    }

    public void setDeliveryAddressID(String deliveryAddressID) {
        this.deliveryAddressID = deliveryAddressID;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDeliveryOnSelectedRadioValue(String deliveryOnSelectedRadioValue) {
        this.deliveryOnSelectedRadioValue = deliveryOnSelectedRadioValue;
    }
}
