/*
 * Shows a titled web page, taking its title and address from the "title" and "link" intent extras.
 */
package com.app.ahlan.Activites;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;

/** A content page: its title and the web page at its link */
public class PageDetailActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_detail);
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.textViewTitle)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // The address from the "link" extra is loaded as given, with the WebView's default
        // settings.
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
