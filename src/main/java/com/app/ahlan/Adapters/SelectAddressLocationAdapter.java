/*
 * Lists city zones so the user can pick one, and marks the selected row with the primary color, a
 * tick and a colored pin. The selection is held in selectedCityIndex, which starts from the
 * constructor argument, and in selectedItem, which only a tap sets. A tap records both and rebinds
 * every row so the old highlight is cleared. Callers read the choice through getSelectedItemIndex
 * and getSelectedItem.
 */
package com.app.ahlan.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.R;
import com.app.ahlan.RequestModels.LocationbasedCityDatum;

import java.util.List;

public class SelectAddressLocationAdapter extends RecyclerView.Adapter<SelectAddressLocationAdapter.MyViewHolder> {

    private final Context context;
    private final List<LocationbasedCityDatum> arrayListData;
    /**
     * -1 means no row is selected. The constructor overwrites it, so passing -1, or any index
     * outside the list, highlights nothing.
     */
    int selectedCityIndex = -1;
    LocationbasedCityDatum selectedItem;

    public SelectAddressLocationAdapter(Context context, List<LocationbasedCityDatum> arrayListData, int selectedCityIndex) {
        this.context = context;
        this.arrayListData = arrayListData;
        this.selectedCityIndex = selectedCityIndex;
    }

    public int getSelectedItemIndex() {
        return selectedCityIndex;
    }

    /**
     * Stays null until a row is tapped, even when the constructor preselected an index, so a
     * caller that needs the preset choice must use the index.
     */
    public LocationbasedCityDatum getSelectedItem() {
        return selectedItem;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.activity_select_location_manually_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final LocationbasedCityDatum lModel = arrayListData.get(position);
        holder.location_name.setText(lModel.getZoneName());

        // Both branches set the color, tick and pin, because a recycled holder may still show
        // another row's highlight.
        if (position == selectedCityIndex) {
            holder.location_name.setTextColor(context.getColor(R.color.colorPrimary));
            holder.imageViewTick.setVisibility(View.VISIBLE);
            holder.pin.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.map_pin, null));
        } else {
            holder.location_name.setTextColor(context.getColor(R.color.dark_txt_color));
            holder.pin.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.map_pin_grey, null));
            holder.imageViewTick.setVisibility(View.GONE);
        }

        holder.rootView.setOnClickListener(v -> {
            selectedCityIndex = position;
            selectedItem = lModel;
            // Rebinding all rows is what removes the tick from the previously selected row.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return arrayListData == null ? 0 : arrayListData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final TextView location_name;
        ImageView imageViewTick, pin;
        View rootView;

        public MyViewHolder(View view) {
            super(view);
            rootView = view;
            location_name = view.findViewById(R.id.location_name);
            imageViewTick = view.findViewById(R.id.imageViewTick);
            pin = view.findViewById(R.id.pin);
        }
    }
}
