/*
 * Drives the checkout screen under Robolectric against the in-process backend, whose JSON state
 * the tests read and edit directly through BackendServer.state(). Each test builds a cart and
 * opens checkout through openCheckout, which pins the framework clock and waits until the credit
 * balance and payment methods have loaded. The tests then click the coupon, credit and card
 * controls and check the totals, toasts and dialogs that follow. Backend state is shared across
 * tests, so a test that changes a user's credit balance puts it back in a finally block.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

import backend.BackendServer;

// Coupons (a valid one by its rule, an unknown one with the backend's message), a credit
// percentage, one over the balance refused, full credit waiving delivery, and removing a saved card
// on checkout
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {

    // Checkout of the pickup cart (6.000 less its 1.200 offer), once the credit balance has come.
    // Robolectric's framework clock starts in 1970 and the app reads the real one: checkout's
    // expiry picker starts at the app's date at the framework's time of day, which must not fall
    // before the app's "now" (its minimum date), so the framework clock is set to the day's last
    // whole second: the 15 ms that creating the screen moves it on must not reach the next day.
    static CheckoutActivity openCheckout() throws Exception {
        // The pickup cart is the one every total below starts from, and the default user's balance
        // shows as "BD 5.000".
        CartTest.pickUpCart();
        return openCheckout("BD 5.000");
    }

    /**
     * Builds checkout for whatever cart is already stored and returns only once the screen shows
     * the given balance text, so a caller that lowered the backend balance must pass the new
     * figure or the wait never ends.
     */
    private static CheckoutActivity openCheckout(String balance) {
        Intent intent = CartTest.checkoutIntent();
        // Calendar.getInstance gives today's date, and the four set calls move it to 23:59:59.000
        // of that day; after the 15 ms of setup the clock reads 23:59:59.015, still on the same
        // date.
        Calendar endOfDay = Calendar.getInstance();
        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        endOfDay.set(Calendar.SECOND, 59);
        endOfDay.set(Calendar.MILLISECOND, 0);
        SystemClock.setCurrentTimeMillis(endOfDay.getTimeInMillis());
        CheckoutActivity activity = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        // Both parts arrive asynchronously: the balance text changes only after the credit call
        // answers, and the payment-methods adapter is set only once the cards have loaded, which
        // the card tests need before clicking a row.
        TestSupport.waitFor(() -> activity.binding.textViewAvailableCredit.getText().toString().equals(balance)
                && activity.binding.recyclerViewPaymentMethods.getAdapter() != null);
        return activity;
    }

    @Test
    public void couponsAndCreditLowerTheTotal() throws Exception {
        CheckoutActivity activity = openCheckout();
        // Starting total, before any coupon or credit.
        assertEquals("BHD 4.800", activity.binding.grandTotalTxt.getText().toString());

        // An unknown code: the backend answers with its message, and the total must not move.
        activity.binding.editTextCouponCode.setText("NOPE");
        activity.binding.buttonApplyCoupon.performClick();
        TestSupport.waitFor(() -> "Invalid coupon code".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("BHD 4.800", activity.binding.grandTotalTxt.getText().toString());

        // After a valid code the apply button turns into the remove button, the sign that the
        // coupon response was handled; FLAT1 takes 1.000 off, so 4.800 becomes 3.800.
        activity.binding.editTextCouponCode.setText("FLAT1");
        activity.binding.buttonApplyCoupon.performClick();
        String remove = activity.getString(R.string.proc_to_chec_remove_txt);
        TestSupport.waitFor(() -> activity.binding.buttonApplyCoupon.getText().toString().equals(remove));
        assertEquals("BHD 3.800", activity.binding.grandTotalTxt.getText().toString());

        // 25% credit of what the offer and the coupon leave: 0.25 × 3.800 = 0.950
        RecyclerView credits = activity.binding.discountsRecyclerView;
        // The credit options load on their own as three rows; row 0 is the 25% option, and the
        // tests below treat row 2 as 100%.
        TestSupport.waitFor(() -> credits.getChildCount() == 3);
        assertEquals("25%", ((TextView) credits.getChildAt(0).findViewById(R.id.textViewDiscount)).getText().toString());
        credits.getChildAt(0).performClick();
        // Choosing a credit shows its deduction row and lowers the total: 3.800 − 0.950 = 2.850.
        assertEquals(View.VISIBLE, activity.binding.rowAhlanCredit.getVisibility());
        assertEquals("-BHD 0.950", activity.binding.textViewAhlanCredit.getText().toString());
        assertEquals("BHD 2.850", activity.binding.grandTotalTxt.getText().toString());
    }

    @Test
    public void creditOverTheBalanceIsRefused() throws Exception {
        // Started before the balance is edited, so the state being changed is the one checkout
        // will read.
        TestSupport.startBackend();
        JsonObject credit = BackendServer.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("credit");
        // A balance below the 4.800 total makes the 100% option too large.
        credit.addProperty("balance", "4.000");
        try {
            CartTest.pickUpCart();
            CheckoutActivity activity = openCheckout("BD 4.000");
            RecyclerView credits = activity.binding.discountsRecyclerView;
            TestSupport.waitFor(() -> credits.getChildCount() == 3);
            // 100% of 4.800 is more than the 4.000 there is
            credits.getChildAt(2).performClick();
            assertEquals(activity.getString(R.string.creditNotAvailable), ShadowToast.getTextOfLatestToast());
            // A refused credit leaves no deduction row and keeps the total as it was.
            assertEquals(View.GONE, activity.binding.rowAhlanCredit.getVisibility());
            assertEquals("BHD 4.800", activity.binding.grandTotalTxt.getText().toString());
        } finally {
            // Puts back the 5.000 that the other tests wait for, even when an assertion fails.
            credit.addProperty("balance", "5.000");
        }
    }

    // Delivery to the Manama home of a 3.300 cart, under the outlet's offer minimum, plus 0.500
    @Test
    public void fullCreditWaivesDelivery() throws Exception {
        // A signed-in delivery cart built by hand: the location and address preferences make
        // checkout charge delivery instead of using the pickup cart.
        TestSupport.signIn();
        LoginPrefManager prefs = new LoginPrefManager(RuntimeEnvironment.getApplication());
        prefs.setLocIDandName("1", "Manama");
        prefs.setStringValue("deliveryAddressId", "1");
        prefs.setStringValue("deliveryAddressBlockNumber", "305");
        ProductRespository cart = new ProductRespository();
        // Emptied first so that only the two items below are in the cart: 2.500 + 0.800 = 3.300.
        cart.ClearCart(RuntimeEnvironment.getApplication());
        cart.insertProductData(CartTest.product(101, "Classic Burger"), 1, new ArrayList<>(), "1", "2.500", 1);
        cart.insertProductData(CartTest.product(103, "Fries"), 1, new ArrayList<>(), "1", "0.800", 1);
        CheckoutActivity activity = openCheckout("BD 5.000");
        // 3.300 of items plus 0.500 delivery; the cart is under the offer minimum, so nothing is
        // taken off.
        assertEquals("BHD 3.800", activity.binding.grandTotalTxt.getText().toString());

        RecyclerView credits = activity.binding.discountsRecyclerView;
        TestSupport.waitFor(() -> credits.getChildCount() == 3);
        // With full credit, delivery is waived: its row is hidden and the total falls to 0.000.
        credits.getChildAt(2).performClick();
        assertEquals(View.GONE, activity.binding.tableDeliveryChargeRow.getVisibility());
        assertEquals("BHD 0.000", activity.binding.grandTotalTxt.getText().toString());
    }

    @Test
    public void removingASavedCardRemovesIt() throws Exception {
        TestSupport.startBackend();
        // An extra card is added to the first user's stored cards before checkout opens, so it
        // appears among the payment methods.
        JsonObject card = new JsonObject();
        card.addProperty("token", "card-tok-spare");
        card.addProperty("card_number", "555555******4444");
        card.addProperty("img", "");
        card.addProperty("text", "Card **** 4444");
        JsonObject user = BackendServer.state().getAsJsonArray("users").get(0).getAsJsonObject();
        user.getAsJsonArray("cards").add(card);

        CheckoutActivity activity = openCheckout();
        RecyclerView cards = activity.binding.recyclerViewPaymentMethods;
        // The count before removal, used to wait for it to drop by one.
        int count = cards.getAdapter().getItemCount();
        View row = null;
        // Looks among the laid-out rows for the one titled with the added card.
        for (int i = 0; i < cards.getChildCount(); i++)
            if (((TextView) cards.getChildAt(i).findViewById(R.id.textViewTitle)).getText().toString().equals("Card **** 4444"))
                row = cards.getChildAt(i);
        row.findViewById(R.id.deleteIcon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The confirmation dialog's title ends with the card's last four digits in brackets.
        assertTrue(((TextView) dialog.findViewById(R.id.textViewAlertTitle)).getText().toString().endsWith("[ 4444 ]?"));
        dialog.findViewById(R.id.removeButton).performClick();

        // The list refreshes only after the backend answers, so the test waits until it holds one
        // card fewer.
        TestSupport.waitFor(() -> cards.getAdapter().getItemCount() == count - 1);
        assertEquals("Your card was removed", ShadowToast.getTextOfLatestToast());
        // The backend's stored cards no longer include the removed token.
        for (JsonElement left : user.getAsJsonArray("cards"))
            assertFalse(left.getAsJsonObject().get("token").getAsString().equals("card-tok-spare"));
    }
}
