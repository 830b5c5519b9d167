/*
 * Builds the account page. It shows the stored name and email, links to the orders, saved cards
 * and credit screens, and fills two lists from the server. Each list is a field bound to its
 * adapter in onCreateView. getData's callbacks replace the contents in place and notify the
 * adapter. An "isForOrder" argument opens the orders screen and is then removed, so it acts only
 * once.
 */
package com.app.ahlan.Activites;

import android.content.Intent;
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

import com.app.ahlan.Adapters.NotifiListRecyAdapter;
import com.app.ahlan.Adapters.RecentTransactionsAdapter;
import com.app.ahlan.Models.RecentTransaction.Transactions;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.NotifData;
import com.app.ahlan.RequestModels.NotifiListResp;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.app.ahlan.menu.ActivityDashboard;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The account page: name and email, links to the orders, saved cards and credit, the credit
 * transactions and the notifications. With "isForOrder" it opens the orders once.
 */
public class MyAhlanFragment extends Fragment {

    /**
     * Final and shared with the adapters by reference. They are only cleared and refilled, never
     * reassigned, so the adapters keep seeing them.
     */
    private final ArrayList<Transactions> transactions = new ArrayList<>();
    private final ArrayList<NotifData> notifications = new ArrayList<>();
    private RecentTransactionsAdapter transactionsAdapter;
    private NotifiListRecyAdapter notificationsAdapter;
    /**
     * Created in onCreateView from the fragment's context. getData and the header text both depend
     * on it.
     */
    private LoginPrefManager loginPrefManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_ahlan, container, false);
        loginPrefManager = new LoginPrefManager(requireContext());
        ImageView imageViewMenu = rootView.findViewById(R.id.imageViewBack);
        imageViewMenu.setImageResource(R.drawable.ic_menu);
        // On this page the back icon is swapped for a menu icon, which opens the dashboard's
        // drawer through a static call.
        imageViewMenu.setOnClickListener(v -> ActivityDashboard.openDrawer());
        ((TextView) rootView.findViewById(R.id.textViewTitle)).setText(getString(R.string.myAhlan));
        ((TextView) rootView.findViewById(R.id.my_accounts_name_txt_view)).setText(
                loginPrefManager.getStringValue("user_first_name") + " " + loginPrefManager.getStringValue("user_last_name"));
        ((TextView) rootView.findViewById(R.id.my_accounts_email_txt_view)).setText(loginPrefManager.getStringValue("user_email"));
        rootView.findViewById(R.id.textViewMyOrders).setOnClickListener(v -> startActivity(new Intent(getContext(), MyOrdersListActivity.class)));
        rootView.findViewById(R.id.textViewSavedCards).setOnClickListener(v -> startActivity(new Intent(getContext(), SavedCardActivity.class)));
        rootView.findViewById(R.id.textViewCredit).setOnClickListener(v -> startActivity(new Intent(getContext(), AhlanCreditActivity.class)));

        RecyclerView recyclerViewTransactions = rootView.findViewById(R.id.recyclerViewTransactions);
        recyclerViewTransactions.setLayoutManager(new LinearLayoutManager(getContext()));
        transactionsAdapter = new RecentTransactionsAdapter(getContext(), transactions);
        recyclerViewTransactions.setAdapter(transactionsAdapter);
        RecyclerView recyclerViewNotifications = rootView.findViewById(R.id.recyclerViewNotifications);
        recyclerViewNotifications.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationsAdapter = new NotifiListRecyAdapter(getContext(), notifications);
        recyclerViewNotifications.setAdapter(notificationsAdapter);

        // Fragment arguments outlive the view. Without the removal, the orders screen would open
        // again every time the view is created.
        if (getArguments() != null && getArguments().getBoolean("isForOrder")) {
            getArguments().remove("isForOrder");
            startActivity(new Intent(getContext(), MyOrdersListActivity.class));
        }
        // Both requests start together on every view creation, and either may answer first. A
        // failure leaves its list unchanged with no message.
        getData();
        return rootView;
    }

    private void getData() {
        APIService apiService = Webdata.getRetrofit().create(APIService.class);
        String langCode = loginPrefManager.getStringValue("Lang_code");
        String userId = loginPrefManager.getStringValue("user_id");
        apiService.getCreditTransactions(langCode, userId).enqueue(new Callback<List<Transactions>>() {
            @Override
            public void onResponse(Call<List<Transactions>> call, Response<List<Transactions>> response) {
                // isAdded() skips updates once the fragment has left its activity. A null body
                // leaves the old transactions in place.
                if (response.body() != null && isAdded()) {
                    transactions.clear();
                    transactions.addAll(response.body());
                    transactionsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<List<Transactions>> call, Throwable t) {
            }
        });
        apiService.getNotifications(langCode, userId).enqueue(new Callback<NotifiListResp>() {
            @Override
            public void onResponse(Call<NotifiListResp> call, Response<NotifiListResp> response) {
                // Notifications also need an inner response with http code 200. Otherwise the list
                // is left as it was.
                if (response.body() != null && response.body().getResponse() != null && isAdded()
                        && response.body().getResponse().getHttpCode() == 200) {
                    notifications.clear();
                    notifications.addAll(response.body().getResponse().getNotifications());
                    notificationsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<NotifiListResp> call, Throwable t) {
            }
        });
    }
}
