/*
 * Runs a sign-in screen. It checks an email-or-phone field and a password, sends them with device
 * data to a Retrofit login call, and on success copies the returned user fields into
 * LoginPrefManager. A verified login then notifies the registered SignInInterface, unless
 * proc_to_check is set, while an unverified phone opens OtpActivity; either way an "updateView"
 * local broadcast follows. A failed login for an unverified phone with a known user id stores that
 * id and mobile, requests a new OTP, shows an OTP dialog, and after verification repeats the same
 * login. The fields, the shared progress dialog and the preference keys written in one callback
 * and read in the next tie these steps together.
 */
package com.app.ahlan.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.ahlan.Activites.ForgotPassowordActivity;
import com.app.ahlan.Activites.OtpActivity;
import com.app.ahlan.Activites.RestaurantSignInSignUpActivity;
import com.app.ahlan.CustomViews.SignInOTPDialogView;
import com.app.ahlan.CustomViews.SignInVerifyDialog;
import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.Login;
import com.app.ahlan.RequestModels.RegNewOTPReq;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.google.android.material.textfield.TextInputLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInFragment extends Fragment implements SignInVerifyDialog.SignInVerifyInterface, SignInOTPDialogView.SignInOTPDialogInterface {
    private Context context;
    private TextInputLayout input_layout_email, input_layout_password;
    private EditText input_email, input_password;
    private DDProgressBarDialog progressDialog;
    /**
     * Read only from the "proc_to_check" argument; when true, a verified login skips the
     * SignInInterface callback.
     */
    private boolean proc_to_check = false;
    private static final int MOBILE_OTP = 666;
    private LoginPrefManager loginPrefMananger;
    /**
     * Stays null until UpdateSignInCallMethod is called, so the success path null-checks it before
     * use.
     */
    private SignInInterface signInInterface;
    /**
     * Hidden unless the arguments carry "FromMycart" as true.
     */
    LinearLayout linearLayoutMobileCheckout;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.restaurant_signin, container, false);
        linearLayoutMobileCheckout = rootView.findViewById(R.id.linearLayoutMobileCheckout);
        // The hosting activity, used for intents, toasts and the local broadcast in the callbacks.
        context = getActivity();
        Bundle extras = getArguments();
        if (extras != null) {
            if(extras.containsKey("proc_to_check"))
            proc_to_check = extras.getBoolean("proc_to_check");
            if (extras.getBoolean("FromMycart", false))
                linearLayoutMobileCheckout.setVisibility(View.VISIBLE);
        }
        loginPrefMananger = new LoginPrefManager(getContext());
        // One dialog per view, shared by both network requests and dismissed in their callbacks
        // and in onDestroyView.
        progressDialog = Webdata.getProgressBarDialog(context);
        Button sign_in_btn = rootView.findViewById(R.id.sign_in_btn);
        input_layout_email = rootView.findViewById(R.id.input_layout_email);
        input_layout_password = rootView.findViewById(R.id.input_layout_password);
        input_email = rootView.findViewById(R.id.input_email);
        input_password = rootView.findViewById(R.id.input_password);
        TextView sign_in_reset_passsword = rootView.findViewById(R.id.sign_in_reset_passsword);
        sign_in_btn.setOnClickListener(v -> {
            ForSignInRequest();
        });
        sign_in_reset_passsword.setOnClickListener(v -> {
            Intent intent = new Intent(context, ForgotPassowordActivity.class);
            context.startActivity(intent);
        });
        // Opens the same sign-in/sign-up activity but with isFromSignUp set, so it can show
        // registration instead.
        rootView.findViewById(R.id.createNewAccount).setOnClickListener(v -> {
                    Intent intent = new Intent(context, RestaurantSignInSignUpActivity.class);
                    intent.putExtra("isFromSignUp", true);
                    context.startActivity(intent);
                }
        );
        return rootView;
    }

    // The validators return true when the field is invalid
    private void ForSignInRequest() {
        // Each validator sets or clears its own error as it runs, so the order matters: with an
        // invalid email the first two tests catch it (validateEmail runs twice), and with a valid
        // email and a 3-character password only the third test catches it. The request is sent
        // only when both validators return false.
        if (validateEmail() && validatePassword()) {
        } else if (validateEmail()) {
        } else if (validatePassword()) {
        } else {
            APIRequestForSignIn();
        }
    }

    private void APIRequestForSignIn() {
        APIService apiInterface = Webdata.getRetrofit().create(APIService.class);
        try {
            // Shown before enqueueing; each callback below dismisses it.
            if (progressDialog != null)
                progressDialog.show();
            Log.e("email", input_email.getText().toString().trim());
            Log.e("login_type", "" + getString(R.string.login_type));
            Log.e("user_type", "" + getString(R.string.user_type_normal));
            Log.e("device_id", loginPrefMananger.getStringValue("device_id"));
            Log.e("device_token", loginPrefMananger.getStringValue("device_token"));
            Log.e("language", loginPrefMananger.getStringValue("Lang_code"));

            // Sends the trimmed email or phone and trimmed password, the login and user type
            // strings, then the device id, device token and language code saved in preferences.
            apiInterface.login_user(input_email.getText().toString().trim(), input_password.getText().toString().trim(), "" + getString(R.string.login_type), getString(R.string.user_type_normal), loginPrefMananger.getStringValue("device_id"), loginPrefMananger.getStringValue("device_token"), loginPrefMananger.getStringValue("Lang_code")).enqueue(new Callback<Login>() {
                @Override
                public void onResponse(Call<Login> call, Response<Login> response) {
                    try {
                        // Dismisses only while the activity is still alive, so a late response
                        // does not touch a finishing window.
                        if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing())
                            progressDialog.dismiss();
                        getActivity().getWindow().
                                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        // The status is the string "200" in the body's inner response, not the
                        // HTTP status; a 2xx reply with another code takes the else branches.
                        if (response.body() != null && response.body().getResponse().getHttpCode().equals("200")) {
                            // Stored as typed, untrimmed, while the request used the trimmed
                            // value.
                            loginPrefMananger.setStringValue("login_email", "" + input_email.getText().toString());
                            loginPrefMananger.setStringValue("user_id", "" + response.body().getResponse().getUserId());
                            loginPrefMananger.setStringValue("user_token", "" + response.body().getResponse().getToken());
                            loginPrefMananger.setStringValue("user_email", "" + response.body().getResponse().getEmail());
                            loginPrefMananger.setStringValue("user_name", "" + response.body().getResponse().getName());
                            loginPrefMananger.setStringValue("user_first_name", "" + response.body().getResponse().getFirstName());
                            loginPrefMananger.setStringValue("user_last_name", "" + response.body().getResponse().getLastName());
                            loginPrefMananger.setStringValue("user_mobile", "" + response.body().getResponse().getMobile());
                            loginPrefMananger.setStringValue("user_type", "" + getString(R.string.user_type_normal));
                            // The stored login type is the sign_up_login string, not the
                            // login_type value sent in the request.
                            loginPrefMananger.setStringValue("login_type", "" + getString(R.string.sign_up_login));
                            // A "0" phone flag sends the user to OtpActivity with the mobile
                            // number and isFromLogin, and the SignInInterface callback is then
                            // skipped.
                            if (response.body().getResponse().getPhoneVerify().equals("0")){
                                Intent intent = new Intent(context,OtpActivity.class);
                                intent.putExtra("mobileNumber",response.body().getResponse().getMobile());
                                intent.putExtra("isFromLogin",true);
                                startActivity(intent);
                            }else if (!proc_to_check && signInInterface != null) {
                                signInInterface.UpdateSignInMethod();
                            }
                            // Runs after either branch above, so listeners refresh even when OTP
                            // entry is still pending.
                            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("updateView"));
                        } else if (response.body() == null) {
                            Toast.makeText(context, getString(R.string.request_failed), Toast.LENGTH_SHORT).show();
                        } else {
                            if (response.body().getResponse().getPhoneVerify() .equals("0"))
                            {
                                // A user id of "0" means no account to send an OTP for, so only
                                // the server message is shown.
                                if (!response.body().getResponse().getUserId().equals("0"))
                                {
                                    // Saved here because SentOTPRequestMethod reads the id and
                                    // mobile back from preferences rather than taking them as
                                    // arguments.
                                    loginPrefMananger.setStringValue("user_mobile", "" + response.body().getResponse().getMobile());
                                    loginPrefMananger.setStringValue("user_id", "" + response.body().getResponse().getUserId());
                                     SentOTPRequestMethod();
                                }else {
                                    Toast.makeText(context,response.body().getResponse().getMessage()+"",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(context, "" + response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the handler is only printed; the user sees no message.
                        System.out.println(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<Login> call, Throwable t) {
                    // Network failures only close the dialog; no toast is shown.
                    if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog so it does not outlive the fragment's view.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    // Email or mobile number validation
    private boolean validateEmail() {
        // Returns true for invalid input. For "abc", both the email and phone checks fail, so the
        // error is set, focus moves here and true is returned.
        String mEmail = input_email.getText().toString().trim();
        if (isValidEmailId(mEmail))
            input_layout_email.setErrorEnabled(false);
        else if (isValidPhoneNumber(mEmail)) {
            input_layout_email.setErrorEnabled(false);
        }else {
            input_layout_email.setError(getString(R.string.err_msg_email));
            requestFocus(input_email);
            return true;
        }
        return false;
    }

    // Email id check
    private boolean isValidEmailId(CharSequence mEmail) {
        // Empty input is rejected before the pattern match.
        if (!TextUtils.isEmpty(mEmail)) {
            return Patterns.EMAIL_ADDRESS.matcher(mEmail).matches();
        } else
            return false;
    }

    // Mobile number check
    private boolean isValidPhoneNumber(CharSequence target) {
       // Anything under 5 characters after trimming fails here, so the pattern match below only
       // sees input with at least 5 characters.
       if(target.toString().trim().length()<5)
            return false;
        else if (!TextUtils.isEmpty(target)) {
            return Patterns.PHONE.matcher(target).matches();
        }

        else
            return false;
    }

    // Password validation
    private boolean validatePassword() {
        // Emptiness is tested on trimmed text but length on raw text: "  ab " (5 characters)
        // passes, while "ab" fails with the character-count error.
        if ((input_password.getText().toString().trim().isEmpty())) {
            input_layout_password.setError(getString(R.string.err_msg_password));
            requestFocus(input_password);
            return true;
        } else if (input_password.getText().toString().length() < 5) {
            input_layout_password.setError(getString(R.string.err_msg_password_character));
            requestFocus(input_password);
            return true;
        } else {
            input_layout_password.setErrorEnabled(false);
        }
        return false;
    }

    private void requestFocus(View view) {
        // The keyboard is forced open only when focus actually moved to the view.
        if (view.requestFocus()) {
            if (getActivity() != null && getActivity().getWindow() != null)
                getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void SentOTPSuccessMethod() {
        // Registers this fragment as the verify callback, so a confirmed code leads to
        // OTPVerifiedSuccessMethod.
        SignInOTPDialogView dialogView = new SignInOTPDialogView(getContext());
        dialogView.CallSignInOTPVerifiedInterface(this);
        dialogView.show();
    }

    public void SentOTPRequestMethod() {
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
            // Reads the user_id and user_mobile keys written just before this method is called
            // from the login callback.
            LoginPrefManager loginPrefManager = new LoginPrefManager(getContext());
            APIService apiInterface = Webdata.getRetrofit().create(APIService.class);
            apiInterface.RegReSendOTPReq(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"), loginPrefManager.getStringValue("user_mobile")).enqueue(new Callback<RegNewOTPReq>() {
                @Override
                public void onResponse(Call<RegNewOTPReq> call, Response<RegNewOTPReq> response) {
                    try {

                        Log.e("onResponse", "" + response.raw().toString());
                        if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
                            progressDialog.dismiss();
                        }
                        // Here the status code is compared as a number, unlike the string
                        // comparison in the login callback.
                        if (response.body() != null && response.body().getResponse().getHttpCode() == 200) {
                            SentOTPSuccessMethod();
                        }
                        // The toast shows on success and failure alike, with the server message or
                        // request_failed when the body is null.
                        showToast(response.body() != null ? response.body().getResponse().getMessage() : getString(R.string.request_failed));
                    } catch (Exception e) {
                        // A parsing or null error still closes the dialog and shows the exception
                        // message.
                        if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
                            progressDialog.dismiss();
                        }
                        Log.e("Exception", "" + e.getMessage());
                        showToast(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<RegNewOTPReq> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing() && isAdded()) {
                        progressDialog.dismiss();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());
        }
    }

    @Override
    public void OTPVerifiedSuccessMethod() {
        // Repeats the login with whatever the fields hold now, which now passes the
        // phone-verification check.
        APIRequestForSignIn();
    }
    private void showToast(String mMessage) {
        Toast.makeText(context, mMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Must be called before a login response arrives for the verified-login callback to fire.
     */
    public void UpdateSignInCallMethod(SignInInterface signInInterface) {
        this.signInInterface = signInInterface;
    }

    /**
     * Builds a one-button message dialog from the alert_dialog_message layout; OK only dismisses
     * it.
     */
    private void showWarningDialog(Context activity, String message) {
        final Dialog mDialog = new Dialog(activity);
        mDialog.setContentView(R.layout.alert_dialog_message);
        TextView text_message = mDialog.findViewById(R.id.textViewMessage);
        TextView text_OK = mDialog.findViewById(R.id.textViewOK);
        mDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.alert_background);
        text_message.setText(message);
        text_OK.setOnClickListener(v -> {
            mDialog.dismiss();
        });
        try {
            // An exception while showing, for example a context that can no longer show windows,
            // is printed instead of thrown.
            mDialog.show();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Implemented by the host to react once a phone-verified login completes.
     */
    public interface SignInInterface {
        void UpdateSignInMethod();
    }
}
