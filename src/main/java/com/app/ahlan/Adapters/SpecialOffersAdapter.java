/*
 * Lists special offers with title, description, usage, image, offer type and validity dates. Each
 * bind reads one ResponseSpecialOffer and fills the row from it. The terms label, the date area
 * and the whole row each start SpecialOffersTermsAndConditionActivity with the same extras: the
 * offer id and its conditions. Start and end dates are reformatted for display through DateUtils,
 * which turns a date-time into a day/month/year range.
 */
package com.app.ahlan.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.SpecialOffersTermsAndConditionActivity;
import com.app.ahlan.Models.SpecialOffer.ResponseSpecialOffer;
import com.app.ahlan.R;
import com.app.ahlan.Utils.DateUtils;
import com.app.ahlan.Utils.LoginPrefManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SpecialOffersAdapter extends RecyclerView.Adapter<SpecialOffersAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<ResponseSpecialOffer> arrayList;
    LoginPrefManager loginPrefManager;

    public SpecialOffersAdapter(Context context, ArrayList<ResponseSpecialOffer> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        loginPrefManager = new LoginPrefManager(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.special_offers_listing_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ResponseSpecialOffer data = arrayList.get(position);

        holder.textViewTitle.setText(data.getOfferTitle());
        holder.textViewDescription.setText(data.getOfferDesc());
        holder.textViewUsage.setText(data.getUsage());
        // The expiry label is a fixed string resource and does not depend on the offer.
        holder.textViewExp.setText(context.getResources().getString(R.string.exp));
        Glide.with(context).load(data.getImage()).into(holder.imageViewOfferImage);

        // Only the type string "2" shows as dine-in. Any other value, including other numbers,
        // shows as online ordering.
        if (data.getType().equals("2"))
            holder.textViewType.setText(context.getString(R.string.DineIn));
        else
            holder.textViewType.setText(context.getString(R.string.OrderOnline));

        // Each date is read with a year-month-day pattern that includes the time and is shown as
        // day/month/year, so the time of day is dropped from the displayed range.
        String startDate = DateUtils.changeDateFormat("yyyy-MM-dd HH:m:s", "dd/MM/yyyy", data.getStartDate());
        String endDate = DateUtils.changeDateFormat("yyyy-MM-dd HH:m:s", "dd/MM/yyyy", data.getEndDate());
        holder.textViewDate.setText(startDate + " - " + endDate);

        // A clickable inner view takes its own taps, so the terms label and the date area each
        // need the same listener as the row to open the screen too.
        holder.textViewTC.setOnClickListener(v -> {
            Intent intent = new Intent(context, SpecialOffersTermsAndConditionActivity.class);
            intent.putExtra("offerId", data.getId());
            intent.putExtra("offerCondition", data.getOfferConditions());
            context.startActivity(intent);
        });

        holder.linearLayoutDates.setOnClickListener(v -> {
            Intent intent = new Intent(context, SpecialOffersTermsAndConditionActivity.class);
            intent.putExtra("offerId", data.getId());
            intent.putExtra("offerCondition", data.getOfferConditions());
            context.startActivity(intent);
        });

        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, SpecialOffersTermsAndConditionActivity.class);
            intent.putExtra("offerId", data.getId());
            intent.putExtra("offerCondition", data.getOfferConditions());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up every text, image and layout view of the row once per inflated layout, so rebinding
     * does not search again.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewTC, textViewTitle, textViewDescription, textViewUsage, textViewDate, textViewType, textViewExp;
        LinearLayout linearLayoutDates;
        ImageView imageViewOfferImage;

        public MyViewHolder(View view) {
            super(view);
            linearLayoutDates = view.findViewById(R.id.linearLayoutDates);
            textViewTC = view.findViewById(R.id.textViewTC);
            textViewTitle = view.findViewById(R.id.textViewTitle);
            textViewDescription = view.findViewById(R.id.textViewDescription);
            textViewUsage = view.findViewById(R.id.textViewUsage);
            textViewDate = view.findViewById(R.id.textViewDate);
            textViewType = view.findViewById(R.id.textViewType);
            textViewExp = view.findViewById(R.id.textViewExp);
            imageViewOfferImage = view.findViewById(R.id.imageViewOfferImage);
        }
    }
}
