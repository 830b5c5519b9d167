/*
 * The top-level Gson wrapper of the credit reply; its one response object carries the status and
 * the credit.
 */
package com.app.ahlan.Models.AhlanCredit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AhlanCreditResponse {

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }
}
