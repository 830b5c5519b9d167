/*
 * Shows the stores for the user's chosen location and service type, with a search box, a
 * horizontal strip of category chips, a filter screen, a cart badge and the user's credit balance.
 * getRestaurantListFromApi loads the list; on success it fills a base list of stores and a base
 * list of chips, and FilterMethod then rebuilds the matching working lists from them for the
 * current search text. The chip adapter is built over the working chip list and the store adapter
 * over the working store list, so each narrowing step refills those lists and then notifies or
 * feeds the adapters. Three local broadcasts (filter_data, home_page_receiver, change_location)
 * trigger reloads. intial() must run before anything reads loginPrefManager.
 */
package com.app.ahlan.Activites;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Adapters.CuisineCategoryFilterAdapter;
import com.app.ahlan.Adapters.RestaurantListingAdapter;
import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.home.HomepageResponse;
import com.app.ahlan.Home.AreaListActivity;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.AvailableFilterItem;
import com.app.ahlan.RequestModels.RestaurantModel;
import com.app.ahlan.RequestModels.StoreList;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.Utils.ServerUtility;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.nikartm.support.ImageBadgeView;

public class RestaurantListingActivity extends LocalizationActivity {

    /**
     * Working store list: what the screen shows after search narrowing; it is cleared and
     * refilled, never replaced.
     */
    private final ArrayList<RestaurantModel> storeListArrayList = new ArrayList<>();
    /**
     * Every store from the last successful response, open stores first and then closed ones;
     * searches always start from this list.
     */
    private final ArrayList<RestaurantModel> storeListArrayListBase = new ArrayList<>();

    /**
     * Every category chip from the last successful response; FilterMethod picks the working chips
     * from here.
     */
    private final ArrayList<AvailableFilterItem> cuisineCategoryArrayListBase = new ArrayList<>();
    /**
     * Working chip list shared with categoryFilterAdapter; it holds the same item objects as the
     * base list.
     */
    private final ArrayList<AvailableFilterItem> cuisineCategoryArrayList = new ArrayList<>();
    Boolean filterOpened = false;
    /**
     * Static copy of the inherited repository, read in onResume for the cart badge count.
     */
    public static ProductRespository myProductRepository;
    ConstraintLayout ahlanCreditFab;
    private RestaurantListingAdapter menuRestaurentAdapter;
    private LoginPrefManager loginPrefManager;
    private LinearLayout relativeNoData;
    private TextView menu_rest_title_txt;
    private String deliveryAddressBlockNumber;
    ImageBadgeView imageViewBag;
    private TextView textViewAhlanCredit;
    private BroadcastReceiver homePageReceiver;
    /**
     * Open-restaurant filter value sent with each list request and handed to the filter screen; ""
     * means not set.
     */
    private String openRestaurant = "";
    private String openOffer = "";

    private EditText searchEditText;

    /**
     * Sort field and order set only by the filter_data broadcast; they become null when that
     * broadcast lacks them.
     */
    private String sortby = "";
    private String orderby = "";
    private DDProgressBarDialog ddProgressBarDialog;
    // The credit request's own dialog, so onDestroy can dismiss it too
    private DDProgressBarDialog creditProgressDialog;
    /**
     * Category id sent with each list request; seeded from the stored "cuisine" preference unless
     * it is "0".
     */
    private String cuisineId = "";
    private BroadcastReceiver Filter_broadcastReceiver;
    private BroadcastReceiver RefreshReceiver;
    /**
     * Store count of the last successful response, before any search narrowing.
     */
    private int array_list_count = 0;
    private RecyclerView restaurent_list_recycler_view;
    /**
     * The request in flight, kept so that a newer request can cancel it and only the latest
     * response fills the lists.
     */
    private Call<StoreList> restaurantsCall;

