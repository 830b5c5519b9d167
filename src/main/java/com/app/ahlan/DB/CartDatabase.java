/*
 * Opens the cart's SQLite file through one shared helper, which the repositories reach by calling
 * get() whenever they need the database. get() is synchronized and returns a writable handle. It
 * rebuilds the helper when AppControler's context differs from the one it was built with.
 */
package com.app.ahlan.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.ahlan.AppControler.AppControler;

/** The cart's SQLite file: table cart (one row a product line) and cart_ingredient (its chosen ingredients). */
class CartDatabase extends SQLiteOpenHelper {

    private static CartDatabase instance;
    private final Context context;

    private CartDatabase(Context context) {
        // Schema version 1; SQLiteOpenHelper runs onCreate only when the file does not yet exist.
        super(context, "ahlan_cart.db", null, 1);
        this.context = context;
    }

    static synchronized SQLiteDatabase get() {
        Context app = AppControler.getContext();
        // A new helper still opens the same file name, so the rows survive a change of context.
        if (instance == null || instance.context != app) {
            instance = new CartDatabase(app);
        }
        return instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The whole product is kept as JSON in product, next to the columns the cart queries by.
        db.execSQL("CREATE TABLE cart (id INTEGER PRIMARY KEY AUTOINCREMENT, product_id INTEGER, vendor_id TEXT,"
                + " outlet_id TEXT, outlet_name TEXT, quantity INTEGER, price TEXT, special_req TEXT,"
                + " ingredient_key TEXT, product TEXT)");
        // cart_id holds the id of a cart row with no declared foreign key, so ingredient rows are
        // deleted by the callers.
        db.execSQL("CREATE TABLE cart_ingredient (id INTEGER PRIMARY KEY AUTOINCREMENT, cart_id INTEGER,"
                + " type_id INTEGER, type_name TEXT, required INTEGER, type INTEGER, ingredient_id INTEGER,"
                + " ingredient_name TEXT, price TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
