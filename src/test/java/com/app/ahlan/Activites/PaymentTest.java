/*
 * Places orders from the pickup checkout built by CheckoutTest.openCheckout, then reads the
 * backend's orders and users arrays to see what reached it. A cash order goes through
 * ProceedToPayment, which the test builds from the recorded intent and whose result it feeds back
 * into checkout by hand. Card payments go through the backend's gateway. The decline tests use the
 * gateway already in place; the paid-card test swaps in one that approves everything and restores
 * the original in finally. Each test counts the orders before paying, so it can check whether one
 * order was added or none.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.BackendServer;
import backend.PaymentGateway;

// A cash order is placed (cart cleared, tracking opens); a card the gateway declines shows
// its message, a chosen saved card as well, and a new card tried after it; a card the gateway
// pays places the order and is saved
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void cashOrderIsPlacedAndTrackingOpens() throws Exception {
        CheckoutActivity checkout = CheckoutTest.openCheckout();
        JsonArray orders = BackendServer.state().getAsJsonArray("orders");
        int before = orders.size();
        // Cash is chosen before proceeding; checkout then starts ProceedToPayment for a result.
        checkout.binding.imageViewCOD.performClick();
        checkout.binding.proceedPaymentBut.performClick();

        ShadowActivity.IntentForResult request = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(ProceedToPayment.class.getName(), request.intent.getComponent().getClassName());
        // Robolectric records the launch without running it, so the payment screen is built from
        // the same intent and left to finish.
        ProceedToPayment payment = Robolectric.buildActivity(ProceedToPayment.class, request.intent).setup().get();
        TestSupport.waitFor(payment::isFinishing);
        // Hands the payment screen's result code and data back to checkout, as Android would once
        // that screen finishes.
        shadowOf(checkout).receiveResult(request.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());

        assertEquals(before + 1, orders.size());
        // Orders are appended, so the new one sits at the old size's index.
        JsonObject order = orders.get(before).getAsJsonObject();
        assertEquals(11, order.get("outlet_id").getAsInt());
        assertEquals("2", order.get("order_type").getAsString());
        assertEquals("COD", order.get("payment").getAsString());
        // 4.800 is the checkout total with no coupon or credit.
        assertEquals("4.800", order.get("total").getAsString());
        assertEquals(0, new ProductRespository().getCartCount());
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertEquals(OrderTrackingListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void declinedCardShowsTheGatewayMessage() throws Exception {
        CheckoutActivity checkout = CheckoutTest.openCheckout();
        int before = BackendServer.state().getAsJsonArray("orders").size();
        checkout.binding.imageViewCreditCard.performClick();
        checkout.binding.proceedPaymentBut.performClick();
        // With the card option, proceeding opens the card form in place instead of another screen.
        assertEquals(View.VISIBLE, checkout.binding.relativeCreditCard.getVisibility());
        checkout.binding.editTextCardNumber.setText("4000000000000002");
        checkout.binding.editTextExpireDay.setText("12/30");
        checkout.binding.editTextCVV.setText("123");
        checkout.binding.buttonPayNow.performClick();

        // The gateway's answer arrives asynchronously, as an alert.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your payment was declined. You were not charged.", shadowOf(dialog).getMessage().toString());
        // A decline adds no order and keeps the three cart items.
        assertEquals(before, BackendServer.state().getAsJsonArray("orders").size());
        assertEquals(3, new ProductRespository().getCartCount());
    }

    @Test
    public void chosenSavedCardGoesToTheGateway() throws Exception {
        CheckoutActivity checkout = CheckoutTest.openCheckout();
        int before = BackendServer.state().getAsJsonArray("orders").size();
        RecyclerView cards = checkout.binding.recyclerViewPaymentMethods;
        // Row 0 holds the user's first stored card.
        View row = cards.getChildAt(0);
        assertEquals("Visa **** 1111", ((TextView) row.findViewById(R.id.textViewTitle)).getText().toString());
        row.performClick();
        // Selecting a saved card marks its row and clears the cash option.
        TestSupport.waitFor(() -> cards.getChildAt(0).findViewById(R.id.imageViewMethodSelected).isSelected());
        assertFalse(checkout.binding.imageViewCOD.isSelected());
        // With a saved card chosen, proceeding sends it to the gateway without the card form.
        checkout.binding.proceedPaymentBut.performClick();

        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your payment was declined. You were not charged.", shadowOf(dialog).getMessage().toString());
        assertEquals(before, BackendServer.state().getAsJsonArray("orders").size());

        // Dismissed so the next alert can be told apart from this one.
        dialog.dismiss();
        checkout.binding.imageViewCreditCard.performClick();
        checkout.binding.proceedPaymentBut.performClick();
        checkout.binding.editTextCardNumber.setText("4000000000000002");
        checkout.binding.editTextExpireDay.setText("12/30");
        checkout.binding.editTextCVV.setText("123");
        checkout.binding.buttonPayNow.performClick();
        // The first alert stays the latest until a new one is shown, so the test waits for a
        // different one.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dialog);
        assertEquals("Your payment was declined. You were not charged.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void paidCardPlacesTheOrderAndSavesTheCard() throws Exception {
        PaymentGateway declining = BackendServer.gateway;
        // Approves every payment, whatever the method, amount or order.
        BackendServer.gateway = (method, amount, order) -> true;
        try {
            CheckoutActivity checkout = CheckoutTest.openCheckout();
            JsonArray orders = BackendServer.state().getAsJsonArray("orders");
            int before = orders.size();
            checkout.binding.imageViewCreditCard.performClick();
            checkout.binding.proceedPaymentBut.performClick();
            checkout.binding.editTextCardNumber.setText("5105105105105100");
            checkout.binding.editTextExpireDay.setText("12/30");
            checkout.binding.editTextCVV.setText("123");
            // The save switch is on, so after payment the card is added to the user's stored
            // cards.
            checkout.binding.switchSaveMyCard.setChecked(true);
            checkout.binding.buttonPayNow.performClick();

            // After a paid order, checkout finishes and starts the confirmation screen.
            TestSupport.waitFor(checkout::isFinishing);
            assertEquals(before + 1, orders.size());
            Intent next = shadowOf(checkout).getNextStartedActivity();
            OrderConfirmationActivity confirmation = Robolectric.buildActivity(OrderConfirmationActivity.class, next).setup().get();
            TextView orderNo = confirmation.findViewById(R.id.order_conf_order_id);
            // The confirmation shows the backend id of the order just added.
            assertEquals(orders.get(before).getAsJsonObject().get("id").getAsString(), orderNo.getText().toString());
            assertTrue(orderNo.isShown());
            assertEquals("Order placed", ((TextView) confirmation.findViewById(R.id.textViewTitle)).getText().toString());
            JsonArray saved = BackendServer.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("cards");
            // The saved card is appended last and titled with the entered number's last four
            // digits.
            assertEquals("Card **** 5100", saved.get(saved.size() - 1).getAsJsonObject().get("text").getAsString());
        } finally {
            // Restores the original gateway for the tests that follow.
            BackendServer.gateway = declining;
        }
    }
}
