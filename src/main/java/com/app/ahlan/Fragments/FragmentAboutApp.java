/*
 * Shows the About screen. It inflates the layout, makes the header button open the dashboard
 * drawer, and fills the title and a version line formatted with the build's version name.
 */
package com.app.ahlan.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.ahlan.BuildConfig;
import com.app.ahlan.R;
import com.app.ahlan.menu.ActivityDashboard;

/**
 * About the app: what it does and its version.
 */
public class FragmentAboutApp extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_app, container, false);
        ImageView imageViewMenu = rootView.findViewById(R.id.imageViewBack);
        // The layout's back button is reused: its icon becomes the menu icon, and a click opens
        // the drawer instead of going back.
        imageViewMenu.setImageResource(R.drawable.ic_menu);
        imageViewMenu.setOnClickListener(v -> ActivityDashboard.openDrawer());
        ((TextView) rootView.findViewById(R.id.textViewTitle)).setText(getString(R.string.About_App));
        ((TextView) rootView.findViewById(R.id.textViewVersion)).setText(getString(R.string.about_version_txt, BuildConfig.VERSION_NAME));
        return rootView;
    }
}
