/*
 * Hosts either the sign-in or the sign-up form in one container, chosen by the "isFromSignUp"
 * extra. The toolbar title is set to match the form. Sign-in receives this activity's extras as
 * its arguments and this activity as its callback. When sign-in reports success, the activity
 * closes.
 */
package com.app.ahlan.Activites;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.ahlan.Fragments.SignInFragment;
import com.app.ahlan.Fragments.SignUpFragment;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;

/** Hosts SignInFragment, or SignUpFragment when started with isFromSignUp */
public class RestaurantSignInSignUpActivity extends LocalizationActivity implements SignInFragment.SignInInterface {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_sign_up);
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        boolean isFromSignUp = getIntent().getBooleanExtra("isFromSignUp", false);
        ((TextView) findViewById(R.id.textViewTitle)).setText(isFromSignUp ? R.string.create_account : R.string.signIn);
        // A fragment is added only on the first creation. After a rotation or recreation, the
        // fragment manager restores the existing one, so a second copy is not stacked in the
        // container.
        if (savedInstanceState == null) {
            Fragment fragment;
            if (isFromSignUp) {
                fragment = new SignUpFragment();
            } else {
                SignInFragment signInFragment = new SignInFragment();
                // The whole intent's extras are passed on, so whatever the starter put in the
                // intent reaches the sign-in form.
                signInFragment.setArguments(getIntent().getExtras());
                signInFragment.UpdateSignInCallMethod(this);
                fragment = signInFragment;
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.signContainer, fragment).commit();
        }
    }

    @Override
    public void UpdateSignInMethod() {
        // Called by the sign-in fragment through SignInInterface; closing here returns the user to
        // the screen that opened sign-in.
        finish();
    }
}
