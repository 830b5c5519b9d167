/*
 * Shows the signed-in user's credit screen. onCreate binds the views, fills in the name and email
 * from LoginPrefManager, loads a language-dependent CMS page into the WebView, wires the back
 * button and then calls getData. getData asks the API in the background for the user's credit,
 * passing the stored language code and user id. When the reply carries code 200, it fills the four
 * credit text views; until then, or on failure, they keep what the layout gives them.
 */
package com.app.ahlan.Activites;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.AhlanCredit.AhlanCreditResponse;
import com.app.ahlan.R;
import com.app.ahlan.Utils.LocaleManager;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AhlanCreditActivity extends LocalizationActivity {

    Context context;
    public WebView webviewAhlanCredit;

    public TextView textViewAccountCredit, textViewAccountCredit1, textViewExpiringPoints, textViewExpiringDate;

    public TextView my_accounts_name_txt_view, my_accounts_email_txt_view;

    public LoginPrefManager loginPrefManager;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ahlan_credit);
        context = this;
        loginPrefManager = new LoginPrefManager(context);
        my_accounts_name_txt_view = findViewById(R.id.my_accounts_name_txt_view);
        my_accounts_email_txt_view = findViewById(R.id.my_accounts_email_txt_view);

        textViewAccountCredit = findViewById(R.id.textViewAccountCredit);
        textViewAccountCredit1 = findViewById(R.id.textViewAccountCredit1);
        textViewExpiringPoints = findViewById(R.id.textViewExpiringPoints);
        textViewExpiringDate = findViewById(R.id.textViewExpiringDate);
        webviewAhlanCredit = findViewById(R.id.webviewAhlanCredit);
        my_accounts_name_txt_view.setText(loginPrefManager.getStringValue("user_first_name") + " " + loginPrefManager.getStringValue("user_last_name"));
        my_accounts_email_txt_view.setText(loginPrefManager.getStringValue("user_email"));
        // CMS page id: 1 for English, 2 otherwise
        int cmsPageId = 2;
        // Any language other than exactly "en" selects page 2; for example "ar" leaves cmsPageId
        // at 2.
        if (LocaleManager.getLanguagePref(AhlanCreditActivity.this).equals("en")) {
            cmsPageId = 1;
        } else {
            cmsPageId = 2;
        }

        webviewAhlanCredit.loadUrl("https://cms.example/mob-cms/credit/" + cmsPageId);
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        getData();
    }





    public void getData() {

        try {

            APIService apiInterface = Webdata.getRetrofit().create(APIService.class);

            // Both arguments come from preferences; the user id is joined with an empty string so
            // a String is always passed.
            Call<AhlanCreditResponse> call = apiInterface.getAhlanCredit(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id") + "");

            // enqueue returns at once, and Retrofit on Android delivers these callbacks on the
            // main thread, which is why they can write to the views directly.
            call.enqueue(new Callback<AhlanCreditResponse>() {
                               @Override
                               public void onResponse(Call<AhlanCreditResponse> call, Response<AhlanCreditResponse> response) {
                                   try {
                                       Log.e("onResponse", "" + response.raw().toString());
                                       // The code inside the body is checked, not the HTTP status;
                                       // a null getResponse() or getAhlanCredit() throws here and
                                       // is only logged by the catch below.
                                       if (response.body() != null && response.body().getResponse().getHttpCode() == 200) {
                                               // The balance is shown twice, raw here and through
                                               // getFormatCurrencyValue in the next view; the
                                               // expiring-points view gets the amount field and the
                                               // expiring-date view gets points_to_expire.
                                               textViewAccountCredit.setText(response.body().getResponse().getAhlanCredit().getBalance());
                                               textViewAccountCredit1.setText(loginPrefManager.getFormatCurrencyValue(response.body().getResponse().getAhlanCredit().getBalance()));
                                               textViewExpiringPoints.setText(loginPrefManager.getFormatCurrencyValue(response.body().getResponse().getAhlanCredit().getAmount()));
                                               textViewExpiringDate.setText(response.body().getResponse().getAhlanCredit().getPoints_to_expire());
                                       }
                                   } catch (Exception e) {
                                       Log.e("Exception", "" + e.getMessage());
                                   }
                               }

                               // Network and parsing failures do nothing, so the credit views keep
                               // their layout values.
                               @Override
                               public void onFailure(Call<AhlanCreditResponse> call, Throwable t) {

                               }
                           }
            );
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());

        }
    }
}
