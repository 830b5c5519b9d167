/*
 * Shows a dialog that asks for the one-time code and sends it to verifyOtp, along with the stored
 * language code and user id. The mobile number shown and the ids sent are read from
 * LoginPrefManager, so they must be stored before the dialog is built. When the body reports 200,
 * the dialog dismisses itself and then calls the listener registered through
 * CallSignInOTPVerifiedInterface, if one is set. Any other code shows the server's message as a
 * toast.
 */
package com.app.ahlan.CustomViews;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.app.ahlan.R;
import com.app.ahlan.RequestModels.CommonResponse;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Asks for the code sent to the stored user_mobile and verifies it for user_id */
public class SignInOTPDialogView extends Dialog {

    /**
     * Null until CallSignInOTPVerifiedInterface is called; a success before then only dismisses
     * the dialog.
     */
    private SignInOTPDialogInterface signInOTPDialogInterface;

    public SignInOTPDialogView(Context context) {
        super(context);
        setContentView(R.layout.dialog_sign_in_otp);
        LoginPrefManager loginPrefManager = new LoginPrefManager(context);
        EditText editTextOtp = findViewById(R.id.editTextOtp);
        ((TextView) findViewById(R.id.textViewOtpSent)).setText(context.getString(R.string.otp_sent_to, loginPrefManager.getStringValue("user_mobile")));
        findViewById(R.id.textViewCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.buttonVerify).setOnClickListener(v -> {
            String otp = editTextOtp.getText().toString().trim();
            // A blank or whitespace-only entry stops here with a field error, and no request is
            // sent.
            if (otp.isEmpty()) {
                editTextOtp.setError(context.getString(R.string.err_msg_otp));
                return;
            }
            APIService apiService = Webdata.getRetrofit().create(APIService.class);
            apiService.verifyOtp(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"), otp).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    // A null body, as Retrofit gives for a non-2xx reply, is ignored, and the
                    // dialog stays open without a message.
                    if (response.body() == null)
                        return;
                    if (response.body().getResponse().getHttpCode() == 200) {
                        dismiss();
                        if (signInOTPDialogInterface != null)
                            signInOTPDialogInterface.OTPVerifiedSuccessMethod();
                    } else {
                        Toast.makeText(context, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                // On a transport failure nothing happens; the dialog stays open and Verify can be
                // tapped again.
                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                }
            });
        });
    }

    public void CallSignInOTPVerifiedInterface(SignInOTPDialogInterface signInOTPDialogInterface) {
        this.signInOTPDialogInterface = signInOTPDialogInterface;
    }

    public interface SignInOTPDialogInterface {
        void OTPVerifiedSuccessMethod();
    }
}
