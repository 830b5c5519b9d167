/*
 * Gson model of a version reply: the version string and the store_url, both read-only after
 * parsing.
 */
package com.app.ahlan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppVersionResponse {

    @SerializedName("version")
    @Expose
    private String version;
    @SerializedName("store_url")
    @Expose
    private String storeUrl;

    public String getVersion() {
        return version;
    }

    public String getStoreUrl() {
        return storeUrl;
    }
}
