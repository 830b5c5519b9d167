/*
 * Wraps the signup call's JSON, whose top-level "response" object Gson parses into SignUpresponse.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Signup {

    @SerializedName("response")
    @Expose
    private SignUpresponse response;

    public SignUpresponse getResponse() {
        return response;
    }
}
