/*
 * Outer shell whose OfflinePaymentResponse body sits under "response". getResponse returns null if
 * that key is missing.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfflinePayment {

    @SerializedName("response")
    @Expose
    private OfflinePaymentResponse response;

    public OfflinePaymentResponse getResponse() {
        return response;
    }
}
