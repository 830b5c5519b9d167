/*
 * Signs in, opens the dashboard and waits until a zone is stored, then drives the pick-up and
 * delivery sheets in turn on that dashboard. popup finds each sheet once its view exists. The
 * choice is read back from LoginPrefManager and from the listing intent the dashboard starts. The
 * pick-up listing is also built from its intent to check its mode label and outlet count.
 */
package com.app.ahlan.BottomSheets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.RestaurantListingActivity;
import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.menu.ActivityDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Pick-up stores the zone and opens the listing in pick-up mode; delivery stores the address
@RunWith(RobolectricTestRunner.class)
public class OrderTypeTest {

    @Test
    public void pickUpAndDeliveryStoreTheChoice() throws Exception {
        TestSupport.signIn();
        ActivityDashboard home = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        LoginPrefManager prefs = new LoginPrefManager(home);
        // The dashboard stores a zone after it loads, and the test waits for it before tapping.
        TestSupport.waitFor(() -> !prefs.getLocID().isEmpty());

        home.findViewById(R.id.constraintLayoutPickUp).performClick();
        PickUpPop pickUp = popup(home, PickUpPop.class);
        RecyclerView zones = pickUp.requireView().findViewById(R.id.recyclerViewZones);
        TestSupport.waitFor(() -> zones.findViewHolderForAdapterPosition(1) != null);
        // Row 1 of the zone list is zone "2", as the assert below shows.
        zones.findViewHolderForAdapterPosition(1).itemView.performClick();
        pickUp.requireView().findViewById(R.id.buttonConfirm).performClick();
        assertTrue(prefs.getBooleanValue("isPickUpSelected"));
        assertEquals("2", prefs.getLocID());
        Intent listing = shadowOf(home).getNextStartedActivity();
        assertEquals(RestaurantListingActivity.class.getName(), listing.getComponent().getClassName());
        RestaurantListingActivity pickUpListing = Robolectric.buildActivity(RestaurantListingActivity.class, listing).setup().get();
        assertEquals(home.getString(R.string.pick_up_colon), ((TextView) pickUpListing.findViewById(R.id.deliveryType)).getText().toString());
        RecyclerView outlets = pickUpListing.findViewById(R.id.restaurent_list_recycler_view);
        // Zone 2 has three outlets that offer pick-up, and two that deliver
        TestSupport.waitFor(() -> outlets.getAdapter() != null && outlets.getAdapter().getItemCount() == 3);

        home.findViewById(R.id.constrainLayoutOrderNow).performClick();
        DeliveryPopup delivery = popup(home, DeliveryPopup.class);
        ((ListView) delivery.requireView().findViewById(R.id.listViewAddresses)).performItemClick(null, 0, 0);
        // The address at position 0 turns pick-up off and stores its id "1", block "305" and zone
        // "1".
        assertFalse(prefs.getBooleanValue("isPickUpSelected"));
        assertEquals("1", prefs.getStringValue("deliveryAddressId"));
        assertEquals("305", prefs.getStringValue("deliveryAddressBlockNumber"));
        assertEquals("1", prefs.getLocID());
        listing = shadowOf(home).getNextStartedActivity();
        assertEquals(RestaurantListingActivity.class.getName(), listing.getComponent().getClassName());
        // The block number is also passed to the listing as an extra.
        assertEquals("305", listing.getStringExtra("deliveryAddressBlockNumber"));
    }

    /**
     * The one-element array lets the lambda record a result, since it can capture only effectively
     * final locals. A fragment counts only once its view exists, so callers can use requireView,
     * and the last matching fragment in the list wins.
     */
    private static <T extends Fragment> T popup(ActivityDashboard home, Class<T> type) {
        Object[] found = {null};
        TestSupport.waitFor(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments())
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }
}
