/*
 * Renders order-tracking cards in a RecyclerView, one per tracked order. Each bind fills the text
 * fields and maps the order's animation code onto three step badges and a status GIF or a
 * payment-failure image. It then shows or hides the map and the view-order button, and wires the
 * navigation buttons. The view holder owns a map view whose GoogleMap arrives asynchronously. Both
 * bindMap and onMapReady call setMapLocation, so markers are drawn by whichever of the two happens
 * last, using the order stored in the map view's tag.
 */
package com.app.ahlan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.OrderDetailActivity;
import com.app.ahlan.CustomViews.CustomMapView;
import com.app.ahlan.Fragments.MapDialogFragment;
import com.app.ahlan.Models.OrderTrackingModel;
import com.app.ahlan.R;
import com.app.ahlan.menu.ActivityDashboard;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TrackingOrdersAdapter extends RecyclerView.Adapter<TrackingOrdersAdapter.MyViewHolder> {

    private final ArrayList<OrderTrackingModel> trackingList;
    private final AppCompatActivity context;
    private final FragmentManager supportFragmentManager;

    public TrackingOrdersAdapter(AppCompatActivity context, List<OrderTrackingModel> trackingList, FragmentManager supportFragmentManager) {
        this.context = context;
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        this.trackingList = new ArrayList<>(trackingList);
        this.supportFragmentManager = supportFragmentManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.order_tracking_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        OrderTrackingModel trackingModel = trackingList.get(position);
        holder.restaurantName.setText(trackingModel.getOutletName());
        // Only the last three characters of the order id are shown, so "100457" displays as "457".
        // The id must have at least three characters.
        holder.orderNumber.setText(trackingModel.getOrderId().substring(trackingModel.getOrderId().length() - 3));
        holder.orderTotal.setText(trackingModel.getTotalAmount());
        holder.orderPaymentMethod.setText(trackingModel.getPaymentMethod());
        holder.trackingTitle.setText(trackingModel.getText());
        // Animation codes give the step state. "1" leaves no step filled, "2" fills step one, "3"
        // and "4" fill steps one and two, and "5" fills all three. "6" leaves all three unfilled
        // and shows the failure image instead of the GIF. A filled step shows blank text on the
        // fill drawable, and an unfilled step shows its number.
        switch (trackingModel.getAnimation()){
            case "1":
                holder.stepOne.setText("1");
                holder.stepOne.setBackgroundResource(R.drawable.ic_step_bg);
                holder.stepTwo.setText("2");
                holder.stepTwo.setBackgroundResource(R.drawable.ic_step_bg);
                holder.stepThree.setText("3");
                holder.stepThree.setBackgroundResource(R.drawable.ic_step_bg);
                holder.stepsLayout.setVisibility(View.VISIBLE);
                // Each stage loads its own animated GIF into the same image view, and that view is
                // made visible again in case an earlier "6" bind hid it.
                Glide.with(context).asGif().load(R.drawable.order_is_being_accepted).into(holder.orderStatusGif);
                holder.failurePayment.setVisibility(View.GONE);
                holder.orderStatusGif.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.stepOne.setText("");
                holder.stepOne.setBackgroundResource(R.drawable.ic_step_fill);
                holder.stepTwo.setText("2");
                holder.stepTwo.setBackgroundResource(R.drawable.ic_step_bg);
                holder.stepThree.setText("3");
                holder.stepThree.setBackgroundResource(R.drawable.ic_step_bg);
                holder.stepsLayout.setVisibility(View.VISIBLE);
                Glide.with(context).asGif().load(R.drawable.order_is_being_prepared).into(holder.orderStatusGif);
                holder.failurePayment.setVisibility(View.GONE);
                holder.orderStatusGif.setVisibility(View.VISIBLE);
                break;
            case "3":
            case "4":
                holder.stepOne.setText("");
                holder.stepOne.setBackgroundResource(R.drawable.ic_step_fill);
                holder.stepTwo.setText("");
                holder.stepTwo.setBackgroundResource(R.drawable.ic_step_fill);
                holder.stepThree.setText("3");
                holder.stepThree.setBackgroundResource(R.drawable.ic_step_bg);
                holder.stepsLayout.setVisibility(View.VISIBLE);
                // Codes "3" and "4" share the step state and differ only in which GIF is loaded.
                if (trackingModel.getAnimation().equals("3")) {
                    Glide.with(context).asGif().load(R.drawable.your_food_is_on_the_way).into(holder.orderStatusGif);
                } else if (trackingModel.getAnimation().equals("4")) {
                    Glide.with(context).asGif().load(R.drawable.your_food_is_ready).into(holder.orderStatusGif);
                }

                holder.failurePayment.setVisibility(View.GONE);
                holder.orderStatusGif.setVisibility(View.VISIBLE);
                break;

            case "5":
                holder.stepOne.setText("");
                holder.stepOne.setBackgroundResource(R.drawable.ic_step_fill);
                holder.stepTwo.setText("");
                holder.stepTwo.setBackgroundResource(R.drawable.ic_step_fill);
                holder.stepThree.setText("");
                holder.stepThree.setBackgroundResource(R.drawable.ic_step_fill);
                holder.stepsLayout.setVisibility(View.VISIBLE);
                Glide.with(context).asGif().load(R.drawable.your_order_is_delivered).into(holder.orderStatusGif);
                holder.failurePayment.setVisibility(View.GONE);
                holder.orderStatusGif.setVisibility(View.VISIBLE);
                break;
            case "6":
                holder.stepOne.setText("1");
                holder.stepOne.setBackgroundResource(R.drawable.ic_step_bg);
                holder.stepTwo.setText("2");
                holder.stepTwo.setBackgroundResource(R.drawable.ic_step_bg);
                holder.stepThree.setText("3");
                holder.stepThree.setBackgroundResource(R.drawable.ic_step_bg);
                holder.stepsLayout.setVisibility(View.VISIBLE);
                // On payment failure the steps stay visible but unfilled, and the failure image
                // takes the place of the status GIF.
                holder.failurePayment.setVisibility(View.VISIBLE);
                holder.orderStatusGif.setVisibility(View.GONE);
                break;
        }
        // Map type "0" hides the map entirely. Any other value shows it, binds the order to it and
        // attaches the tap handler.
        if (trackingModel.getMapType().equals("0")) {
            holder.mapLayout.setVisibility(View.GONE);
        } else {
            holder.mapLayout.setVisibility(View.VISIBLE);
            holder.bindMap(trackingModel);
            holder.view.setOnClickListener(v -> {
                // Clickability is checked when the tap happens, so a non-clickable order ignores
                // taps on the map overlay.
                if (trackingModel.getClickable() == 1) {
                    new MapDialogFragment(trackingModel).show(supportFragmentManager, null);
                }
            });
        }
        // The button is shown only when the flag reads "yes", in any letter case.
        if (trackingModel.getShowViewOrderButton().equalsIgnoreCase("YES")) {
            holder.buttonViewOrder.setVisibility(View.VISIBLE);
        } else {
            holder.buttonViewOrder.setVisibility(View.GONE);
        }
        holder.buttonViewOrder.setOnClickListener(v -> {
            Intent intent = new Intent(context, OrderDetailActivity.class);
            // The id is passed as a String extra along with a flag that tells the detail screen it
            // was opened from tracking.
            intent.putExtra("Order_id", "" + trackingModel.getOrderId());
            intent.putExtra("fromOrderTrackingScreen", true);
            context.startActivity(intent);
        });
        holder.buttonHome.setOnClickListener(v -> {
            Intent intent = new Intent(context, ActivityDashboard.class);
            // NEW_TASK together with CLEAR_TASK empties the task so the dashboard becomes its only
            // activity. finish() also closes the current activity explicitly.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            context.finish();
        });
    }

    @Override
    public int getItemCount() {
        return trackingList.size();
    }

    /**
     * Also acts as the map callback, so the map instance it receives is bound to this holder for
     * its lifetime.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        public GoogleMap map;
        public View layout;
        CustomMapView mapView;
        Button buttonViewOrder;
        RelativeLayout mapLayout;
        ImageView failurePayment, orderStatusGif;
        TextView stepOne, stepTwo, stepThree, orderNumber, orderTotal, orderPaymentMethod, restaurantName, trackingTitle;
        LinearLayout stepsLayout;
        Context context;
        Button buttonHome;
        View view;

        public MyViewHolder(View v) {
            super(v);
            layout = v;
            context = layout.getContext();
            buttonViewOrder = layout.findViewById(R.id.buttonViewOrder);
            mapLayout = layout.findViewById(R.id.mapLayout);
            stepOne = layout.findViewById(R.id.stepOne);
            stepTwo = layout.findViewById(R.id.stepTwo);
            stepThree = layout.findViewById(R.id.stepThree);
            failurePayment = layout.findViewById(R.id.failurePayment);
            orderStatusGif = layout.findViewById(R.id.orderStatusGif);
            buttonHome = layout.findViewById(R.id.buttonHome);
            mapView = layout.findViewById(R.id.mapView);
            orderPaymentMethod = layout.findViewById(R.id.orderPaymentMethod);
            orderTotal = layout.findViewById(R.id.orderTotal);
            orderNumber = layout.findViewById(R.id.orderNumber);
            restaurantName = layout.findViewById(R.id.restaurantName);
            stepsLayout = layout.findViewById(R.id.stepsLayout);
            trackingTitle = layout.findViewById(R.id.trackingTitle);
            view = layout.findViewById(R.id.view);

            // A MapView must receive onCreate before getMapAsync can be used. Passing null means
            // no saved map state is restored.
            if (mapView != null) {
                mapView.onCreate(null);
                mapView.getMapAsync(this);
            }
        }

        /**
         * The order is stored in the map view's tag because the map may not be ready yet.
         * setMapLocation reads it back now, or later from onMapReady.
         */
        public void bindMap(OrderTrackingModel trackingModel) {
            layout.setTag(this);
            mapView.setTag(trackingModel);
            setMapLocation();
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Initializing the Maps SDK before drawing allows BitmapDescriptorFactory to build the
            // marker icons in setMapLocation.
            MapsInitializer.initialize(itemView.getContext());
            map = googleMap;
            setMapLocation();
        }

        private void setMapLocation() {
            // Drawing needs both a ready map and a bound order; until both exist, this returns
            // without changes.
            if (map == null) return;

            OrderTrackingModel trackingModel = (OrderTrackingModel) mapView.getTag();
            if (trackingModel == null) {
                return;
            }

            // An empty first latitude leaves the map untouched. Otherwise the camera centers on
            // the first coordinate at zoom 15.
            if (!TextUtils.isEmpty(trackingModel.getLatitude1())) {
                LatLng mapMarker = new LatLng(Double.parseDouble(trackingModel.getLatitude1()), Double.parseDouble(trackingModel.getLongitude1()));
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(mapMarker, 15));
                // Markers from the order previously bound to this recycled holder are removed
                // before new ones are added.
                map.clear();
                // Map type "1" marks the driver at the first point and the customer at the second,
                // "2" marks only the driver, and "3" marks food at the first point. Any other type
                // moves the camera but adds no marker.
                switch (trackingModel.getMapType()) {
                    case "1":
                        markerAdderToMap(trackingModel.getLatitude1(), trackingModel.getLongitude1(), R.drawable.driver);
                        markerAdderToMap(trackingModel.getLatitude2(), trackingModel.getLongitude2(), R.drawable.customer_location);
                        break;
                    case "2":
                        markerAdderToMap(trackingModel.getLatitude1(), trackingModel.getLongitude1(), R.drawable.driver);
                        break;
                    case "3":
                        markerAdderToMap(trackingModel.getLatitude1(), trackingModel.getLongitude1(), R.drawable.food);
                        break;
                }

                map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            }
        }

        /**
         * Coordinates arrive as strings and are parsed here. A non-numeric value throws
         * NumberFormatException.
         */
        private void markerAdderToMap(String lat, String lng, int drawable) {
            LatLng mapMarker = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
            map.addMarker(new MarkerOptions().position(mapMarker).icon(BitmapDescriptorFactory.fromResource(drawable)));
        }
    }
}
