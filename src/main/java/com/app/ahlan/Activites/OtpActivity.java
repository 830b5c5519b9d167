/*
 * Checks the one-time code the user types and can ask the server to send a new one. The
 * "mobileNumber" extra is used only for the "sent to" line. Both the verify and resend requests
 * take the stored user id, and resend also takes the stored "user_mobile" value. A progress dialog
 * is shown while either request runs. Once the server accepts the code, other screens are notified
 * through a local broadcast and the dashboard replaces the whole task.
 */
package com.app.ahlan.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.CommonResponse;
import com.app.ahlan.RequestModels.RegNewOTPReq;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.app.ahlan.menu.ActivityDashboard;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Verifies the code sent to the user's mobile (extra mobileNumber) after sign up or sign in */
public class OtpActivity extends LocalizationActivity {

    private EditText editTextOtp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        editTextOtp = findViewById(R.id.editTextOtp);
        ((TextView) findViewById(R.id.textViewOtpSent)).setText(getString(R.string.otp_sent_to, getIntent().getStringExtra("mobileNumber")));
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.textViewTitle)).setText(R.string.verify);
        findViewById(R.id.buttonVerify).setOnClickListener(v -> verify());
        findViewById(R.id.textViewResend).setOnClickListener(v -> resend());
    }

    private void verify() {
        // The code is trimmed, so input made only of spaces counts as empty.
        String otp = editTextOtp.getText().toString().trim();
        // An empty code shows an error on the field and returns before any request or progress
        // dialog starts.
        if (otp.isEmpty()) {
            editTextOtp.setError(getString(R.string.err_msg_otp));
            return;
        }
        progressDialog.show();
        APIService apiService = Webdata.getRetrofit().create(APIService.class);
        apiService.verifyOtp(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"), otp).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                progressDialog.dismiss();
                // With no body there is nothing to report: the dialog is already dismissed and the
                // user stays on this screen.
                if (response.body() == null)
                    return;
                // The server's message is shown whether or not the code was accepted.
                Toast.makeText(OtpActivity.this, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                if (response.body().getResponse().getHttpCode() == 200) {
                    // Sent before the dashboard starts, so any screen registered locally for
                    // "updateView" can refresh while it is still alive.
                    LocalBroadcastManager.getInstance(OtpActivity.this).sendBroadcast(new Intent("updateView"));
                    Intent intent = new Intent(OtpActivity.this, ActivityDashboard.class);
                    // NEW_TASK together with CLEAR_TASK removes every activity in the current
                    // task. As a result, Back from the dashboard cannot return to this screen or
                    // to the sign-in screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // A network failure only closes the dialog; no message is shown and the entered
                // code is kept for another try.
                progressDialog.dismiss();
            }
        });
    }

    private void resend() {
        progressDialog.show();
        APIService apiService = Webdata.getRetrofit().create(APIService.class);
        // Resending uses the mobile number stored in preferences, not the "mobileNumber" extra
        // shown on screen.
        apiService.RegReSendOTPReq(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"), loginPrefManager.getStringValue("user_mobile")).enqueue(new Callback<RegNewOTPReq>() {
            @Override
            public void onResponse(Call<RegNewOTPReq> call, Response<RegNewOTPReq> response) {
                progressDialog.dismiss();
                // Only the server's message is shown; the entered code and the screen state are
                // left as they are.
                if (response.body() != null)
                    Toast.makeText(OtpActivity.this, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<RegNewOTPReq> call, Throwable t) {
                progressDialog.dismiss();
            }
        });
    }
}
