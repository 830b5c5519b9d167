/*
 * Signs in, picks the drawer's language item and presses the dialog's Arabic button. It then waits
 * for the controller to hold a different ActivityDashboard, because the switch recreates the
 * activity. The new instance's labels must be the Arabic ones, including the log-out item, and
 * Lang_code must move from "1" to "2".
 */
package com.app.ahlan.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

// The drawer's language dialog switches the app to Arabic, through the backend for a user
@RunWith(RobolectricTestRunner.class)
public class LanguageSwitchTest {

    @Test
    public void switchingToArabicChangesLabelsAndLangCode() throws Exception {
        TestSupport.signIn();
        // The controller is kept as well as the activity, because controller.get() returns the
        // recreated instance while the english reference stays on the old one.
        ActivityController<ActivityDashboard> controller = Robolectric.buildActivity(ActivityDashboard.class).setup();
        ActivityDashboard english = controller.get();
        TestSupport.waitFor(() -> DrawerTest.labels(english).contains("Invite Friends"));
        assertEquals("1", new LoginPrefManager(english).getStringValue("Lang_code"));

        DrawerTest.click(english, english.getString(R.string.switchLanguage));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.arabicBtn).performClick();
        TestSupport.waitFor(() -> controller.get() != english);

        ActivityDashboard arabic = controller.get();
        TestSupport.waitFor(() -> DrawerTest.labels(arabic).contains("العروض"));
        assertEquals("الرئيسية", DrawerTest.labels(arabic).get(0));
        assertTrue(DrawerTest.labels(arabic).contains("الخروج"));
        assertEquals("2", new LoginPrefManager(arabic).getStringValue("Lang_code"));
    }
}
