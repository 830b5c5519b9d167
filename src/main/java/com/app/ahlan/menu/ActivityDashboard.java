/*
 * Sets up the start screen. It keeps the drawer in a static field for the static open and close
 * helpers, assigns a random device id when none is stored, and installs both fragments only on a
 * fresh start.
 */
package com.app.ahlan.menu;

import android.os.Bundle;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;

import java.util.UUID;

/**
 * The start screen: the home (FragmentDashboard) in R.id.container and the menu (FragmentDrawer)
 * in the drawer pane
 */
public class ActivityDashboard extends LocalizationActivity {

    /**
     * This field is static so that openDrawer and closeDrawer can reach it. Each onCreate replaces
     * it, so those helpers work only after onCreate has run.
     */
    public static DrawerLayout drawer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        drawer = findViewById(R.id.drawer_layout);
        // A new random UUID is saved only while the stored id is empty, so later launches keep the
        // first one.
        if (loginPrefManager.getStringValue("device_id").isEmpty())
            loginPrefManager.setStringValue("device_id", UUID.randomUUID().toString());
        // When the activity is recreated, the fragment manager restores both fragments itself, so
        // adding them again would stack duplicates.
        if (savedInstanceState == null) {
            FragmentDashboard dashboard = new FragmentDashboard();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isForOrder", getIntent().getBooleanExtra("isForOrder", false));
            dashboard.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.drawer_pane, new FragmentDrawer())
                    .replace(R.id.container, dashboard)
                    .commit();
        }
    }

    public static void openDrawer() {
        drawer.openDrawer(GravityCompat.START);
    }

    public static void closeDrawer() {
        drawer.closeDrawer(GravityCompat.START);
    }
}
