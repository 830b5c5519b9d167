/*
 * Gson fills one instance for each entry of a credit-history reply. Every field is a string copied
 * straight from its JSON key, and the getters return the strings unchanged, so callers do any
 * parsing of amount, date or expiry.
 */
package com.app.ahlan.Models.RecentTransaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A credit transaction. type is "DINE IN" or "ORDER" (earned) or a redemption; date is "dd/MM/yyyy HH:mm".
 */
public class Transactions {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("outlet_name")
    @Expose
    private String outlet_name;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The amount is kept as text. It is null when the key is missing, so a caller that parses it
     * has to check for null first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("expiry_date")
    @Expose
    private String expiry_date;
    @SerializedName("expiry_text")
    @Expose
    private String expiry_text;

    public String getTitle() {
        return title;
    }

    public String getOutlet_name() {
        return outlet_name;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getAmount() {
        return amount;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getExpiry_text() {
        return expiry_text;
    }
}
