/*
 * One ordered product as the order detail lists it. Quantity, unit price and special request are
 * strings, and the ingredients come as an IngredientDetail list.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A line of an order's detail: itemUnit is the quantity, itemCost the unit price without ingredients.
 */
public class OrderItem {

    @SerializedName("product_name")
    @Expose
    private String productName;
    /**
     * Quantity and unit cost are text, so a line total built from them needs both parsed first.
     * For example, "2" and "1.500" give 3.000.
     */
    @SerializedName("item_unit")
    @Expose
    private String itemUnit;
    @SerializedName("item_cost")
    @Expose
    private String itemCost;
    @SerializedName("special_req")
    @Expose
    private String specialReq;
    @SerializedName("ingredient_detail")
    @Expose
    private List<IngredientDetail> ingredientDetail;

    public String getProductName() {
        return productName;
    }

    public String getItemUnit() {
        return itemUnit;
    }

    public String getItemCost() {
        return itemCost;
    }

    public String getSpecialReq() {
        return specialReq;
    }

    public List<IngredientDetail> getIngredientDetail() {
        return ingredientDetail;
    }
}
