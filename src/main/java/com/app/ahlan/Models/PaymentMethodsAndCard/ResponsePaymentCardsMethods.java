/*
 * Holds the parsed payment-methods reply, which carries the saved cards and the method to
 * preselect. Both getters return the stored references.
 */
package com.app.ahlan.Models.PaymentMethodsAndCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * defaultPaymentMethod is "COD", "CREDIMAX", "BENEFIT" or a saved card's token.
 */
public class ResponsePaymentCardsMethods {

    /**
     * Null, not empty, when the reply has no "cards" key.
     */
    @SerializedName("cards")
    @Expose
    private ArrayList<Card> cards;
    @SerializedName("default_payment_method")
    @Expose
    private String defaultPaymentMethod;

    public ArrayList<Card> getCards() {
        return cards;
    }

    public String getDefaultPaymentMethod() {
        return defaultPaymentMethod;
    }
}
