/*
 * Collects sign-up details (names, email, password, country code and phone, plus an optional
 * invite code), checks them on the device and posts them to the sign-up endpoint through Retrofit.
 * onCreateView binds the views and sets the country picker language from the stored locale. It
 * also wires the button to ForSignUpRequest and calls getData, which asks the homepage endpoint
 * whether the invite-code field should be shown. ForSignUpRequest runs the validate methods, each
 * of which returns true when its field is invalid, and calls APIRequestForSignUp only when every
 * check passes. A 200 reply stores the returned user fields in LoginPrefManager and opens
 * OtpActivity, and both requests share one progress dialog.
 */
package com.app.ahlan.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.app.ahlan.Activites.OtpActivity;
import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.app.ahlan.Models.home.HomepageResponse;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.SignUpresponse;
import com.app.ahlan.RequestModels.Signup;
import com.app.ahlan.Utils.LocaleManager;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.Utils.ServerUtility;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment {

    private Context context;
    /**
     * Holds the inner response object of the last successful sign-up, whose fields are then copied
     * into preferences.
     */
    private SignUpresponse signUpresponse;
    private EditText input_phone,input_email,input_password,input_first_name,input_last_name;
    /**
     * Set to an empty string by ForSignUpRequest just before each request and sent as the gender
     * argument.
     */
    private String gender_value;
    /**
     * Shared by the homepage request and the sign-up request; each callback dismisses it only
     * while the host activity exists and is not finishing.
     */
    private DDProgressBarDialog progressDialog;
    private LoginPrefManager loginPrefMananger;

    /**
     * Optional invite code, sent trimmed as the last sign-up argument; getData shows or hides the
     * layout that holds it.
     */
    private EditText inviteFriend;
    RelativeLayout inviteFriendLayout;
    private TextInputLayout input_layout_email,input_layout_password,input_layout_first_name,input_layout_last_name,input_layout_phone;
    CountryCodePicker ccp_mobile;

    public SignUpFragment() {

    }

    /**
     * Null or empty input fails before the regex runs; otherwise the whole string must match
     * Android's EMAIL_ADDRESS pattern.
     */
    private static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.restaurant_signup, container, false);
        context = getActivity();
        loginPrefMananger = new LoginPrefManager(getContext());

        progressDialog = Webdata.getProgressBarDialog(context);
        inviteFriendLayout=rootView.findViewById(R.id.inviteFriendLayout);
        Button sign_in_btn = rootView.findViewById(R.id.sign_in_btn);
        input_layout_email = rootView.findViewById(R.id.input_layout_email);
        input_layout_password = rootView.findViewById(R.id.input_layout_password);
        input_layout_first_name = rootView.findViewById(R.id.input_layout_first_name);
        input_layout_last_name = rootView.findViewById(R.id.input_layout_last_name);
        input_layout_phone = rootView.findViewById(R.id.input_layout_phone);
        input_email = rootView.findViewById(R.id.input_email);
        input_password = rootView.findViewById(R.id.input_password);

        inviteFriend = rootView.findViewById(R.id.inviteFriend);

        ccp_mobile=rootView.findViewById(R.id.ccp_mobile);
        // The picker language follows the stored app language: "ar" selects Arabic and any other
        // value selects English.
        if (LocaleManager.getLanguagePref(getContext()).equals("ar")){
            ccp_mobile.changeDefaultLanguage(CountryCodePicker.Language.ARABIC);
        }else {
            ccp_mobile.changeDefaultLanguage(CountryCodePicker.Language.ENGLISH);
        }
        input_phone = rootView.findViewById(R.id.input_phone);
        input_first_name = rootView.findViewById(R.id.input_first_name);
        input_last_name = rootView.findViewById(R.id.input_last_name);

        // Only the "en" preference aligns the phone field to the view start; other languages keep
        // the alignment set by the layout.
        if (LocaleManager.getLanguagePref(context).equals("en")){
            input_phone.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
        sign_in_btn.setOnClickListener(v -> {
            ForSignUpRequest();
        });
        // Runs on every view creation, so the invite-field visibility is fetched again each time
        // the view is rebuilt.
        getData();
        return rootView;
    }
    /**
     * Returns true when the phone is invalid, like the other validators. Spaces are stripped
     * before counting, so "12 345 67" becomes "1234567", 7 characters, and fails the 8-character
     * minimum; on success the error is cleared.
     */
    private boolean validateMobileNumber() {
        if (input_phone.getText().toString().trim().replaceAll(" ", "").length() < 8) {
            input_layout_phone.setError(getString(R.string.err_msg_mobile));
            requestFocus(input_phone);
            return true;
        } else {
            input_layout_phone.setErrorEnabled(false);
        }
        return false;
    }

    /**
     * Each validator both reports and displays: true means its field is invalid, an error is set
     * on its layout and focus moves there. The else-if chain checks first name, last name, email,
     * password, then mobile, and returns at the first invalid field, so the request goes out only
     * when every check returns false.
     */
    private void ForSignUpRequest() {
        if (validateMobileNumber() && validatePassword() && validateEmail() && validateLastName() && validateFirstName()){
            return;
        }else if (validateFirstName()) {
            return;
        } else if (validateLastName()) {
            return;
        } else if (validateEmail()) {
            return;
        } else if (validatePassword()) {
            return;
        } else if (validateMobileNumber()) {
            return;
        }

        // Gender is not collected on this screen, so the request always receives an empty value.
        gender_value = "";

        APIRequestForSignUp();

    }

    private void APIRequestForSignUp(){

        try {
            // The dialog stays up until one of the callbacks below dismisses it.
            if (progressDialog != null) {
                progressDialog.show();
            }
            APIService apiService = Webdata.getRetrofit().create(APIService.class);
            // Arguments are positional: names, email and password are trimmed, then come the
            // country code with its plus sign and the full mobile number. The number is that code
            // joined to the phone text with all whitespace removed, so "+971" and "50 123 4567"
            // give "+971501234567". Language, device id and device token come from stored
            // preferences.
            Call<Signup> signUpCall = apiService.signup_user_without_prof_img_call(input_first_name.getText().toString().trim(), input_last_name.getText().toString().trim(), input_email.getText().toString().trim(), input_password.getText().toString().trim(),
                    ""+ccp_mobile.getSelectedCountryCodeWithPlus(), ccp_mobile.getSelectedCountryCodeWithPlus()+input_phone.getText().toString().replaceAll("\\s+", ""), gender_value, "1","" + getString(R.string.login_type), loginPrefMananger.getStringValue( "Lang_code"),"0", "" + getString(R.string.user_type_normal), loginPrefMananger.getStringValue("device_id"),loginPrefMananger.getStringValue("device_token"),inviteFriend.getText().toString().trim());
            signUpCall.enqueue(new Callback<Signup>() {
                @Override
                public void onResponse(Call<Signup> call, Response<Signup> response) {
                    try {
                        // Dismissal is skipped when the activity is gone or finishing, because the
                        // dialog belongs to that activity's window.
                        if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                            progressDialog.dismiss();
                        }
                        // Success is judged by the HTTP code inside the body's response object,
                        // not by the transport status; a null body falls through to the else
                        // branch and shows nothing.
                        if (response.body()!=null && response.body().getResponse().getHttpCode() == 200) {
                            signUpresponse = response.body().getResponse();
                            Log.e("getUserId", "" + response.body().getResponse().getUserId());
                            // The user id is written under both temp_user_id and user_id, then
                            // user_id is written again with the same value from the same object.
                            loginPrefMananger.setStringValue("temp_user_id", "" + response.body().getResponse().getUserId());
                            loginPrefMananger.setStringValue("user_id", String.valueOf(response.body().getResponse().getUserId()));
                            loginPrefMananger.setStringValue("login_email", signUpresponse.getEmail());
                            loginPrefMananger.setStringValue("user_id", String.valueOf(signUpresponse.getUserId()));
                            loginPrefMananger.setStringValue("user_token", signUpresponse.getToken());
                            loginPrefMananger.setStringValue("user_email", signUpresponse.getEmail());
                            loginPrefMananger.setStringValue("user_name", signUpresponse.getName());
                            loginPrefMananger.setStringValue("user_first_name", signUpresponse.getFirstName());
                            loginPrefMananger.setStringValue("user_last_name", signUpresponse.getLastName());
                            loginPrefMananger.setStringValue("user_mobile", signUpresponse.getMobile());
                            loginPrefMananger.setStringValue("user_type", getString(R.string.user_type_normal));
                            loginPrefMananger.setStringValue("login_type", getString(R.string.sign_up_login));
                            // OtpActivity receives the OTP and the mobile number returned by the
                            // server, not the number the user typed.
                            String otp = response.body().getResponse().getOtp();
                            Intent otp_intent = new Intent(context, OtpActivity.class);
                            otp_intent.putExtra("mobileNumber",response.body().getResponse().getMobile());
                            otp_intent.putExtra("otp",otp);
                            startActivity(otp_intent);

                        } else {
                            if (response.body()!=null){
                                showToast(response.body().getResponse().getMessage());
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while reading the body, such as a null nested response, is
                        // logged and the screen stays as it is.
                        Log.e("errorResponse", e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<Signup> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                        progressDialog.dismiss();
                    }
                    // isAdded guards getString, which needs the fragment to be attached to its
                    // activity.
                    if (isAdded()) showToast(getString(R.string.request_failed));
                }
            });
        } catch (Exception e) {

        }
    }
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
    /**
     * Fails only when the last name is blank after trimming; any non-blank text passes.
     */
    private boolean validateLastName() {
        if (input_last_name.getText().toString().trim().isEmpty()) {
            input_layout_last_name.setError(getString(R.string.err_msg_last_name));
            requestFocus(input_last_name);
            return true;
        } else {
            input_layout_last_name.setErrorEnabled(false);
        }
        return false;
    }
    private boolean validateFirstName() {
        if (input_first_name.getText().toString().trim().isEmpty()) {
            input_layout_first_name.setError(getString(R.string.err_msg_first_name));
            requestFocus(input_first_name);
            return true;
        } else {
            input_layout_first_name.setErrorEnabled(false);
        }
        return false;
    }

    /**
     * The trimmed text must match the email pattern; blank input fails and gets the same message.
     */
    private boolean validateEmail() {
        String email = input_email.getText().toString().trim();
        if (email.isEmpty() || !isValidEmail(email)) {
            input_layout_email.setError(getString(R.string.err_msg_email));
            requestFocus(input_email);
            return true;
        } else {
            input_layout_email.setErrorEnabled(false);
        }
        return false;
    }
    /**
     * Blank input and short input get different messages. The length test counts the untrimmed
     * text, so "ab" (2 characters) fails the 5-character minimum.
     */
    private boolean validatePassword() {
        if (input_password.getText().toString().trim().isEmpty()) {
            input_layout_password.setError(getString(R.string.err_msg_password));
            requestFocus(input_password);
            return true;
        }else if (input_password.getText().toString().length() < 5){
            input_layout_password.setError(getString(R.string.err_msg_password_character));
            requestFocus(input_password);
            return true;
        } else {
            input_layout_password.setErrorEnabled(false);
        }
        return false;
    }

    /**
     * The keyboard is forced visible only when the view actually accepted focus and the fragment
     * is still attached to an activity.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            if (getActivity() != null)
                getActivity().getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The body is empty and super is not called, so this method writes nothing to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    public void UpdateSignUpCallMethod() {
    }
    /**
     * Fetches the homepage settings only to read the maintenance flag and whether the invite-code
     * field should appear.
     */
    private void getData() {
        String user_id = "";
        String language = loginPrefMananger.getStringValue("Lang_code");
        // A stored non-empty token marks a signed-in user, and only then is the stored user id
        // sent. Otherwise user_id stays empty and selects the shorter request below.
        if (loginPrefMananger.getStringValue("user_token") != null && !loginPrefMananger.getStringValue("user_token").isEmpty()) {
            user_id = loginPrefMananger.getStringValue("user_id");
        }
        Log.e("lan", language + ":" + user_id);
        if (progressDialog != null) {
            try {
                progressDialog.show();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }

        }
        APIService apiService = Webdata.getRetrofit().create(APIService.class);
        Callback<HomepageResponse> homepageCallback = new Callback<HomepageResponse>() {

            @Override
            public void onResponse(Call<HomepageResponse> call, Response<HomepageResponse> response) {
                try {
                    if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                        progressDialog.dismiss();
                    }
                    // Maintenance mode "1" redirects away before any other field is read.
                    if (response.body() != null && response.body().getMaintenanceMode().equals("1")) {
                        ServerUtility.redirectMaintenance(getContext());
                    } else {

                        if (response.body() != null && response.body().getResponse() != null && response.body().getResponse().getHttpCode() == 200) {
                            // "ON" in any letter case shows the invite field and any other value
                            // hides it; a non-200 reply leaves the field as the layout defines it.
                            if (response.body().getInviteFriendStatus().equalsIgnoreCase("ON")){
                                inviteFriendLayout.setVisibility(View.VISIBLE);
                            }else {
                                inviteFriendLayout.setVisibility(View.GONE);
                            }

                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }
            }

            @Override
            public void onFailure(Call<HomepageResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    progressDialog.dismiss();
                }
                System.out.println(t.getMessage());
            }
        };
        // There are two getHomepage overloads, one without a user id for guests and one with it
        // for signed-in users. Both send the language and the device's Android release string.
        if (user_id.equals("")) {
            apiService.getHomepage(language, "Android " + Build.VERSION.RELEASE, "Android 9.0.0").enqueue(homepageCallback);
        } else {
            apiService.getHomepage(language, user_id, "Android " + Build.VERSION.RELEASE, "Android 9.0.0").enqueue(homepageCallback);
        }


    }
}
