/*
 * Stores and reads back the ingredients chosen for a cart row, one cart_ingredient row per
 * ingredient. Each row carries a copy of its type's id, name, required flag and type. insert
 * flattens each type's list; getIngredients rebuilds the types by walking the rows in id order and
 * starting a new type whenever type_id changes. Because the table is not tied to cart, delete or
 * clear has to be called whenever cart rows are removed.
 */
package com.app.ahlan.DB;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.ahlan.RequestModels.IngredTypeList;
import com.app.ahlan.RequestModels.IngredientList;
import com.app.ahlan.RequestModels.SelectedIngredient;

import java.util.ArrayList;
import java.util.List;

/** The ingredients chosen for each cart row, grouped by ingredient type. */
public class IngredientRepository {

    /**
     * An empty list inserts nothing, and a type with no ingredients leaves no row, so that type
     * does not come back from getIngredients.
     */
    public void insert(long cartId, List<SelectedIngredient> selected) {
        SQLiteDatabase db = CartDatabase.get();
        for (SelectedIngredient type : selected) {
            for (IngredientList ingredient : type.getIngredientLists()) {
                ContentValues values = new ContentValues();
                values.put("cart_id", cartId);
                values.put("type_id", type.getIngredientTypeId());
                values.put("type_name", type.getIngredientTypeName());
                values.put("required", type.getRequired());
                values.put("type", type.getType());
                values.put("ingredient_id", ingredient.getIngredientId());
                values.put("ingredient_name", ingredient.getIngredientName());
                values.put("price", ingredient.getPrice());
                db.insert("cart_ingredient", null, values);
            }
        }
    }

    public List<IngredTypeList> getIngredients(long cartId) {
        List<IngredTypeList> types = new ArrayList<>();
        try (Cursor c = CartDatabase.get().rawQuery("SELECT type_id, type_name, required, type, ingredient_id,"
                + " ingredient_name, price FROM cart_ingredient WHERE cart_id = ? ORDER BY id", new String[]{"" + cartId})) {
            IngredTypeList type = null;
            while (c.moveToNext()) {
                // Grouping depends on adjacency: type ids 5, 5, 7 give two types, while 5, 7, 5
                // would give three.
                if (type == null || type.getIngredientTypeId() != c.getInt(0)) {
                    type = new IngredTypeList();
                    type.setIngredientTypeId(c.getInt(0));
                    type.setIngredientTypeName(c.getString(1));
                    type.setRequired(c.getInt(2));
                    type.setType(c.getInt(3));
                    type.setNewIngredientList(new ArrayList<>());
                    types.add(type);
                }
                IngredientList ingredient = new IngredientList();
                ingredient.setIngredientId(c.getInt(4));
                ingredient.setIngredientName(c.getString(5));
                ingredient.setPrice(c.getString(6));
                type.getNewIngredientList().add(ingredient);
            }
        }
        return types;
    }

    /**
     * Removes every ingredient of one cart row; the cart row itself is deleted by the caller.
     */
    public void delete(long cartId) {
        CartDatabase.get().delete("cart_ingredient", "cart_id = ?", new String[]{"" + cartId});
    }

    public void clear() {
        CartDatabase.get().delete("cart_ingredient", null, null);
    }
}
