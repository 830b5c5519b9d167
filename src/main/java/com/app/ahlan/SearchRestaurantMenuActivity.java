/*
 * Filters an outlet's product list as the user types and shows the matches. onCreate reads the
 * products from the intent, binds the adapter to searchedList, then calls search("") so every
 * product with a name shows at the start. Each text change calls search again, which refills
 * searchedList in place and notifies the adapter. The adapter and the no-data view must be set
 * before the first search, because search uses both.
 */
package com.app.ahlan;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Adapters.RestaurantSearchAdapter;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.RequestModels.ProductList_Data;

import java.util.ArrayList;

/**
 * Searches an outlet's menu, the "productListData" the menu screen passes, by product name.
 */
public class SearchRestaurantMenuActivity extends LocalizationActivity {

    private ArrayList<ProductList_Data> productListData;
    /**
     * Final and handed to the adapter, so search clears and refills this same object instead of
     * assigning a new list.
     */
    private final ArrayList<ProductList_Data> searchedList = new ArrayList<>();
    private RestaurantSearchAdapter restaurantSearchAdapter;
    private View textViewNoData;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_restaurant_menu);
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.textViewTitle)).setText(getString(R.string.search_menu_txt));
        productListData = (ArrayList<ProductList_Data>) getIntent().getSerializableExtra("productListData");
        // Without the extra the list is empty, so search finds nothing and shows the no-data view
        // instead of failing on a null list.
        if (productListData == null) productListData = new ArrayList<>();
        textViewNoData = findViewById(R.id.textViewNoData);
        RecyclerView recyclerView = findViewById(R.id.recyclerViewProducts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        restaurantSearchAdapter = new RestaurantSearchAdapter(this, searchedList,
                getIntent().getStringExtra("vendorId"), getIntent().getStringExtra("outletsId"));
        recyclerView.setAdapter(restaurantSearchAdapter);
        EditText editTextSearch = findViewById(R.id.editTextSearch);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        search("");
    }

    private void search(String text) {
        // Matching is a case-insensitive substring test in the default locale. For example, "
        // Burger " becomes "burger" and matches "Chicken Burger".
        String query = text.toLowerCase().trim();
        searchedList.clear();
        // Products with a null name are skipped for every query, the empty one included.
        for (ProductList_Data product : productListData)
            if (product.getproductName() != null && product.getproductName().toLowerCase().contains(query))
                searchedList.add(product);
        restaurantSearchAdapter.notifyDataSetChanged();
        textViewNoData.setVisibility(searchedList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
