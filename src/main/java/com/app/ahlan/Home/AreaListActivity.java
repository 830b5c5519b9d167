/*
 * Lists delivery zones with a search box. The lists are kept in static fields shared with
 * CuisineListActivity and FeatureCuisineListActivity. arrayData holds the full zone list and
 * arrayListSearched holds the rows the adapter shows. When no zones are cached, getData fetches
 * the homepage response, which fills both the zone lists and the cuisine lists of the other two
 * screens. Typing filters arrayListSearched in place and clearing restores it from arrayData.
 * finishActivity can broadcast "home_page_receiver" before closing.
 */
package com.app.ahlan.Home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.FeatureCuisineListActivity;
import com.app.ahlan.Adapters.SelectAreaListAdapter;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.home.CuisineList;
import com.app.ahlan.Models.home.HomepageResponse;
import com.app.ahlan.Models.home.Zone;
import com.app.ahlan.R;
import com.app.ahlan.Utils.ServerUtility;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaListActivity extends LocalizationActivity {
    Context context;
    EditText editTextSearch;
    RecyclerView recyclerViewData;
    SelectAreaListAdapter selectAreaListAdapter;
    /**
     * The list object the adapter is bound to; it is filled and emptied in place and never
     * reassigned after init.
     */
    public static ArrayList<Zone> arrayListSearched;
    public static ArrayList<Zone> arrayData;
    /**
     * Read from the "flow" intent extra; the value "1" makes finishActivity send a broadcast.
     */
    String flow = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_area_list);
        context = this;
        // Created before init because init binds the adapter to this list. When data is cached it
        // is copied in here, and otherwise it stays empty until the response arrives.
        arrayListSearched = new ArrayList<>();
        if (arrayData != null && arrayData.size() > 0)
            arrayListSearched.addAll(arrayData);
        else
            getData();
        init();
        setMenu();
    }

    private void getData() {
        String langCode = loginPrefManager.getStringValue("Lang_code");
        String user_id = "";
        // A user id is sent only when a user token is stored; otherwise user_id stays "" and the
        // overload without an id is called.
        if (loginPrefManager.getStringValue("user_token") != null && !loginPrefManager.getStringValue("user_token").isEmpty())
            user_id = loginPrefManager.getStringValue("user_id");
        if (progressDialog != null) {
            try {
                progressDialog.show();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        APIService apiService = Webdata.getRetrofit().create(APIService.class);

        Callback<HomepageResponse> callback = new Callback<HomepageResponse>() {
            @Override
            public void onResponse(Call<HomepageResponse> call, Response<HomepageResponse> response) {
                try {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                        progressDialog.dismiss();
                    // A null maintenance flag throws here, and the catch below leaves the lists
                    // unchanged.
                    if (response.body() != null && response.body().getMaintenanceMode().equals("1")) {
                        ServerUtility.redirectMaintenance(AreaListActivity.this);
                    } else {
                        if (response.body() != null && response.body().getResponse() != null && response.body().getResponse().getHttpCode() == 200) {

                            arrayData = new ArrayList<>(response.body().getZones());
                            // keep the list shown by the adapter separate from the source data
                            arrayListSearched.clear();
                            arrayListSearched.addAll(arrayData);
                            selectAreaListAdapter.notifyDataSetChanged();
                            // The cuisine list starts with an "all cuisines" entry with id 0,
                            // followed by the server's cuisines. For example, a server list of 3
                            // gives 4 entries.
                            ArrayList<CuisineList> arrayDataCuisine = new ArrayList<>();
                            CuisineList cuisineList = new CuisineList();
                            cuisineList.setId(0);
                            cuisineList.setName(context.getResources().getString(R.string.filter_all_cuisines));
                            arrayDataCuisine.add(cuisineList);
                            arrayDataCuisine.addAll(response.body().getResponse().getCuisineList());
                            CuisineListActivity.arrayData = arrayDataCuisine;
                            // The data and searched fields of both cuisine screens point to this
                            // same list object. CuisineListActivity.onCreate gives its searched
                            // field a new list before filtering.
                            CuisineListActivity.arrayListSearched = arrayDataCuisine;

                            FeatureCuisineListActivity.arrayData = arrayDataCuisine;
                            FeatureCuisineListActivity.arrayListSearched = arrayDataCuisine;

                        }
                    }
                } catch (Exception e) {

                    System.out.println(e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<HomepageResponse> call, Throwable t) {
                // On failure only the dialog is dismissed, so the lists stay as they were, which
                // is empty on a first load.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
            }
        };
        if (user_id.equals("")) {
            apiService.getHomepage(langCode, "Android " + Build.VERSION.RELEASE, "Android 9.0.0").enqueue(callback);
        } else {
            apiService.getHomepage(langCode, user_id, "Android " + Build.VERSION.RELEASE, "Android 9.0.0").enqueue(callback);
        }
    }


    public void init() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            flow = bundle.getString("flow", "");
        }
        editTextSearch = findViewById(R.id.editTextSearch);
        recyclerViewData = findViewById(R.id.recyclerViewData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewData.setLayoutManager(layoutManager);

        selectAreaListAdapter = new SelectAreaListAdapter(context, arrayListSearched);
        recyclerViewData.setAdapter(selectAreaListAdapter);
        selectAreaListAdapter.notifyDataSetChanged();


        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty query filters the list, and an empty one restores the full list.
                if (editTextSearch.getText().length() > 0) {
                    searchOnList(editTextSearch.getText().toString());
                } else {
                    clearSearch();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    public void setMenu() {
        findViewById(R.id.imageViewClose).setVisibility(View.VISIBLE);
        findViewById(R.id.cusineSelected).setVisibility(View.GONE);

        // Close finishes directly, without the broadcast that finishActivity sends.
        findViewById(R.id.imageViewClose).setOnClickListener(v -> finish());
        findViewById(R.id.imageViewClear).setOnClickListener(v -> clearSearch());
    }


    /**
     * Rebuilds arrayListSearched from arrayData with a case-insensitive substring match on trimmed
     * text. For example, " MA" matches "Al Manara". Nothing changes while arrayData is still null.
     */
    public void searchOnList(String editableString) {
        if (arrayData != null) {
            arrayListSearched.clear();
            for (Zone zoneData : arrayData) {
                if (zoneData.getZoneName().toLowerCase().trim().contains(editableString.toLowerCase().trim())) {
                    arrayListSearched.add(zoneData);
                }
            }
            selectAreaListAdapter.notifyDataSetChanged();
        }
    }

    public void clearSearch() {
        // setText("") fires the TextWatcher, which calls clearSearch again. That second call sees
        // empty text and skips this branch, so the recursion stops after one level.
        if (!editTextSearch.getText().toString().equals(""))
            editTextSearch.setText("");
        if (arrayListSearched != null && arrayData != null) {
            arrayListSearched.clear();
            arrayListSearched.addAll(arrayData);
            selectAreaListAdapter.notifyDataSetChanged();
        }
    }

    public void finishActivity() {
        // Only when the screen was opened with flow "1" is the home page told to refresh through a
        // local broadcast.
        if (flow.equals("1")) {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
            Intent intent = new Intent("home_page_receiver");
            localBroadcastManager.sendBroadcast(intent);
        }

        finish();
    }
}
