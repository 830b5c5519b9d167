/*
 * Read by Gson from the credit reply's response object: the server's httpCode and Message, plus
 * the nested ahlan_credit values. httpCode is a JSON field, separate from the call's HTTP status.
 */
package com.app.ahlan.Models.AhlanCredit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("httpCode")
    @Expose
    private int httpCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("ahlan_credit")
    @Expose
    private AhlanCredit ahlanCredit;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public AhlanCredit getAhlanCredit() {
        return ahlanCredit;
    }
}
