/*
 * Feeds the drawer list from a list of Menu rows supplied by the caller. It reuses recycled row
 * views and marks as selected the row whose position equals lastSelectedIndex.
 */
package com.app.ahlan.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.ahlan.R;

import java.util.ArrayList;

/** Drawer rows; the last tapped row is shown selected */
public class MenuListAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<Menu> items;
    /**
     * Package-private so that code in the menu package can set it. The value -1 matches no
     * position, so no row starts selected, and a new value appears only when rows are redrawn.
     */
    int lastSelectedIndex = -1;

    public MenuListAdapter(Context context, ArrayList<Menu> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Menu getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(R.layout.drawer_list_item, parent, false);
        ImageView icon = convertView.findViewById(R.id.menuIcon);
        TextView title = convertView.findViewById(R.id.menuTitle);
        icon.setImageDrawable(items.get(position).getIcon());
        title.setText(items.get(position).getText());
        // This is set on every bind because a recycled view may still carry the selection of the
        // row it showed before.
        convertView.setSelected(position == lastSelectedIndex);
        return convertView;
    }
}
