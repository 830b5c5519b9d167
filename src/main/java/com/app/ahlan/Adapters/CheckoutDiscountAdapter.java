/*
 * Lists the discount percentages as selectable rows and reports the chosen one to the checkout
 * screen as a fraction. The selection lives only in the adapter's selected index, and a new list
 * or clearSelection resets it to -1, meaning none. Each tap redraws every row so the highlight
 * follows that index. It then tells the activity first 0 and then the new fraction, when a row is
 * still selected.
 */
package com.app.ahlan.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.CheckoutActivity;
import com.app.ahlan.R;

import java.util.ArrayList;

/**
 * The credit redemption choices on checkout, each a percentage ("50" = half the order). A tap
 * selects one and hands its fraction to setDiscountPercent; a tap on the selected one clears it.
 */
public class CheckoutDiscountAdapter extends RecyclerView.Adapter<CheckoutDiscountAdapter.DiscountViewHolder> {

    private final CheckoutActivity context;
    private ArrayList<String> discounts;
    /**
     * Adapter position of the chosen row, or -1 when nothing is chosen.
     */
    private int selected = -1;

    public CheckoutDiscountAdapter(CheckoutActivity context, ArrayList<String> discounts) {
        this.context = context;
        this.discounts = discounts;
    }

    public void setDiscountsList(ArrayList<String> discounts) {
        // Replacing the list also drops the selection, since the old index could point at a
        // different percentage or past the end of the new list.
        this.discounts = discounts;
        clearSelection();
    }

    public void clearSelection() {
        selected = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DiscountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiscountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_checkout_discount, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountViewHolder holder, int position) {
        // The list holds bare numbers, so "50" is shown as "50%".
        holder.textViewDiscount.setText(discounts.get(position) + "%");
        holder.textViewDiscount.setSelected(position == selected);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getAbsoluteAdapterPosition();
            // Tapping the selected row turns it off, and any other row becomes the selection.
            // Example: with selected 2, a tap on row 2 gives -1, and a tap on row 0 gives 0.
            selected = pos == selected ? -1 : pos;
            notifyDataSetChanged();
            // Clearing first restores a delivery charge that a 100% choice waived.
            context.setDiscountPercent(0);
            // Example: "25" parses to 25.0, and 25.0 / 100 = 0.25 is passed on. parseDouble throws
            // on text that is not a number.
            if (selected != -1) context.setDiscountPercent(Double.parseDouble(discounts.get(pos)) / 100);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return discounts == null ? 0 : discounts.size();
    }

    public static class DiscountViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewDiscount;

        public DiscountViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewDiscount = itemView.findViewById(R.id.textViewDiscount);
        }
    }
}
