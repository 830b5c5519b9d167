/*
 * Signs in, opens the tracking list and picks the row whose order number reads "002", then checks
 * its outlet, step markers and status animation. Its view button starts the detail screen with
 * order id "1002". The test builds that screen from the recorded intent and checks it once its
 * single item row is bound.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The tracking list shows the order in progress at its step and opens its detail with the
// items and totals
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingTest {

    /**
     * Returns the text of the TextView with the given id inside a row or window.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void trackingShowsTheStepAndOpensTheDetail() throws Exception {
        TestSupport.signIn();
        OrderTrackingListActivity activity = Robolectric.buildActivity(OrderTrackingListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.trackingOrdersRecyclerView);
        // The rows load asynchronously.
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++)
            if (text(list.getChildAt(i), R.id.orderNumber).equals("002")) row = list.getChildAt(i);

        // Order 1002 of Pizza Corner is on its way: two steps done, the third to come
        assertEquals("Pizza Corner", text(row, R.id.restaurantName));
        // A finished step shows no number, while the pending step shows its own.
        assertEquals("", text(row, R.id.stepOne));
        assertEquals("", text(row, R.id.stepTwo));
        assertEquals("3", text(row, R.id.stepThree));
        assertEquals(View.VISIBLE, row.findViewById(R.id.orderStatusGif).getVisibility());

        row.findViewById(R.id.buttonViewOrder).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("1002", next.getStringExtra("Order_id"));
        // Robolectric records the started intent without opening it, so the detail screen is built
        // from it here.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        RecyclerView items = detail.findViewById(R.id.orderItemsRecyclerView);
        TestSupport.waitFor(() -> items.getChildCount() == 1);

        assertEquals("Pizza Corner", text(detail.getWindow().getDecorView(), R.id.orderDetailOutletName));
        assertEquals("Margherita", text(items.getChildAt(0), R.id.del_product_name));
        assertEquals("Large", text(items.getChildAt(0), R.id.del_product_special_request).trim());
        assertEquals("2", text(items.getChildAt(0), R.id.del_product_quantity));
        // Quantity 2 at a line total of 9.000; with one item, the subtotal and total both equal
        // it.
        assertEquals("BHD 9.000", text(items.getChildAt(0), R.id.del_product_total));
        assertEquals("BHD 9.000", text(detail.getWindow().getDecorView(), R.id.orderDetailSubTotal));
        assertEquals("BHD 9.000", text(detail.getWindow().getDecorView(), R.id.orderDetailTotal));
    }
}
