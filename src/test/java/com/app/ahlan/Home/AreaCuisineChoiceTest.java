/*
 * Exercises the area and cuisine pickers end to end against the backend that TestSupport starts.
 * Each list first loads in full, and then a padded search term narrows it to one row. Choosing
 * that row writes the choice to LoginPrefManager and finishes the activity. A
 * LocalBroadcastManager receiver on "home_page_receiver" records whether choosing an area tells
 * the home page to refresh. The stored location is checked only after that flag is set.
 */
package com.app.ahlan.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Searching areas and cuisines narrows the lists, and a choice is stored
@RunWith(RobolectricTestRunner.class)
public class AreaCuisineChoiceTest {

    @Test
    public void searchNarrowsAndChoiceIsStored() throws Exception {
        TestSupport.signIn();
        Context app = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous receiver set a flag that the waitFor lambda can
        // read, since captured locals must be effectively final.
        boolean[] refreshed = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refreshed[0] = true;
            }
        }, new IntentFilter("home_page_receiver"));

        // arrayData is static and outlives any one activity instance, so it is reset to null
        // before a fresh activity is built.
        AreaListActivity.arrayData = null;
        AreaListActivity areas = Robolectric.buildActivity(AreaListActivity.class,
                new Intent(app, AreaListActivity.class).putExtra("flow", "1")).setup().get();
        RecyclerView areaList = areas.findViewById(R.id.recyclerViewData);
        TestSupport.waitFor(() -> areaList.getAdapter().getItemCount() == 2);
        ((EditText) areas.findViewById(R.id.editTextSearch)).setText(" rif ");
        // The term " rif " still narrows the list to a single row, so the search ignores the
        // surrounding spaces.
        TestSupport.waitFor(() -> areaList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, areaList.getAdapter().getItemCount());
        areaList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The broadcast comes from choosing the area, and waiting for it also lets the activity
        // store the choice and start finishing before the asserts.
        TestSupport.waitFor(() -> refreshed[0]);
        LoginPrefManager prefs = new LoginPrefManager(app);
        assertEquals("2", prefs.getLocID());
        assertEquals("Riffa", prefs.getLocName());
        assertTrue(areas.isFinishing());

        // The same reset of the static list is needed for the cuisine activity.
        CuisineListActivity.arrayData = null;
        CuisineListActivity cuisines = Robolectric.buildActivity(CuisineListActivity.class).setup().get();
        RecyclerView cuisineList = cuisines.findViewById(R.id.recyclerViewData);
        // All seven cuisines must be loaded before "piz " (trailing space) is typed, and that term
        // leaves only the Pizza row.
        TestSupport.waitFor(() -> cuisineList.getAdapter().getItemCount() == 7);
        ((EditText) cuisines.findViewById(R.id.editTextSearch)).setText("piz ");
        TestSupport.waitFor(() -> cuisineList.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, cuisineList.getAdapter().getItemCount());
        // Choosing a cuisine takes two clicks, the row and then the cusineSelected view, and only
        // after both are the id "2" and name checked.
        cuisineList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((TextView) cuisines.findViewById(R.id.cusineSelected)).performClick();
        assertEquals("2", prefs.getStringValue("cuisine"));
        assertEquals("Pizza", prefs.getStringValue("cuisineName"));
        assertTrue(cuisines.isFinishing());
    }
}
