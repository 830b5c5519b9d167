/*
 * Top-level reply carrying a status code, a message and a cuisine list. httpCode is an int, so a
 * missing key reads as 0. getCuisineList returns null when "cuisine_list" is absent.
 */
package com.app.ahlan.Models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Response {

    @SerializedName("httpCode")
    @Expose
    private int httpCode;
    @SerializedName("Message")
    @Expose
    private String Message;
    @SerializedName("cuisine_list")
    @Expose
    private ArrayList<CuisineList> cuisineList;

    public int getHttpCode() {
        return httpCode;
    }

    public String getMessage() {
        return Message;
    }

    public ArrayList<CuisineList> getCuisineList() {
        return cuisineList;
    }
}
