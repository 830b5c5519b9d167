/*
 * Shows a closable dialog with a map of a tracked order. The MapView gets onCreate when the view
 * is made and the fragment's resume, pause and destroy calls, as MapView requires. Once the map is
 * ready, it centers on point 1 at zoom 15 and marks it with a food icon for map type "3" or a
 * driver icon otherwise. Map type "1" also adds a customer marker at point 2.
 */
package com.app.ahlan.Fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.app.ahlan.CustomViews.CustomMapView;
import com.app.ahlan.Models.OrderTrackingModel;
import com.app.ahlan.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * A larger map of a tracked order: the driver and the customer (map type "1"), the driver ("2")
 * or the restaurant ("3").
 */
public class MapDialogFragment extends DialogFragment {

    /**
     * Set only by the one-argument constructor. If the fragment is recreated through the empty
     * one, this stays null and the map shows no markers.
     */
    private OrderTrackingModel model;
    private CustomMapView mapView;

    public MapDialogFragment() {
    }

    public MapDialogFragment(OrderTrackingModel model) {
        this.model = model;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_map, container, false);
        view.findViewById(R.id.imageViewCloseMap).setOnClickListener(v -> dismiss());
        mapView = view.findViewById(R.id.mapViewDialog);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(map -> {
            // Without a model or a first latitude, the map keeps its default view and has no
            // markers.
            if (model == null || TextUtils.isEmpty(model.getLatitude1())) return;
            LatLng first = new LatLng(Double.parseDouble(model.getLatitude1()), Double.parseDouble(model.getLongitude1()));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 15));
            map.addMarker(new MarkerOptions().position(first).icon(BitmapDescriptorFactory.fromResource(model.getMapType().equals("3") ? R.drawable.food : R.drawable.driver)));
            if (model.getMapType().equals("1")) {
                map.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(model.getLatitude2()), Double.parseDouble(model.getLongitude2())))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.customer_location)));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }
}
