/*
 * Bottom sheet that lists the saved addresses as two-line text rows. Picking a row turns pick-up
 * off and first writes the address's location and delivery fields to LoginPrefManager. It then
 * either reorders through the dashboard or opens the restaurant listing, and in both cases
 * dismisses the sheet. The address list, the reorder flag and the order id come in through the
 * constructor.
 */
package com.app.ahlan.BottomSheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.app.ahlan.Activites.RestaurantListingActivity;
import com.app.ahlan.Adapters.HomePreviousAdapter;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.AddressList;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.menu.FragmentDashboard;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery: the user picks one of their saved addresses. It is stored as the delivery address and
 * its zone as the location; then the restaurant listing opens, or, when the popup came from a
 * previous order, that order is placed in the cart again.
 */
public class DeliveryPopup extends BottomSheetDialogFragment {

    private final List<AddressList> addressList;
    private final boolean isFromReorder;
    private final int orderId;

    public DeliveryPopup(List<AddressList> addressList, boolean isFromReorder, int orderId) {
        // A null list becomes an empty one, so the sheet shows the no-address text instead of
        // failing.
        this.addressList = addressList == null ? new ArrayList<>() : addressList;
        this.isFromReorder = isFromReorder;
        this.orderId = orderId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_delivery, container, false);
        ArrayList<String> labels = new ArrayList<>();
        for (AddressList address : addressList)
            labels.add(address.getAddressType() + "\n" + address.getAddress());
        ListView listView = view.findViewById(R.id.listViewAddresses);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.item_popup_row, labels));
        view.findViewById(R.id.textViewNoAddress).setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
        // The row position indexes addressList directly, because the labels were built from it in
        // the same order.
        listView.setOnItemClickListener((parent, row, position, id) -> selectAddress(addressList.get(position)));
        return view;
    }

    private void selectAddress(AddressList address) {
        LoginPrefManager loginPrefManager = new LoginPrefManager(requireContext());
        // Choosing a delivery address switches off any pick-up mode chosen earlier.
        loginPrefManager.setBooleanValue("isPickUpSelected", false);
        loginPrefManager.setLocIDandName(String.valueOf(address.getLocationId()), address.getLocationName());
        loginPrefManager.setStringValue("deliveryAddressId", String.valueOf(address.getAddressId()));
        loginPrefManager.setStringValue("deliveryAddressName", address.getAddress());
        loginPrefManager.setStringValue("deliveryAddressLocationName", address.getLocationName());
        loginPrefManager.setStringValue("deliveryAddressBlockNumber", address.getBlock());
        if (isFromReorder) {
            // A reorder needs the dashboard fragment in the container. If another fragment is
            // shown there, nothing is reordered, but the sheet still closes.
            Fragment home = getParentFragmentManager().findFragmentById(R.id.container);
            if (home instanceof FragmentDashboard)
                new HomePreviousAdapter((FragmentDashboard) home, new ArrayList<>()).ReOrderMethod(String.valueOf(orderId));
        } else {
            Intent intent = new Intent(requireContext(), RestaurantListingActivity.class);
            // The block number is passed as an extra as well as stored in the preferences above.
            intent.putExtra("deliveryAddressBlockNumber", address.getBlock());
            startActivity(intent);
        }
        // Reached on every path, so the sheet always closes after a choice.
        dismiss();
    }
}
