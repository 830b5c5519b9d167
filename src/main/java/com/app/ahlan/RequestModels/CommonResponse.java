/*
 * Generic outer shell whose single StatusResponse sits under "response". getResponse returns null
 * if that key is missing.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommonResponse {

    @SerializedName("response")
    @Expose
    private StatusResponse response;

    public StatusResponse getResponse() {
        return response;
    }
}
