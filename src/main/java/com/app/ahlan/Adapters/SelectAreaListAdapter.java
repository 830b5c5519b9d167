/*
 * Lists zones by name and highlights the one whose id equals the stored location id. A tap writes
 * that zone's id, as text, and its name to LoginPrefManager. It then calls finishActivity on the
 * hosting AreaListActivity, so the context passed in must be that activity, or the cast throws
 * ClassCastException.
 */
package com.app.ahlan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Home.AreaListActivity;
import com.app.ahlan.Models.home.Zone;
import com.app.ahlan.R;
import com.app.ahlan.Utils.LoginPrefManager;

import java.util.ArrayList;

/**
 * Zones to choose from. A tap stores the zone as the location and closes the area screen.
 */
public class SelectAreaListAdapter extends RecyclerView.Adapter<SelectAreaListAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<Zone> arrayList;
    private final LoginPrefManager loginPrefManager;

    public SelectAreaListAdapter(Context context, ArrayList<Zone> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        loginPrefManager = new LoginPrefManager(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_select_area, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Zone zone = arrayList.get(position);
        holder.textViewName.setText(zone.getZoneName());
        // The ids are compared as strings because the stored location id is text. Example: zid 7
        // matches a stored "7".
        holder.textViewName.setSelected(String.valueOf(zone.getZid()).equals(loginPrefManager.getLocID()));
        holder.itemView.setOnClickListener(v -> {
            // Saved before the screen is closed, so the new zone is already stored when the
            // activity finishes.
            loginPrefManager.setLocIDandName(String.valueOf(zone.getZid()), zone.getZoneName());
            ((AreaListActivity) context).finishActivity();
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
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
