/*
 * Gson fills the body of the login reply. Every field is a string, and the getters return the
 * values as read. There are no setters.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * httpCode is a string here ("200"). phoneVerify "0" means the mobile number is not verified yet.
 */
public class LoginResponse {

    /**
     * Because this is a string, compare it with "200".equals(...), not with an int. A missing key
     * leaves it null.
     */
    @SerializedName("httpCode")
    @Expose
    private String httpCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * A null value is not equal to "0", so a check written as "0".equals(phoneVerify) is false
     * when the key is missing.
     */
    @SerializedName("phone_verify")
    @Expose
    private String phoneVerify;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("email")
    @Expose
    private String email;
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

    public String getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getUserId() {
        return userId;
    }

    public String getPhoneVerify() {
        return phoneVerify;
    }

    public String getToken() {
        return token;
    }

    public String getEmail() {
        return email;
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
}
