/*
 * Lists the saved cards on the checkout screen, each row showing the card text and an image loaded
 * with Glide. The selected row is tracked in the activity's index field: binding marks the row
 * whose position equals it, and a row tap rewrites it and rebinds all rows. The delete icon opens
 * a confirmation dialog whose Remove button hands the row's position and the card token to the
 * activity's removeSavedCard.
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

import com.app.ahlan.Activites.CheckoutActivity;
import com.app.ahlan.Models.PaymentMethodsAndCard.Card;
import com.app.ahlan.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.MyLocAddrViewHolder> {

    private final CheckoutActivity context;
    private final ArrayList<Card> paymentMethods;
    /**
     * Holds the holder bound most recently, overwritten on every bind.
     */
    MyLocAddrViewHolder holder;

    public PaymentMethodsAdapter(CheckoutActivity context, ArrayList<Card> paymentMethods) {
        this.context = context;
        this.paymentMethods = paymentMethods;

    }

    @NonNull
    @Override
    public MyLocAddrViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new MyLocAddrViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment_methods, parent, false));

    }

    /**
     * Returns the selection marker of the last bound row, which is not necessarily the selected
     * one, or null before any row has been bound.
     */
    public ImageView getImageViewForPayment() {

        if (holder == null) {
            return null;
        } else {
            return holder.imageViewMethodSelected;
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull MyLocAddrViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The card is looked up by the holder's adapter position rather than by the position
        // argument.
        Card payment_methods_info = paymentMethods.get(holder.getAbsoluteAdapterPosition());
        this.holder = holder;
        holder.textViewTitle.setText(payment_methods_info.getText());

        Glide.with(context).load(payment_methods_info.getImg()).into(holder.imageViewItem);

        // Holders are recycled, so the marker is cleared before the index check; otherwise a
        // reused row could keep an earlier row's tick.
        holder.imageViewMethodSelected.setSelected(false);
        if (context.index == holder.getAbsoluteAdapterPosition()) {
            holder.imageViewMethodSelected.setSelected(true);
            // The selected card's bind sets the activity's pay button label.
            context.binding.proceedPaymentBut.setText(context.getString(R.string.add_date_proc_to_pay_txt));
        }

        // Clears the activity's other payment choices and records this row's position, read before
        // the clear as its rebind leaves the holder without one. It then rebinds every row so only
        // this row shows as selected.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAbsoluteAdapterPosition();
            context.clearAllPaymentMethod();
            context.index = pos;
            notifyDataSetChanged();
        });

        holder.deleteIcon.setOnClickListener(view -> {

            Dialog dialog = new Dialog(context);
            dialog.setContentView(R.layout.remove_card_dialog);
            final TextView removeButton = dialog.findViewById(R.id.removeButton);
            final TextView cancelButton = dialog.findViewById(R.id.cancelButton);
            final TextView alertTitle = dialog.findViewById(R.id.textViewAlertTitle);
            // The title ends with the card number's last four characters in brackets; a number
            // shorter than four characters makes substring throw.
            alertTitle.setText(context.getString(R.string.remove_card_message) + " [ " + payment_methods_info.getCardNumber().substring(payment_methods_info.getCardNumber().length() - 4) + " ]?");
            removeButton.setOnClickListener(v -> {
                // The position is read when Remove is tapped, while the token comes from the card
                // captured when this row was bound.
                context.removeSavedCard(holder.getAbsoluteAdapterPosition(), payment_methods_info.getToken());
                dialog.dismiss();
            });

            cancelButton.setOnClickListener(v -> {
                dialog.dismiss();
            });
            // If showing the dialog throws, the message is printed and the dialog does not appear.
            try {
                dialog.show();
            } catch (Exception ex) {
                System.out.println(ex.getMessage());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return this.paymentMethods == null ? 0 : paymentMethods.size();
    }

    public static class MyLocAddrViewHolder extends RecyclerView.ViewHolder {

        private final TextView textViewTitle;
        private final ImageView imageViewMethodSelected;
        private final ImageView imageViewItem;
        private final ImageView deleteIcon;

        public MyLocAddrViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageViewItem = itemView.findViewById(R.id.imageViewItem);
            this.deleteIcon = itemView.findViewById(R.id.deleteIcon);
            this.textViewTitle = itemView.findViewById(R.id.textViewTitle);
            this.imageViewMethodSelected = itemView.findViewById(R.id.imageViewMethodSelected);
        }
    }
}