    private RecyclerView cuisineCategoryRecycler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_listing);
        // Resets the filter screen's shared static selection each time this list opens.
        StoreFilterActivity.selectedIndex = 0;
        deliveryAddressBlockNumber = getIntent().getStringExtra("deliveryAddressBlockNumber");
        myProductRepository = productRespository;
        TextView delivery_type_txt = findViewById(R.id.deliveryType);
        ahlanCreditFab = findViewById(R.id.ahlanCreditFab);
        ahlanCreditFab.setOnClickListener(view -> {
            // Credit needs a signed-in user: a non-empty stored token opens the credit screen, and
            // anything else goes to login.
            if ((loginPrefManager.getStringValue("user_token") != null) && (!loginPrefManager.getStringValue("user_token").isEmpty())) {
                startActivity(new Intent(this, AhlanCreditActivity.class));

            } else {
                Intent i = new Intent(this, LoginOptionActivity.class);
                startActivity(i);
            }
        });
        menu_rest_title_txt = findViewById(R.id.menu_rest_title_txt);
        // In pickup mode the title's zone can be changed; AreaListActivity's flow "1" answers with
        // home_page_receiver, which reloads this list.
        menu_rest_title_txt.setOnClickListener(v -> {
            if (loginPrefManager.getBooleanValue("isPickUpSelected"))
                startActivity(new Intent(this, AreaListActivity.class).putExtra("flow", "1"));
        });
        findViewById(R.id.imageViewClose).setOnClickListener(v -> finish());
        imageViewBag = findViewById(R.id.imageViewBag);
        imageViewBag.setLimitBadgeValue(true);
        imageViewBag.setOnClickListener(v -> {
            Intent intent = new Intent(RestaurantListingActivity.this, CartActivity.class);
            intent.putExtra("deliveryAddressBlockNumber", deliveryAddressBlockNumber);
            startActivity(intent);
        });
        // The filter screen gets the current offer and open-restaurant values to show; its choices
        // come back through the filter_data receiver set up in intial().
        findViewById(R.id.imageViewFilter).setOnClickListener(v -> {
            filterOpened = false;

            Intent intent = new Intent(RestaurantListingActivity.this, StoreFilterActivity.class);
            intent.putExtra(getString(R.string.filter_key_offer), openOffer);
            intent.putExtra(getString(R.string.filter_key_open_restaurant),
                    openRestaurant);
            startActivity(intent);
        });

        // intial() creates loginPrefManager, which setLocationaddress and the pickup check below
        // dereference, so it has to run first.
        intial();
        setLocationaddress();
        if (loginPrefManager.getBooleanValue("isPickUpSelected")) {
            delivery_type_txt.setText(getString(R.string.pick_up_colon));

        } else {
            delivery_type_txt.setText(getString(R.string.delivery_colon));
        }
        homePageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                refresh();
            }
        };
        IntentFilter intentFilter = new IntentFilter("home_page_receiver");
        LocalBroadcastManager.getInstance(RestaurantListingActivity.this).registerReceiver(homePageReceiver, intentFilter);
        loginPrefManager = new LoginPrefManager(this);
        ddProgressBarDialog = new DDProgressBarDialog(this);
        // A stored cuisine other than "0" preselects that category for the first request and every
        // later reload.
        if (!loginPrefManager.getStringValue("cuisine").equals("0")) {
            cuisineId = loginPrefManager.getStringValue("cuisine");
        }
        textViewAhlanCredit = findViewById(R.id.textViewAhlanCredit);
        relativeNoData = findViewById(R.id.relativeNoData);
        restaurent_list_recycler_view = findViewById(R.id.restaurent_list_recycler_view);

        // The chip adapter is handed the working chip list, which the API callback and
        // FilterMethod refill before calling notifyDataSetChanged.
        categoryFilterAdapter = new CuisineCategoryFilterAdapter(this, cuisineCategoryArrayList);
        cuisineCategoryRecycler = findViewById(R.id.cuisineCategoryRecycler);
        cuisineCategoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        cuisineCategoryRecycler.setAdapter(categoryFilterAdapter);

        final LinearLayoutManager manager = new LinearLayoutManager(RestaurantListingActivity.this);
        restaurent_list_recycler_view.setLayoutManager(manager);
        restaurent_list_recycler_view.setHasFixedSize(true);
        restaurent_list_recycler_view.setItemViewCacheSize(20);
        restaurent_list_recycler_view.setDrawingCacheEnabled(true);
        restaurent_list_recycler_view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        ViewCompat.setNestedScrollingEnabled(restaurent_list_recycler_view, false);
        // Hide the category strip when scrolled down the list, show it again at the top
        restaurent_list_recycler_view.setOnScrollChangeListener((view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Hides the strip when oldScrollY is negative and the first fully visible row is past
            // index 1, and shows it when oldScrollY is positive and row 0 is fully visible; each
            // branch checks the current visibility so setVisibility runs only on a change.
            int firstCompletelyVisibleItemPosition = manager.findFirstCompletelyVisibleItemPosition();
            if ((oldScrollY < 0) && (firstCompletelyVisibleItemPosition > 1)) {
                if (cuisineCategoryRecycler.getVisibility() == View.VISIBLE)
                cuisineCategoryRecycler.setVisibility(View.GONE);
            } else if ((oldScrollY > 0) && (firstCompletelyVisibleItemPosition == 0)) {
                if (cuisineCategoryRecycler.getVisibility() == View.GONE)
                cuisineCategoryRecycler.setVisibility(View.VISIBLE);

            }
        });
        RefreshReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A location change reloads with the current filters but, unlike refresh(), keeps
                // the search text and the title.
                getRestaurantListFromApi(openOffer, openRestaurant, cuisineId);
            }
        };
        LocalBroadcastManager.getInstance(RestaurantListingActivity.this).registerReceiver(RefreshReceiver, new IntentFilter("change_location"));
        // The request is asynchronous and Retrofit posts its callback to the main thread after
        // onCreate returns, so searchEditText is assigned before onResponse reads it.
        getRestaurantListFromApi(openOffer, openRestaurant, cuisineId);

        searchEditText = findViewById(R.id.searchEditText);
        searchEditText.setBackgroundColor(Color.TRANSPARENT);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Each keystroke narrows from the base lists again, then clears any chip
                // selection, because the chips shown may have changed.
                FilterMethod(searchEditText.getText().toString());
                categoryFilterAdapter.selectedBox = -1;
                categoryFilterAdapter.isFilterSelected = false;

                // Click counts are reset only on the chips left in the working list; as both lists
                // share the item objects, the base list sees those resets too.
                for (int j = 0; j < cuisineCategoryArrayList.size(); j++)
                    cuisineCategoryArrayList.get(j).setClickCount(0);
                // Redraws the chips with the cleared selection, after FilterMethod has already
                // refilled the list.
                categoryFilterAdapter.notifyDataSetChanged();


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Fetches the credit balance only when a user token is stored.
        getUserAhlanPoints();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Updates the badge every time the screen returns, for example after items change in the
        // cart screen.
        imageViewBag.setBadgeValue(myProductRepository.getCartCount());

    }


    /**
     * Creates the preference manager and registers the filter_data receiver, which is unregistered
     * in onDestroy.
     */
    public void intial() {
        loginPrefManager = new LoginPrefManager(this);
        Filter_broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The open-restaurant and offer values fall back to "" when the broadcast omits
                // them, while cuisineId keeps its old value when absent.
                if (intent.hasExtra(getString(R.string.filter_key_open_restaurant))) {
                    openRestaurant = intent.getStringExtra(getString(R.string.filter_key_open_restaurant));
                } else {
                    openRestaurant = "";
                }
                if (intent.hasExtra(getString(R.string.filter_key_offer))) {
                    openOffer = intent.getStringExtra(getString(R.string.filter_key_offer));
                } else {
                    openOffer = "";
                }
                if (intent.hasExtra("cuisineId")) {
                    cuisineId = intent.getStringExtra("cuisineId");
                }

                if (intent.hasExtra(getString(R.string.filter_key_open_restaurant))) {
                    openRestaurant = intent.getStringExtra(getString(R.string.filter_key_open_restaurant));
                } else {
                    openRestaurant = "";
                }
                if (intent.hasExtra(getString(R.string.filter_key_offer))) {
                    openOffer = intent.getStringExtra(getString(R.string.filter_key_offer));
                } else {
                    openOffer = "";
                }
                if (intent.hasExtra("cuisineId")) {
                    cuisineId = intent.getStringExtra("cuisineId");
                }

                // getStringExtra gives null for a missing key, so a broadcast without sort values
                // sends null sort and order fields.
                sortby = intent.getStringExtra("sortBy");
                orderby = intent.getStringExtra("orderBy");
                getRestaurantListFromApi(openOffer, openRestaurant, cuisineId);
            }
        };
        LocalBroadcastManager.getInstance(this).registerReceiver(Filter_broadcastReceiver, new IntentFilter("filter_data"));
    }

    /**
     * Pickup shows the selected zone name; delivery shows the stored delivery address name.
     */
    private void setLocationaddress() {


        if (loginPrefManager.getBooleanValue("isPickUpSelected")) {
            menu_rest_title_txt.setText(loginPrefManager.getLocName());
        } else {


            menu_rest_title_txt.setText(loginPrefManager.getStringValue("deliveryAddressLocationName"));

        }

    }


    /**
     * Runs on home_page_receiver, for example after a new pickup zone is picked.
     */
    public void refresh() {



        // Emptying the box fires the TextWatcher, which restores the full lists and clears the
        // chip selection before the reload starts; the null check covers a broadcast arriving
        // before searchEditText is assigned.
        if (searchEditText != null) searchEditText.setText("");
        setLocationaddress();
        getRestaurantListFromApi(openOffer, openRestaurant, cuisineId);
    }

    private void getUserAhlanPoints() {

        if (!TextUtils.isEmpty(loginPrefManager.getStringValue("user_token"))) {
            // The local variable is what the callback captures, and the field lets onDestroy close
            // the same dialog.
            DDProgressBarDialog creditDialog = creditProgressDialog = new DDProgressBarDialog(this);
            // show() can throw when the activity window is no longer valid; the error is printed
            // and the request still goes out.
            try {
                creditDialog.show();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
            APIService api = Webdata.getRetrofit().create(APIService.class);
            final Callback<HomepageResponse> apiCallResponse = new Callback<HomepageResponse>() {
                @Override
                public void onResponse(Call<HomepageResponse> call, Response<HomepageResponse> response) {
                    try {
                        // Dismisses only while the activity is not finishing; onDestroy closes the
                        // dialog otherwise.
                        if (creditDialog.isShowing() && !isFinishing()) creditDialog.dismiss();
                        // Maintenance mode "1" leaves this screen for the maintenance page and
                        // skips the balance.
                        if (response.body() != null && response.body().getMaintenanceMode().equals("1")) {
                            ServerUtility.redirectMaintenance(RestaurantListingActivity.this);
                            return;
                        }
                        // Only a 200 code updates the balance; other codes and any exception leave
                        // the old text in place.
                        if (response.body() != null && (response.body().getResponse() != null && response.body().getResponse().getHttpCode() == 200)) {
                            textViewAhlanCredit.setText("BHD " + response.body().getAhlanCredit().getBalance());
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<HomepageResponse> call, Throwable t) {
                    if (creditDialog.isShowing() && !isFinishing()) creditDialog.dismiss();
                }
            };
            api.getHomepage(
                    loginPrefManager.getStringValue("Lang_code"),
                    loginPrefManager.getStringValue("user_id"), "Android " + Build.VERSION.RELEASE,
                    "Android 9.0.0").enqueue(apiCallResponse);
        }
    }

    /**
     * The parameters carry the same values as the fields of the same names, since every caller
     * passes those fields.
     */
    private void getRestaurantListFromApi(String openOffer, String openRestaurant, String cuisineId) {
        // Cancelling the older call makes its onFailure return early, so a stale response never
        // overwrites newer results.
        if (restaurantsCall != null)
            restaurantsCall.cancel();

        // One dialog is shared by every list request; a newer request shows it again after the
        // older one is cancelled.
        if (ddProgressBarDialog != null) {
            try {
                ddProgressBarDialog.show();
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }

        if (loginPrefManager == null) {
            loginPrefManager = new LoginPrefManager(this);
        }

        APIService api = Webdata.getRetrofit().create(APIService.class);
        // Sends the location id twice, first and last, plus "pickup" or "" for the service type
        // and the current sort fields.
        restaurantsCall = api.get_home_page_storeList(loginPrefManager.getLocID(), loginPrefManager.getCityID()
                , loginPrefManager.getStringValue("Lang_code"), openRestaurant, openOffer, cuisineId, (loginPrefManager.getBooleanValue("isPickUpSelected") ? "pickup" : ""), deliveryAddressBlockNumber, sortby, orderby, loginPrefManager.getStringValue("user_id"), loginPrefManager.getLocID());
        restaurantsCall.enqueue(new Callback<StoreList>() {
            @Override
            public void onResponse(Call<StoreList> call, Response<StoreList> response) {
                try {

                    if (ddProgressBarDialog != null && ddProgressBarDialog.isShowing()) {
                        ddProgressBarDialog.dismiss();
                    }
                    // Any exception in this block, such as a missing response object, is caught
                    // below and only closes the dialog.
                    if (response.body() != null && response.body().getResponse().getHttpCode() == 200) {
                        storeListArrayList.clear();
                        storeListArrayListBase.clear();
                        // Both chip lists are loaded from the same response list, so they hold the
                        // same item objects.
                        cuisineCategoryArrayList.clear();
                        if (response.body().getResponse().getAvailableFilters() != null)
                        cuisineCategoryArrayList.addAll(response.body().getResponse().getAvailableFilters());
                        cuisineCategoryArrayListBase.clear();
                        if (response.body().getResponse().getAvailableFilters() != null)
                        cuisineCategoryArrayListBase.addAll(response.body().getResponse().getAvailableFilters());
                        // Open stores are added before closed ones, so closed stores always show
                        // after open ones.
                        storeListArrayList.addAll(response.body().getResponse().getOpenStoreList());
                        storeListArrayList.addAll(response.body().getResponse().getClosedStoreList());

                        array_list_count = storeListArrayList.size();

                        // The strip is hidden when the response has no chips.
                        if (cuisineCategoryArrayListBase.size() > 0) {
                            categoryFilterAdapter.notifyDataSetChanged();
                            cuisineCategoryRecycler.setVisibility(View.VISIBLE);
                        } else cuisineCategoryRecycler.setVisibility(View.GONE);


                        if (array_list_count == 0) {
                            relativeNoData.setVisibility(View.VISIBLE);
                        } else {
                            relativeNoData.setVisibility(View.GONE);
                        }
                        // The base list is copied from the working list before FilterMethod clears
                        // and rebuilds the working list.
                        storeListArrayListBase.addAll(storeListArrayList);
                        // A new store adapter is made for each successful response; FilterMethod
                        // skips adapter updates until this first one exists.
                        menuRestaurentAdapter = new RestaurantListingAdapter
                                (RestaurantListingActivity.this, storeListArrayList, deliveryAddressBlockNumber);
                        restaurent_list_recycler_view.setAdapter(menuRestaurentAdapter);
                        // The new chips start unselected, and a search still in the box narrows
                        // the new list as it did the old one.
                        categoryFilterAdapter.selectedBox = -1;
                        categoryFilterAdapter.isFilterSelected = false;
                        FilterMethod(searchEditText.getText().toString());

                    } else if (response.body() != null && response.body().getResponse().getHttpCode() == 400) {
                        Toast.makeText(RestaurantListingActivity.this, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    if (ddProgressBarDialog != null && ddProgressBarDialog.isShowing()) {
                        ddProgressBarDialog.dismiss();
                    }
                }

            }

            @Override
            public void onFailure(Call<StoreList> call, Throwable t) {
                // A cancelled call has a newer request in flight that uses the same dialog, so the
                // dialog stays up for it.
                if (call.isCanceled()) {
                    return;
                }
                if (ddProgressBarDialog != null && ddProgressBarDialog.isShowing() && !isFinishing())
                    ddProgressBarDialog.dismiss();

            }
        });
    }


    @Override
    public void onDestroy() {
        // Both dialogs are closed before the window is torn down, since a dialog left showing
        // would outlive its activity.
        if (ddProgressBarDialog != null && ddProgressBarDialog.isShowing()) {
            ddProgressBarDialog.dismiss();
        }
        if (creditProgressDialog != null && creditProgressDialog.isShowing()) {
            creditProgressDialog.dismiss();
        }
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(Filter_broadcastReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(homePageReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(RefreshReceiver);
    }


    /**
     * Created in onCreate; its selectedBox and isFilterSelected are reset whenever the search or
     * the list changes.
     */
    CuisineCategoryFilterAdapter categoryFilterAdapter;

    /**
     * Rebuilds both working lists from the base lists for search text s, so repeated calls never
     * narrow an already narrowed list.
     */
    public void FilterMethod(String s) {
        storeListArrayList.clear();
        cuisineCategoryArrayList.clear();
        // For a non-empty search, stores match on outlet or cuisine name, and a chip stays only if
        // at least one matching store lists its id, in base order and at most once thanks to the
        // break; for example stores A with filters [3] and B with [5], and a search matching only
        // A, leave one store and only the chip with id 3.
        if (!TextUtils.isEmpty(s)) {
            storeListArrayList.addAll(searchFilter(storeListArrayListBase, s));
            for (int i = 0; i < cuisineCategoryArrayListBase.size(); i++) {
                AvailableFilterItem filterItem = cuisineCategoryArrayListBase.get(i);
                for (int j = 0; j < storeListArrayList.size(); j++) {
                    RestaurantModel restaurantModel = storeListArrayList.get(j);
                    if (restaurantModel.getFilters().size() > 0)
                        if (restaurantModel.getFilters().contains(filterItem.getId())) {
                            cuisineCategoryArrayList.add(filterItem);
                            break;
                        }
                }
            }
            // With no chip left the strip is hidden; it is shown again for any match.
            if (cuisineCategoryArrayList.size() == 0) {
                cuisineCategoryRecycler.setVisibility(View.GONE);
            } else cuisineCategoryRecycler.setVisibility(View.VISIBLE);
            categoryFilterAdapter.notifyDataSetChanged();
            // Before the first response there is no store adapter, so only the lists change.
            if (menuRestaurentAdapter != null) {
                menuRestaurentAdapter.searchFilter(storeListArrayList);
                ShowEmptyViewMethod(storeListArrayList.size());
            }

        } else {
            // An empty search restores everything; this branch only shows the strip and never
            // hides it.
            storeListArrayList.addAll(storeListArrayListBase);
            cuisineCategoryArrayList.addAll(cuisineCategoryArrayListBase);
            if (cuisineCategoryArrayList.size() > 0) cuisineCategoryRecycler.setVisibility(View.VISIBLE);
            if (menuRestaurentAdapter != null) {
                menuRestaurentAdapter.searchFilter(storeListArrayList);
                ShowEmptyViewMethod(storeListArrayList.size());
            }
            if (categoryFilterAdapter != null)
                categoryFilterAdapter.notifyDataSetChanged();
            if (menuRestaurentAdapter != null)
                menuRestaurentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the no-data view for a count of zero and hides it otherwise.
     */
    private void ShowEmptyViewMethod(int count) {
        if (count == 0) {
            relativeNoData.setVisibility(View.VISIBLE);
        } else relativeNoData.setVisibility(View.GONE);
    }

    /**
     * Case-insensitive substring match on outlet name or cuisine name, returning a new list and
     * leaving comesFrom untouched; for example "Bur" becomes "bur" and matches "Burger House".
     */
    private List<RestaurantModel> searchFilter(List<RestaurantModel> comesFrom, String text) {
        String lowercase = text.toLowerCase();
        List<RestaurantModel> filtered = new ArrayList<>();
        for (RestaurantModel restaurantItem : comesFrom) {
            if (restaurantItem.getOutletsName().toLowerCase().contains(lowercase) || restaurantItem.getCuisineName().toLowerCase().contains(lowercase)) {
                filtered.add(restaurantItem);
            }
        }
        return filtered;
    }

    /**
     * Narrows only what the store adapter shows; the working list stays as it is, so a later chip
     * or search starts again from it.
     */
    public void filterRestaurantsByCatId(String catId) {
        List<RestaurantModel> data = new ArrayList<>();
        // "-1" means no chip: the whole working list, already narrowed by any search, is shown
        // again.
        if (!catId.equals("-1")) {
            for (int i = 0; i < storeListArrayList.size(); i++) {

                RestaurantModel restaurantModel = storeListArrayList.get(i);
                // Keeps a store when its filter id list contains catId, the same test FilterMethod
                // uses to keep a chip.
                if (restaurantModel.getFilters().contains(catId)) {
                    data.add(restaurantModel);
                }

            }
        } else data.addAll(storeListArrayList);
        // Without a store adapter yet, nothing is shown or counted.
        if (menuRestaurentAdapter != null) {
            menuRestaurentAdapter.searchFilter(data);
            ShowEmptyViewMethod(data.size());
        }

    }
}
