/*
 * Read-only Gson model of one saved payment card, carrying its image, card number, token and
 * display text. There are no setters, so the values come only from deserialisation.
 */
package com.app.ahlan.Models.PaymentMethodsAndCard;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Card implements Serializable {

    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("card_number")
    @Expose
    private String cardNumber;
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("text")
    @Expose
    private String text;

    public String getImg() {
        return img;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getToken() {
        return token;
    }

    public String getText() {
        return text;
    }
}
