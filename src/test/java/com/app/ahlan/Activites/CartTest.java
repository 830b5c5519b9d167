/*
 * Robolectric tests of the cart screen over a cart stored through ProductRespository. pickUpCart
 * builds the same signed-in pickup cart for each test. The tests then check the rendered rows and
 * totals, the extras on the checkout intent, and how + and − change both the stored rows and the
 * screen. They wait with TestSupport.waitFor for loads and list animations before asserting.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.DB.IngredientRepository;
import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.Models.ApplySpecialOffer.ResponseApplySpecialOffer;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.IngredientList;
import com.app.ahlan.RequestModels.OutletDetails;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.RequestModels.SelectedIngredient;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The cart lists its items and total; checkout opens with the outlet's details
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    /**
     * Every product built here belongs to outlet 11, Burger Yard, and has an empty special
     * request, which the outlet asserts at checkout rely on.
     */
    static ProductList_Data product(int id, String name) {
        ProductList_Data p = new ProductList_Data();
        p.setProductId(id);
        p.setproductName(name);
        p.setOutletId(11);
        p.setOutletName("Burger Yard");
        p.setSpecialReq("");
        return p;
    }

    // Signed in, pickup in Manama, a cart at Burger Yard: 2 classic burgers with a brown bun
    // (2.600 each) and a fries (0.800): 6.000, which its 20% offer takes 1.200 off
    static void pickUpCart() throws Exception {
        TestSupport.signIn();
        LoginPrefManager prefs = new LoginPrefManager(RuntimeEnvironment.getApplication());
        prefs.setBooleanValue("isPickUpSelected", true);
        prefs.setLocIDandName("1", "Manama");
        prefs.setStringValue("Instruction", "");
        ProductRespository cart = new ProductRespository();
        // The cart is emptied first so that rows stored by an earlier test cannot add to the
        // counts and totals asserted below.
        cart.ClearCart(RuntimeEnvironment.getApplication());
        // The brown bun is the only ingredient, in a single Bread group, which is why the burger
        // row's details read Brown bun.
        IngredientList bun = new IngredientList();
        bun.setIngredientId(12);
        bun.setIngredientName("Brown bun");
        bun.setPrice("0.100");
        SelectedIngredient bread = new SelectedIngredient();
        bread.setIngredientTypeId(1);
        bread.setIngredientTypeName("Bread");
        bread.setIngredientLists(new ArrayList<>(Arrays.asList(bun)));
        // Quantity 2 at 2.600 gives the burger row 5.200, and the fries add 1 at 0.800, giving the
        // 6.000 cart total.
        cart.insertProductData(product(101, "Classic Burger"), 2, new ArrayList<>(Arrays.asList(bread)), "1", "2.600", 2);
        cart.insertProductData(product(103, "Fries"), 1, new ArrayList<>(), "1", "0.800", 1);
    }

    // The intent the cart's checkout button starts
    static Intent checkoutIntent() {
        // Opens a fresh cart screen over whatever cart is stored, clicks checkout and waits until
        // an activity start is queued.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        cart.findViewById(R.id.buttonCheckout).performClick();
        TestSupport.waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        return shadowOf(cart).getNextStartedActivity();
    }

    @Test
    public void cartListsItemsAndOpensCheckoutWithTheOutlet() throws Exception {
        pickUpCart();
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.cartRecyclerView);
        // Waits until both rows are laid out, with the burgers first and the fries second,
        // matching the order of insertion.
        TestSupport.waitFor(() -> list.getChildCount() == 2);

        assertEquals("Classic Burger", ((TextView) list.getChildAt(0).findViewById(R.id.cartProductName)).getText().toString());
        assertEquals("Brown bun", ((TextView) list.getChildAt(0).findViewById(R.id.cartProductDetails)).getText().toString());
        assertEquals("x 2", ((TextView) list.getChildAt(0).findViewById(R.id.cartProductQuantity)).getText().toString());
        // 2 × 2.600 = 5.200, and the cart total adds the fries' 0.800 for 6.000.
        assertEquals("BHD 5.200", ((TextView) list.getChildAt(0).findViewById(R.id.cartProductTotal)).getText().toString());
        assertEquals("Fries", ((TextView) list.getChildAt(1).findViewById(R.id.cartProductName)).getText().toString());
        assertEquals("BHD 6.000", ((TextView) activity.findViewById(R.id.textViewCartTotal)).getText().toString());

        activity.findViewById(R.id.buttonCheckout).performClick();
        // Waits until checkout has queued an intent, then takes that intent.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        OutletDetails outlet = (OutletDetails) checkout.getSerializableExtra("outlet_details");
        assertEquals(11, (int) outlet.getOutletsId());
        assertEquals("Burger Yard", outlet.getOutletName());
        assertEquals("1", checkout.getStringExtra("vendor_id"));
        assertEquals(2, checkout.getIntExtra("orderType", 0));
        ResponseApplySpecialOffer offer = (ResponseApplySpecialOffer) checkout.getSerializableExtra("appliedOffer");
        // 20% of 6.000 is 1.200, and the check uses a tolerance because the discount is a double.
        assertEquals(1.2, offer.getTotalDiscount(), 1e-9);
        assertEquals(Arrays.asList("25", "50", "100"), offer.getAcRedemption());
    }

    // The cart screen's + and −: + on the fries, − twice on the burgers removes their row with its
    // bun; − twice more on the fries empties the cart
    @Test
    public void plusAndMinusChangeTheStoredCartAndTheScreen() throws Exception {
        pickUpCart();
        ProductRespository cart = new ProductRespository();
        // The burger row's primary id is read before the screen opens, so its ingredients can
        // still be checked after the product is removed.
        int burgerRow = cart.getCartProductList().get(0).getPrimaryID();
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.cartRecyclerView);
        TextView total = activity.findViewById(R.id.textViewCartTotal);
        TestSupport.waitFor(() -> list.getChildCount() == 2);

        // Position 1 holds the fries. Pressing + takes them from 1 to 2, so the row shows 2 ×
        // 0.800 = 1.600 and the total becomes 5.200 + 1.600 = 6.800.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cartProductPlus).performClick();
        // Waiting for the animations to end ensures the view holders at the asserted positions are
        // current.
        TestSupport.waitFor(() -> !list.isAnimating());
        assertEquals("BHD 1.600", ((TextView) list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cartProductTotal)).getText().toString());
        assertEquals("BHD 6.800", total.getText().toString());
        // so the menu's cart bar asks for its offer again
        assertTrue(new LoginPrefManager(activity).getBooleanValue("cartCleared"));
        // Two − clicks on the burgers take the quantity from 2 to 1 and then to 0, which deletes
        // the row, so the fries move to position 0.
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cartProductMinus).performClick();
            TestSupport.waitFor(() -> !list.isAnimating());
        }
        List<ProductList_Data> rows = cart.getCartProductList();
        assertEquals(1, rows.size());
        assertEquals(103, rows.get(0).getProductId());
        assertEquals(2, rows.get(0).getCartCount());
        // Only the fries remain, at 2 × 0.800 = 1.600, which is returned as a three-decimal
        // string.
        assertEquals("1.600", cart.totalPrice());
        // Removing the product also removed its bun from the stored ingredients.
        assertTrue(new IngredientRepository().getIngredients(burgerRow).isEmpty());
        assertEquals(1, list.getChildCount());
        assertEquals("BHD 1.600", total.getText().toString());
        // With one row left, the empty-cart message stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.textViewCartEmpty).getVisibility());

        // The fries, now at position 0, go from 2 to 1 to 0, which empties the cart.
        for (int i = 0; i < 2; i++) {
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cartProductMinus).performClick();
            TestSupport.waitFor(() -> !list.isAnimating());
        }
        assertTrue(cart.getCartProductList().isEmpty());
        assertEquals("BHD 0.000", total.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.textViewCartEmpty).getVisibility());
        assertFalse(activity.findViewById(R.id.buttonCheckout).isEnabled());
    }
}
