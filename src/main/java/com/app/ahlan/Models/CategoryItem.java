/*
 * Groups products under a category for the expandable list library. getChildList returns the very
 * list object passed to setSubfilterLists, so later changes to that list change the children the
 * adapter sees.
 */
package com.app.ahlan.Models;

import com.app.ahlan.RequestModels.ProductList_Data;
import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.util.List;

/**
 * A menu category as a parent row of the expandable product list; its products are the children.
 * Categories start expanded.
 */
public class CategoryItem implements Parent<ProductList_Data> {

    private String categoryname;
    /**
     * The id and image are write-only here; no getter reads them back.
     */
    private String categroy_id;
    private String category_image;
    private List<ProductList_Data> subfilterLists;

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }

    public void setCategroy_id(String categroy_id) {
        this.categroy_id = categroy_id;
    }

    public void setCategory_image(String category_image) {
        this.category_image = category_image;
    }

    public List<ProductList_Data> getSubfilterLists() {
        return subfilterLists;
    }

    public void setSubfilterLists(List<ProductList_Data> subfilterLists) {
        this.subfilterLists = subfilterLists;
    }

    @Override
    public List<ProductList_Data> getChildList() {
        return subfilterLists;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
