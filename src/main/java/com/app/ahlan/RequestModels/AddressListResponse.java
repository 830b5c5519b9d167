/*
 * Inner body of an address-list reply: an int status code that reads 0 when absent, a message, and
 * the list of AddressList entries. getAddressList returns that list as stored, or null when the
 * key is missing.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddressListResponse {

    @SerializedName("httpCode")
    @Expose
    private int httpCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("address_list")
    @Expose
    private ArrayList<AddressList> addressList;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public ArrayList<AddressList> getAddressList() {
        return addressList;
    }
}
