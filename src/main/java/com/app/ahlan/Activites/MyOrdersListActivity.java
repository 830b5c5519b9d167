/*
 * Loads the user's orders once in onCreate and lists them. A no-orders text shows when none come
 * back. Each reply builds a new OrdersAdapter over the returned list. A row shows the outlet,
 * status, order type and amount, and a tap opens that order's detail.
 */
package com.app.ahlan.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.home.OrdersList;
import com.app.ahlan.R;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's orders, newest first as the server sends them; a row opens the order's detail.
 */
public class MyOrdersListActivity extends LocalizationActivity {

    /**
     * Set in onCreate before the request is sent, so the callback can use them.
     */
    private RecyclerView recyclerView;
    private View textViewNoOrders;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_orders_list);
        ((TextView) findViewById(R.id.textViewTitle)).setText(getString(R.string.my_orders));
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        textViewNoOrders = findViewById(R.id.textViewNoOrders);
        recyclerView = findViewById(R.id.myOrdersRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Webdata.getRetrofit().create(APIService.class).getMyOrders(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"))
                .enqueue(new Callback<List<OrdersList>>() {
                    @Override
                    public void onResponse(Call<List<OrdersList>> call, Response<List<OrdersList>> response) {
                        List<OrdersList> orders = response.body();
                        // A null body and an empty list both show the no-orders text. A null body
                        // also leaves no adapter set.
                        textViewNoOrders.setVisibility(orders == null || orders.isEmpty() ? View.VISIBLE : View.GONE);
                        if (orders != null) recyclerView.setAdapter(new OrdersAdapter(orders));
                    }

                    @Override
                    public void onFailure(Call<List<OrdersList>> call, Throwable t) {
                        // A failed request shows the same text as having no orders.
                        textViewNoOrders.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * An inner class so rows can call the activity's getString and startActivity.
     */
    class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {
        /**
         * Holds the reply's list as given; getItemCount and binding read it directly.
         */
        private final List<OrdersList> orders;

        OrdersAdapter(List<OrdersList> orders) {
            this.orders = orders;
        }

        @NonNull
        @Override
        public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
            OrdersList order = orders.get(position);
            holder.name.setText(order.getOutletName());
            holder.status.setText(order.getStatusName());
            // Type "1" shows home delivery, and any other value shows pickup.
            holder.type.setText(getString(order.getType().equals("1") ? R.string.home_delivery : R.string.home_pickUp));
            // The amount is prefixed with the BHD_title string and a space, and is shown as the
            // server sent it, without currency formatting.
            holder.amount.setText(getString(R.string.BHD_title) + " " + order.getTotalAmount());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(MyOrdersListActivity.this, OrderDetailActivity.class);
                // The id is made a string because OrderDetailActivity reads "Order_id" with
                // getStringExtra.
                intent.putExtra("Order_id", "" + order.getId());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        /**
         * Looks up the four text views once for each created row view, so binding only sets their
         * text.
         */
        class OrderViewHolder extends RecyclerView.ViewHolder {
            final TextView name, status, type, amount;

            OrderViewHolder(View itemView) {
                super(itemView);
                name = itemView.findViewById(R.id.textViewOrderOutlet);
                status = itemView.findViewById(R.id.textViewOrderStatus);
                type = itemView.findViewById(R.id.textViewOrderType);
                amount = itemView.findViewById(R.id.textViewOrderAmount);
            }
        }
    }
}
