/*
 * Wraps the reorder call's JSON, whose top-level "response" object Gson parses into ReOrdResp.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReOrderReq {

    @SerializedName("response")
    @Expose
    private ReOrdResp response;

    public ReOrdResp getResponse() {
        return response;
    }
}
