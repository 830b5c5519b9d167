/*
 * Holds one ingredient on a past order line, read by Gson from an element of ReOrderItem's
 * "ingredient_list". Each entry repeats its type's id, name, required and type values next to the
 * ingredient's own id, name and price. The line's ingredients therefore form one flat list, not
 * groups by type.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReOrderIngredient {

    /**
     * The key here is "ingredient_type", while SelectedIngredient reads its type id from
     * "ingredient_type_id", so JSON for one cannot be parsed as the other.
     */
    @SerializedName("ingredient_type")
    @Expose
    private int ingredientType;
    @SerializedName("ingredient_type_name")
    @Expose
    private String ingredientTypeName;
    @SerializedName("required")
    @Expose
    private int required;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("ingredient_id")
    @Expose
    private int ingredientId;
    @SerializedName("ingredient_name")
    @Expose
    private String ingredientName;
    @SerializedName("ingredient_price")
    @Expose
    private String ingredientPrice;

    public int getIngredientType() {
        return ingredientType;
    }

    public String getIngredientTypeName() {
        return ingredientTypeName;
    }

    public int getRequired() {
        return required;
    }

    public int getType() {
        return type;
    }

    public int getIngredientId() {
        return ingredientId;
    }

    public String getIngredientName() {
        return ingredientName;
    }

    public String getIngredientPrice() {
        return ingredientPrice;
    }
}
