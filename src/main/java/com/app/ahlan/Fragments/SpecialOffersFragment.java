/*
 * Shows a list of special offers with three filter tabs: all, dine-in and orders. Each time the
 * fragment resumes, getData fetches the full offer array and keeps an unfiltered copy in
 * arrayListBaseSpecialOffer. selectedOfferType then rebuilds arrayListOffers, the list handed to
 * the adapter, from that copy. Both the tab listeners and each finished fetch go through
 * selectedOfferType, which records the filter in currentSelectedId so that a refresh reapplies it.
 * The header menu icon opens the dashboard drawer.
 */
package com.app.ahlan.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Adapters.SpecialOffersFragmentAdapter;
import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.app.ahlan.Models.SpecialOffer.ResponseSpecialOffer;
import com.app.ahlan.R;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.app.ahlan.menu.ActivityDashboard;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpecialOffersFragment extends Fragment {
    View rootView;
    public LoginPrefManager loginPrefManager;
    DDProgressBarDialog progressDialog;
    Context context;
    RecyclerView recyclerViewOffers;
    SpecialOffersFragmentAdapter specialOffersAdapter;
    /**
     * The base list holds every offer from the last successful fetch; arrayListOffers holds the
     * filtered subset and is the list the adapter was built with.
     */
    ArrayList<ResponseSpecialOffer> arrayListBaseSpecialOffer, arrayListOffers;
    RelativeLayout relativeLayoutOfferAll, relativeLayoutDineIn, relativeLayoutOrders, relativeNoData;
    TextView textViewOfferAll, textViewDineIn, textViewOrders;
    /**
     * Filter key matched against each offer's type: "0" means no filtering, the Dine In tab uses
     * "2" and the Orders tab uses "1".
     */
    private String currentSelectedId = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_special_offers_list, container, false);
        context = getActivity();
        loginPrefManager = new LoginPrefManager(getContext());
        // init creates the lists, adapter and dialog that getData later relies on when onResume
        // runs.
        init();
        setMenu();
        return rootView;
    }
    public void setMenu(){
        ImageView imageViewMenu = rootView.findViewById(R.id.imageViewMenu);
        imageViewMenu.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu, context.getTheme()));
        imageViewMenu.setVisibility(View.VISIBLE);
        TextView menu_rest_title_txt = rootView.findViewById(R.id.menu_rest_title_txt);
        menu_rest_title_txt.setText(getResources().getString(R.string.SpecialOffers));
        // The drawer is opened through a static method on ActivityDashboard, not through this
        // fragment's own activity reference.
        imageViewMenu.setOnClickListener(view -> {
            ActivityDashboard.openDrawer();
        });
    }

    @Override
    public void onResume() {
        // Data is fetched on every resume, not only at creation, so returning to the screen
        // refreshes the offers.
        super.onResume();
        getData();
    }

    public void init() {
        arrayListBaseSpecialOffer = new ArrayList<>();
        arrayListOffers = new ArrayList<>();
        relativeLayoutOfferAll = rootView.findViewById(R.id.relativeLayoutOfferAll);
        relativeLayoutDineIn = rootView.findViewById(R.id.relativeLayoutDineIn);
        relativeLayoutOrders = rootView.findViewById(R.id.relativeLayoutOrders);
        relativeNoData = rootView.findViewById(R.id.relativeNoData);
        textViewOfferAll = rootView.findViewById(R.id.textViewOfferAll);
        textViewDineIn = rootView.findViewById(R.id.textViewDineIn);
        textViewOrders = rootView.findViewById(R.id.textViewOrders);
        recyclerViewOffers = rootView.findViewById(R.id.recyclerViewOffers);

        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        specialOffersAdapter = new SpecialOffersFragmentAdapter(this, arrayListOffers);
        recyclerViewOffers.setAdapter(specialOffersAdapter);
        progressDialog = Webdata.getProgressBarDialog(context);

        // Starts with the All tab highlighted (selected background, white text) and the other two
        // unselected with primary-colour text, matching currentSelectedId's initial "0".
        relativeLayoutOfferAll.setSelected(true);
        textViewOfferAll.setTextColor(getResources().getColor(R.color.white_color, context.getTheme()));
        relativeLayoutOrders.setSelected(false);
        textViewOrders.setTextColor(getResources().getColor(R.color.colorPrimary, context.getTheme()));
        relativeLayoutDineIn.setSelected(false);
        textViewDineIn.setTextColor(getResources().getColor(R.color.colorPrimary, context.getTheme()));

        // Each tab listener deselects the other two tabs, highlights itself and applies its own
        // filter key.
        relativeLayoutOfferAll.setOnClickListener(view -> {

            relativeLayoutDineIn.setSelected(false);
            textViewDineIn.setTextColor(getResources().getColor(R.color.colorPrimary, context.getTheme()));

            relativeLayoutOrders.setSelected(false);
            textViewOrders.setTextColor(getResources().getColor(R.color.colorPrimary, context.getTheme()));

            relativeLayoutOfferAll.setSelected(true);
            textViewOfferAll.setTextColor(getResources().getColor(R.color.white_color, context.getTheme()));
            selectedOfferType("0");
        });

        relativeLayoutDineIn.setOnClickListener(view -> {
            relativeLayoutOfferAll.setSelected(false);
            textViewOfferAll.setTextColor(getResources().getColor(R.color.colorPrimary, context.getTheme()));

            relativeLayoutOrders.setSelected(false);
            textViewOrders.setTextColor(getResources().getColor(R.color.colorPrimary, context.getTheme()));

            relativeLayoutDineIn.setSelected(true);
            textViewDineIn.setTextColor(getResources().getColor(R.color.white_color, context.getTheme()));
            selectedOfferType("2");
        });

        relativeLayoutOrders.setOnClickListener(view -> {
            relativeLayoutOfferAll.setSelected(false);
            textViewOfferAll.setTextColor(getResources().getColor(R.color.colorPrimary, context.getTheme()));
            relativeLayoutDineIn.setSelected(false);
            textViewDineIn.setTextColor(getResources().getColor(R.color.colorPrimary, context.getTheme()));
            relativeLayoutOrders.setSelected(true);
            textViewOrders.setTextColor(getResources().getColor(R.color.white_color, context.getTheme()));
            selectedOfferType("1");
        });
    }

    private void getData() {
        if (progressDialog != null) {
            progressDialog.show();
        }
        Call<ResponseSpecialOffer[]> getCall = Webdata.getRetrofit()
                .create(APIService.class)
                .getSpecialOffer( "" + loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"));
        getCall.enqueue(new Callback<ResponseSpecialOffer[]>() {
            @Override
            public void onResponse(Call<ResponseSpecialOffer[]> call, Response<ResponseSpecialOffer[]> response) {
                try {
                    if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                        progressDialog.dismiss();
                    }
                    // Only a 200 reply with a non-null array replaces the lists. Both lists are
                    // cleared first, so offers from an earlier fetch are dropped.
                    if (response.code() == 200) {
                        ResponseSpecialOffer[] responseSpecialOffer = response.body();
                        if (responseSpecialOffer != null) {
                            arrayListBaseSpecialOffer.clear();
                            arrayListOffers.clear();

                            for (ResponseSpecialOffer offers : responseSpecialOffer) {
                                arrayListBaseSpecialOffer.add(offers);
                                arrayListOffers.add(offers);
                            }
                            specialOffersAdapter.notifyDataSetChanged();
                        }
                    }
                    // Runs after every reply, including non-200 ones, so the current tab's filter
                    // and the no-data view are refreshed from whatever the base list holds.
                    selectedOfferType(currentSelectedId);
                } catch (Exception e) {
                    Log.e("UserWalletRequestMethod", "Exception :" + e.getMessage());
                }
            }

            @Override

            public void onFailure(Call<ResponseSpecialOffer[]> call, Throwable t) {
                // On failure the lists are left untouched, so previously loaded offers stay on
                // screen.
                if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the dialog if the view is destroyed while a request is still pending.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The body is empty and super is not called, so this method writes nothing to the bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Rebuilds arrayListOffers in place from the base list. For example, base types "1", "2", "1"
     * with key "1" keep the first and third offers, key "2" keeps one and key "0" copies all
     * three. An empty result shows the no-data layout, and the adapter is notified either way.
     */
    public void selectedOfferType(String currentSelectedId) {

        // Stored so that the next fetch in getData reapplies this same filter.
        this.currentSelectedId = currentSelectedId;
        arrayListOffers.clear();

        if (currentSelectedId.equals("0")) {
            arrayListOffers.addAll(arrayListBaseSpecialOffer);
        } else {
            for (ResponseSpecialOffer offers : arrayListBaseSpecialOffer) {
                if (offers.getType().equals(currentSelectedId)) {
                    arrayListOffers.add(offers);
                }
            }
        }
        if (arrayListOffers.size() > 0) {
            relativeNoData.setVisibility(View.GONE);
        } else {
            relativeNoData.setVisibility(View.VISIBLE);
        }
        specialOffersAdapter.notifyDataSetChanged();
    }
}
