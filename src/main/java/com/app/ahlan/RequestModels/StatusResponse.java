package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "response" object of calls that answer only a code and a message.
 */
public class StatusResponse {

    @SerializedName("httpCode")
    @Expose
    private int httpCode;
    @SerializedName("Message")
    @Expose
    private String Message;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }
}
