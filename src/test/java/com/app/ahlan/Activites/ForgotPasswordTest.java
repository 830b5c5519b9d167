package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// Forgot password: the backend is asked to reset by email
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void anAccountEmailGetsAResetLink() {
        TestSupport.startBackend();
        ForgotPassowordActivity activity = Robolectric.buildActivity(ForgotPassowordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_email)).setText(TestSupport.EMAIL);
        activity.findViewById(R.id.buttonSubmit).performClick();
        TestSupport.waitFor(activity::isFinishing);

        assertEquals("We sent a reset link to " + TestSupport.EMAIL, ShadowToast.getTextOfLatestToast());
    }
}
