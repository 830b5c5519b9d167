/*
 * Lets the user rate a past order with stars and a comment. The outlet name comes from the
 * "order_details" extra, and the order id from "order_id" is sent with the rating. Submitting with
 * zero stars only shows a prompt. Otherwise the request goes out and the screen closes once the
 * server accepts the rating.
 */
package com.app.ahlan.Activites;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.home.OrdersList;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.CommonResponse;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rates a previous order ("order_id", "order_details"): stars and a comment, sent to the server.
 */
public class RateOrderActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_order);
        ((TextView) findViewById(R.id.textViewTitle)).setText(getString(R.string.rate_order));
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        OrdersList order = (OrdersList) getIntent().getSerializableExtra("order_details");
        // Without "order_details" the outlet name line keeps its layout text; the rating can still
        // be sent.
        if (order != null) ((TextView) findViewById(R.id.textViewRateOutlet)).setText(order.getOutletName());
        RatingBar ratingBar = findViewById(R.id.ratingBarOrder);
        EditText comment = findViewById(R.id.editTextRateComment);
        findViewById(R.id.buttonSubmitRating).setOnClickListener(v -> {
            // Zero stars means no rating was chosen, so nothing is sent.
            if (ratingBar.getRating() == 0) {
                Toast.makeText(this, getString(R.string.select_rating), Toast.LENGTH_SHORT).show();
                return;
            }
            // The rating is cast to int, which drops any fraction: 3.5 stars is sent as "3". Each
            // tap sends a new request, and no progress dialog is shown.
            Webdata.getRetrofit().create(APIService.class).rateOrder(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"),
                    getIntent().getStringExtra("order_id"), "" + (int) ratingBar.getRating(), comment.getText().toString().trim()).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    // With no body, the screen stays open and shows nothing.
                    if (response.body() == null) return;
                    Toast.makeText(RateOrderActivity.this, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    // The server's message is always shown; the screen closes only when the HTTP
                    // code is 200.
                    if (response.body().getResponse().getHttpCode() == 200) finish();
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // A network failure is only printed, and the user can submit again.
                    System.out.println(t.getMessage());
                }
            });
        });
    }
}
