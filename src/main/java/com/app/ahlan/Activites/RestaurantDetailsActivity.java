/*
 * Shows one outlet's menu screen. It fetches the outlet's details and product categories for the
 * outlet id passed in the intent, fills the header views (logo, cover image, cuisine, open or
 * closed state, minimum order, delivery fee, credit percentage, offer text) and hosts a single
 * ProductListFragment in a pager that cannot be swiped. On each resume, once the fragment's cart
 * bar exists, it either refreshes the cart badge or posts the current cart to the apply-offer
 * endpoint and shows the discounted total next to the struck-through old total. Quantity changes
 * broadcast locally as "quantity_update" are forwarded to the fragment between onCreate and
 * onDestroy. The shared state is vendorDetail, assigned only after a successful fetch, and
 * totalDiscount, which stays -1 until an offer response arrives.
 */
package com.app.ahlan.Activites;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.ahlan.CustomViews.CustomViewPager;
import com.app.ahlan.Fragments.ProductListFragment;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.ApplySpecialOffer.ResponseApplySpecialOffer;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.CategoryList;
import com.app.ahlan.RequestModels.IngredTypeList;
import com.app.ahlan.RequestModels.IngredientList;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.RequestModels.StoInfoOutletDetails;
import com.app.ahlan.RequestModels.StoProdVendorInfo;
import com.app.ahlan.SearchRestaurantMenuActivity;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestaurantDetailsActivity extends LocalizationActivity {

    /**
     * Replaced by a new adapter every time setupViewPager runs, so each successful fetch rebuilds
     * the pager.
     */
    ViewPagerAdapter adapter;
    private StoInfoOutletDetails vendorDetail;
    private CustomViewPager viewPager;
    private ImageView restaurant_image, imageViewItem;
    private TextView restaurant_name, rest_cuisine_name, restaurant_delivery_mins, deliveryFeesText;
    private LinearLayout timeBlue, closedTextView;
    LinearLayout ahlanCreditLayout;
    private AVLoadingIndicatorView progress_bar;
    LinearLayout pricesLayout;
    private ImageView closedImage;
    private TextView arabicOpenTime, englishOpenTime;
    private TextView valueDeliveryFees;
    private TextView valueMinimumOrder;
    private TextView valueAhlanCredit;
    private ImageView deliveryTypeImage;
    /**
     * Starts empty and is replaced from the launching intent and again from onActivityResult
     * before a re-fetch.
     */
    private String outlet_id = "";
    /**
     * Comes from the intent, but a non-empty saved preference overrides it in onCreate; it is sent
     * with both web requests and handed to the fragment.
     */
    private String deliveryAddressBlockNumber;
    /**
     * -1 means the intent gave no city, so the details request falls back to the saved city id.
     */
    int  selectedCityId = -1;
    CardView imageBox;
    /**
     * -1 means the intent gave no location, so the details request falls back to the saved
     * location id.
     */
    int  selectedLocationId = -1;
    private BroadcastReceiver productBroadcastReceiver;
    ProductListFragment dynamicTabFragment;
    private TextView offerValueText;
    LinearLayout restaurantOfferLayout;
    TextView minLabel;

    /**
     * Sentinel -1 means no offer response has been seen yet; checkForOffer calls applyOffer while
     * it is -1, and applyOffer sets it to the server discount or to 0 when no offers come back.
     */
    private double totalDiscount = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_restaurant_details);
        // The menu icon acts as a back button and simply closes this screen.
        findViewById(R.id.imageViewMenu).setOnClickListener(v -> finish());

        //region Cart Icon
        ImageView cart = findViewById(R.id.imageViewCart);
        // The icon starts hidden; its listener does nothing until vendorDetail has been loaded,
        // then passes it to the information screen.
        cart.setVisibility(View.GONE);
        cart.setOnClickListener(v -> {
            if (vendorDetail != null) {
                Intent intent = new Intent(RestaurantDetailsActivity.this, RestaurantInformationActivity.class);
                intent.putExtra("vendor_detail", vendorDetail);
                startActivity(intent);
            }
        });
        //endregion

        Bundle extras = getIntent().getExtras();
        if(extras != null)
        {
            outlet_id = extras.getString("outlet_id");
            deliveryAddressBlockNumber = extras.getString("deliveryAddressBlockNumber");
            // getInt with a -1 default keeps the "not supplied" sentinel when the extra is absent.
            selectedLocationId = extras.getInt("location_id", -1);
            selectedCityId = extras.getInt("city_id", -1);

        }
        // A saved block number takes precedence over the one in the intent.
        if(!TextUtils.isEmpty(loginPrefManager.getStringValue("deliveryAddressBlockNumber")))
        {
            deliveryAddressBlockNumber = loginPrefManager.getStringValue("deliveryAddressBlockNumber");
        }
        // Created once and kept for the activity's lifetime; the receiver, onResume and the offer
        // callbacks all reach it through this field.
        dynamicTabFragment       =  new ProductListFragment();
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putString("deliveryAddressBlockNumber", deliveryAddressBlockNumber);
        // setupViewPager later gives the fragment vendor_detail together with this block number.
        dynamicTabFragment.setArguments(fragmentArgs);
        // Must run before the request, because the response callback writes into the views that
        // initializeView looks up.
        initializeView();
        StoreProdCategoListRequestMethod();


        // Both productID and primaryID extras are parsed with Integer.parseInt, so a missing or
        // non-numeric value throws NumberFormatException inside onReceive.
        productBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    dynamicTabFragment.updateProductQuantity(intent.getStringExtra("quantity"), Integer.parseInt(intent.getStringExtra("productID")), Integer.parseInt(intent.getStringExtra("primaryID")));
                }
            }
        };
        // Local broadcasts stay inside this app; the matching unregister happens in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(productBroadcastReceiver, new IntentFilter("quantity_update"));
    }

    private void initializeView() {
        LinearLayout timeLayout = findViewById(R.id.timeLayout);
        minLabel = findViewById(R.id.minLabel);
        timeBlue = findViewById(R.id.timeBlue);
        offerValueText = findViewById(R.id.offerValueText);
        restaurant_delivery_mins = findViewById(R.id.restaurant_delivery_mins);
        ahlanCreditLayout = findViewById(R.id.ahlanCreditLayout);
        restaurantOfferLayout = findViewById(R.id.restaurantOfferLayout);

        deliveryTypeImage = findViewById(R.id.deliveryTypeImage);
        closedImage = findViewById(R.id.closedImage);
        imageBox = findViewById(R.id.imageBox);
        closedTextView = findViewById(R.id.closedTextView);

        pricesLayout = findViewById(R.id.pricesLayout);
        arabicOpenTime = findViewById(R.id.arabicOpenTime);
        englishOpenTime = findViewById(R.id.englishOpenTime);

        valueDeliveryFees = findViewById(R.id.valueDeliveryFees);
        valueMinimumOrder = findViewById(R.id.valueMinimumOrder);
        deliveryFeesText = findViewById(R.id.deliveryFeesText);
        valueAhlanCredit = findViewById(R.id.valueAhlanCredit);

        progress_bar = findViewById(R.id.progress_bar);
        ImageView imageViewSearch = findViewById(R.id.imageViewSearch);
        imageViewSearch.setVisibility(View.GONE);
        restaurant_image = findViewById(R.id.restaurant_image);
        imageViewItem = findViewById(R.id.imageViewItem);
        restaurant_name = findViewById(R.id.restaurant_name);
        rest_cuisine_name = findViewById(R.id.restaurant_cuisine_name);
        viewPager = findViewById(R.id.viewpager);
        // Paging is turned off because the adapter only ever holds the one product list page.
        viewPager.setPagingEnabled(false);
        // Pickup mode is read once here: pickup hides the delivery time row and swaps the icon,
        // delivery shows it.
        if (loginPrefManager.getBooleanValue("isPickUpSelected")) {
            timeLayout.setVisibility(View.GONE);
            deliveryTypeImage.setImageResource(R.drawable.ic_pickup_time);
        } else {
            timeLayout.setVisibility(View.VISIBLE);
            deliveryTypeImage.setImageResource(R.drawable.ic_delivery_time);
        }
        // Gathers the products of every category into one list for the search screen; it reads
        // vendorDetail, which is null until the details fetch succeeds.
        imageViewSearch.setOnClickListener(v -> {
            Intent intent = new Intent(RestaurantDetailsActivity.this, SearchRestaurantMenuActivity.class);
            ArrayList<ProductList_Data> allProducts = new ArrayList<>();
            for (CategoryList categoryList : vendorDetail.getCategoryList()) {
                if (categoryList.getProducts().size() != 0) {
                    allProducts.addAll(categoryList.getProducts());
                }
            }
            intent.putExtra("productListData", allProducts);
            intent.putExtra("outletsId", String.valueOf(vendorDetail.getOutletsId()));
            intent.putExtra("vendorId", String.valueOf(vendorDetail.getVendorsId()));
            startActivity(intent);
        });
    }

    //region Store Product Category List RequestMethod
    private void StoreProdCategoListRequestMethod() {
        // Skipped while finishing, since a dialog cannot be shown on a window that is being torn
        // down.
        if (progressDialog != null && !isFinishing()) {
            progressDialog.show();
        }
        // The request sends language, outlet, city and location ids, user id and token, the saved
        // location id, the block number and "pickup" or "delivery" from the saved mode.
        APIService apiInterface = Webdata.getRetrofit().create(APIService.class);
        // A city or location id of -1, as when the intent has none, falls back to the saved
        // preference.
        apiInterface.get_store_Prod_VenderInfo("" + loginPrefManager.getStringValue("Lang_code"), "" + outlet_id,
                "" + (selectedCityId == -1 ? loginPrefManager.getCityID():selectedCityId),
                "" + (selectedLocationId == -1 ?  loginPrefManager.getLocID() : selectedLocationId),
                "" + loginPrefManager.getStringValue("user_id"),
                "" + loginPrefManager.getStringValue("user_token"),
                loginPrefManager.getLocID(),
                deliveryAddressBlockNumber,
                loginPrefManager.getBooleanValue("isPickUpSelected") ? "pickup":"delivery").enqueue(new Callback<StoProdVendorInfo>() {
            @Override
            public void onResponse(Call<StoProdVendorInfo> call, Response<StoProdVendorInfo> response) {
                // The dialog is dismissed on every response, successful or not.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
                // Success is judged by the httpCode inside the body, not by the HTTP status; a
                // body whose inner response carries another code only shows its message as a
                // toast.
                if (response.body() != null && response.body().getResponse() != null && response.body().getResponse().getHttpCode() == 200) {
                    StoInfoOutletDetails detail = response.body().getResponse().getStoInfoOutletDetails();
                    // The header is filled from the fresh detail before it becomes vendorDetail,
                    // so the cart and search listeners only see complete data.
                    setupRestaurantDetail(detail);
                    vendorDetail = detail;

                    englishOpenTime.setText(detail.getClosedTextEnglish());
                    arabicOpenTime.setText(detail.getClosedTextArabic());

                    // Passes the fetched detail to the fragment as arguments and attaches it to a
                    // new adapter.
                    setupViewPager(detail);

                    if (!TextUtils.isEmpty(deliveryAddressBlockNumber) && !loginPrefManager.getBooleanValue("isPickUpSelected")) {
                        vendorDetail.setDeliveryTime(detail.getDeliveryTime());
                    }

                    // The delivery time row stays hidden until a successful fetch supplies the
                    // time.
                    deliveryTypeImage.setVisibility(View.VISIBLE);
                    restaurant_delivery_mins.setVisibility(View.VISIBLE);
                    minLabel.setVisibility(View.VISIBLE);
                    restaurant_delivery_mins.setText(vendorDetail.getDeliveryTime());
                } else {
                    if (response.body() != null && response.body().getResponse() != null) {
                        Toast.makeText(RestaurantDetailsActivity.this, "" + response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<StoProdVendorInfo> call, Throwable t) {
                // A network failure is only logged; the screen keeps whatever it showed before.
                Log.e("StoreVenderInfo ", "onFailure" + t.getMessage());
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }
    //endregion

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment's cart bar is looked up lazily, because its root view may not exist yet on
        // the first resume; offers are checked only once the bar is found.
        if (dynamicTabFragment != null && dynamicTabFragment.getRootView() != null && dynamicTabFragment.cart_update == null) {
            dynamicTabFragment.cart_update = dynamicTabFragment.getRootView().findViewById(R.id.cart_update22);
        }

        if (dynamicTabFragment != null && dynamicTabFragment.cart_update != null) {
            checkForOffer();
        }
    }

    /**
     * Logged-in users with a held offer result and no cleared-cart flag only get a badge refresh;
     * logged-in users otherwise trigger applyOffer; guests, with an empty token, only get the
     * badge. On the first resume after login totalDiscount is -1, so applyOffer runs.
     */
    public void checkForOffer() {
        if (loginPrefManager.getStringValue("user_token") != null && !loginPrefManager.getStringValue("user_token").isEmpty()) {
            if (totalDiscount != -1 && !loginPrefManager.getBooleanValue("cartCleared")) {
                dynamicTabFragment.setBadgeCount("" + productRespository.getCartCount());
            } else {
                applyOffer();
                // The flag is reset as soon as the request is queued, not when it answers, so the
                // next resume with totalDiscount set only refreshes the badge.
                loginPrefManager.setBooleanValue("cartCleared", false);
            }
        } else {
            dynamicTabFragment.setBadgeCount("" + productRespository.getCartCount());
        }
    }

    public void applyOffer() {
        // The vendor id list must hold at least two entries: index 0 is sent as store_id and index
        // 1 as outlet_id; otherwise the fragment's cart bar is hidden.
        if (productRespository.getVendorID().size() > 1) {

            try {
                if (!isFinishing() && progressDialog != null) {
                    try {
                        // Showing the dialog is wrapped so a failure to show it does not stop the
                        // request from being sent.
                        progressDialog.show();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }

                JSONObject params = new JSONObject();
                params.put("outlet_id", productRespository.getVendorID().get(1));
                // total and sub_total both carry the cart total, while delivery charge and service
                // tax are sent as zero and order_type as "2".
                params.put("total", productRespository.totalPrice());
                params.put("sub_total", productRespository.totalPrice());
                params.put("delivery_charge", "0");
                params.put("order_type", "2");
                params.put("service_tax", "0.0");
                params.put("store_id", productRespository.getVendorID().get(0));
                params.put("user_id", loginPrefManager.getStringValue("user_id"));

                JSONArray productsArray = new JSONArray();
                // One item per cart product, with the chosen ingredients of all its ingredient
                // types flattened into a single "ingredients" array.
                for (ProductList_Data productData : productRespository.getCartProductList()) {
                    JSONObject productObject = new JSONObject();
                    productObject.put("product_id", productData.getProductId());
                    productObject.put("quantity", productData.getCartCount());
                    productObject.put("discount_price", productData.getDiscountPrice());
                    productObject.put("special_req", productData.getSpecialReq());
                    productObject.put("item_offer", "0");

                    JSONArray ingredientArray = new JSONArray();
                    for (IngredTypeList type : productData.getNewIngredientTypeList()) {
                        for (IngredientList ingredient : type.getNewIngredientList()) {
                            JSONObject ingredObject = new JSONObject();
                            ingredObject.put("ingredient_id", ingredient.getIngredientId());
                            ingredObject.put("price", ingredient.getPrice());
                            ingredObject.put("ingredient_names", ingredient.getIngredientName());
                            ingredientArray.put(ingredObject);
                        }
                    }
                    productObject.put("ingredients", ingredientArray);
                    productsArray.put(productObject);
                }
                params.put("items", productsArray);



                APIService apiInterface = Webdata.getRetrofit().create(APIService.class);
                // For pickup the delivery address id is sent as an empty string; the payload
                // travels as a JSON string argument.
                apiInterface.getApplyOffer("" + loginPrefManager.getStringValue("Lang_code"),
                                        loginPrefManager.getBooleanValue("isPickUpSelected") ? "" : loginPrefManager.getStringValue("deliveryAddressId"),
                                        loginPrefManager.getStringValue("user_id"),params.toString(),
                                        loginPrefManager.getLocID(),
                                        deliveryAddressBlockNumber,
                                        loginPrefManager.getBooleanValue("isPickUpSelected") ? "pickup":"delivery")
                        .enqueue(new Callback<ResponseApplySpecialOffer>() {
                            @Override
                            public void onResponse(Call<ResponseApplySpecialOffer> call,
                                                   Response<ResponseApplySpecialOffer> response) {
                                try {
                                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                        progressDialog.dismiss();
                                    }

                                    // An offer applies only with HTTP 200, a body and a non-empty
                                    // offer list; any exception here, such as a null list, is
                                    // caught and logged below.
                                    if (response.code() == 200 && response.body() != null && response.body().getOffers().size() > 0) {
                                        totalDiscount = response.body().getTotalDiscount();
                                        // A zero discount shows the plain total and hides the old
                                        // one; otherwise the old total is struck through and the
                                        // new one is total minus discount, for example "25.5" with
                                        // a discount of 5 shows 25.5 struck and 20.5.
                                        if(totalDiscount == 0.0)
                                        {
                                            dynamicTabFragment.textViewTotal.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(Float.parseFloat(productRespository.totalPrice()))));
                                            dynamicTabFragment.oldTextViewTotal.setVisibility(View.GONE);
                                        }
                                        else
                                        {
                                            dynamicTabFragment.oldTextViewTotal.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(Float.parseFloat(productRespository.totalPrice()))));
                                            dynamicTabFragment.oldTextViewTotal.setPaintFlags(dynamicTabFragment.oldTextViewTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                            // totalPrice is a string, so Float.parseFloat converts
                                            // it; an unparseable total ends in the catch block.
                                            float subStractCost = (float) (Float.parseFloat(productRespository.totalPrice())  - totalDiscount);
                                            dynamicTabFragment.textViewTotal.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(subStractCost)));
                                            dynamicTabFragment.oldTextViewTotal.setVisibility(View.VISIBLE);
                                        }

                                    } else {
                                        // Setting 0 instead of -1 records that an answer arrived,
                                        // so later resumes only refresh the badge until the cart
                                        // is flagged cleared.
                                        totalDiscount = 0;
                                        dynamicTabFragment.oldTextViewTotal.setVisibility(View.GONE);
                                    }
                                    // The badge is refreshed whether or not an offer applied.
                                    dynamicTabFragment.setBadgeCount("" + productRespository.getCartCount());

                                } catch (Exception exception) {
                                    Log.e("Exception", exception.toString());
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseApplySpecialOffer> call, Throwable throwable) {
                                // A failed offer request leaves totalDiscount unchanged, so the
                                // next resume tries again while it is still -1.
                                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                                    progressDialog.dismiss();
                                }
                                Log.e("Exception", throwable.toString());
                            }
                        });
            } catch (JSONException exception) {
                // Only JSONException from building the payload reaches here; the request is then
                // never sent.
                Log.e("ApplyOfferError:", "applyOffer: ", exception);
            }

        }
        else {
            if(dynamicTabFragment != null)
            {
                if(dynamicTabFragment.cart_view != null)
                {
                    // With fewer than two vendor ids there is no cart to price, so the cart bar is
                    // hidden.
                    dynamicTabFragment.cart_view.setVisibility(View.GONE);
                }
            }
        }
    }



    //region Setup Restaurant Detail View
    private void setupRestaurantDetail(StoInfoOutletDetails detail) {
        // A flag of "0" gives the credit badge a light blue background; any other value gives the
        // red one.
        if(detail.getAhlanCreditRedFlag().equals("0"))
        {
            ahlanCreditLayout.setBackgroundResource(R.drawable.rounded_light_blue);
        }
        else
        {
            ahlanCreditLayout.setBackgroundResource(R.drawable.rounded_filled_red);
        }
        // The offer strip is shown only when the server sends non-empty offer text.
        if(TextUtils.isEmpty(detail.getOfferText()))
        {
            restaurantOfferLayout.setVisibility(View.GONE);
        }
        else
        {
            restaurantOfferLayout.setVisibility(View.VISIBLE);
            offerValueText.setText(detail.getOfferText());
        }
        // The application context ties the image loads to the application's lifecycle rather than
        // this activity's.
        Glide.with(getApplicationContext()).load(detail.getFeaturedImage()).centerCrop().into(restaurant_image);
        timeBlue.setVisibility(View.VISIBLE);
        imageBox.setVisibility(View.VISIBLE);

        // The spinner over the logo is hidden on success and on failure alike; returning false
        // lets Glide still set the image or apply its failure handling.
        Glide.with(getApplicationContext())
                .load(detail.getLogoImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        progress_bar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        progress_bar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(imageViewItem);

        restaurant_name.setText(detail.getOutletName());
        rest_cuisine_name.setText(detail.getCuisineName());

        // An openRestaurant value of 0 shows the closed overlays; any other value hides them.
        if (detail.getOpenRestaurant() == 0) {
            closedTextView.setVisibility(View.VISIBLE);
            closedImage.setVisibility(View.VISIBLE);
        } else {
            closedTextView.setVisibility(View.GONE);
            closedImage.setVisibility(View.GONE);
        }
        // The minimum order string is parsed as a float, formatted as currency, and then every "H"
        // is removed from the result.
        valueMinimumOrder.setText(String.valueOf( loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(Float.parseFloat(detail.getMinimumOrderAmount())))).replace("H","") );
        String deliveryCharges = "";
        // Delivery counts as free when the fixed cost parses to zero, for example "0.000" gives
        // "0.0" and shows the bold free label; "1.5" shows the fees label with the formatted
        // amount.
        if (String.valueOf(Float.parseFloat(detail.getDeliveryCostFixed())).equals("0.0") || String.valueOf(Float.parseFloat(detail.getDeliveryCostFixed())).equals("0")) {
            deliveryFeesText.setTypeface(null, Typeface.BOLD);
            deliveryCharges = getString(R.string.custom_free);
            deliveryFeesText.setText(getString(R.string.custom_delivery));
        } else {
            deliveryFeesText.setTypeface(null, Typeface.NORMAL);
            deliveryFeesText.setText(getString(R.string.delivery_fees));
            deliveryCharges = loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(Float.parseFloat(detail.getDeliveryCostFixed())))+"";
        }
        // The same "H" removal is applied to the delivery fee text as to the minimum order.
        valueDeliveryFees.setText(String.valueOf(deliveryCharges).replace("H", ""));
        valueAhlanCredit.setText(detail.getAhlanCredit()+"%");

        // The price row is only made visible for delivery; in pickup mode it keeps its layout
        // visibility.
        if (!loginPrefManager.getBooleanValue("isPickUpSelected")) {
            pricesLayout.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region View Pager
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * The fragment and title lists are parallel, so the same index yields a page and its
         * title.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            // With this behaviour only the page on screen is moved to RESUMED; the others stop at
            // STARTED.
            super(manager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds to both lists together, which keeps their indexes aligned.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * The parameter shadows the field; the call site passes the same fresh detail.
     */
    private void setupViewPager(final StoInfoOutletDetails vendorDetail) {
        if (vendorDetail != null) {
            Bundle args = new Bundle();
            args.putSerializable("vendor_detail", vendorDetail);
            // These arguments replace the bundle set in onCreate, so the block number is written
            // again to keep it.
            args.putString("deliveryAddressBlockNumber", deliveryAddressBlockNumber);
            dynamicTabFragment.setArguments(args);
        }
        // A new adapter per call replaces the old one, so repeated fetches do not stack duplicate
        // pages.
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(dynamicTabFragment, "" + getString(R.string.product_menu_list_title));
        viewPager.setAdapter(adapter);
    }
    //endregion

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 with returned data triggers a re-fetch; resultCode is not
        // consulted, and outlet_id changes only if the extras carry one.
        if (requestCode == 100 && data != null) {
            Bundle extras = data.getExtras();
            if(extras != null)
            {
                outlet_id = extras.getString("outlet_id");
            }
            StoreProdCategoListRequestMethod();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed is dismissed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Undoes the registration made in onCreate, so no quantity updates reach the fragment
        // after the screen is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(productBroadcastReceiver);
    }
}
