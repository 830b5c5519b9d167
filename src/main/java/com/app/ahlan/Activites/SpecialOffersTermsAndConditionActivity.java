/*
 * Shows an offer's conditions from the "offerCondition" extra, rendered as HTML.
 */
package com.app.ahlan.Activites;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;

/**
 * An offer's conditions, given as "offerCondition".
 */
public class SpecialOffersTermsAndConditionActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_terms);
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.textViewTitle)).setText(getString(R.string.offer_terms_title_txt));
        String condition = getIntent().getStringExtra("offerCondition");
        ((TextView) findViewById(R.id.textViewConditions)).setText(Html.fromHtml(condition == null ? "" : condition, Html.FROM_HTML_MODE_COMPACT));
    }
}
