/*
 * One ingredient line of an order detail: its name and price as strings from the reply. The
 * getters return them unchanged, or null when a key is missing.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IngredientDetail {

    @SerializedName("ingredient_name")
    @Expose
    private String ingredientName;
    @SerializedName("ingredient_price")
    @Expose
    private String ingredientPrice;

    public String getIngredientName() {
        return ingredientName;
    }

    public String getIngredientPrice() {
        return ingredientPrice;
    }
}
