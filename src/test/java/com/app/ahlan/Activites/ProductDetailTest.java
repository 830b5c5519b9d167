/*
 * Drives the product screen through the outlet menu against the test backend, adding one product
 * from outlet 11 and then one from outlet 12 to the same cart. The test first signs in, picks zone
 * 1 and empties the cart. It reads the cart repository after each step, so its count, total and
 * vendor list show what each add did. openProduct builds the menu, taps a row and builds the
 * product screen from the intent that tap started. option reaches one checkbox inside an
 * ingredient type row.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// A product with a required ingredient can't be added until one is chosen, then the cart holds
// it at its price; a product of another outlet asks before the cart is cleared
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ProductDetailTest {

    @Test
    public void requiredIngredientPriceAndOtherOutlet() throws Exception {
        TestSupport.signIn();
        new LoginPrefManager(RuntimeEnvironment.getApplication()).setLocIDandName("1", "Manama");
        ProductRespository cart = new ProductRespository();
        // Emptying the cart first makes the later count of 0 and the totals depend only on what
        // this test adds.
        cart.ClearCart(RuntimeEnvironment.getApplication());

        // On outlet 11's menu, position 0 is the category header (see RestaurantMenuTest), so row
        // 1 is the first product.
        ProductDetailActivity burger = openProduct("11", 1);
        RecyclerView types = burger.findViewById(R.id.prod_detail_ingridient_recycler_view);
        // option reads type rows 0 and 1, so both must be bound before any click.
        TestSupport.waitFor(() -> types.findViewHolderForAdapterPosition(1) != null);
        // With no option chosen, the add is refused with a toast and the cart stays empty.
        burger.findViewById(R.id.relativeAddToCart).performClick();
        assertEquals(burger.getString(R.string.produ_deta_select_all_reqired_fields_txt), ShadowToast.getTextOfLatestToast());
        assertEquals(0, cart.getCartCount());

        // Each click is followed by a wait because option looks the checkbox up again each time,
        // so the wait sees the current view even if the row is redrawn.
        option(types, 0, 1).performClick();
        TestSupport.waitFor(() -> option(types, 0, 1).isChecked());
        option(types, 1, 0).performClick();
        TestSupport.waitFor(() -> option(types, 1, 0).isChecked());
        // 2.500 with a brown bun (0.100) and cheese (0.300)
        assertEquals("BHD 2.900", ((TextView) burger.findViewById(R.id.total_price)).getText().toString());
        burger.findViewById(R.id.relativeAddToCart).performClick();
        // A successful add closes the product screen.
        assertTrue(burger.isFinishing());
        assertEquals(1, cart.getCartCount());
        // totalPrice returns three decimals: one burger with both options gives 2.900.
        assertEquals("2.900", cart.totalPrice());

        // Row 2 of outlet 12's menu.
        ProductDetailActivity pizza = openProduct("12", 2);
        pizza.findViewById(R.id.relativeAddToCart).performClick();
        // The cart already holds a Burger Yard item, so adding from another outlet opens a dialog
        // naming that outlet, and the total stays at 2.900 until the dialog is answered.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(ask).getMessage().toString().contains("Burger Yard"));
        assertEquals("2.900", cart.totalPrice());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmed add finishes later, so the total is polled until it reaches 4.200.
        TestSupport.waitFor(() -> cart.totalPrice().equals("4.200"));
        assertEquals("12", cart.getVendorID().get(1));
    }

    // Opens the menu of an outlet and taps the product in the given row
    private static ProductDetailActivity openProduct(String outletId, int row) {
        // setup runs the activity through create, start and resume, with the outlet id passed as
        // the outlet_id extra.
        RestaurantDetailsActivity menu = Robolectric.buildActivity(RestaurantDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RestaurantDetailsActivity.class).putExtra("outlet_id", outletId)).setup().get();
        // The list may still be null while the menu loads, which is why both the view and the row
        // are checked.
        TestSupport.waitFor(() -> {
            RecyclerView products = menu.findViewById(R.id.fragment_restaurant_menu_recycler_view);
            return products != null && products.findViewHolderForAdapterPosition(row) != null;
        });
        RecyclerView products = menu.findViewById(R.id.fragment_restaurant_menu_recycler_view);
        products.findViewHolderForAdapterPosition(row).itemView.performClick();
        // getNextStartedActivity removes the intent the row click started. Building the product
        // screen from it gives that screen the same extras a real launch would.
        Intent product = shadowOf(menu).getNextStartedActivity();
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, product).setup().get();
        // Returns only after the progress dialog has closed, so callers see a loaded product.
        TestSupport.waitFor(() -> !detail.progressDialog.isShowing());
        return detail;
    }

    /**
     * type is the adapter position of an ingredient type row, and option is a child index in its
     * ingredient layout. The cast expects that child to be a CheckBox, and an unbound row ends in
     * a NullPointerException.
     */
    private static CheckBox option(RecyclerView types, int type, int option) {
        LinearLayout options = types.findViewHolderForAdapterPosition(type).itemView.findViewById(R.id.linearLayoutIngredients);
        return (CheckBox) options.getChildAt(option);
    }
}
