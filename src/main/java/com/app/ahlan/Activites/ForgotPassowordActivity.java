/*
 * Checks the entered email and sends a password reset request for it. The reply's message is
 * shown, and only an http code of 200 inside the body closes the screen. On any other outcome the
 * screen stays open, so the user can correct the email and send again.
 */
package com.app.ahlan.Activites;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.CommonResponse;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Asks the backend to reset the password of the account with the given email */
public class ForgotPassowordActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        TextInputLayout inputLayoutEmail = findViewById(R.id.input_layout_email);
        EditText inputEmail = findViewById(R.id.input_email);
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.textViewTitle)).setText(R.string.forgot_password_title);
        findViewById(R.id.buttonSubmit).setOnClickListener(v -> {
            String email = inputEmail.getText().toString().trim();
            // The whole trimmed text must match Patterns.EMAIL_ADDRESS. An empty field fails as
            // well, and nothing is sent.
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                inputLayoutEmail.setError(getString(R.string.err_msg_valid_email));
                return;
            }
            // Clears the error left by an earlier bad attempt before the request goes out.
            inputLayoutEmail.setErrorEnabled(false);
            progressDialog.show();
            APIService apiService = Webdata.getRetrofit().create(APIService.class);
            apiService.forgotPassword(loginPrefManager.getStringValue("Lang_code"), email).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    progressDialog.dismiss();
                    // Retrofit gives a null body for a non-2xx reply. The dialog is already
                    // dismissed and no message is shown.
                    if (response.body() == null)
                        return;
                    Toast.makeText(ForgotPassowordActivity.this, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    if (response.body().getResponse().getHttpCode() == 200)
                        finish();
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // A network failure only closes the dialog. The screen stays, with no message.
                    progressDialog.dismiss();
                }
            });
        });
    }
}
