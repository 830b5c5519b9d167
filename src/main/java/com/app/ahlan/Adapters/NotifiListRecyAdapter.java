/*
 * Feeds a RecyclerView with notification rows, one per NotifData, showing its message and creation
 * date. The adapter keeps the caller's list object itself, so its row count follows whatever that
 * list holds when RecyclerView asks. A NotifDeleteInterface callback can be registered through
 * NotifiInterfaceCallMethod and is kept in a field for the adapter's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.NotifData;
import com.app.ahlan.Utils.LoginPrefManager;

import java.util.ArrayList;

public class NotifiListRecyAdapter extends RecyclerView.Adapter<NotifiListRecyAdapter.HomeStorViewHolder> {

    private final Context context;
    private final LoginPrefManager preferenceAccess;
    private final DDProgressBarDialog ddProgressBarDialog;
    private final ArrayList<NotifData> dataList;
    private NotifDeleteInterface notifDeleteInterface;

    public NotifiListRecyAdapter(Context context, ArrayList<NotifData> dataList) {
        this.context = context;
        this.dataList = dataList;
        // Both helpers are built from the same context, once per adapter.
        this.preferenceAccess = new LoginPrefManager(context);
        this.ddProgressBarDialog = new DDProgressBarDialog(context);
    }

    @NonNull
    @Override
    public HomeStorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeStorViewHolder(LayoutInflater.from(context).inflate(R.layout.notification_list_row_item_lay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HomeStorViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The view with id notf_title gets the message and the view with id notf_text gets the
        // creation date; the image view is looked up in the holder but not set here.
        holder.notification_title_tv.setText(dataList.get(position).getMessage());
        holder.notification_time.setText(dataList.get(position).getCreatedDate());
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty list rather than throwing.
        return dataList == null ? 0 : dataList.size();
    }

    public static class HomeStorViewHolder extends RecyclerView.ViewHolder {

        TextView notification_title_tv, notification_time;
        ImageView notification_img;

        public HomeStorViewHolder(@NonNull View itemView) {
            super(itemView);
            this.notification_title_tv = itemView.findViewById(R.id.notf_title);
            this.notification_time = itemView.findViewById(R.id.notf_text);
            this.notification_img = itemView.findViewById(R.id.notf_image);

        }
    }

    /**
     * Stores the callback; calling it again replaces the earlier one.
     */
    public void NotifiInterfaceCallMethod(NotifDeleteInterface notificationFrag){
        this.notifDeleteInterface = notificationFrag;
    }

    /**
     * Callback that receives a row position.
     */
    public interface NotifDeleteInterface {
        void UpdateNotifList(int pos);
    }
}
