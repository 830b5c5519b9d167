/*
 * A filter option read from the reply, with its id and name as strings, plus a click counter kept
 * on the client.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableFilterItem {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Has no JSON annotation. It starts at 0 on a new instance and changes through setClickCount.
     */
    private int clickCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }
}
