/*
 * Body of a notifications reply: an int status code that reads 0 when missing, a message, and the
 * NotifData list. getNotifications returns the list as stored, or null.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotifiResponseData {

    @SerializedName("httpCode")
    @Expose
    private int httpCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("notifications")
    @Expose
    private ArrayList<NotifData> notifications;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public ArrayList<NotifData> getNotifications() {
        return notifications;
    }
}
