/*
 * Wraps a reply whose only payload is the string under "code". getCode returns null when that key
 * is absent.
 */
package com.app.ahlan.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseUUID {

    @SerializedName("code")
    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
