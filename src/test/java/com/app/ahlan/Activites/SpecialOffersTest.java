/*
 * Loads the offers list for a signed-in user and checks its size per tab: two offers at first,
 * then one each under dine-in and orders. Tapping the orders offer starts the conditions screen,
 * which is built from that intent and has its text checked in full. Row titles are read with
 * RestaurantMenuTest.text.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The offers list filters by its tabs and opens an offer's conditions
@RunWith(RobolectricTestRunner.class)
public class SpecialOffersTest {

    @Test
    public void tabsFilterAndConditionsOpen() throws Exception {
        TestSupport.signIn();
        SpecialOffersActivity offers = Robolectric.buildActivity(SpecialOffersActivity.class).setup().get();
        RecyclerView list = offers.findViewById(R.id.recyclerViewOffers);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);

        offers.findViewById(R.id.relativeLayoutDineIn).performClick();
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Free Karak with dine-in", RestaurantMenuTest.text(list, 0, R.id.textViewTitle));
        offers.findViewById(R.id.relativeLayoutOrders).performClick();
        // The title is part of the wait because position 0 is already bound from the dine-in tab.
        // A null check alone would pass before the orders list arrives.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null
                && RestaurantMenuTest.text(list, 0, R.id.textViewTitle).equals("20% off at Burger Yard"));
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent terms = shadowOf(offers).getNextStartedActivity();
        SpecialOffersTermsAndConditionActivity conditions = Robolectric.buildActivity(SpecialOffersTermsAndConditionActivity.class, terms).setup().get();
        assertEquals("Minimum order BHD 5.000. Discount up to BHD 3.000. Delivery and pickup.",
                ((TextView) conditions.findViewById(R.id.textViewConditions)).getText().toString());
    }
}
