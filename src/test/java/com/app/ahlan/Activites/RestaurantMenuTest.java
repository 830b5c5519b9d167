/*
 * Seeds state before the menu opens: the cart gets three of product 102 from Burger Yard, and the
 * first outlet in the backend state gets an empty "Seasonal" category. The test then builds the
 * menu for outlet 11 and checks the list, the cart bar, a quantity broadcast and the menu search
 * in that order on one activity. text is a package-wide helper that SpecialOffersTest also uses.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Adapters.Modified_product_list_adapter;
import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.Models.CategoryItem;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.SearchRestaurantMenuActivity;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import backend.BackendServer;

// The menu shows the outlet's categories and products (an empty category left out), the cart bar
// the cart's count and total less the offer, a count sent back from the product screen reaches
// its product, and the menu search finds a product
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RestaurantMenuTest {

    @Test
    public void menuCartBarAndSearch() throws Exception {
        TestSupport.signIn();
        new LoginPrefManager(RuntimeEnvironment.getApplication()).setLocIDandName("1", "Manama");
        ProductRespository cart = new ProductRespository();
        cart.ClearCart(RuntimeEnvironment.getApplication());
        ProductList_Data burger = new ProductList_Data();
        burger.setProductId(102);
        burger.setOutletId(11);
        burger.setOutletName("Burger Yard");
        // Three of product 102 at 1.900 give the 5.700 checked later as the old total.
        cart.insertProductData(burger, 3, new ArrayList<>(), "1", "1.900", 3);
        JsonObject seasonal = new JsonObject();
        seasonal.addProperty("id", 1104);
        seasonal.addProperty("name", "Seasonal");
        seasonal.add("products", new JsonArray());
        // Changes the backend's live state, so the menu built below receives a category with no
        // products and must leave it out.
        BackendServer.state().getAsJsonArray("outlets").get(0).getAsJsonObject().getAsJsonArray("categories").add(seasonal);

        RestaurantDetailsActivity menu = Robolectric.buildActivity(RestaurantDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RestaurantDetailsActivity.class).putExtra("outlet_id", "11")).setup().get();
        TestSupport.waitFor(() -> menu.findViewById(R.id.fragment_restaurant_menu_recycler_view) != null
                && ((RecyclerView) menu.findViewById(R.id.fragment_restaurant_menu_recycler_view)).findViewHolderForAdapterPosition(1) != null);
        RecyclerView products = menu.findViewById(R.id.fragment_restaurant_menu_recycler_view);
        // Position 0 is the category header and position 1 is that category's first product.
        assertEquals("Burgers", text(products, 0, R.id.menu_category_item));
        assertEquals("Classic Burger", text(products, 1, R.id.product_name_text));
        // Seven rows is what the list holds with the empty Seasonal category left out.
        assertEquals(7, products.getAdapter().getItemCount());
        assertEquals(View.GONE, menu.findViewById(R.id.no_products).getVisibility());
        assertEquals("Burger Yard", ((TextView) menu.findViewById(R.id.restaurant_name)).getText().toString());

        TextView total = menu.findViewById(R.id.textViewTotal);
        // The old total is shown only once the cart bar has loaded, so the test waits for it
        // before reading any figures.
        TestSupport.waitFor(() -> menu.findViewById(R.id.oldTextViewTotal).getVisibility() == View.VISIBLE);
        assertEquals("3", ((TextView) menu.findViewById(R.id.cart_update22)).getText().toString());
        assertEquals("BHD 5.700", ((TextView) menu.findViewById(R.id.oldTextViewTotal)).getText().toString());
        // 4.560 is 5.700 less 20%: 5.700 × 0.8 = 4.560.
        assertEquals("BHD 4.560", total.getText().toString());

        // the Chicken Burger is in the first category, not the last one drawn
        LocalBroadcastManager.getInstance(menu).sendBroadcast(new Intent("quantity_update")
                .putExtra("quantity", "2").putExtra("productID", "102").putExtra("primaryID", "7"));
        // Takes category 0 from the adapter's parent list. Its product at index 1 is the one whose
        // count must become 2.
        CategoryItem burgers = ((Modified_product_list_adapter) products.getAdapter()).getParentList().get(0);
        TestSupport.waitFor(() -> burgers.getSubfilterLists().get(1).getCartCount() == 2);

        // The search icon starts SearchRestaurantMenuActivity, which is built from that intent.
        menu.findViewById(R.id.imageViewSearch).performClick();
        Intent searchIntent = shadowOf(menu).getNextStartedActivity();
        SearchRestaurantMenuActivity search = Robolectric.buildActivity(SearchRestaurantMenuActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.editTextSearch)).setText("fri");
        // The lower-case "fri" matches exactly one product, Fries.
        RecyclerView found = search.findViewById(R.id.recyclerViewProducts);
        TestSupport.waitFor(() -> found.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals("Fries", text(found, 0, R.id.product_name_text));
    }

    /**
     * Package-private so other tests in this package can reuse it. It throws a
     * NullPointerException when the row is unbound, so callers wait first.
     */
    static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
