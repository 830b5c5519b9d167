/*
 * Offers sign-in or sign-up. Both open RestaurantSignInSignUpActivity, which is told the choice
 * through the "isFromSignUp" flag.
 */
package com.app.ahlan.Activites;

import android.content.Intent;
import android.os.Bundle;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;

/** Entry to the account: sign in or create an account */
public class LoginOptionActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_option);
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        findViewById(R.id.buttonSignIn).setOnClickListener(v -> open(false));
        findViewById(R.id.buttonSignUp).setOnClickListener(v -> open(true));
    }

    /**
     * finish() removes this screen, so going back from sign-in skips it.
     */
    private void open(boolean isFromSignUp) {
        Intent intent = new Intent(this, RestaurantSignInSignUpActivity.class);
        intent.putExtra("isFromSignUp", isFromSignUp);
        startActivity(intent);
        finish();
    }
}
