/*
 * Shows special offers filtered by three tabs: tab index 0 shows all offers, and indexes 1 and 2
 * match offers whose type is "1" or "2". arrayListBase holds every fetched offer. arrayListOffers
 * is the filtered list the adapter shows, and selectedOfferType rebuilds it. The first tab is
 * applied before the fetch so the screen starts in a defined state. The fetch then re-applies the
 * current tab once data arrives.
 */
package com.app.ahlan.Activites;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Adapters.SpecialOffersAdapter;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.SpecialOffer.ResponseSpecialOffer;
import com.app.ahlan.R;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The offers list opened from the home page's "see all": every offer, or only those for orders
 * (type "1") or dine-in (type "2"), by the three tabs.
 */
public class SpecialOffersActivity extends LocalizationActivity {

    /**
     * Every offer from the last successful fetch; filtering reads from it and never changes it.
     */
    private final ArrayList<ResponseSpecialOffer> arrayListBase = new ArrayList<>();
    /**
     * Shown by the adapter and rebuilt in place on each tab change.
     */
    private final ArrayList<ResponseSpecialOffer> arrayListOffers = new ArrayList<>();
    private SpecialOffersAdapter specialOffersAdapter;
    private View relativeNoData;
    private View[] tabs;
    private TextView[] tabTexts;
    /**
     * The tab in use as "0", "1" or "2", kept so the fetch reply can reapply it.
     */
    private String currentSelectedId = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_offers_list);
        ImageView imageViewMenu = findViewById(R.id.imageViewMenu);
        imageViewMenu.setImageResource(R.drawable.ic_back_round);
        imageViewMenu.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.menu_rest_title_txt)).setText(getString(R.string.SpecialOffers));
        relativeNoData = findViewById(R.id.relativeNoData);
        RecyclerView recyclerViewOffers = findViewById(R.id.recyclerViewOffers);
        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(this));
        specialOffersAdapter = new SpecialOffersAdapter(this, arrayListOffers);
        recyclerViewOffers.setAdapter(specialOffersAdapter);

        tabs = new View[]{findViewById(R.id.relativeLayoutOfferAll), findViewById(R.id.relativeLayoutOrders), findViewById(R.id.relativeLayoutDineIn)};
        tabTexts = new TextView[]{findViewById(R.id.textViewOfferAll), findViewById(R.id.textViewOrders), findViewById(R.id.textViewDineIn)};
        for (int i = 0; i < tabs.length; i++) {
            // The tab's index becomes its type, so the order of the tab views must match the offer
            // types "0", "1" and "2".
            String type = String.valueOf(i);
            tabs[i].setOnClickListener(v -> selectedOfferType(type));
        }
        // Runs before data arrives, with the base list still empty, so the first tab is
        // highlighted and the "no data" view shows until the reply comes.
        selectedOfferType("0");
        getData();
    }

    private void getData() {
        if (progressDialog != null) progressDialog.show();
        Webdata.getRetrofit().create(APIService.class)
                .getSpecialOffer("" + loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"))
                .enqueue(new Callback<ResponseSpecialOffer[]>() {
                    @Override
                    public void onResponse(Call<ResponseSpecialOffer[]> call, Response<ResponseSpecialOffer[]> response) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        // Only a 200 reply with a body replaces the stored offers. Other replies
                        // keep the earlier list but still refresh the view below.
                        if (response.code() == 200 && response.body() != null) {
                            arrayListBase.clear();
                            arrayListBase.addAll(Arrays.asList(response.body()));
                        }
                        // Reapplies the tab chosen while loading, so a tab tapped before the reply
                        // is not reset to "all".
                        selectedOfferType(currentSelectedId);
                    }

                    @Override
                    public void onFailure(Call<ResponseSpecialOffer[]> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                    }
                });
    }

    private void selectedOfferType(String type) {
        currentSelectedId = type;
        // type is always "0", "1" or "2" here, taken from a tab index or the stored selection, so
        // parsing cannot fail.
        int selected = Integer.parseInt(type);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == selected);
            tabTexts[i].setTextColor(getColor(i == selected ? R.color.white_color : R.color.colorPrimary));
        }
        arrayListOffers.clear();
        // Example: type "1" keeps only offers whose getType() equals "1"; type "0" keeps all of
        // them.
        for (ResponseSpecialOffer offer : arrayListBase)
            if (type.equals("0") || offer.getType().equals(type))
                arrayListOffers.add(offer);
        relativeNoData.setVisibility(arrayListOffers.isEmpty() ? View.VISIBLE : View.GONE);
        specialOffersAdapter.notifyDataSetChanged();
    }
}
