/*
 * Holds the credit values that Gson reads from JSON: balance, amount and points_to_expire, all
 * kept as strings and exposed only through getters.
 */
package com.app.ahlan.Models.AhlanCredit;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AhlanCredit {

    @SerializedName("balance")
    @Expose
    private String balance;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("points_to_expire")
    @Expose
    private String points_to_expire;

    public String getBalance() {
        return balance;
    }

    public String getAmount() {
        return amount;
    }

    public String getPoints_to_expire() {
        return points_to_expire;
    }
}
