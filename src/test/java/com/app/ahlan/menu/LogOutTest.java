/*
 * Signs in, waits for the drawer's Log Out item, taps it and confirms the AlertDialog with its
 * positive button. Afterwards the drawer must no longer list Log Out, the stored user id and token
 * must read as empty strings, and the footer must show Sign In again.
 */
package com.app.ahlan.menu;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

// Log out clears the user and the drawer shows the signed-out items
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {

    @Test
    public void logOutClearsTheUser() throws Exception {
        TestSupport.signIn();
        ActivityDashboard activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        TestSupport.waitFor(() -> DrawerTest.labels(activity).contains("Log Out"));

        DrawerTest.click(activity, "Log Out");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waiting on the drawer label rather than the prefs makes sure the drawer was rebuilt
        // after the confirm handler ran.
        TestSupport.waitFor(() -> !DrawerTest.labels(activity).contains("Log Out"));

        LoginPrefManager prefs = new LoginPrefManager(activity);
        assertEquals("", prefs.getStringValue("user_id"));
        assertEquals("", prefs.getStringValue("user_token"));
        assertEquals("Sign In", ((TextView) activity.findViewById(R.id.textViewLogout)).getText().toString());
    }
}
