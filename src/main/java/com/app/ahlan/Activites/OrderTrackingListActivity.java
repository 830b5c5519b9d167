/*
 * Lists the signed-in user's tracked orders in a vertical list. The toolbar and layout manager are
 * set up once in onCreate. The order list is fetched again on every onResume, so returning to the
 * screen shows the server's current state. Each successful reply replaces the list's adapter with
 * a new TrackingOrdersAdapter built from the reply's orders.
 */
package com.app.ahlan.Activites;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ahlan.Adapters.TrackingOrdersAdapter;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.OrderTrackingModel;
import com.app.ahlan.R;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.app.ahlan.databinding.ActivityOrderTrackingListBinding;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's orders in progress, one tracking card each, reloaded on every resume.
 */
public class OrderTrackingListActivity extends LocalizationActivity {

    ActivityOrderTrackingListBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_tracking_list);
        binding.toolbar.textViewTitle.setText(getString(R.string.track_order));
        binding.toolbar.imageViewBack.setOnClickListener(v -> finish());
        binding.trackingOrdersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs in onResume rather than onCreate, so the list is refreshed each time the screen
        // comes back into view. The request is sent with the stored language code and user id.
        Webdata.getRetrofit().create(APIService.class).getOrderTrackingList(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"))
                .enqueue(new Callback<List<OrderTrackingModel>>() {
                    @Override
                    public void onResponse(Call<List<OrderTrackingModel>> call, Response<List<OrderTrackingModel>> response) {
                        // A reply with no body leaves the previously shown adapter, if any, in
                        // place.
                        if (response.body() != null) {
                            // A new adapter is created for every reply instead of updating an
                            // existing one. The fragment manager is passed so the adapter can show
                            // fragments or dialogs over this activity.
                            binding.trackingOrdersRecyclerView.setAdapter(new TrackingOrdersAdapter(OrderTrackingListActivity.this, response.body(), getSupportFragmentManager()));
                        }
                    }

                    @Override
                    public void onFailure(Call<List<OrderTrackingModel>> call, Throwable t) {
                        // A failed request is only printed to standard output; the screen shows no
                        // error and keeps whatever list it had.
                        System.out.println(t.getMessage());
                    }
                });
    }
}
