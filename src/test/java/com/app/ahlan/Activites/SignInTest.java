/*
 * Three tests on the sign-in screen, each starting the test backend first. signIn builds the
 * screen, enters TestSupport.EMAIL with the given password and taps the button, then returns the
 * activity for the waits. The first test checks the stored user and the drawer, the second checks
 * that a refused password stores nothing, and the third points the backend address at a closed
 * port so the code resend fails.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.app.ahlan.Fragments.SignInFragment;
import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.menu.ActivityDashboard;
import com.app.ahlan.menu.DrawerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

// Sign in with the seeded user; a wrong password shows the backend's message; opened from the
// cart it shows its checkout row, and a code resend that can't reach the backend ends its spinner
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private RestaurantSignInSignUpActivity signIn(String password) {
        RestaurantSignInSignUpActivity activity = Robolectric.buildActivity(RestaurantSignInSignUpActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_email)).setText(TestSupport.EMAIL);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.sign_in_btn).performClick();
        return activity;
    }

    @Test
    public void signInStoresTheUserAndTheDrawerShowsIt() {
        TestSupport.startBackend();
        // The dashboard is built before signing in and read again afterwards, so its drawer must
        // follow the stored login without being rebuilt.
        ActivityDashboard home = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        TestSupport.waitFor(() -> DrawerTest.labels(home).contains("Invite Friends"));
        assertFalse(DrawerTest.labels(home).contains("Log Out"));

        RestaurantSignInSignUpActivity activity = signIn(TestSupport.PASSWORD);
        // The screen closes only after a successful sign-in.
        TestSupport.waitFor(activity::isFinishing);

        LoginPrefManager prefs = new LoginPrefManager(activity);
        assertEquals("1", prefs.getStringValue("user_id"));
        assertFalse(prefs.getStringValue("user_token").isEmpty());
        assertEquals("Demo", prefs.getStringValue("user_first_name"));
        assertEquals(TestSupport.EMAIL, prefs.getStringValue("user_email"));
        // The password is not kept: login_password stays an empty string.
        assertEquals("", prefs.getStringValue("login_password"));
        assertTrue(DrawerTest.labels(home).contains("Log Out"));
    }

    @Test
    public void wrongPasswordShowsTheBackendMessage() {
        TestSupport.startBackend();
        RestaurantSignInSignUpActivity activity = signIn("wrong-password");
        // Waits for any toast, then checks that its text is the backend's message.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Invalid email or password", ShadowToast.getTextOfLatestToast());
        // A refused sign-in leaves the token empty.
        assertEquals("", new LoginPrefManager(activity).getStringValue("user_token"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void fromTheCartAndAnUnreachableResend() throws Exception {
        TestSupport.startBackend();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantSignInSignUpActivity.class).putExtra("FromMycart", true);
        RestaurantSignInSignUpActivity activity = Robolectric.buildActivity(RestaurantSignInSignUpActivity.class, intent).setup().get();
        // The FromMycart extra shows the mobile checkout row.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutMobileCheckout).getVisibility());

        SignInFragment fragment = (SignInFragment) activity.getSupportFragmentManager().findFragmentById(R.id.signContainer);
        String backend = System.getProperty("ahlan.backend");
        int closedPort;
        // Binding port 0 takes a free port from the system. Closing the socket at the end of the
        // try leaves nothing listening there, so a connection to it fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // The address is swapped only for the resend, and the finally block puts the saved value
        // back for later tests.
        System.setProperty("ahlan.backend", "http://localhost:" + closedPort + "/");
        try {
            fragment.SentOTPRequestMethod();
            // Right after the call, the latest dialog is the spinner. Waiting for it to close
            // shows that a failed request still ends it.
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertTrue(spinner.isShowing());
            TestSupport.waitFor(() -> !spinner.isShowing());
        } finally {
            System.setProperty("ahlan.backend", backend);
        }
    }
}
