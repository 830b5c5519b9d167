package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.app.ahlan.DB.ProductRespository;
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

// A cash order is placed (cart cleared, tracking opens); a card the gateway declines shows
// its message
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    @Test
    public void cashOrderIsPlacedAndTrackingOpens() throws Exception {
        CheckoutActivity checkout = CheckoutTest.openCheckout();
        JsonArray orders = BackendServer.state().getAsJsonArray("orders");
        int before = orders.size();
        checkout.binding.imageViewCOD.performClick();
        checkout.binding.proceedPaymentBut.performClick();

        ShadowActivity.IntentForResult request = shadowOf(checkout).getNextStartedActivityForResult();
        assertEquals(ProceedToPayment.class.getName(), request.intent.getComponent().getClassName());
        ProceedToPayment payment = Robolectric.buildActivity(ProceedToPayment.class, request.intent).setup().get();
        TestSupport.waitFor(payment::isFinishing);
        shadowOf(checkout).receiveResult(request.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());

        assertEquals(before + 1, orders.size());
        JsonObject order = orders.get(before).getAsJsonObject();
        assertEquals(11, order.get("outlet_id").getAsInt());
        assertEquals("2", order.get("order_type").getAsString());
        assertEquals("COD", order.get("payment").getAsString());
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
        assertEquals(View.VISIBLE, checkout.binding.relativeCreditCard.getVisibility());
        checkout.binding.editTextCardNumber.setText("4000000000000002");
        checkout.binding.editTextExpireDay.setText("12/30");
        checkout.binding.editTextCVV.setText("123");
        checkout.binding.buttonPayNow.performClick();

        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Your payment was declined. You were not charged.", shadowOf(dialog).getMessage().toString());
        assertEquals(before, BackendServer.state().getAsJsonArray("orders").size());
        assertEquals(3, new ProductRespository().getCartCount());
    }
}
