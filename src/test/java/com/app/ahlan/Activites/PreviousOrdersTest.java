/*
 * Drives the home dashboard's order history and finds the delivered pickup order of Burger Yard by
 * scrolling through its list. One test taps reorder, then checks the cart screen it starts, the
 * pickup flag, and the cart rows and total written to the local product store. The other opens the
 * order's invoice link and reads the page from its URL. It then rates the order and checks that
 * the backend marks it rated.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.menu.ActivityDashboard;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import backend.BackendServer;

// Reorder of a pickup order from the home fills the cart with its items; its invoice link shows
// its total; rating an order marks it rated
@RunWith(RobolectricTestRunner.class)
public class PreviousOrdersTest {

    // The home's card of the delivered pickup order 1003 (Burger Yard)
    private static RecyclerView.ViewHolder pickUpOrderCard(ActivityDashboard home) {
        RecyclerView orders = home.findViewById(R.id.listView);
        // Waits for at least three cards before scanning them.
        TestSupport.waitFor(() -> orders.getAdapter() != null && orders.getAdapter().getItemCount() >= 3);
        // A pickup card's type label is the pickup string followed by " - ".
        String pickUp = home.getString(R.string.home_pickUp) + " - ";
        for (int i = 0; i < orders.getAdapter().getItemCount(); i++) {
            // Only cards near the screen have view holders, so each position is scrolled to and
            // waited on before it is read.
            orders.scrollToPosition(i);
            // Copies the index into an effectively final local for the lambda.
            int position = i;
            TestSupport.waitFor(() -> orders.findViewHolderForAdapterPosition(position) != null);
            RecyclerView.ViewHolder card = orders.findViewHolderForAdapterPosition(i);
            if (((TextView) card.itemView.findViewById(R.id.orderType)).getText().toString().equals(pickUp)
                    && ((TextView) card.itemView.findViewById(R.id.textViewName)).getText().toString().equals("Burger Yard"))
                return card;
        }
        // Reached only when no card matches both the type and the outlet.
        throw new AssertionError("no pickup order on the home");
    }

    @Test
    public void reorderOfAPickUpOrderFillsTheCart() throws Exception {
        TestSupport.signIn();
        // Emptied so that only the reordered items end up in the cart.
        new ProductRespository().ClearCart(RuntimeEnvironment.getApplication());
        // an outlet's average rating may have a fraction
        BackendServer.state().getAsJsonArray("outlets").get(0).getAsJsonObject().addProperty("rating", 4.5);
        // Built after the rating change, so the home loads the edited outlet.
        ActivityDashboard home = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        pickUpOrderCard(home).itemView.findViewById(R.id.imageViewAddToCart).performClick();
        // Reorder starts the next screen only after its calls return, so the test waits for it.
        TestSupport.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("cutleryValue", false));
        // A pickup reorder turns on the pickup preference.
        assertTrue(new LoginPrefManager(home).getBooleanValue("isPickUpSelected"));
        List<ProductList_Data> cart = new ProductRespository().getCartProductList();
        // Two lines in order: Chicken Burger at quantity 2 with its special request, then Classic
        // Burger, together 6.500.
        assertEquals(2, cart.size());
        assertEquals("Chicken Burger", cart.get(0).getproductName());
        assertEquals(2, cart.get(0).getCartCount());
        assertEquals("Extra mayo", cart.get(0).getSpecialReq());
        assertEquals("Classic Burger", cart.get(1).getproductName());
        assertEquals("6.500", new ProductRespository().totalPrice());
    }

    @Test
    public void ratingAnOrderMarksItRated() throws Exception {
        TestSupport.signIn();
        ActivityDashboard home = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        RecyclerView.ViewHolder card = pickUpOrderCard(home);
        // The receipt button starts a view intent whose data is the invoice URL.
        card.itemView.findViewById(R.id.imageViewReceipt).performClick();
        // Fetches the invoice page from that URL and reads it as UTF-8.
        String invoice = new String(new URL(shadowOf(home).getNextStartedActivity().getDataString()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        // The invoice's total row matches the 6.500 of the reorder.
        assertTrue(invoice.contains("<td>Total</td><td></td><td>BHD 6.500</td>"));
        card.itemView.findViewById(R.id.imageViewRate).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The rating screen receives the order id.
        assertEquals("1003", next.getStringExtra("order_id"));

        RateOrderActivity rate = Robolectric.buildActivity(RateOrderActivity.class, next).setup().get();
        assertEquals("Burger Yard", ((TextView) rate.findViewById(R.id.textViewRateOutlet)).getText().toString());
        ((RatingBar) rate.findViewById(R.id.ratingBarOrder)).setRating(4);
        ((TextView) rate.findViewById(R.id.editTextRateComment)).setText("Hot and quick");
        // Submits four stars and the comment; the screen finishes once the backend accepts them.
        rate.findViewById(R.id.buttonSubmitRating).performClick();
        TestSupport.waitFor(rate::isFinishing);

        // Finds order 1003 in the backend's state and checks its rated flag.
        for (JsonElement e : BackendServer.state().getAsJsonArray("orders"))
            if (e.getAsJsonObject().get("id").getAsInt() == 1003)
                assertEquals("YES", e.getAsJsonObject().get("rated").getAsString());
    }
}
