/*
 * Runs the settings screen inside the dashboard under Robolectric. After the seeded user signs in,
 * FragmentSetting replaces the dashboard's container and the test waits for the settings list to
 * bind. The second row must start the terms page with its title and link extras, and the first row
 * opens the language dialog, whose Arabic button stores both language preferences.
 */
package com.app.ahlan.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.PageDetailActivity;
import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LocaleManager;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.menu.ActivityDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// The settings open the terms page and switch the language
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void termsPageAndLanguage() throws Exception {
        TestSupport.signIn();
        ActivityDashboard home = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views exist before the
        // RecyclerView is looked up on the next line.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.container, new FragmentSetting()).commitNow();
        RecyclerView settings = home.findViewById(R.id.recyclerViewSettings);
        // Rows get view holders only once the main looper runs layout, so this waits for the third
        // row before the first two are clicked.
        TestSupport.waitFor(() -> settings.findViewHolderForAdapterPosition(2) != null);

        settings.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent terms = shadowOf(home).getNextStartedActivity();
        assertEquals(PageDetailActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(home.getString(R.string.terms_conditions_tit_txt), terms.getStringExtra("title"));
        assertEquals("https://app.shopapp.example/mob-cms/terms-conditions/1", terms.getStringExtra("link"));

        settings.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The language row opens a dialog, and ShadowDialog returns the most recent one, whose
        // Arabic button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.arabicBtn).performClick();
        assertEquals("ar", LocaleManager.getLanguagePref(home));
        // The app's numeric language code moves to "2" together with the "ar" locale preference.
        assertEquals("2", new LoginPrefManager(home).getStringValue("Lang_code"));
        LocaleManager.changeLanguage(home.getApplicationContext());
    }
}
