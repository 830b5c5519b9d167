/*
 * Copies a Zone's id and name into a fixed pair that the location pickers read. There are no
 * setters.
 */
package com.app.ahlan.RequestModels;

import com.app.ahlan.Models.home.Zone;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A zone as the location pickers list it.
 */
public class LocationbasedCityDatum {

    @SerializedName("zid")
    @Expose
    private Integer zid;
    @SerializedName("zone_name")
    @Expose
    private String zoneName;

    /**
     * A null zone throws NullPointerException here.
     */
    public LocationbasedCityDatum(Zone zone) {
        this.zid = zone.getZid();
        this.zoneName = zone.getZoneName();
    }

    public Integer getZid() {
        return zid;
    }

    public String getZoneName() {
        return zoneName;
    }
}
