/*
 * Lists cuisines for multi-selection with a search box. It reuses the area screen's layout and
 * shares static lists with AreaListActivity and FeatureCuisineListActivity. Cached cuisines are
 * copied into the displayed list with every selection cleared. With no cache, getData fetches the
 * homepage response and refreshes all three screens' static lists. The confirm view cusineSelected
 * reads the chosen ids and names from the adapter, saves them as comma-joined strings in
 * preferences under "cuisine" and "cuisineName", and closes the screen.
 */
package com.app.ahlan.Home;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.FeatureCuisineListActivity;
import com.app.ahlan.Adapters.SelectCuisineAdapter;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.home.CuisineList;
import com.app.ahlan.Models.home.HomepageResponse;
import com.app.ahlan.R;
import com.app.ahlan.Utils.ServerUtility;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CuisineListActivity extends LocalizationActivity {
    Context context;
    EditText editTextSearch;
    RecyclerView recyclerViewData;
    TextView cusineSelected;
    SelectCuisineAdapter selectCuisineAdapter;

    public static ArrayList<CuisineList> arrayListSearched;
    public static ArrayList<CuisineList> arrayData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_area_list);
        context = this;
        // A new list is assigned here because AreaListActivity may have left this field pointing
        // at the same object as arrayData. Filtering it in place would then wipe the source data.
        arrayListSearched = new ArrayList<>();
        if (arrayData != null && arrayData.size() > 0) {
            arrayListSearched.addAll(arrayData);
            for (CuisineList cuisineData : arrayListSearched) {
                // The CuisineList objects are shared with the other screens' lists, so resetting
                // the flag here makes every reopening start with nothing selected.
                cuisineData.setSelected(false);
            }
        } else
            getData();

        init();
        setMenu();
    }

    private void getData() {
        String langCode = loginPrefManager.getStringValue("Lang_code");
        String user_id = "";
        // As on the area screen, the user id is sent only when a user token is stored, which picks
        // the request overload.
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
                    if (response.body() != null && response.body().getMaintenanceMode().equals("1")) {
                        ServerUtility.redirectMaintenance(CuisineListActivity.this);
                    } else {
                        if (response.body() != null && response.body().getResponse() != null && response.body().getResponse().getHttpCode() == 200) {

                            AreaListActivity.arrayData = new ArrayList<>(response.body().getZones());
                            // Both area fields point to one list, and AreaListActivity.onCreate
                            // gives its searched field a new list before using it.
                            AreaListActivity.arrayListSearched = AreaListActivity.arrayData;

                            ArrayList<CuisineList> arrayDataCuisine = new ArrayList<>();
                            CuisineList cuisineList = new CuisineList();
                            cuisineList.setId(0);
                            cuisineList.setName(context.getResources().getString(R.string.filter_all_cuisines));
                            arrayDataCuisine.add(cuisineList);
                            arrayDataCuisine.addAll(response.body().getResponse().getCuisineList());
                            // The source is replaced with the new list, while the displayed list
                            // keeps its object and is refilled below, so the adapter's binding
                            // stays valid.
                            arrayData = arrayDataCuisine;
                            // keep the list shown by the adapter separate from the source data
                            arrayListSearched.clear();
                            arrayListSearched.addAll(arrayDataCuisine);
                            selectCuisineAdapter.notifyDataSetChanged();

                            FeatureCuisineListActivity.arrayData = arrayDataCuisine;
                            // The feature screen gets the same list object as arrayData, so items
                            // selected there and here are the same objects.
                            FeatureCuisineListActivity.arrayListSearched = arrayDataCuisine;
                        }
                    }
                } catch (Exception e) {

                    // Unlike the area screen, failures here are logged, including a null
                    // maintenance flag.
                    Log.e("Exception", e.toString());
                }
            }

            @Override
            public void onFailure(Call<HomepageResponse> call, Throwable t) {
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
        editTextSearch = findViewById(R.id.editTextSearch);
        cusineSelected = findViewById(R.id.cusineSelected);
        recyclerViewData = findViewById(R.id.recyclerViewData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerViewData.setLayoutManager(layoutManager);

        selectCuisineAdapter = new SelectCuisineAdapter(context, arrayListSearched);
        recyclerViewData.setAdapter(selectCuisineAdapter);

        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty query filters the list, and an empty one restores the full list.
                if (!editTextSearch.getText().toString().equals("")) {
                    searchOnList(editTextSearch.getText().toString());
                } else {
                    clearSearch();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Confirms the selection and needs both adapter lists to be non-empty. Ids are joined with
        // "," and names with ", ", so ids [3, 7] with names [Pizza, Sushi] store "3,7" and "Pizza,
        // Sushi". The screen then finishes.
        cusineSelected.setOnClickListener(v -> {
            StringBuilder stringBuilderIds = new StringBuilder();
            StringBuilder stringBuilderNames = new StringBuilder();
            if (selectCuisineAdapter.getCuisineIds().size() != 0 && selectCuisineAdapter.getCuisineNames().size() != 0) {
                for (int j = 0; j < selectCuisineAdapter.getCuisineIds().size(); j++) {
                    stringBuilderIds.append(selectCuisineAdapter.getCuisineIds().get(j));
                    if (j != selectCuisineAdapter.getCuisineIds().size() - 1) {
                        stringBuilderIds.append(",");
                    }
                }
                for (int j = 0; j < selectCuisineAdapter.getCuisineNames().size(); j++) {
                    stringBuilderNames.append(selectCuisineAdapter.getCuisineNames().get(j));
                    if (j != selectCuisineAdapter.getCuisineNames().size() - 1) {
                        stringBuilderNames.append(", ");
                    }
                }
                loginPrefManager.setStringValue("cuisine", stringBuilderIds.toString());
                loginPrefManager.setStringValue("cuisineName", stringBuilderNames.toString());
                finish();
            } else {
                // With nothing selected the screen stays open and only shows this message.
                Toast.makeText(context, "Please select cuisine", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Unlike the area screen, the confirm view is left visible here, because it is this screen's
     * way to save a selection.
     */
    public void setMenu() {
        findViewById(R.id.imageViewClose).setVisibility(View.VISIBLE);
        findViewById(R.id.imageViewClose).setOnClickListener(v -> finish());
        findViewById(R.id.imageViewClear).setOnClickListener(v -> clearSearch());
    }


    /**
     * Rebuilds arrayListSearched from arrayData. Selection flags live on the shared items, so a
     * filtered-out item keeps its selected state when it reappears.
     */
    public void searchOnList(String editableString) {
        if (arrayData != null) {
            arrayListSearched.clear();
            for (CuisineList cuisineData : arrayData) {
                // Matches a substring, ignoring case, on the trimmed name and query.
                if (cuisineData.getName().toLowerCase().trim().contains(editableString.toLowerCase().trim())) {
                    arrayListSearched.add(cuisineData);
                }
            }
            selectCuisineAdapter.notifyDataSetChanged();
        }
    }

    public void clearSearch() {
        // The setText("") call re-enters through the TextWatcher once. The inner call finds empty
        // text, skips this branch and restores the list.
        if (!editTextSearch.getText().toString().equals(""))
            editTextSearch.setText("");
        // While the first load is still pending, arrayData is null and the displayed list is left
        // as it is.
        if (arrayData != null) {
            arrayListSearched.clear();
            arrayListSearched.addAll(arrayData);
            selectCuisineAdapter.notifyDataSetChanged();
        }
    }


}
