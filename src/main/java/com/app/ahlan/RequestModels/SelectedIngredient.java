/*
 * Groups an ingredient type's id, name, required and type values with a list of IngredientList
 * entries. Unlike the response models, it has a setter for every field, so app code can build or
 * edit one. It implements Serializable, the form that Intent and Bundle serializable extras take.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectedIngredient implements Serializable {

    @SerializedName("ingredient_type_id")
    @Expose
    private int ingredientTypeId;
    @SerializedName("ingredient_type_name")
    @Expose
    private String ingredientTypeName;
    @SerializedName("required")
    @Expose
    private int required;
    @SerializedName("type")
    @Expose
    private int type;
    /**
     * The JSON key is "ingredients", not the field name, and Gson uses the serialized name both
     * when reading and when writing.
     */
    @SerializedName("ingredients")
    @Expose
    private ArrayList<IngredientList> ingredientLists;

    public int getIngredientTypeId() {
        return ingredientTypeId;
    }

    public void setIngredientTypeId(int ingredientTypeId) {
        this.ingredientTypeId = ingredientTypeId;
    }

    public String getIngredientTypeName() {
        return ingredientTypeName;
    }

    public void setIngredientTypeName(String ingredientTypeName) {
        this.ingredientTypeName = ingredientTypeName;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<IngredientList> getIngredientLists() {
        return ingredientLists;
    }

    /**
     * Stores the caller's list object itself, so later changes to that list show through this
     * object.
     */
    public void setIngredientLists(ArrayList<IngredientList> ingredientLists) {
        this.ingredientLists = ingredientLists;
    }
}
