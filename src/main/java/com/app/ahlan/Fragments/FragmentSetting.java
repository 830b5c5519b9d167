/*
 * Builds the settings screen from a drawer header and a RecyclerView. The RecyclerView's rows are
 * three localized labels handed to SettingsAdapter together with this fragment.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Adapters.SettingsAdapter;
import com.app.ahlan.R;
import com.app.ahlan.menu.ActivityDashboard;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Settings: language, terms and privacy, in the order SettingsAdapter handles them.
 */
public class FragmentSetting extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_setting, container, false);
        ImageView imageViewMenu = rootView.findViewById(R.id.imageViewBack);
        imageViewMenu.setImageResource(R.drawable.ic_menu);
        imageViewMenu.setOnClickListener(v -> ActivityDashboard.openDrawer());
        ((TextView) rootView.findViewById(R.id.textViewTitle)).setText(getString(R.string.settings_title_txt));
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerViewSettings);
        // A LinearLayoutManager with its default orientation lists the rows vertically, one per
        // label.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The labels go in as a mutable ArrayList in the order language, terms, privacy. The
        // fragment is passed as the third argument, so the adapter holds a reference to its host.
        recyclerView.setAdapter(new SettingsAdapter(getContext(), new ArrayList<>(Arrays.asList(getString(R.string.settings_language_txt),
                getString(R.string.terms_conditions_tit_txt), getString(R.string.privacy_policy_tit_txt))), this));
        return rootView;
    }
}
