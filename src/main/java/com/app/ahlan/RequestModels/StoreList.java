/*
 * Wraps the stores-listing call's JSON, whose top-level "response" object Gson parses as
 * StoreListResponse.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StoreList {

    @SerializedName("response")
    @Expose
    private StoreListResponse response;

    public StoreListResponse getResponse() {
        return response;
    }
}
