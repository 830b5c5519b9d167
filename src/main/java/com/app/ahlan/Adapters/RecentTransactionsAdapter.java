/*
 * Shows a list of credit transactions. Each row has a title, an outlet name, a date, a signed
 * amount coloured by transaction type, and an expiry line when an expiry date is present. One pair
 * of date formatters is created per adapter and reused on every bind, so they convert each raw
 * date string into a shorter display form. The list passed in is kept as given rather than copied,
 * so a caller that changes it has to notify the adapter itself.
 */
package com.app.ahlan.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Models.RecentTransaction.Transactions;
import com.app.ahlan.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecentTransactionsAdapter extends RecyclerView.Adapter<RecentTransactionsAdapter.MyViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<Transactions> transactions;
    /**
     * Parsing uses a fixed English locale so the numeric input pattern always reads the same way.
     * Output uses the device locale, so the month shows as a localized short name, and the hour
     * and minute are dropped.
     */
    private final SimpleDateFormat old_date_format = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH);
    private final SimpleDateFormat new_date_format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

    public RecentTransactionsAdapter(Context context, List<Transactions> transactions) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.transactions = transactions;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_recent_transaction, parent, false);
        return new MyViewHolder(view);
    }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {


        // position indexes straight into the caller's list, which the adapter never copies.
        Transactions item_data = transactions.get(position);
        holder.textViewTransactionType.setText(item_data.getTitle());
        holder.textViewTransactionDetail.setText(item_data.getOutlet_name());

        // A null date becomes the text "null" and fails to parse. On any parse failure the date
        // view is emptied, so a recycled row shows no other row's date.
        try {
            Date date = old_date_format.parse(item_data.getDate() + "");
            holder.textViewTransactionDate.setText(new_date_format.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
            holder.textViewTransactionDate.setText("");
        }

        // The exact text "DINE IN" gives green and "ORDER" gives dark blue, both with a "+" sign.
        // Any other type gives the redemption colour with a "-" sign. All three views are
        // recoloured in every branch, so a recycled row never keeps an earlier row's colour. The
        // amount is joined to the sign without any number formatting.
        if (item_data.getType().equals("DINE IN")) {
            holder.textViewTransactionType.setTextColor(context.getResources().getColor(R.color.color_green, context.getTheme()));
            holder.textViewTransactionCredit.setTextColor(context.getResources().getColor(R.color.color_green, context.getTheme()));
            holder.textViewCredit.setTextColor(context.getResources().getColor(R.color.color_green, context.getTheme()));
            holder.textViewTransactionCredit.setText("+" + item_data.getAmount());
        } else if (item_data.getType().equals("ORDER")) {
            holder.textViewTransactionType.setTextColor(context.getResources().getColor(R.color.dark_blue, context.getTheme()));
            holder.textViewTransactionCredit.setTextColor(context.getResources().getColor(R.color.dark_blue, context.getTheme()));
            holder.textViewCredit.setTextColor(context.getResources().getColor(R.color.dark_blue, context.getTheme()));
            holder.textViewTransactionCredit.setText("+" + item_data.getAmount());
        } else {
            holder.textViewTransactionType.setTextColor(context.getResources().getColor(R.color.redemption, context.getTheme()));
            holder.textViewTransactionCredit.setTextColor(context.getResources().getColor(R.color.redemption, context.getTheme()));
            holder.textViewCredit.setTextColor(context.getResources().getColor(R.color.redemption, context.getTheme()));
            holder.textViewTransactionCredit.setText("-" + item_data.getAmount());

        }

        // Only an empty string hides the expiry block. Both branches set the visibility so that a
        // recycled row can't keep another row's block visible.
        if (!item_data.getExpiry_date().equals("")) {
            holder.relativeLayoutExpiryDate.setVisibility(View.VISIBLE);
            holder.textViewCreditExpDateTitle.setText(item_data.getExpiry_text());
            holder.textViewCreditDate.setText(item_data.getExpiry_date());
        } else {
            holder.relativeLayoutExpiryDate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a crash.
        return transactions == null ? 0 : transactions.size();
    }

    /**
     * Finds each child view once per inflated row, so binding only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final TextView textViewTransactionCredit;
        private final TextView textViewTransactionType;
        private final TextView textViewTransactionDetail;
        private final TextView textViewTransactionDate;
        private final TextView textViewCredit;
        private final TextView textViewCreditDate;
        private final TextView textViewCreditExpDateTitle;
        private final RelativeLayout relativeLayoutExpiryDate;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewTransactionCredit = itemView.findViewById(R.id.textViewTransactionCredit);
            textViewTransactionType = itemView.findViewById(R.id.textViewTransactionType);
            textViewTransactionDetail = itemView.findViewById(R.id.textViewTransactionDetail);
            textViewTransactionDate = itemView.findViewById(R.id.textViewTransactionDate);
            textViewCredit = itemView.findViewById(R.id.textViewCredit);
            textViewCreditDate = itemView.findViewById(R.id.textViewCreditDate);
            textViewCreditExpDateTitle = itemView.findViewById(R.id.textViewCreditExpDateTitle);
            relativeLayoutExpiryDate = itemView.findViewById(R.id.relativeLayoutExpiryDate);
        }
    }
}
