/*
 * One group of ingredient choices for a product. Gson fills its id, name, required and type ints
 * and the list of IngredientList options, while booleanValidation is tied to no JSON key.
 * IngredientList is Serializable too, so a whole group with its options can be written out
 * together with Java serialization. Every Gson-filled field also has a setter, so client code can
 * change it after parsing.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class IngredTypeList implements Serializable {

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
     * Filled from the "ingredients" key, not from the field name. It is null when that key is
     * absent, so check for null before iterating.
     */
    @SerializedName("ingredients")
    @Expose
    private List<IngredientList> newIngredientList;
    /**
     * Starts false. getBooleanValidation returns whatever setBooleanValidation last stored.
     */
    private boolean booleanValidation;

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

    public List<IngredientList> getNewIngredientList() {
        return newIngredientList;
    }

    public void setNewIngredientList(List<IngredientList> newIngredientList) {
        this.newIngredientList = newIngredientList;
    }

    public boolean getBooleanValidation() {
        return booleanValidation;
    }

    public void setBooleanValidation(boolean booleanValidation) {
        this.booleanValidation = booleanValidation;
    }
}
