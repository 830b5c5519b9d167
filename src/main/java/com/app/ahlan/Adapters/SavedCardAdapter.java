/*
 * Lists the user's saved payment cards with each card's icon and text, and asks for confirmation
 * before one is removed. The removal itself is left to SavedCardActivity.removeSavedCard, which
 * gets the row's current adapter position and the card's token. This adapter never changes its own
 * list, so updating the list and notifying the adapter happen outside this class.
 */
package com.app.ahlan.Adapters;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.SavedCardActivity;
import com.app.ahlan.Models.PaymentMethodsAndCard.Card;
import com.app.ahlan.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SavedCardAdapter extends RecyclerView.Adapter<SavedCardAdapter.MyViewHolder> {

    private final LayoutInflater inflater;
    SavedCardActivity cardActivity;
    private final ArrayList<Card> savedCardsList;

    public SavedCardAdapter(SavedCardActivity context, ArrayList<Card> savedCardsList) {
        this.inflater = LayoutInflater.from(context);
        this.cardActivity = context;
        this.savedCardsList = savedCardsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.saved_card_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Card data = savedCardsList.get(position);

        Glide.with(cardActivity).load(data.getImg()).into(holder.cardIcon);
        holder.visaCardNumber.setText(data.getText());

        // Each tap builds a new dialog. Its title ends with the last four characters of the card
        // number; for example, a number ending in 4242 shows "[ 4242 ]?".
        holder.deleteIcon.setOnClickListener(v -> {
            Dialog removeAddressDialog = new Dialog(cardActivity);
            removeAddressDialog.setContentView(R.layout.remove_card_dialog);

            TextView removeButton = removeAddressDialog.findViewById(R.id.removeButton);
            TextView cancelButton = removeAddressDialog.findViewById(R.id.cancelButton);
            TextView textViewAlertTitle = removeAddressDialog.findViewById(R.id.textViewAlertTitle);

            String remCardTxt = cardActivity.getString(R.string.remove_card_message) + " [ " + data.getCardNumber().substring(data.getCardNumber().length() - 4) + " ]?";
            textViewAlertTitle.setText(remCardTxt);

            removeButton.setOnClickListener(view -> {
                // The position is read from the holder at click time rather than from the bound
                // position, so it follows rows that moved after binding. The same index selects
                // the token that is passed along.
                cardActivity.removeSavedCard(holder.getAbsoluteAdapterPosition(), savedCardsList.get(holder.getAbsoluteAdapterPosition()).getToken());
                removeAddressDialog.dismiss();
            });

            cancelButton.setOnClickListener(view -> {
                removeAddressDialog.dismiss();
            });
            // Any exception from show() is printed to standard output instead of propagating.
            try {
                removeAddressDialog.show();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return savedCardsList == null ? 0 : savedCardsList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        final ImageView cardIcon, deleteIcon;
        final TextView visaCardNumber;

        public MyViewHolder(View view) {
            super(view);
            cardIcon = view.findViewById(R.id.cardIcon);
            deleteIcon = view.findViewById(R.id.deleteIcon);
            visaCardNumber = view.findViewById(R.id.visaCardNumber);
        }
    }
}
