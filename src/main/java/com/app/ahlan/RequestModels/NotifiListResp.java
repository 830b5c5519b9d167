/*
 * Gson wrapper holding a single NotifiResponseData under the response key, read through
 * getResponse and replaceable through setResponse.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotifiListResp {

    @SerializedName("response")
    @Expose
    private NotifiResponseData response;

    public NotifiResponseData getResponse() {
        return response;
    }

    public void setResponse(NotifiResponseData response) {
        this.response = response;
    }

}
