/*
 * Read-only Gson model of a category with its name, id, image, url key and the products listed
 * under it.
 */
package com.app.ahlan.RequestModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CategoryList implements Serializable{


    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * The category id is held as a String, so comparing it with numeric ids needs a conversion.
     */
    @SerializedName("category_id")
    @Expose
    private String categoryId;
    /**
     * getProducts returns null whenever products is absent from the JSON.
     */
    @SerializedName("products")
    @Expose
    private final List<ProductList_Data> products = null;
    @SerializedName("category_image")
    @Expose
    private String categoryImage;
    @SerializedName("url_key")
    @Expose
    private String urlKey;

    public String getCategoryId() {
        return categoryId;
    }


    public String getCategoryName() {
        return categoryName;
    }



    public List<ProductList_Data> getProducts() {
        return products;
    }


}
