/*
 * Read-only Gson model of one zone with its name and zid; the boxed Integer lets zid be null when
 * the key is missing.
 */
package com.app.ahlan.Models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Zone {

    @SerializedName("zone_name")
    @Expose
    private String zoneName;
    @SerializedName("zid")
    @Expose
    private Integer zid;

    public String getZoneName() {
        return zoneName;
    }

    public Integer getZid() {
        return zid;
    }
}
