/*
 * Opens the outlet listing for zone 2 and reads outlet names off its bound rows after each action.
 * Search text, a cuisine chip, the filter screen and the title tap are driven in turn on one
 * activity, and each step waits for the list to settle. names gives the titles of bound rows in
 * adapter order, and chip finds a chip view by its label.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

// The listing shows the zone's open outlets before the closed ones; search and a chip narrow
// it; the filter screen's answer reloads it
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class RestaurantListingTest {

    @Test
    public void listingOrdersSearchesChipsAndFilters() throws Exception {
        TestSupport.signIn();
        LoginPrefManager prefs = new LoginPrefManager(org.robolectric.RuntimeEnvironment.getApplication());
        prefs.setLocIDandName("2", "Riffa");
        prefs.setStringValue("cuisine", "0");
        // The h1500dp qualifier gives a screen tall enough for every row to be bound, which names
        // depends on.
        RestaurantListingActivity listing = Robolectric.buildActivity(RestaurantListingActivity.class).setup().get();
        RecyclerView outlets = listing.findViewById(R.id.restaurent_list_recycler_view);
        TestSupport.waitFor(() -> names(outlets).size() == 2);
        assertEquals(List.of("Burger Yard", "Desert Rose Cafe"), names(outlets));
        // the closed one shows no delivery time
        assertEquals(View.GONE, outlets.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.timeLayout).getVisibility());

        ((EditText) listing.findViewById(R.id.searchEditText)).setText("rose");
        // The lower-case "rose" matches "Desert Rose Cafe", so the search ignores case.
        TestSupport.waitFor(() -> names(outlets).equals(List.of("Desert Rose Cafe")));
        ((EditText) listing.findViewById(R.id.searchEditText)).setText("Pizza");
        ((EditText) listing.findViewById(R.id.searchEditText)).setText("");
        // "Pizza" and then "" are set with no wait between them. Only the cleared search is
        // checked, and it must bring both outlets back.
        TestSupport.waitFor(() -> names(outlets).size() == 2);

        RecyclerView chips = listing.findViewById(R.id.cuisineCategoryRecycler);
        assertEquals(View.VISIBLE, chips.getVisibility());
        // Chips arrive after the listing, so the test waits for the Burgers chip to be drawn.
        TestSupport.waitFor(() -> chip(chips, "Burgers") != null);
        chip(chips, "Burgers").performClick();
        TestSupport.waitFor(() -> names(outlets).equals(List.of("Burger Yard")));
        // Tapping the same chip again removes the narrowing.
        chip(chips, "Burgers").performClick();
        TestSupport.waitFor(() -> names(outlets).size() == 2);

        // The filter icon starts StoreFilterActivity, which is built here from the intent that was
        // started.
        listing.findViewById(R.id.imageViewFilter).performClick();
        Intent filterIntent = shadowOf(listing).getNextStartedActivity();
        StoreFilterActivity filter = Robolectric.buildActivity(StoreFilterActivity.class, filterIntent).setup().get();
        ((CheckBox) filter.findViewById(R.id.checkBoxOpen)).setChecked(true);
        // Applying open-only closes the filter screen. The listing then keeps only Burger Yard,
        // the open outlet that is listed first.
        filter.findViewById(R.id.buttonApply).performClick();
        assertTrue(filter.isFinishing());
        TestSupport.waitFor(() -> names(outlets).equals(List.of("Burger Yard")));

        // With pick-up stored, tapping the title starts a screen whose "flow" extra is "1".
        prefs.setBooleanValue("isPickUpSelected", true);
        listing.findViewById(R.id.menu_rest_title_txt).performClick();
        assertEquals("1", shadowOf(listing).getNextStartedActivity().getStringExtra("flow"));
    }

    /**
     * Returns an empty list when there is no adapter or any row is unbound. A size wait then
     * treats a half-drawn list as empty rather than as a short list.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        if (list.getAdapter() == null) return names;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row == null) return new ArrayList<>();
            names.add(((TextView) row.itemView.findViewById(R.id.restaurant_name)).getText().toString());
        }
        return names;
    }

    /**
     * Scans only attached child views, not adapter positions, so a chip scrolled off screen is not
     * found. The null it returns is what the wait above polls on.
     */
    private static TextView chip(RecyclerView chips, String name) {
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.textViewName);
            if (chip.getText().toString().equals(name)) return chip;
        }
        return null;
    }
}
