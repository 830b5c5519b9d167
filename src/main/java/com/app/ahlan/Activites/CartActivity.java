/*
 * Shows the cart's products and total, and runs checkout as a chain of server calls. onResume
 * rebuilds the list from productRespository every time the screen comes back, and hands showTotal
 * to the adapter, so the total and the empty state are redrawn from the same source. A checkout
 * tap by a signed-in user calls getOutletDetails. Only an open outlet leads on to getAppliedOffer,
 * and its reply or its failure leads to openCheckout. The block number is resolved in onCreate,
 * sent with the offer request and passed on to checkout.
 */
package com.app.ahlan.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Adapters.DelivFragProductAdapter;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.ApplySpecialOffer.ResponseApplySpecialOffer;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.IngredTypeList;
import com.app.ahlan.RequestModels.IngredientList;
import com.app.ahlan.RequestModels.OutletDetails;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.RequestModels.VendorDetailForMyCart;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart: its items, each with + and −, and total. Checkout confirms the outlet and its offer
 * with the server, then opens CheckoutActivity; a signed-out user goes to LoginOptionActivity first.
 */
public class CartActivity extends LocalizationActivity {

    /**
     * Set once in onCreate and read by showTotal. showTotal first runs from onResume, which comes
     * after onCreate, so these are set by then.
     */
    private TextView textViewTotal, textViewEmpty;
    private View buttonCheckout;
    /**
     * Taken from the launching intent. A non-empty saved pref of the same key replaces it, and it
     * stays null if neither gives a value.
     */
    private String deliveryAddressBlockNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);
        deliveryAddressBlockNumber = getIntent().getStringExtra("deliveryAddressBlockNumber");
        // The stored pref wins over the intent extra. An empty pref leaves the intent's value in
        // place.
        if (!loginPrefManager.getStringValue("deliveryAddressBlockNumber").isEmpty()) {
            deliveryAddressBlockNumber = loginPrefManager.getStringValue("deliveryAddressBlockNumber");
        }
        ((TextView) findViewById(R.id.textViewTitle)).setText(getString(R.string.my_cart));
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        textViewTotal = findViewById(R.id.textViewCartTotal);
        textViewEmpty = findViewById(R.id.textViewCartEmpty);
        buttonCheckout = findViewById(R.id.buttonCheckout);
        buttonCheckout.setOnClickListener(v -> {
            // An empty "user_token" counts as signed out. Such a user goes to the login options,
            // and nothing is asked of the server.
            if (loginPrefManager.getStringValue("user_token").isEmpty()) {
                startActivity(new Intent(this, LoginOptionActivity.class));
            } else {
                getOutletDetails();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecyclerView recyclerView = findViewById(R.id.cartRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built on every resume from getCartProductList(), so cart changes made
        // on other screens appear when the user returns. showTotal is passed to the adapter as its
        // callback.
        recyclerView.setAdapter(new DelivFragProductAdapter(this, productRespository.getCartProductList(), this::showTotal));
        // Run directly so the total and the empty state match the list as soon as the screen
        // shows.
        showTotal();
    }

    /** The total, and the empty text with checkout disabled when the cart is empty. */
    private void showTotal() {
        // An empty cart shows 0 rather than parsing totalPrice(). The number is formatted by
        // GetEngDecimalFormatValues and then by getFormatCurrencyValue.
        boolean empty = productRespository.getCartCount() == 0;
        textViewEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        buttonCheckout.setEnabled(!empty);
        textViewTotal.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(empty ? 0 : Float.parseFloat(productRespository.totalPrice()))));
    }

    /**
     * Entries 0 and 1 of getVendorID() are sent here, and getAppliedOffer labels them store_id and
     * outlet_id. A 200 reply with open status 0 stops with the closed message. Any other 200 reply
     * goes on to getAppliedOffer and leaves the progress dialog showing until that call answers.
     */
    private void getOutletDetails() {
        if (progressDialog != null) progressDialog.show();
        Webdata.getRetrofit().create(APIService.class).getOutletDetails(loginPrefManager.getStringValue("Lang_code"),
                productRespository.getVendorID().get(0), productRespository.getVendorID().get(1),
                "" + loginPrefManager.getCityID(), "" + loginPrefManager.getLocID()).enqueue(new Callback<VendorDetailForMyCart>() {
            @Override
            public void onResponse(Call<VendorDetailForMyCart> call, Response<VendorDetailForMyCart> response) {
                if (response.body() != null && response.body().getResponse().getHttpCode() == 200) {
                    if (response.body().getResponse().getOutletDetails().getOpenStatus() == 0) {
                        // The dialog is dismissed only on the paths that end here; the path that
                        // goes on keeps it for the next call.
                        dismissProgress();
                        Toast.makeText(CartActivity.this, getString(R.string.restarent_was_closed_txt), Toast.LENGTH_SHORT).show();
                    } else {
                        getAppliedOffer(response.body().getResponse().getOutletDetails());
                    }
                } else {
                    dismissProgress();
                    // A non-200 body shows its own message. A null body only dismisses the dialog,
                    // with no message.
                    if (response.body() != null)
                        Toast.makeText(CartActivity.this, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<VendorDetailForMyCart> call, Throwable t) {
                dismissProgress();
            }
        });
    }

    /** Asks for the cart's offers, delivery charge and credit choices, then opens checkout. */
    private void getAppliedOffer(OutletDetails outletDetails) {
        // Picks order_type "2" for pickup or "1" for delivery. openCheckout reads the same pref
        // again.
        boolean pickUp = loginPrefManager.getBooleanValue("isPickUpSelected");
        JSONObject params = new JSONObject();
        try {
            // outlet_id is getVendorID() entry 1 and store_id is entry 0. total and sub_total both
            // get the same totalPrice() string.
            params.put("outlet_id", productRespository.getVendorID().get(1));
            params.put("store_id", productRespository.getVendorID().get(0));
            params.put("user_id", loginPrefManager.getStringValue("user_id"));
            params.put("total", productRespository.totalPrice());
            params.put("sub_total", productRespository.totalPrice());
            params.put("order_type", pickUp ? "2" : "1");
            JSONArray items = new JSONArray();
            // Each cart product becomes one item. The ingredients of all its ingredient types are
            // merged into one flat array.
            for (ProductList_Data product : productRespository.getCartProductList()) {
                JSONArray ingredients = new JSONArray();
                for (IngredTypeList type : product.getNewIngredientTypeList()) {
                    for (IngredientList ingredient : type.getNewIngredientList()) {
                        ingredients.put(new JSONObject().put("ingredient_id", ingredient.getIngredientId()).put("price", ingredient.getPrice()));
                    }
                }
                // discount_price takes the product's getTotal(), and quantity takes its cart
                // count.
                items.put(new JSONObject().put("product_id", product.getProductId()).put("quantity", product.getCartCount())
                        .put("discount_price", product.getTotal()).put("special_req", product.getSpecialReq()).put("ingredients", ingredients));
            }
            params.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For pickup the address id is sent empty and the mode is "pickup". For delivery the saved
        // "deliveryAddressId" is sent with "delivery".
        Webdata.getRetrofit().create(APIService.class).getApplyOffer(loginPrefManager.getStringValue("Lang_code"),
                pickUp ? "" : loginPrefManager.getStringValue("deliveryAddressId"), loginPrefManager.getStringValue("user_id"),
                params.toString(), loginPrefManager.getLocID(), deliveryAddressBlockNumber, pickUp ? "pickup" : "delivery").enqueue(new Callback<ResponseApplySpecialOffer>() {
            @Override
            public void onResponse(Call<ResponseApplySpecialOffer> call, Response<ResponseApplySpecialOffer> response) {
                dismissProgress();
                // Only a 200 reply passes its body on as the offer. Any other code, like a
                // failure, opens checkout with a null offer.
                openCheckout(outletDetails, response.code() == 200 ? response.body() : null);
            }

            @Override
            public void onFailure(Call<ResponseApplySpecialOffer> call, Throwable t) {
                dismissProgress();
                openCheckout(outletDetails, null);
            }
        });
    }

    /**
     * The delivery charge is 0 for pickup. Otherwise it is the offer's charge when the offer and
     * its charge are non-null, and else the outlet's delivery cost. For example, a null offer with
     * a delivery cost of "0.500" gives 0.5f.
     */
    private void openCheckout(OutletDetails outletDetails, ResponseApplySpecialOffer offer) {
        boolean pickUp = loginPrefManager.getBooleanValue("isPickUpSelected");
        float deliveryCharge = 0;
        if (!pickUp) {
            deliveryCharge = Float.parseFloat(offer != null && offer.getDeliveryCharge() != null ? offer.getDeliveryCharge() : outletDetails.getDeliveryCost());
        }
        Intent intent = new Intent(this, CheckoutActivity.class);
        intent.putExtra("outlet_details", outletDetails);
        intent.putExtra("vendor_id", productRespository.getVendorID().get(0));
        // Forwards this activity's own "cutleryValue" extra, which is false when absent.
        intent.putExtra("cutleryValue", getIntent().getBooleanExtra("cutleryValue", false));
        intent.putExtra("deliveryAddressBlockNumber", deliveryAddressBlockNumber);
        // Uses the same coding as order_type: 2 for pickup, 1 for delivery.
        intent.putExtra("orderType", pickUp ? 2 : 1);
        intent.putExtra("deliveryCharge", deliveryCharge);
        intent.putExtra("appliedOffer", offer);
        startActivity(intent);
    }

    /**
     * Checking isShowing and isFinishing avoids dismissing on a screen that is already closing
     * when a late reply arrives.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) progressDialog.dismiss();
    }
}
