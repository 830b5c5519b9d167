/*
 * Wraps the store-products call's JSON, whose top-level "response" object Gson parses as
 * StoProdVenderResponse. The wrapper implements Serializable.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoProdVendorInfo implements Serializable {

    @SerializedName("response")
    @Expose
    private StoProdVenderResponse response;

    public StoProdVenderResponse getResponse() {
        return response;
    }
}
