/*
 * Holds the signup call's inner "response" object: a status code and message, then the new user's
 * id, token, names, email, mobile and an OTP value. Gson fills it by serialized name, and it has
 * only getters.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignUpresponse {

    @SerializedName("httpCode")
    @Expose
    private int httpCode;
    /**
     * The key is "Message" with a capital M. Gson matches keys by exact case, so a "message" key
     * would leave this null.
     */
    @SerializedName("Message")
    @Expose
    private String Message;
    /**
     * Integer, so it reads null rather than 0 when the key is absent.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("otp")
    @Expose
    private String otp;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOtp() {
        return otp;
    }
}
