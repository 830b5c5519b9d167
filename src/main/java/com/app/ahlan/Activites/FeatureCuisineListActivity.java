package com.app.ahlan.Activites;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.home.CuisineList;

import java.util.ArrayList;

/**
 * Holds the cuisine list loaded with the home page, which the store filter offers.
 */
public class FeatureCuisineListActivity extends LocalizationActivity {
    public static ArrayList<CuisineList> arrayListSearched;
    public static ArrayList<CuisineList> arrayData;
}
