/*
 * Sets the connectivity shadow offline before creating a screen, which then shows the network
 * dialog on resume. The test checks that OK keeps the dialog open and toasts the offline message.
 * It then checks that a pause and resume replaces the dialog with a fresh one instead of adding a
 * second. Finally, once a connected Wi-Fi network is set, OK closes it.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Offline, a screen shows the network dialog on resume; OK closes it only once online. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDialogTest {

    /**
     * A bare subclass, so only LocalizationActivity's own behaviour is on screen.
     */
    public static class Screen extends LocalizationActivity {
    }

    @Test
    public void offlineDialogClosesOnlyWhenOnline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Having no active network is what reads as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Running the main looper lets the dialog lay out, so the widths below are measured values
        // rather than zero.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.findViewById(R.id.textViewMessage).getWidth() > dialog.findViewById(R.id.buttonOk).getWidth());
        dialog.findViewById(R.id.buttonOk).performClick();
        assertTrue(dialog.isShowing());
        assertEquals(screen.getString(R.string.YouSeemOffline), ShadowToast.getTextOfLatestToast());

        // coming back to the screen while still offline leaves one dialog, not two stacked
        controller.pause().resume();
        assertFalse(dialog.isShowing());
        // The first dialog was closed by the pause and resume, so the latest one is the new
        // dialog.
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Now online, the same OK button dismisses the dialog.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        dialog.findViewById(R.id.buttonOk).performClick();
        assertFalse(dialog.isShowing());
    }
}
