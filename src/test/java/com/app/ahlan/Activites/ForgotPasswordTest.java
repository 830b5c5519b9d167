/*
 * Signs up an account with a mixed-case email through the API, then asks for a password reset on
 * the forgot-password screen using the same address in lower case. The screen finishes once the
 * backend answers, and its toast echoes the address as stored at sign-up, which shows the lookup
 * ignored letter case.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Forgot password: the backend is asked to reset by email, found in any letter case
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void anAccountEmailGetsAResetLink() throws Exception {
        TestSupport.startBackend();
        // Retrofit's execute runs synchronously, so the account exists before the screen opens.
        Webdata.getRetrofit().create(APIService.class).signup_user_without_prof_img_call("Mona", "Saleh", "Mona.Saleh@Mail.test", "secret1",
                "+973", "+97366669999", "", "1", "email", "1", "0", "normal", "", "", "").execute();
        ForgotPassowordActivity activity = Robolectric.buildActivity(ForgotPassowordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_email)).setText("mona.saleh@mail.test");
        activity.findViewById(R.id.buttonSubmit).performClick();
        TestSupport.waitFor(activity::isFinishing);

        assertEquals("We sent a reset link to Mona.Saleh@Mail.test", ShadowToast.getTextOfLatestToast());
    }
}
