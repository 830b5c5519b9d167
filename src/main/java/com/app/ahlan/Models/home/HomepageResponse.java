/*
 * Gson model of the home page reply. It gathers maintenance and popup values, the main response
 * block, an orders list, zones, credit data, banners, invite status, a cart-clearing setting and
 * the offers slider into one object. Gson fills each field from the key named in its
 * @SerializedName, and screens then read the parts they need through getters. Unlike several
 * neighbouring models it is not Serializable, so it cannot be put into an Intent as a Serializable
 * extra.
 */
package com.app.ahlan.Models.home;

import com.app.ahlan.Models.AhlanCredit.AhlanCredit;
import com.app.ahlan.Models.SpecialOffer.ResponseSpecialOffer;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomepageResponse {

    /**
     * Kept as the raw string received, and this class does not interpret it.
     */
    @SerializedName("maintenance_mode")
    @Expose
    private String maintenanceMode;
    @SerializedName("popup")
    @Expose
    private String popup;
    @SerializedName("response")
    @Expose
    private Response response;
    /**
     * The list fields here start as null, so an absent key leaves them null and callers must
     * null-check them.
     */
    @SerializedName("orders_list")
    @Expose
    private List<OrdersList> ordersList = null;
    @SerializedName("zones")
    @Expose
    private List<Zone> zones = null;
    @SerializedName("ahlan_credit")
    @Expose
    private AhlanCredit ahlanCredit = null;
    @SerializedName("banner_list")
    @Expose
    private List<BannerList> bannerList = null;
    @SerializedName("invite_friends_status")
    @Expose
    private String inviteFriendStatus;
    /**
     * Held as a string exactly as received; no parsing happens in this class.
     */
    @SerializedName("clear_cart_every")
    @Expose
    private String clearCartEvery;
    /**
     * Each slider entry reuses ResponseSpecialOffer. With no initialiser, this list is null when
     * offers_slider is absent.
     */
    @SerializedName("offers_slider")
    @Expose
    private ArrayList<ResponseSpecialOffer> homeSliderOffers;

    public String getClearCartEvery() {
        return clearCartEvery;
    }

    public void setClearCartEvery(String clearCartEvery) {
        this.clearCartEvery = clearCartEvery;
    }

    public ArrayList<ResponseSpecialOffer> getHomeSliderOffers() {
        return homeSliderOffers;
    }

    public void setHomeSliderOffers(ArrayList<ResponseSpecialOffer> homeSliderOffers) {
        this.homeSliderOffers = homeSliderOffers;
    }

    public String getPopup() {
        return popup;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public String getMaintenanceMode() {
        return maintenanceMode;
    }

    public void setMaintenanceMode(String maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public List<OrdersList> getOrdersList() {
        return ordersList;
    }

    public void setOrdersList(List<OrdersList> ordersList) {
        this.ordersList = ordersList;
    }

    public List<Zone> getZones() {
        return zones;
    }

    public void setZones(List<Zone> zones) {
        this.zones = zones;
    }

    public AhlanCredit getAhlanCredit() {
        return ahlanCredit;
    }

    public void setAhlanCredit(AhlanCredit ahlanCredit) {
        this.ahlanCredit = ahlanCredit;
    }

    public List<BannerList> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerList> bannerList) {
        this.bannerList = bannerList;
    }

    public String getInviteFriendStatus() {
        return inviteFriendStatus;
    }

    public void setInviteFriendStatus(String inviteFriendStatus) {
        this.inviteFriendStatus = inviteFriendStatus;
    }
}
