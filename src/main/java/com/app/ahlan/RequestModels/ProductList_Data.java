/*
 * Holds one product as a listing reply sends it, plus cart state added on the client. Gson fills
 * the annotated fields, among them the ingredient groups as IngredTypeList entries, and most of
 * those fields also have setters. priceOnSelection, available, start_time and end_time have
 * getters only. IngredTypeList and IngredientList are Serializable too, so a product can be
 * written out with its whole ingredient tree by Java serialization.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductList_Data implements Serializable {

    /**
     * Declared int, so a missing "product_id" reads 0 rather than null, unlike outletId below.
     */
    @SerializedName("product_id")
    @Expose
    private int productId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("product_image")
    @Expose
    private String productImage;
    /**
     * Discount price and original price are separate strings, and this class does not compute one
     * from the other.
     */
    @SerializedName("discount_price")
    @Expose
    private String discountPrice;
    @SerializedName("price_on_selection")
    @Expose
    private String priceOnSelection;
    @SerializedName("original_price")
    @Expose
    private String originalPrice;
    @SerializedName("available")
    @Expose
    private String available;
    /**
     * The times are kept as text with getters only. Any check of whether the product is available
     * now has to parse them outside this class.
     */
    @SerializedName("start_time")
    @Expose
    private String start_time;
    @SerializedName("end_time")
    @Expose
    private String end_time;
    /**
     * Integer, so it is null when the key is missing. Unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("outlet_id")
    @Expose
    private Integer outletId;
    @SerializedName("outlet_name")
    @Expose
    private String outletName;
    /**
     * An int from the reply, 0 when absent.
     */
    @SerializedName("open_restaurant")
    @Expose
    private int openRestaurant;
    /**
     * Declared int, so Gson reads whole numbers only. A fractional value such as 4.5 in the reply
     * makes parsing fail.
     */
    @SerializedName("average_rating")
    @Expose
    private int averageRating;
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("unit")
    @Expose
    private String unit;
    @SerializedName("product_url")
    @Expose
    private String productUrl;
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * Read from "ingredient_types". It is null when the product has no such key, so callers check
     * for null before iterating.
     */
    @SerializedName("ingredient_types")
    @Expose
    private List<IngredTypeList> newIngredientTypeList;
    /**
     * From here down the fields carry no JSON annotation and hold cart state. cartCount and
     * primaryID start at 0, and specialReq and total stay null until their setters run.
     */
    private int cartCount;
    private int primaryID;
    private String specialReq;
    /**
     * Stored as given text; the class does not recompute it from cartCount and the prices.
     */
    private String total;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * getproductName and setproductName use a lower-case p, so callers must use these exact names.
     */
    public String getproductName() {
        return productName;
    }

    public void setproductName(String productName) {
        this.productName = productName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getPriceOnSelection() {
        return priceOnSelection;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getAvailable() {
        return available;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public Integer getOutletId() {
        return outletId;
    }

    public void setOutletId(Integer outletId) {
        this.outletId = outletId;
    }

    public String getOutletName() {
        return outletName;
    }

    public void setOutletName(String outletName) {
        this.outletName = outletName;
    }

    public int getOpenRestaurant() {
        return openRestaurant;
    }

    public int getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(int averageRating) {
        this.averageRating = averageRating;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public List<IngredTypeList> getNewIngredientTypeList() {
        return newIngredientTypeList;
    }

    public void setNewIngredientTypeList(List<IngredTypeList> newIngredientTypeList) {
        this.newIngredientTypeList = newIngredientTypeList;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getPrimaryID() {
        return primaryID;
    }

    public void setPrimaryID(int primaryID) {
        this.primaryID = primaryID;
    }

    public String getSpecialReq() {
        return specialReq;
    }

    public void setSpecialReq(String specialReq) {
        this.specialReq = specialReq;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
