/*
 * Shows the filter items as chips and narrows the restaurant listing to the tapped one. Each
 * item's click count decides whether it is on: an odd count means selected. A tap first resets
 * every other item's count, so a newly tapped chip always starts at 1. It then sets selectedBox
 * and isFilterSelected, which drive the highlight when rows are redrawn, and asks the activity to
 * filter by the item id, or by "-1" when nothing is selected.
 */
package com.app.ahlan.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.RestaurantListingActivity;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.AvailableFilterItem;

import java.util.ArrayList;

/**
 * The listing's cuisine chips. A tap selects a chip and narrows the listing to it; a second tap on
 * the same chip shows every outlet again.
 */
public class CuisineCategoryFilterAdapter extends RecyclerView.Adapter<CuisineCategoryFilterAdapter.MyViewHolder> {

    private final RestaurantListingActivity activity;
    private final ArrayList<AvailableFilterItem> arrayList;
    /**
     * Position of the highlighted chip, or -1 when none. It is public along with isFilterSelected,
     * so other code can read or change both.
     */
    public int selectedBox = -1;
    public boolean isFilterSelected = false;

    public CuisineCategoryFilterAdapter(RestaurantListingActivity activity, ArrayList<AvailableFilterItem> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_cuisine_chip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AvailableFilterItem item = arrayList.get(position);
        holder.textViewName.setText(item.getName());
        // A chip is highlighted only when the flag is set and the index points at this row, so a
        // stale index alone highlights nothing.
        holder.textViewName.setSelected(isFilterSelected && selectedBox == position);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAbsoluteAdapterPosition();
            for (int i = 0; i < arrayList.size(); i++)
                if (i != pos) arrayList.get(i).setClickCount(0);
            item.setClickCount(item.getClickCount() + 1);
            // Example: a first tap brings the count to 1, so the chip is selected. A second tap on
            // the same chip brings it to 2 and clears it. A tap on another chip resets this one to
            // 0.
            isFilterSelected = item.getClickCount() % 2 == 1;
            selectedBox = isFilterSelected ? pos : -1;
            activity.filterRestaurantsByCatId(isFilterSelected ? item.getId() : "-1");
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewName;

        public MyViewHolder(View view) {
            super(view);
            textViewName = view.findViewById(R.id.textViewName);
        }
    }
}
