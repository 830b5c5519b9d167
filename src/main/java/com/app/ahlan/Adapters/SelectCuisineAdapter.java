/*
 * Keeps a multi-select of cuisines in two places: each CuisineList's selected flag and
 * selectedList, which records the order of the taps. A tap on a checked row unchecks it. A tap on
 * an unchecked row first clears whatever conflicts with the all-cuisines entry, then checks the
 * row, and every tap redraws all rows. getCuisineIds and getCuisineNames read only selectedList,
 * so they return the current choice in the order it was made.
 */
package com.app.ahlan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Models.home.CuisineList;
import com.app.ahlan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuisines with a check each. "All cuisines" (id 0) and the single cuisines exclude each other.
 */
public class SelectCuisineAdapter extends RecyclerView.Adapter<SelectCuisineAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<CuisineList> arrayList;
    /**
     * Only taps fill this list. An item that arrives already flagged selected shows as checked but
     * is missing here until it is tapped.
     */
    private final ArrayList<CuisineList> selectedList = new ArrayList<>();

    public SelectCuisineAdapter(Context context, ArrayList<CuisineList> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_cuisine, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CuisineList cuisine = arrayList.get(position);
        holder.textViewName.setText(cuisine.getName());
        holder.textViewName.setChecked(cuisine.isSelected());
        holder.itemView.setOnClickListener(v -> {
            if (cuisine.isSelected()) {
                cuisine.setSelected(false);
                selectedList.remove(cuisine);
            } else {
                // Loops over a copy because the loop removes from selectedList. Example: [Pizza,
                // Sushi] plus a tap on All (id 0) gives [All]. [All] plus a tap on Pizza gives
                // [Pizza]. [Pizza] plus a tap on Sushi gives [Pizza, Sushi].
                for (CuisineList other : new ArrayList<>(selectedList)) {
                    if (cuisine.getId() == 0 || other.getId() == 0) {
                        other.setSelected(false);
                        selectedList.remove(other);
                    }
                }
                cuisine.setSelected(true);
                selectedList.add(cuisine);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Ids as strings in tap order, for example ["0"] when all cuisines are chosen, or an empty
     * list when nothing is.
     */
    public List<String> getCuisineIds() {
        List<String> ids = new ArrayList<>();
        for (CuisineList cuisine : selectedList)
            ids.add(String.valueOf(cuisine.getId()));
        return ids;
    }

    public List<String> getCuisineNames() {
        List<String> names = new ArrayList<>();
        for (CuisineList cuisine : selectedList)
            names.add(cuisine.getName());
        return names;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView textViewName;

        public MyViewHolder(View view) {
            super(view);
            textViewName = view.findViewById(R.id.textViewName);
        }
    }
}
