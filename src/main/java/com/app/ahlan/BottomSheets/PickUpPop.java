/*
 * Bottom sheet that wraps each zone in a LocationbasedCityDatum for SelectAddressLocationAdapter.
 * It preselects the zone that matches the stored location id. Confirm reads the adapter's chosen
 * index and shows a toast when that index is not valid. Otherwise it stores the zone, switches
 * pick-up on, blanks the four delivery-address fields and opens the listing.
 */
package com.app.ahlan.BottomSheets;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.RestaurantListingActivity;
import com.app.ahlan.Adapters.SelectAddressLocationAdapter;
import com.app.ahlan.Models.home.Zone;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.LocationbasedCityDatum;
import com.app.ahlan.Utils.LoginPrefManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

/**
 * Pick-up: the user picks the zone to collect from. The zone is stored as the location, pick-up
 * mode is switched on, and the restaurant listing opens.
 */
public class PickUpPop extends BottomSheetDialogFragment {

    private final ArrayList<Zone> zonesList;

    public PickUpPop(ArrayList<Zone> zonesList) {
        // A null list becomes an empty one, so the sheet shows no zones and Confirm only shows the
        // toast.
        this.zonesList = zonesList == null ? new ArrayList<>() : zonesList;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_pick_up, container, false);
        LoginPrefManager loginPrefManager = new LoginPrefManager(requireContext());
        ArrayList<LocationbasedCityDatum> zones = new ArrayList<>();
        int selected = -1;
        for (Zone zone : zonesList) {
            if (String.valueOf(zone.getZid()).equals(loginPrefManager.getLocID()))
                selected = zones.size();
            zones.add(new LocationbasedCityDatum(zone));
        }
        SelectAddressLocationAdapter adapter = new SelectAddressLocationAdapter(requireContext(), zones, selected);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewZones);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.buttonConfirm).setOnClickListener(v -> {
            int index = adapter.getSelectedItemIndex();
            // Catches the -1 of no selection, as well as any index outside the list.
            if (index < 0 || index >= zones.size()) {
                Toast.makeText(requireContext(), getString(R.string.select_zone_txt), Toast.LENGTH_SHORT).show();
                return;
            }
            // Indexes zonesList with a position taken from zones. This holds because both lists
            // have the same order and size.
            loginPrefManager.setLocIDandName(String.valueOf(zonesList.get(index).getZid()), zonesList.get(index).getZoneName());
            loginPrefManager.setBooleanValue("isPickUpSelected", true);
            // The delivery address is cleared, so an earlier delivery choice does not carry over
            // into a pick-up order.
            loginPrefManager.setStringValue("deliveryAddressId", "");
            loginPrefManager.setStringValue("deliveryAddressName", "");
            loginPrefManager.setStringValue("deliveryAddressLocationName", "");
            loginPrefManager.setStringValue("deliveryAddressBlockNumber", "");
            startActivity(new Intent(requireContext(), RestaurantListingActivity.class));
            dismiss();
        });
        return view;
    }
}
