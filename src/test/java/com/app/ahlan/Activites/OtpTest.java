/*
 * Creates fresh accounts through the API, each with an email made unique by System.nanoTime so
 * repeated sign-ups never collide, and reads the OTP the backend returns. The first test gives
 * OtpActivity a wrong code and then the right one, and confirms through a new login that the phone
 * is now marked verified. The second signs in with an unverified account on the sign-in screen,
 * which shows SignInOTPDialogView. Entering the code there finishes the screen and leaves the user
 * id and a token in preferences.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.app.ahlan.CustomViews.SignInOTPDialogView;
import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.app.ahlan.menu.ActivityDashboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The OTP screen verifies the right code with the backend and refuses a wrong one; an unverified
// sign-in verifies in the OTP dialog
@RunWith(RobolectricTestRunner.class)
public class OtpTest {

    @Test
    public void rightCodeVerifiesWrongCodeIsRefused() throws Exception {
        TestSupport.startBackend();
        APIService api = Webdata.getRetrofit().create(APIService.class);
        String email = "omar" + System.nanoTime() + "@ahlan.test";
        var user = api.signup_user_without_prof_img_call("Omar", "Saleh", email, "secret1", "+973", "+97366667777",
                "", "1", "email", "1", "0", "normal", "", "", "").execute().body().getResponse();
        LoginPrefManager prefs = new LoginPrefManager(RuntimeEnvironment.getApplication());
        // The OTP screen reads the user from preferences, so the values are set as a sign-in would
        // set them.
        prefs.setStringValue("user_id", String.valueOf(user.getUserId()));
        prefs.setStringValue("user_mobile", user.getMobile());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpActivity.class);
        intent.putExtra("mobileNumber", user.getMobile());
        intent.putExtra("otp", user.getOtp());
        OtpActivity activity = Robolectric.buildActivity(OtpActivity.class, intent).setup().get();
        EditText code = activity.findViewById(R.id.editTextOtp);

        // Picks a code sure to differ from the real one: "1111" when the real code is "0000",
        // otherwise "0000".
        code.setText(user.getOtp().equals("0000") ? "1111" : "0000");
        activity.findViewById(R.id.buttonVerify).performClick();
        // Waits for any toast, since the verify call answers asynchronously.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        // A refused code starts no screen.
        assertNull(shadowOf(activity).peekNextStartedActivity());

        code.setText(user.getOtp());
        activity.findViewById(R.id.buttonVerify).performClick();
        // Only the right code leads to a started activity, so the test waits for one.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(ActivityDashboard.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A fresh login shows the backend stored the verification, with phone verify "1".
        assertEquals("1", api.login_user(email, "secret1", "email", "normal", "", "", "1").execute().body().getResponse().getPhoneVerify());
    }

    @Test
    public void anUnverifiedSignInAsksForTheCodeThenSignsIn() throws Exception {
        TestSupport.startBackend();
        String email = "huda" + System.nanoTime() + "@ahlan.test";
        var user = Webdata.getRetrofit().create(APIService.class).signup_user_without_prof_img_call("Huda", "Nasser", email, "secret1",
                "+973", "+97366668888", "", "1", "email", "1", "0", "normal", "", "", "").execute().body().getResponse();

        RestaurantSignInSignUpActivity activity = Robolectric.buildActivity(RestaurantSignInSignUpActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_email)).setText(email);
        ((EditText) activity.findViewById(R.id.input_password)).setText("secret1");
        activity.findViewById(R.id.sign_in_btn).performClick();
        // An unverified account gets the OTP dialog instead of being signed in directly.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SignInOTPDialogView);

        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextOtp)).setText(user.getOtp());
        dialog.findViewById(R.id.buttonVerify).performClick();
        TestSupport.waitFor(activity::isFinishing);
        // Verifying through the dialog completes the sign-in and saves the same user id.
        assertEquals(String.valueOf(user.getUserId()), new LoginPrefManager(activity).getStringValue("user_id"));
        assertFalse(new LoginPrefManager(activity).getStringValue("user_token").isEmpty());
    }
}
