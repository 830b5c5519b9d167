/*
 * Edits the restaurant listing's filters: two checkboxes, a cuisine spinner and a sort radio
 * group. The starting state comes from the intent's offer and open flags, the stored "cuisine"
 * preference and the static selectedIndex. Apply, or Clear after resetting the controls, sends the
 * choice as a local "filter_data" broadcast. The same step saves the cuisine and sort choice for
 * the next opening and closes the screen.
 */
package com.app.ahlan.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.home.CuisineList;
import com.app.ahlan.R;

import java.util.ArrayList;

/**
 * Filters for the restaurant listing: offers, open restaurants, one cuisine and the sort order. The
 * choice goes back to the listing as the "filter_data" broadcast.
 */
public class StoreFilterActivity extends LocalizationActivity {

    /** The chosen sort option, kept while the listing stays open. */
    public static int selectedIndex = 0;
    /**
     * Indexed by selectedIndex, which is the radio position: index 0 sends no sort field, and
     * indexes 1 to 3 name the field to sort by.
     */
    private static final String[] SORT_BY = {"", "name", "delivery_time", "minimum_order"};

    private CheckBox checkBoxOffer, checkBoxOpen;
    private Spinner spinnerCuisine;
    private RadioGroup radioGroupSort;
    /**
     * Copied from FeatureCuisineListActivity.arrayData, so spinner positions match indexes in this
     * list.
     */
    private final ArrayList<CuisineList> cuisines = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_filter);
        ((TextView) findViewById(R.id.textViewTitle)).setText(getString(R.string.filter_title_txt));
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        checkBoxOffer = findViewById(R.id.checkBoxOffer);
        checkBoxOpen = findViewById(R.id.checkBoxOpen);
        spinnerCuisine = findViewById(R.id.spinnerCuisine);
        radioGroupSort = findViewById(R.id.radioGroupSort);

        // Only the exact value "1" checks a box; a missing or other value leaves it unchecked.
        checkBoxOffer.setChecked("1".equals(getIntent().getStringExtra(getString(R.string.filter_key_offer))));
        checkBoxOpen.setChecked("1".equals(getIntent().getStringExtra(getString(R.string.filter_key_open_restaurant))));

        ArrayList<String> names = new ArrayList<>();
        if (FeatureCuisineListActivity.arrayData != null)
            cuisines.addAll(FeatureCuisineListActivity.arrayData);
        int cuisineIndex = 0;
        // Finds the spinner position of the stored cuisine id. If no id matches, position 0 is
        // selected.
        for (CuisineList cuisine : cuisines) {
            if (String.valueOf(cuisine.getId()).equals(loginPrefManager.getStringValue("cuisine")))
                cuisineIndex = names.size();
            names.add(cuisine.getName());
        }
        spinnerCuisine.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinnerCuisine.setSelection(cuisineIndex);

        String[] sortNames = getResources().getStringArray(R.array.filter_sort_options);
        for (int i = 0; i < sortNames.length; i++) {
            RadioButton radioButton = new RadioButton(this);
            // Ids start at 1 so a radio's position is its id minus one. This matters because a
            // checked id of -1 from getCheckedRadioButtonId means nothing is checked.
            radioButton.setId(i + 1);
            radioButton.setText(sortNames[i]);
            radioGroupSort.addView(radioButton);
        }
        // Restores the saved sort choice; the default selectedIndex of 0 checks the first option.
        radioGroupSort.check(selectedIndex + 1);

        findViewById(R.id.buttonApply).setOnClickListener(v -> sendFilter());
        findViewById(R.id.buttonClear).setOnClickListener(v -> {
            checkBoxOffer.setChecked(false);
            checkBoxOpen.setChecked(false);
            spinnerCuisine.setSelection(0);
            // Id 1 is the first sort option, which sends no sort field.
            radioGroupSort.check(1);
            sendFilter();
        });
    }

    private void sendFilter() {
        // Math.max maps "nothing checked" (-1) to index 0. Example: the third radio has id 3, so
        // selectedIndex is 2 and sortBy is "delivery_time" with orderBy "asc".
        selectedIndex = Math.max(0, radioGroupSort.getCheckedRadioButtonId() - 1);
        Intent intent = new Intent("filter_data");
        if (checkBoxOffer.isChecked())
            intent.putExtra(getString(R.string.filter_key_offer), "1");
        if (checkBoxOpen.isChecked())
            intent.putExtra(getString(R.string.filter_key_open_restaurant), "1");
        int cuisinePosition = spinnerCuisine.getSelectedItemPosition();
        // Position 0, or -1 when the spinner is empty, and any cuisine with id 0 all send an empty
        // cuisineId, which means no cuisine filter.
        intent.putExtra("cuisineId", cuisinePosition <= 0 || cuisines.get(cuisinePosition).getId() == 0 ? "" : String.valueOf(cuisines.get(cuisinePosition).getId()));
        // Kept as the listing's cuisine, so the next opening shows the one in use ("0" = all).
        loginPrefManager.setStringValue("cuisine", cuisinePosition <= 0 ? "0" : String.valueOf(cuisines.get(cuisinePosition).getId()));
        intent.putExtra("sortBy", SORT_BY[selectedIndex]);
        // Every real sort is ascending; no sort sends an empty order.
        intent.putExtra("orderBy", selectedIndex == 0 ? "" : "asc");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        // The listing has to be registered for "filter_data" while this screen is open, because
        // the broadcast is sent just before finish.
        finish();
    }
}
