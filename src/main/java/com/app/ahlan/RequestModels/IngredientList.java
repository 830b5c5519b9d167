/*
 * One selectable ingredient: an int id, plus its name and price as strings. Setters let client
 * code change any of them after parsing. All fields are int or String, so as a Serializable object
 * it can be written out inside an IngredTypeList.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IngredientList implements Serializable {

    @SerializedName("ingredient_id")
    @Expose
    private int ingredientId;
    @SerializedName("ingredient_name")
    @Expose
    private String ingredientName;
    @SerializedName("price")
    @Expose
    private String price;

    public int getIngredientId() {
        return ingredientId;
    }

    public void setIngredientId(int ingredientId) {
        this.ingredientId = ingredientId;
    }

    public String getIngredientName() {
        return ingredientName;
    }

    public void setIngredientName(String ingredientName) {
        this.ingredientName = ingredientName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
