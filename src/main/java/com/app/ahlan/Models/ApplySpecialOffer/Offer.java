/*
 * A Serializable offer that holds only the offer_id Gson reads, so it can be put into a Bundle or
 * Intent extra.
 */
package com.app.ahlan.Models.ApplySpecialOffer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Offer implements Serializable {

    @SerializedName("offer_id")
    @Expose
    private String offerId;

    public String getOfferId() {
        return offerId;
    }
}
