/*
 * Describes one line of a past order, parsed by Gson from an element of ReOrdResp's "orders". It
 * holds the product, its outlet and vendor, prices and rating as text, the ordered quantity and
 * special request, and the chosen ingredients as ReOrderIngredient objects. The class has no
 * setters, so a line cannot change once parsed.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A line of a past order. total is the line total (qty times the unit price with ingredients);
 * averageRating is a number as text, whole or fractional.
 */
public class ReOrderItem {

    /**
     * Primitive int fields such as this one read 0 when the key is missing, while the Integer
     * outlet and vendor ids read null.
     */
    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_url")
    @Expose
    private String productUrl;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * Prices and the total are text. Double.parseDouble on one throws NullPointerException if the
     * key was absent and NumberFormatException for non-numeric text.
     */
    @SerializedName("original_price")
    @Expose
    private String originalPrice;
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("outlet_id")
    @Expose
    private Integer outletId;
    @SerializedName("outlet_name")
    @Expose
    private String outletName;
    @SerializedName("vendor_id")
    @Expose
    private Integer vendorId;
    @SerializedName("average_rating")
    @Expose
    private String averageRating;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    /**
     * cartCount and qty are parsed from separate keys, and nothing in this class ties the two
     * values together.
     */
    @SerializedName("cart_count")
    @Expose
    private int cartCount;
    @SerializedName("qty")
    @Expose
    private int qty;
    @SerializedName("special_req")
    @Expose
    private String specialReq;
    @SerializedName("total")
    @Expose
    private String total;
    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("ingredient_list")
    @Expose
    private List<ReOrderIngredient> ingredientList;

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public String getWeight() {
        return weight;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getUnit() {
        return unit;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public Integer getOutletId() {
        return outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public Integer getVendorId() {
        return vendorId;
    }

    public String getAverageRating() {
        return averageRating;
    }

    public String getProductImage() {
        return productImage;
    }

    public int getCartCount() {
        return cartCount;
    }

    public int getQty() {
        return qty;
    }

    public String getSpecialReq() {
        return specialReq;
    }

    public String getTotal() {
        return total;
    }

    public List<ReOrderIngredient> getIngredientList() {
        return ingredientList;
    }
}
