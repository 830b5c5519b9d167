/*
 * Binds a list of special offers to RecyclerView rows shown inside a fragment. Each row gets a
 * title, description, usage text, a Glide-loaded image, a type label and a start–end date range
 * reformatted to day/month/year. Tapping the terms text, the dates area or the row itself opens
 * the terms-and-conditions screen, passing the offer's id and conditions as extras. The list is
 * kept by reference, not copied, so the caller must notify the adapter after changing it.
 */
package com.app.ahlan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.SpecialOffersTermsAndConditionActivity;
import com.app.ahlan.Fragments.SpecialOffersFragment;
import com.app.ahlan.Models.SpecialOffer.ResponseSpecialOffer;
import com.app.ahlan.R;
import com.app.ahlan.Utils.DateUtils;
import com.app.ahlan.Utils.LoginPrefManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SpecialOffersFragmentAdapter extends RecyclerView.Adapter<SpecialOffersFragmentAdapter.MyViewHolder> {
    private final ArrayList<ResponseSpecialOffer> arrayList;
    private final SpecialOffersFragment fragment;
    private final Context context;

    LoginPrefManager loginPrefManager;

    public SpecialOffersFragmentAdapter(SpecialOffersFragment fragment, ArrayList<ResponseSpecialOffer> arrayList) {
        this.fragment = fragment;
        // The context is read from the fragment once, here, and reused for inflation, image
        // loading and intents, so the adapter must be built while the fragment is attached.
        this.context = fragment.getContext();
        this.arrayList = arrayList;
        this.loginPrefManager = new LoginPrefManager(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.special_offers_listing_row_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // The offer is captured as final so that the click lambdas below read this row's offer
        // when tapped.
        final ResponseSpecialOffer specialOffer = arrayList.get(position);
        holder.textViewTitle.setText(specialOffer.getOfferTitle());
        holder.textViewDescription.setText(specialOffer.getOfferDesc());
        holder.textViewUsage.setText(specialOffer.getUsage());
        Glide.with(context).load(specialOffer.getImage()).into(holder.imageViewOfferImage);
        // Only type "2" shows the dine-in label; every other value falls to the order-online
        // label.
        if (specialOffer.getType().equals("2")){
            holder.textViewType.setText(fragment.getString(R.string.DineIn));
        }else {
            holder.textViewType.setText(fragment.getString(R.string.OrderOnline));
        }

        // Both dates are converted from the server's date-time pattern to
        // day/month/four-digit-year and then joined with " - " into one range string.
        String startDate = DateUtils.changeDateFormat("yyyy-MM-dd HH:m:s", "dd/MM/yyyy", specialOffer.getStartDate());
        String endDate = DateUtils.changeDateFormat("yyyy-MM-dd HH:m:s", "dd/MM/yyyy", specialOffer.getEndDate());

        holder.textViewDate.setText(startDate + " - " + endDate);

        // The terms text, the dates block and the whole row all open the same screen with the same
        // two extras.
        holder.textViewTC.setOnClickListener(view -> {
            Intent intent = new Intent(context, SpecialOffersTermsAndConditionActivity.class);
            intent.putExtra("offerId", specialOffer.getId());
            intent.putExtra("offerCondition", specialOffer.getOfferConditions());
            fragment.startActivity(intent);
        });
        holder.linearLayoutDates.setOnClickListener(view -> {
            Intent intent = new Intent(context, SpecialOffersTermsAndConditionActivity.class);
            intent.putExtra("offerId", specialOffer.getId());
            intent.putExtra("offerCondition", specialOffer.getOfferConditions());
            fragment.startActivity(intent);
        });
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, SpecialOffersTermsAndConditionActivity.class);
            intent.putExtra("offerId", specialOffer.getId());
            intent.putExtra("offerCondition", specialOffer.getOfferConditions());
            // This launch goes through the context, while the two listeners above launch through
            // the fragment.
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return this.arrayList == null ? 0 : this.arrayList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it follows a row's place in the list, not the offer
        // it shows.
        return position;
    }


    /**
     * Looks up each child view once, when the row is inflated, so binding only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutDates;
        public TextView textViewTC, textViewTitle, textViewDescription, textViewUsage, textViewDate, textViewType;
        ImageView imageViewOfferImage;

        public MyViewHolder(View itemView) {
            super(itemView);

            linearLayoutDates = itemView.findViewById(R.id.linearLayoutDates);
            textViewTC = itemView.findViewById(R.id.textViewTC);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            textViewUsage = itemView.findViewById(R.id.textViewUsage);
            textViewDate = itemView.findViewById(R.id.textViewDate);
            textViewType = itemView.findViewById(R.id.textViewType);
            imageViewOfferImage = itemView.findViewById(R.id.imageViewOfferImage);
        }
    }
}
