/*
 * Gson model of a store list reply that splits stores into open and closed lists, alongside the
 * available filters, an httpCode and a message. Every field has a getter and setter. The two store
 * lists start from different defaults, and callers must allow for this when iterating.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreListResponse {

    /**
     * A boxed Integer, so a missing httpCode gives null, and unboxing it into an int would throw
     * NullPointerException.
     */
    @SerializedName("httpCode")
    @Expose
    private Integer httpCode;
    @SerializedName("Message")
    @Expose
    private String message;

    /**
     * The closed stores. Its initialiser keeps the list empty when the key is absent.
     */
    @SerializedName("closed_store_list")
    @Expose
    private ArrayList<RestaurantModel> closedStoreList = new ArrayList<>();


    /**
     * Unlike closedStoreList this starts as null, so an absent open_store_list key leaves
     * getOpenStoreList returning null.
     */
    @SerializedName("open_store_list")
    @Expose
    private ArrayList<RestaurantModel> openStoreList = null;

    public ArrayList<RestaurantModel> getOpenStoreList() {
        return openStoreList;
    }

    public void setOpenStoreList(ArrayList<RestaurantModel> openStoreList) {
        this.openStoreList = openStoreList;
    }


    /**
     * It has no initialiser, so it is null when available_filters is absent.
     */
    @SerializedName("available_filters")
    @Expose
    private ArrayList<AvailableFilterItem> availableFilters;

    public ArrayList<AvailableFilterItem> getAvailableFilters() {
        return availableFilters;
    }

    public void setAvailableFilters(ArrayList<AvailableFilterItem> availableFilters) {
        this.availableFilters = availableFilters;
    }

    public Integer getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(Integer httpCode) {
        this.httpCode = httpCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<RestaurantModel> getClosedStoreList() {
        return closedStoreList;
    }

    /**
     * Passing null here replaces the empty default list.
     */
    public void setClosedStoreList(ArrayList<RestaurantModel> closedStoreList) {
        this.closedStoreList = closedStoreList;
    }


}
