/*
 * Fetches one order by the "Order_id" extra and fills the screen from the reply. This covers the
 * outlet, the number with its creation date, the status, the payment method, four amounts and the
 * item list. The layout manager is set in onCreate, so the adapter set in the callback can lay out
 * at once. A body whose http code is not 200 only shows its message.
 */
package com.app.ahlan.Activites;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Adapters.OrederDetailsItemAdapter;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.OrderDetailResponse;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One order ("Order_id"): outlet, number, status, its items and its totals.
 */
public class OrderDetailActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ((TextView) findViewById(R.id.textViewTitle)).setText(getString(R.string.order_details));
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        ((RecyclerView) findViewById(R.id.orderItemsRecyclerView)).setLayoutManager(new LinearLayoutManager(this));
        // The id arrives as a string, the way MyOrdersListActivity puts it.
        getOrderDetail(getIntent().getStringExtra("Order_id"));
    }

    private void getOrderDetail(String orderId) {
        // Null-checked here and in both callbacks, so a missing dialog does not stop the request.
        if (progressDialog != null) progressDialog.show();
        Webdata.getRetrofit().create(APIService.class).getOrderDetail(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"), orderId)
                .enqueue(new Callback<OrderDetailResponse>() {
                    @Override
                    public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                        // Dismissed before any other check, so every outcome, early returns
                        // included, closes the dialog. It is skipped while the activity is
                        // finishing.
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) progressDialog.dismiss();
                        // A null body, as Retrofit gives for a non-2xx reply, leaves the screen
                        // unfilled with no message.
                        if (response.body() == null) return;
                        OrderDetailResponse order = response.body();
                        if (order.getHttpCode() != 200) {
                            Toast.makeText(OrderDetailActivity.this, order.getMessage(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ((TextView) findViewById(R.id.orderDetailOutletName)).setText(order.getOutletName());
                        ((TextView) findViewById(R.id.orderDetailOrderId)).setText(getString(R.string.order_number, order.getOrderId()) + "  " + order.getCreatedDate());
                        ((TextView) findViewById(R.id.orderDetailStatus)).setText(order.getStatusName());
                        ((TextView) findViewById(R.id.orderDetailPayment)).setText(order.getPaymentMethod());
                        // All four amounts go through setAmount, so each one must be a parsable
                        // number string.
                        setAmount(R.id.orderDetailSubTotal, order.getSubTotal());
                        setAmount(R.id.orderDetailDelivery, order.getDeliveryCharge());
                        setAmount(R.id.orderDetailDiscount, order.getDiscount());
                        setAmount(R.id.orderDetailTotal, order.getTotalAmount());
                        ((RecyclerView) findViewById(R.id.orderItemsRecyclerView)).setAdapter(new OrederDetailsItemAdapter(OrderDetailActivity.this, order.getItems()));
                    }

                    @Override
                    public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) progressDialog.dismiss();
                    }
                });
    }

    /**
     * Parses the string as a float, formats it with GetEngDecimalFormatValues and then
     * getFormatCurrencyValue, and writes it into the TextView with the given id. For example,
     * "2.5" becomes 2.5f before formatting.
     */
    private void setAmount(int id, String amount) {
        ((TextView) findViewById(id)).setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(Float.parseFloat(amount))));
    }
}
