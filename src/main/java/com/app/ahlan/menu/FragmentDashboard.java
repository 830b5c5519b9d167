/*
 * Builds the home dashboard screen and refreshes it each time it resumes. getData loads the home
 * payload and fills the recent orders strip, banner and offer sliders, credit balance and popup,
 * and it publishes zone and cuisine lists into static fields of other activities. A repeating
 * timer polls the order tracking endpoint to show or hide the tracking banner. The dine in, order
 * now and pick up tiles check the stored user token and either open login or fetch data and then
 * show a bottom sheet. State is shared through LoginPrefManager keys, and init must bind the views
 * before onResume starts the network calls whose callbacks use them.
 */
package com.app.ahlan.menu;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.AhlanCreditActivity;
import com.app.ahlan.Activites.FeatureCuisineListActivity;
import com.app.ahlan.Activites.LoginOptionActivity;
import com.app.ahlan.Activites.MyAhlanFragment;
import com.app.ahlan.Activites.MyOrdersListActivity;
import com.app.ahlan.Activites.OrderTrackingListActivity;
import com.app.ahlan.Activites.SpecialOffersActivity;
import com.app.ahlan.Adapters.HomePreviousAdapter;
import com.app.ahlan.BottomSheets.DeliveryPopup;
import com.app.ahlan.BottomSheets.DineInPopUp;
import com.app.ahlan.BottomSheets.PickUpPop;
import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.app.ahlan.Home.AreaListActivity;
import com.app.ahlan.Home.CuisineListActivity;
import com.app.ahlan.Models.OrderTrackingModel;
import com.app.ahlan.Models.ResponseUUID;
import com.app.ahlan.Models.SpecialOffer.ResponseSpecialOffer;
import com.app.ahlan.Models.home.BannerList;
import com.app.ahlan.Models.home.CuisineList;
import com.app.ahlan.Models.home.HomepageResponse;
import com.app.ahlan.Models.home.OrdersList;
import com.app.ahlan.Models.home.Zone;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.AddressListing;
import com.app.ahlan.Utils.AppUpdateChecker;
import com.app.ahlan.Utils.LocaleManager;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.Utils.ServerUtility;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.app.ahlan.slider.SliderView;
import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.CompositePermissionListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.karumi.dexter.listener.single.SnackbarOnDeniedPermissionListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentDashboard extends Fragment {

    Context context;
    public LoginPrefManager loginPrefManager;
    SliderLayout slider, offersSlider;
    TextView textViewAhlanCredit, textViewOrdersSeeAll, textViewOfferSeeAll;
    RecyclerView listView;
    HomePreviousAdapter ordersAdapter;
    /**
     * The same list instance is handed to the adapter in init, so getData clears and refills it in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<OrdersList> ordersLists;
    /**
     * Stays null until the first successful home response, and the pick up tile passes it to
     * PickUpPop as it stands at tap time.
     */
    ArrayList<Zone> zonesList;
    public ProductRespository productRespository;
    CardView relativeLayoutNoOrder;
    ImageView imageViewMenu;
    DDProgressBarDialog progressDialog;
    RelativeLayout creditLayout, offersLayout;
    View rootView;
    /**
     * Keeps the last popup dialog so the close icon's listener, which is built before the dialog
     * exists, can dismiss it.
     */
    private AlertDialog alertDialog;
    ConstraintLayout orderTrackingBanner;
    TextView orderTrackingTitle;
    ImageView imageViewOfferBanner;
    // Polls the order tracking list every 30 seconds while the fragment is visible
    CountDownTimer countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000 * 30) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The tick value is ignored, and each tick enqueues a fresh request whether or not the
            // previous one has returned.
            getOrderTrackingList();
        }

        @Override
        public void onFinish() {

        }
    };

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = layoutInflater.inflate(R.layout.fragment_dashboard, viewGroup, false);
        // The host activity serves as the context for later listeners and callbacks, including
        // those that run after the view is built.
        context = getActivity();

        loginPrefManager = new LoginPrefManager(getContext());
        productRespository = new ProductRespository();
        // Resets the cuisine filter to id "0" with the all-cuisines label each time the view is
        // created, matching the id 0 entry that getData puts first in the cuisine list.
        loginPrefManager.setStringValue("cuisine", "0");
        loginPrefManager.setStringValue("cuisineName", context.getResources().getString(R.string.filter_all_cuisines));

        // Binds every view and listener; this runs before onResume, so getData and the tracking
        // callbacks find their views already set.
        init();

        setMenu();

        // The flag is set to true before the check runs, so in this class the update check happens
        // only while the stored flag is still false.
        if (!loginPrefManager.getPrefBooleanValue("isUpdate")) {
            loginPrefManager.setBooleanValue("isUpdate", true);

            AppUpdateChecker appUpdateChecker = new AppUpdateChecker(getActivity());
            appUpdateChecker.checkForUpdate(); //check for app update
        }

        return rootView;
    }

    public void setMenu() {
        imageViewMenu = rootView.findViewById(R.id.imageViewMenu);
        // The drawer belongs to the host, and this fragment reaches it through a static method
        // rather than through its own view tree.
        imageViewMenu.setOnClickListener(v -> ActivityDashboard.openDrawer());
    }

    /**
     * Fetches a customer code for the current user and language and, if the code is not empty,
     * shows it in the DineInPopUp sheet. The local progressDialog hides the field of the same
     * name, so this dialog is separate from the one GetMySavedAddressRequestMethod uses.
     */
    private void getUserUUID() {
        DDProgressBarDialog progressDialog = new DDProgressBarDialog(getContext());

        // The dialog is shown only while the activity is alive, and any exception from show is
        // printed and ignored; the request is sent either way.
        if (getActivity() != null && !getActivity().isFinishing()) {
            try {
                progressDialog.show();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        APIService apiService = Webdata.getRetrofit().create(APIService.class);

        Call<ResponseUUID> call = apiService.getCustomerUUID(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"));
        call.enqueue(new Callback<ResponseUUID>() {
            @Override
            public void onResponse(Call<ResponseUUID> call, Response<ResponseUUID> response) {
                // The activity checks keep dismiss from running against a window whose activity is
                // already finishing.
                if (progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    progressDialog.dismiss();
                }
                // Only a 200 with a body leads on; any other status ends quietly with no message
                // to the user.
                if (response.body() != null && response.code() == 200) {
                    if (!TextUtils.isEmpty(response.body().getCode())) {
                        // getParentFragmentManager throws IllegalStateException when the fragment
                        // is detached, which can happen before this async reply arrives, hence the
                        // isAdded check.
                        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
                            DineInPopUp dineInPopUp = new DineInPopUp(response.body().getCode());
                            dineInPopUp.show(getParentFragmentManager(), getTag());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseUUID> call, Throwable t) {
                if (progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    progressDialog.dismiss();

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
        countDownTimer.start();
        // Clears the flag that the call button sets to true just before asking for the phone
        // permission, so it is false again once this screen is back in front.
        loginPrefManager.setBooleanValue(LoginPrefManager.isMenuClicked, false);
        // The arguments stay with the fragment, so whenever it resumes with isForOrder true it
        // hands the container to MyAhlanFragment and passes the same flag on.
        if (getArguments() != null) {
            boolean isForOrder = getArguments().getBoolean("isForOrder");
            if (isForOrder) {
                FragmentManager fragmentManager = getParentFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                MyAhlanFragment fr = new MyAhlanFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForOrder", true);
                fr.setArguments(bundle);
                ft.replace(R.id.container, fr);
                // commitAllowingStateLoss lets the replace go through even after state was saved,
                // at the cost of the change being dropped if the activity is later restored.
                ft.commitAllowingStateLoss();

            }
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        countDownTimer.cancel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
        countDownTimer = null;
    }

    /**
     * Looks up the views once per created view and wires the tile listeners. Login is judged by
     * whether the stored user_token is null or empty.
     */
    public void init() {
        slider = rootView.findViewById(R.id.slider);
        creditLayout = rootView.findViewById(R.id.creditLayout);
        offersSlider = rootView.findViewById(R.id.offersSlider);
        View constrainLayoutDineIn = rootView.findViewById(R.id.constrainLayoutDineIn);
        View constrainLayoutOrderNow = rootView.findViewById(R.id.constrainLayoutOrderNow);
        View icTRackingList = rootView.findViewById(R.id.icTRackingList);
        View icTRackingCall = rootView.findViewById(R.id.icTRackingCall);
        View icTRackingChat = rootView.findViewById(R.id.icTRackingChat);
        View constraintLayoutPickUp = rootView.findViewById(R.id.constraintLayoutPickUp);
        textViewOrdersSeeAll = rootView.findViewById(R.id.textViewOrdersSeeAll);
        offersLayout = rootView.findViewById(R.id.offersLayout);
        textViewAhlanCredit = rootView.findViewById(R.id.textViewAhlanCredit);
        textViewOfferSeeAll = rootView.findViewById(R.id.textViewOfferSeeAll);
        imageViewOfferBanner = rootView.findViewById(R.id.imageViewOfferBanner);
        listView = rootView.findViewById(R.id.listView);
        orderTrackingBanner = rootView.findViewById(R.id.orderTrackingBanner);
        orderTrackingTitle = rootView.findViewById(R.id.orderTrackingTitle);
        // reverseLayout is true for any language pref other than "en", so in those languages the
        // horizontal orders list starts from the right edge.
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, !LocaleManager.getLanguagePref(context).equals("en")));

        relativeLayoutNoOrder = rootView.findViewById(R.id.relativeLayoutNoOrder);
        ordersLists = new ArrayList<>();
        // The adapter gets the fragment and the shared list; getData refreshes it through
        // notifyDataSetChanged.
        ordersAdapter = new HomePreviousAdapter(this, ordersLists);
        listView.setAdapter(ordersAdapter);

        textViewOrdersSeeAll.setOnClickListener(v -> startActivity(new Intent(context, MyOrdersListActivity.class)));

        // This field dialog serves the address request and is dismissed in onDestroyView, and it
        // is separate from the local one in getUserUUID.
        progressDialog = Webdata.getProgressBarDialog(getContext());
        // With no token, the user is sent to login and the drawer is closed if the static drawer
        // exists; otherwise the special offers list opens.
        textViewOfferSeeAll.setOnClickListener(v -> {
            if (loginPrefManager.getStringValue("user_token") == null || loginPrefManager.getStringValue("user_token").isEmpty()) {
                 startActivity(new Intent(getContext(), LoginOptionActivity.class));
                 if (ActivityDashboard.drawer != null){
                     ActivityDashboard.closeDrawer();
                 }
             } else {
                 startActivity(new Intent(context, SpecialOffersActivity.class));
             }
        });

        imageViewOfferBanner.setOnClickListener(v -> {
            // Logs at error level on every tap, which shows up in logcat filtered to errors.
            Log.e("offer view all", "onClick: ");
            if (loginPrefManager.getStringValue("user_token") == null || loginPrefManager.getStringValue("user_token").isEmpty()) {
                startActivity(new Intent(getContext(), LoginOptionActivity.class));
                if (ActivityDashboard.drawer != null){
                    ActivityDashboard.closeDrawer();
                }
            } else {

             startActivity(new Intent(context, SpecialOffersActivity.class));
            }

        });

        creditLayout.setOnClickListener(v -> {
            if (loginPrefManager.getStringValue("user_token") == null || loginPrefManager.getStringValue("user_token").isEmpty()) {
                startActivity(new Intent(getContext(), LoginOptionActivity.class));
                if (ActivityDashboard.drawer != null){
                    ActivityDashboard.closeDrawer();
                }
            } else {
                startActivity(new Intent(context, AhlanCreditActivity.class));
            }
        });

        constrainLayoutDineIn.setOnClickListener(v ->
        {
            // TextUtils.isEmpty treats null and an empty token alike, giving the same login test
            // as the explicit checks above.
            if (!TextUtils.isEmpty(loginPrefManager.getStringValue("user_token")))
                getUserUUID();
            else
                startActivity(new Intent(getContext(), LoginOptionActivity.class));

        });
        constrainLayoutOrderNow.setOnClickListener(v ->
        {
            if (!TextUtils.isEmpty(loginPrefManager.getStringValue("user_token")))
                GetMySavedAddressRequestMethod();
            else
                startActivity(new Intent(getContext(), LoginOptionActivity.class));

        });
        icTRackingList.setOnClickListener(v -> { startActivity(new Intent(getContext(), OrderTrackingListActivity.class));    });
        icTRackingCall.setOnClickListener(v -> {
            // The snackbar listener and the custom listener are joined into one
            // CompositePermissionListener, so a denial both shows the snackbar with its settings
            // button and runs onPermissionDenied.
            SnackbarOnDeniedPermissionListener snackbarPermissionListener =
                    SnackbarOnDeniedPermissionListener.Builder.with(rootView,"Phone Call access is needed to perform call")
                            .withOpenSettingsButton("Settings")
                            .build();
            PermissionListener callPersissionListener = new PermissionListener() {
                @Override
                public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                    // ACTION_CALL starts the call directly without the dialer's confirmation and
                    // needs CALL_PHONE, so it is reached only in the granted branch.
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:+97300000000"));
                    context.startActivity(intent);
                }

                @Override
                public void onPermissionDenied(PermissionDeniedResponse response) {
                    // Only a permanent denial adds the toast; an ordinary denial is left to the
                    // snackbar.
                    if (response.isPermanentlyDenied()){
                        if (context != null)
                            Toast.makeText(context, context.getString(R.string.call_enable), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                    // Continuing the token lets the system permission dialog show again without a
                    // custom rationale screen.
                    permissionToken.continuePermissionRequest();
                }
            };
            CompositePermissionListener permissionListener =new CompositePermissionListener(snackbarPermissionListener,callPersissionListener);
            // Set to true before the permission dialog and call screen can cover this fragment;
            // onResume sets it back to false.
            loginPrefManager.setBooleanValue(LoginPrefManager.isMenuClicked, true);
            Dexter.withContext(context)
                    .withPermission(
                            Manifest.permission.CALL_PHONE
                    ).withListener(permissionListener)
                    .check();

        });
        icTRackingChat.setOnClickListener(v -> {
            try {
                final String whatsappNumber = "97300000000";
                // The link is opened with a view intent pinned to one package, so if that app is
                // absent startActivity throws ActivityNotFoundException and the catch shows the
                // toast.
                Uri uri = Uri.parse("https://wa.me/" + whatsappNumber);
                Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                sendIntent.setPackage("com.whatsapp");
                startActivity(sendIntent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Whatsapp Not installed", Toast.LENGTH_LONG).show();
            }
        });

        constraintLayoutPickUp.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(loginPrefManager.getStringValue("user_token"))) {
                if (isAdded()) {
                   // zonesList can still be null here if no home response has arrived yet.
                   PickUpPop pickUpPop = new PickUpPop(zonesList);
                    pickUpPop.show(getParentFragmentManager(), getTag());
                }
            } else {
                startActivity(new Intent(getContext(), LoginOptionActivity.class));
            }
        });
    }

    /**
     * Sets isPopUpShown before showing, so the check in getData keeps the popup from appearing
     * again while that flag stays true. Glide loads the image URL into the dialog's view.
     */
    private void showPopUpDialog(String url) {
        loginPrefManager.setBooleanValue("isPopUpShown", true);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_popup, null);
        ImageView closeIcon = dialogView.findViewById(R.id.closeBlue);
        closeIcon.setOnClickListener(v -> {
            if (alertDialog != null && alertDialog.isShowing())
                alertDialog.dismiss();
        });
        ImageView imageView = dialogView.findViewById(R.id.popUpImage);
        Glide.with(this).load(url).into(imageView);
        alertDialogBuilder.setView(dialogView);
        alertDialog = alertDialogBuilder.create();
        // The window is set transparent with no dim behind it, so only the loaded image and the
        // close icon show over the screen.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        alertDialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A showing progress dialog goes with the view, so its window is not left on a destroyed
        // activity.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs only for a logged-in user. A non-empty list shows the tracking title and banner, while
     * an empty or null body, an exception or a failed call hides both.
     */
    private void getOrderTrackingList() {
        if (!(loginPrefManager.getStringValue("user_token") == null || loginPrefManager.getStringValue("user_token").isEmpty())) {
            APIService apiService = Webdata.getRetrofit().create(APIService.class);
            Call<List<OrderTrackingModel>> call = apiService.getOrderTrackingList(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"));
            call.enqueue(new Callback<List<OrderTrackingModel>>() {
                @Override
                public void onResponse(Call<List<OrderTrackingModel>> call, Response<List<OrderTrackingModel>> response) {
                    try {
                        if (response.body() != null && response.body().size() != 0) {
                            orderTrackingTitle.setVisibility(View.VISIBLE);
                            orderTrackingBanner.setVisibility(View.VISIBLE);
                        } else {
                            orderTrackingTitle.setVisibility(View.GONE);
                            orderTrackingBanner.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        orderTrackingTitle.setVisibility(View.GONE);
                        orderTrackingBanner.setVisibility(View.GONE);
                        Log.e("Exception", e.toString());
                    }

                }

                @Override
                public void onFailure(Call<List<OrderTrackingModel>> call, Throwable t) {
                    orderTrackingTitle.setVisibility(View.GONE);
                    orderTrackingBanner.setVisibility(View.GONE);
                    System.out.println(t.getMessage());
                }
            });
        }
    }

    /**
     * Loads the home payload and applies it in a fixed order: maintenance check, popup, orders,
     * zones, cuisines, default location, credit, sliders, cart expiry and invite status. An
     * exception at any step is caught and skips every later step for that response.
     */
    private void getData() {
        String lan = loginPrefManager.getStringValue("Lang_code");
        // Stays empty for a logged-out user, which at the end picks the getHomepage call without a
        // user id.
        String user_id = "";
        if (!(loginPrefManager.getStringValue("user_token") == null || loginPrefManager.getStringValue("user_token").isEmpty())) {
            user_id = loginPrefManager.getStringValue("user_id");
        }
        Log.e("lan", lan + ":" + user_id);
        APIService apiService = Webdata.getRetrofit().create(APIService.class);
        Callback<HomepageResponse> callback = new Callback<HomepageResponse>() {
            @Override
            public void onResponse(Call<HomepageResponse> call, Response<HomepageResponse> response) {
                try {
                    if (response.body() != null) {
                        // A maintenance value of "1" redirects and skips the whole refresh; a null
                        // value throws, and the catch below then skips everything too.
                        if (response.body().getMaintenanceMode().equals("1")) {
                            ServerUtility.redirectMaintenance(getContext());
                            return;
                        }
                        if (response.body().getResponse() != null) {
                            if (response.body().getResponse().getHttpCode() == 200) {
                                if (!TextUtils.isEmpty(response.body().getPopup())) {
                                    // The popup is shown only while isPopUpShown is false and the
                                    // URL differs from the stored popUrl. The new URL is stored
                                    // before showing.
                                    if (!loginPrefManager.getBooleanValue("isPopUpShown") && !loginPrefManager.getStringValue("popUrl").equalsIgnoreCase(response.body().getPopup())) {
                                        loginPrefManager.setStringValue("popUrl", response.body().getPopup());
                                        showPopUpDialog(response.body().getPopup());
                                    }
                                }

                                ordersLists.clear();
                                ordersLists.addAll(response.body().getOrdersList());

                                // The see-all link is shown only when there is at least one recent
                                // order.
                                if (ordersLists.size() > 0) {
                                    textViewOrdersSeeAll.setVisibility(View.VISIBLE);
                                } else {
                                    textViewOrdersSeeAll.setVisibility(View.GONE);
                                }

                                ordersAdapter.notifyDataSetChanged();
                                if (ordersLists.size() == 0) {
                                    relativeLayoutNoOrder.setVisibility(View.VISIBLE);
                                    listView.setVisibility(View.GONE);
                                } else {
                                    relativeLayoutNoOrder.setVisibility(View.GONE);
                                    listView.setVisibility(View.VISIBLE);
                                }

                                // The copy is assigned to both the data and search lists of
                                // AreaListActivity, so they share one list object.
                                zonesList = new ArrayList<>(response.body().getZones());

                                AreaListActivity.arrayData = zonesList;
                                AreaListActivity.arrayListSearched = zonesList;

                                // An id 0 all-cuisines entry is put first, so a server list of 3
                                // cuisines becomes 4 entries with index 0 meaning no filter,
                                // matching the "0" pref set in onCreateView.
                                ArrayList<CuisineList> cuisineLists = new ArrayList<>();
                                CuisineList cuisineListAll = new CuisineList();
                                cuisineListAll.setId(0);
                                cuisineListAll.setName(context.getResources().getString(R.string.filter_all_cuisines));
                                cuisineLists.add(cuisineListAll);

                                cuisineLists.addAll(response.body().getResponse().getCuisineList());

                                // One list object backs all four static fields, so changing it
                                // through any one of them changes what the others see.
                                CuisineListActivity.arrayData = cuisineLists;
                                FeatureCuisineListActivity.arrayData = cuisineLists;
                                CuisineListActivity.arrayListSearched = cuisineLists;
                                FeatureCuisineListActivity.arrayListSearched = cuisineLists;

                                // A default location is stored only when none exists, and it is
                                // taken from the first zone in server order.
                                if (loginPrefManager.getLocID().isEmpty() && zonesList.size() > 0) {
                                    loginPrefManager.setLocIDandName(String.valueOf(zonesList.get(0).getZid()), zonesList.get(0).getZoneName());
                                }

                                if (!(loginPrefManager.getStringValue("user_token") == null || loginPrefManager.getStringValue("user_token").isEmpty())) {
                                    // The balance is updated only when logged in; for a logged-out
                                    // user the view keeps its previous text.
                                    textViewAhlanCredit.setText("BHD " + response.body().getAhlanCredit().getBalance());
                                }

                                // Clearing the sliders first stops each resume from adding the
                                // same banners again.
                                slider.removeAllSliders();
                                for (BannerList data : response.body().getBannerList()) {


                                    SliderView sliderView = new SliderView(context);
                                    sliderView.image(data.getBannerImage());
                                    slider.addSlider(sliderView);
                                }
                                offersSlider.getPagerIndicator().setVisibility(View.INVISIBLE);
                                // Offers are filled only while the offers layout is GONE; once it
                                // turns VISIBLE, later resumes leave the offer slides unchanged.
                                if (offersLayout.getVisibility() == View.GONE) {
                                    offersSlider.removeAllSliders();
                                    if (response.body().getHomeSliderOffers() != null && response.body().getHomeSliderOffers().size() > 0) {
                                        for (ResponseSpecialOffer offer : response.body().getHomeSliderOffers()) {
                                            SliderView sliderView = new SliderView(requireContext());
                                            sliderView.image(offer.getImage());
                                            offersSlider.addSlider(sliderView);
                                        }
                                        offersLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        offersLayout.setVisibility(View.GONE);
                                    }
                                }

                                // Both times are in milliseconds. For example, with a stored add
                                // time of 1,000,000, a current time of 1,600,000 and
                                // clearCartEvery of 600,000, the difference of 600,000 meets the
                                // limit and the cart is cleared. A value that does not parse
                                // throws NumberFormatException, which skips the invite status
                                // step.
                                String cartAddStartTime = loginPrefManager.getStringValue("cart_add_start_time");
                                if (!TextUtils.isEmpty(cartAddStartTime)) {
                                    long addTime = Long.parseLong(cartAddStartTime);
                                    long currentTime = System.currentTimeMillis();
                                    long timeDifference = currentTime - addTime;
                                    long clearCartEvery = Long.parseLong(response.body().getClearCartEvery());
                                    if (timeDifference >= clearCartEvery) {
                                        productRespository.ClearCart(getContext());
                                    }
                                }
                                String inviteFriendStatus = response.body().getInviteFriendStatus();
                                // The "updateView" local broadcast is sent only when the server
                                // status differs from the stored one, and the new status is then
                                // stored so the next resume does not send it again.
                                if (!loginPrefManager.getStringValue("inviteFriendStatus").equalsIgnoreCase(inviteFriendStatus)) {
                                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("updateView"));
                                }
                                loginPrefManager.setStringValue("inviteFriendStatus", inviteFriendStatus);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.toString());
                }
            }

            @Override
            public void onFailure(Call<HomepageResponse> call, Throwable t) {
                System.out.println(t.getMessage());
            }
        };

        // Logged-out users take the getHomepage overload without a user id, and logged-in users
        // send theirs.
        if (user_id.equals("")) {
            Call<HomepageResponse> call = apiService.getHomepage(lan,
                    "Android " + Build.VERSION.RELEASE,
                    "Android 9.0.0");
            call.enqueue(callback);
        } else {
            Call<HomepageResponse> call = apiService.getHomepage(lan,
                    user_id,
                    "Android " + Build.VERSION.RELEASE,
                    "Android 9.0.0");
            call.enqueue(callback);
        }
    }

    /**
     * Fetches the saved addresses for the logged-in user and, on a 200, shows them in
     * DeliveryPopup. It uses the field progressDialog, which onDestroyView also dismisses.
     */
    private void GetMySavedAddressRequestMethod() {
        if (progressDialog != null) {
            try {
                progressDialog.show();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
        APIService apiService = Webdata.getRetrofit().create(APIService.class);

        Call<AddressListing> call = apiService.get_address(loginPrefManager.getStringValue("user_id"),
                loginPrefManager.getStringValue("Lang_code"),
                loginPrefManager.getStringValue("user_token"),
                null);
        call.enqueue(new Callback<AddressListing>() {
            @Override
            public void onResponse(Call<AddressListing> call, Response<AddressListing> response) {
                // The dialog is dismissed only while the activity is alive, the same guard as the
                // failure path below.
                if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    progressDialog.dismiss();
                }
                if (response.body() != null) {
                    if (response.body().getResponse().getHttpCode() == 200) {
                        try {
                            // isAdded guards getParentFragmentManager, which throws when the
                            // fragment is detached before this reply arrives.
                            if (isAdded()) {
                                DeliveryPopup deliveryPopup = new DeliveryPopup(response.body().getResponse().getAddressList(), false, 0);
                                deliveryPopup.show(getParentFragmentManager(), getTag());
                            }

                        } catch (Exception e) {
                            System.out.println(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<AddressListing> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing() && getActivity() != null && !getActivity().isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
}
