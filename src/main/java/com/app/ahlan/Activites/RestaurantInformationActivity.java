/*
 * Shows an outlet's cuisine, delivery time, minimum order, delivery fee and open state, all read
 * from the "vendor_detail" extra. Amounts are formatted with the stored currency settings.
 */
package com.app.ahlan.Activites;

import android.os.Bundle;
import android.widget.TextView;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.StoInfoOutletDetails;

/**
 * The outlet's information, from the "vendor_detail" the menu screen passes.
 */
public class RestaurantInformationActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_information);
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        StoInfoOutletDetails detail = (StoInfoOutletDetails) getIntent().getSerializableExtra("vendor_detail");
        ((TextView) findViewById(R.id.textViewTitle)).setText(detail.getOutletName());
        ((TextView) findViewById(R.id.textViewCuisine)).setText(detail.getCuisineName());
        ((TextView) findViewById(R.id.textViewDeliveryTime)).setText(getString(R.string.info_delivery_time_txt, detail.getDeliveryTime()));
        ((TextView) findViewById(R.id.textViewMinimumOrder)).setText(getString(R.string.info_minimum_order_txt,
                loginPrefManager.getFormatCurrencyValue(detail.getMinimumOrderAmount())));
        ((TextView) findViewById(R.id.textViewDeliveryFee)).setText(getString(R.string.info_delivery_fee_txt,
                loginPrefManager.getFormatCurrencyValue(detail.getDeliveryCostFixed())));
        ((TextView) findViewById(R.id.textViewOpenStatus)).setText(detail.getOpenRestaurant() == 0
                ? (getLocale().getLanguage().equals("en") ? detail.getClosedTextEnglish() : detail.getClosedTextArabic())
                : getString(R.string.info_open_txt));
    }
}
