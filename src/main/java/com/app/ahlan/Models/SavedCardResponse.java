/*
 * Outer shell for a saved-card reply. Gson reads the object under "response" into a
 * StatusResponse, which getResponse returns, or null if the key is missing.
 */
package com.app.ahlan.Models;

import com.app.ahlan.RequestModels.StatusResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedCardResponse {

    @SerializedName("response")
    @Expose
    private StatusResponse response;

    public StatusResponse getResponse() {
        return response;
    }
}
