/*
 * Outer shell that holds the address-list body under "response". getResponse is null if the reply
 * lacks that key.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddressListing {

    @SerializedName("response")
    @Expose
    private AddressListResponse response;

    public AddressListResponse getResponse() {
        return response;
    }
}
