package com.app.ahlan.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.ahlan.RequestModels.IngredientList;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.RequestModels.SelectedIngredient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * The cart. A row is one product with one choice of ingredients and special request: its
 * quantity, its unit price including the ingredients, and the store (vendor) and outlet it is
 * ordered from. The cart holds one outlet's products at a time.
 */
public class ProductRespository {

    public interface primaryIDCallback {
        void setPrimaryID(int primaryID);
    }

    private final IngredientRepository ingredientRepository = new IngredientRepository();
    private final Gson gson = new Gson();
    private primaryIDCallback listener;

    public void setListener(primaryIDCallback listener) {
        this.listener = listener;
    }

    /** Whether the cart holds anything. */
    public boolean hasCartItems() {
        return getCartCount() > 0;
    }

    /** Whether a product of this outlet may join the cart: the cart is empty or holds that outlet. */
    public boolean canAddFromOutlet(String outletId) {
        ArrayList<String> ids = getVendorID();
        return ids.isEmpty() || ids.get(1).equals(outletId);
    }

    public void insert(ProductList_Data product, ArrayList<SelectedIngredient> ingredients, String vendorId, String price) {
        insertProductData(product, product.getCartCount(), ingredients, vendorId, price, product.getCartCount());
    }

    /**
     * Adds qty units at the given unit price. The same product with the same ingredients and
     * request adds to its row; otherwise a new row is made. The listener learns the row id.
     */
    public void insertProductData(ProductList_Data product, int qty, ArrayList<SelectedIngredient> ingredients, String vendorId, String price, int cartCount) {
        if (qty <= 0) {
            return;
        }
        SQLiteDatabase db = CartDatabase.get();
        String specialReq = product.getSpecialReq() == null ? "" : product.getSpecialReq();
        String key = ingredientKey(ingredients);
        long id = -1;
        try (Cursor c = db.rawQuery("SELECT id FROM cart WHERE product_id = ? AND outlet_id = ? AND ingredient_key = ? AND special_req = ?",
                new String[]{"" + product.getProductId(), "" + product.getOutletId(), key, specialReq})) {
            if (c.moveToFirst()) {
                id = c.getLong(0);
            }
        }
        if (id != -1) {
            db.execSQL("UPDATE cart SET quantity = quantity + ?, price = ? WHERE id = ?", new Object[]{qty, price, id});
        } else {
            ContentValues values = new ContentValues();
            values.put("product_id", product.getProductId());
            values.put("vendor_id", vendorId);
            values.put("outlet_id", "" + product.getOutletId());
            values.put("outlet_name", product.getOutletName());
            values.put("quantity", qty);
            values.put("price", price);
            values.put("special_req", specialReq);
            values.put("ingredient_key", key);
            values.put("product", gson.toJson(product));
            id = db.insert("cart", null, values);
            if (ingredients != null) {
                ingredientRepository.insert(id, ingredients);
            }
        }
        if (listener != null) {
            listener.setPrimaryID((int) id);
        }
    }

    /** The cart's rows; each carries its quantity (getCartCount), unit price (getTotal), row id and ingredients. */
    public List<ProductList_Data> getCartProductList() {
        List<ProductList_Data> list = new ArrayList<>();
        try (Cursor c = CartDatabase.get().rawQuery("SELECT id, quantity, price, special_req, product FROM cart ORDER BY id", null)) {
            while (c.moveToNext()) {
                ProductList_Data product = gson.fromJson(c.getString(4), ProductList_Data.class);
                product.setPrimaryID(c.getInt(0));
                product.setCartCount(c.getInt(1));
                product.setTotal(c.getString(2));
                product.setSpecialReq(c.getString(3));
                product.setNewIngredientTypeList(ingredientRepository.getIngredients(c.getLong(0)));
                list.add(product);
            }
        }
        return list;
    }

    /** The number of units in the cart. */
    public int getCartCount() {
        try (Cursor c = CartDatabase.get().rawQuery("SELECT TOTAL(quantity) FROM cart", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    /** The sum of quantity x unit price, with three decimals. */
    public String totalPrice() {
        double total = 0;
        try (Cursor c = CartDatabase.get().rawQuery("SELECT quantity, price FROM cart", null)) {
            while (c.moveToNext()) {
                total += c.getInt(0) * Double.parseDouble(c.getString(1));
            }
        }
        return String.format(Locale.ENGLISH, "%.3f", total);
    }

    /** [store (vendor) id, outlet id] of the cart, or an empty list when the cart is empty. */
    public ArrayList<String> getVendorID() {
        ArrayList<String> ids = new ArrayList<>();
        try (Cursor c = CartDatabase.get().rawQuery("SELECT vendor_id, outlet_id FROM cart LIMIT 1", null)) {
            if (c.moveToFirst()) {
                ids.add(c.getString(0));
                ids.add(c.getString(1));
            }
        }
        return ids;
    }

    public String getOutletName() {
        try (Cursor c = CartDatabase.get().rawQuery("SELECT outlet_name FROM cart LIMIT 1", null)) {
            return c.moveToFirst() ? c.getString(0) : "";
        }
    }

    /** Sets one row's quantity. */
    public void updateQuantity(int primaryID, int quantity) {
        CartDatabase.get().execSQL("UPDATE cart SET quantity = ? WHERE id = ?", new Object[]{quantity, primaryID});
    }

    /** Removes one row with its ingredients. */
    public void deleteProduct(int primaryID) {
        CartDatabase.get().delete("cart", "id = ?", new String[]{"" + primaryID});
        ingredientRepository.delete(primaryID);
    }

    public void ClearCart(Context context) {
        CartDatabase.get().delete("cart", null, null);
        ingredientRepository.clear();
    }

    private static String ingredientKey(List<SelectedIngredient> ingredients) {
        TreeSet<Integer> ids = new TreeSet<>();
        if (ingredients != null) {
            for (SelectedIngredient type : ingredients) {
                for (IngredientList ingredient : type.getIngredientLists()) {
                    ids.add(ingredient.getIngredientId());
                }
            }
        }
        return ids.toString();
    }
}
