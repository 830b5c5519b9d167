/*
 * fill builds the sign-in screen in sign-up mode through the isFromSignUp extra, fills all five
 * fields and taps the button. The tests make each email unique with System.nanoTime, so it never
 * matches a user already in the backend state. The first test checks the OTP intent and the stored
 * user. The second checks the last-name error and that the backend holds no user with that email.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

// Sign up creates the user and opens the OTP screen; an invalid field is refused before any request
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    private RestaurantSignInSignUpActivity fill(String email, String lastName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestaurantSignInSignUpActivity.class);
        intent.putExtra("isFromSignUp", true);
        RestaurantSignInSignUpActivity activity = Robolectric.buildActivity(RestaurantSignInSignUpActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.input_first_name)).setText("Sara");
        ((EditText) activity.findViewById(R.id.input_last_name)).setText(lastName);
        ((EditText) activity.findViewById(R.id.input_email)).setText(email);
        ((EditText) activity.findViewById(R.id.input_password)).setText("secret1");
        ((EditText) activity.findViewById(R.id.input_phone)).setText("3344 5566");
        // The same sign_in_btn button submits the sign-up form.
        activity.findViewById(R.id.sign_in_btn).performClick();
        return activity;
    }

    @Test
    public void signUpCreatesTheUserAndOpensOtp() {
        TestSupport.startBackend();
        RestaurantSignInSignUpActivity activity = fill("sara" + System.nanoTime() + "@ahlan.test", "Ali");
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // receives it.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent otp = shadowOf(activity).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), otp.getComponent().getClassName());
        // The phone was typed as "3344 5566". The extra ends in "33445566", so the space is
        // dropped, and the check allows anything before the digits.
        assertTrue(otp.getStringExtra("mobileNumber").endsWith("33445566"));
        LoginPrefManager prefs = new LoginPrefManager(activity);
        assertFalse(prefs.getStringValue("user_id").isEmpty());
        // The new user's id differs from "1", the seeded user's id in SignInTest.
        assertNotEquals("1", prefs.getStringValue("user_id"));
        assertEquals("Sara", prefs.getStringValue("user_first_name"));
        assertEquals("", prefs.getStringValue("login_password"));
    }

    @Test
    public void anEmptyLastNameIsRefusedBeforeAnyRequest() {
        TestSupport.startBackend();
        String email = "nolast" + System.nanoTime() + "@ahlan.test";
        RestaurantSignInSignUpActivity activity = fill(email, "");
        // When no request is sent there is nothing to wait for, so waitFor only lets 500 ms pass
        // before the checks.
        long end = System.currentTimeMillis() + 500;
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);

        assertEquals(activity.getString(R.string.err_msg_last_name),
                ((TextInputLayout) activity.findViewById(R.id.input_layout_last_name)).getError().toString());
        // Nothing was started, so no OTP screen opened.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        // the backend knows no such user
        for (JsonElement user : BackendServer.state().getAsJsonArray("users"))
            assertNotEquals(email, user.getAsJsonObject().get("email").getAsString());
    }
}
