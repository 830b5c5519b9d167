/*
 * Places the checkout order with the server as soon as the activity is created, with no screen
 * input. Cart, outlet, offer, payment and pickup details are read from intent extras and the
 * shared cart repository. placeOrder sends the JSON built by orderJson. Every outcome, whether a
 * server reply or a network failure, goes through finishWith. That method returns the result to
 * the caller and closes the activity.
 */
package com.app.ahlan.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.ApplySpecialOffer.ResponseApplySpecialOffer;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.IngredTypeList;
import com.app.ahlan.RequestModels.IngredientList;
import com.app.ahlan.RequestModels.OfflinePayment;
import com.app.ahlan.RequestModels.OutletDetails;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Places the checkout's order with the server: paymentIndex 3 pays cash, 1 pays by BENEFIT debit
 * card through the server's payment gateway. Returns "paymentStatus" (true once the order is
 * placed and paid) with the order's extras for the confirmation screen, RESULT_OK on success.
 */
public class ProceedToPayment extends LocalizationActivity {

    /**
     * The cart's outlet, totals, coupon and delivery details, read from the "outlet_details"
     * extra. It is sent back unchanged as "ORDER".
     */
    private OutletDetails outletDetails;
    private ResponseApplySpecialOffer appliedOffer;
    /**
     * Selects the payment mode: 1 gives "BENEFIT" and a debit card label, and any other value (3
     * by default) gives "COD".
     */
    private int paymentIndex;
    /**
     * True for a pickup order (order_type "2", free delivery, pickup time sent). False for
     * delivery (order_type "1", address and delivery cost sent).
     */
    private boolean isPickUp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proceed_to_payment);
        outletDetails = (OutletDetails) getIntent().getSerializableExtra("outlet_details");
        appliedOffer = (ResponseApplySpecialOffer) getIntent().getSerializableExtra("appliedOffer");
        paymentIndex = getIntent().getIntExtra("paymentIndex", 3);
        isPickUp = getIntent().getBooleanExtra("isPickUp", false);
        placeOrder();
    }

    private void placeOrder() {
        if (progressDialog != null) progressDialog.show();
        Webdata.getRetrofit().create(APIService.class).placeOrder(loginPrefManager.getStringValue("user_token"), loginPrefManager.getStringValue("user_id"),
                loginPrefManager.getStringValue("Lang_code"), orderJson().toString()).enqueue(new Callback<OfflinePayment>() {
            @Override
            public void onResponse(Call<OfflinePayment> call, Response<OfflinePayment> response) {
                // An order counts as placed only when a body is present and its HTTP code is 200.
                // A missing body or any other code is treated as a failure.
                if (response.body() != null && response.body().getResponse().getHttpCode() == 200) {
                    finishWith(true, "" + response.body().getResponse().getOrderId(), response.body().getResponse().getMessage());
                } else {
                    // On failure the server's message is passed on when there is one; otherwise
                    // the generic payment-failed text is used.
                    finishWith(false, "", response.body() != null ? response.body().getResponse().getMessage() : getString(R.string.payment_failed));
                }
            }

            @Override
            public void onFailure(Call<OfflinePayment> call, Throwable t) {
                finishWith(false, "", getString(R.string.payment_failed));
            }
        });
    }

    private void finishWith(boolean paid, String orderId, String message) {
        // The dialog is dismissed only if it is still showing and the activity is not already
        // finishing, since the callback can arrive after the screen is gone.
        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) progressDialog.dismiss();
        Intent data = new Intent();
        data.putExtra("paymentStatus", paid);
        data.putExtra("ORDER", outletDetails);
        data.putExtra("ORDER_ID", orderId);
        data.putExtra("isPickUp", isPickUp);
        // Worked case: paymentIndex 1 always gives the debit card label. For any other index,
        // isPickUp true gives cash on pickup and false gives cash on delivery. For example,
        // paymentIndex 3 with isPickUp true gives cash_on_pickup.
        data.putExtra("PAYMENT_TYPE", getString(paymentIndex == 1 ? R.string.debit_card : isPickUp ? R.string.cash_on_pickup : R.string.cash_on_delivery));
        data.putExtra("MESSAGE", message);
        // The caller tells outcomes apart by RESULT_OK or RESULT_CANCELED as well as by
        // "paymentStatus"; on failure "ORDER_ID" is an empty string.
        setResult(paid ? RESULT_OK : RESULT_CANCELED, data);
        finish();
    }

    /** The order as CheckoutActivity sends it for a card, with its payment mode. */
    private JSONObject orderJson() {
        JSONObject order = new JSONObject();
        // If any put throws, the exception is printed and the partly built object is still
        // returned and sent.
        try {
            order.put("user_id", loginPrefManager.getStringValue("user_id"));
            order.put("store_id", "" + getIntent().getStringExtra("vendor_id"));
            order.put("outlet_id", "" + outletDetails.getOutletsId());
            order.put("outlet_name", outletDetails.getOutletName());
            order.put("payment_mode", paymentIndex == 1 ? "BENEFIT" : "COD");
            // TextUtils.isEmpty covers both null and "", so a missing credit is sent as "0".
            order.put("ahlan_credit", TextUtils.isEmpty(outletDetails.getAhlanCredit()) ? "0" : outletDetails.getAhlanCredit());
            order.put("total", "" + outletDetails.getGrandTotal());
            order.put("sub_total", "" + outletDetails.getSubTotal());
            order.put("cutlery", outletDetails.isCutleried() ? "Yes" : "No");
            order.put("delivery_instructions", outletDetails.getDeliveryInstruction());
            order.put("currency_code", "" + loginPrefManager.getCurrencySymbole());
            order.put("payment_gateway_id", loginPrefManager.getStringValue("Cash_PaymentGateWay_Id"));
            if (isPickUp) {
                order.put("order_type", "2");
                order.put("delivery_cost", "0");
                order.put("pickup_time", "" + outletDetails.getPick_up_time());
            } else {
                order.put("order_type", "1");
                order.put("delivery_address", outletDetails.getDeliveryAddressID());
                order.put("delivery_cost", outletDetails.getDeliveryCost());
            }
            boolean coupon = outletDetails.getApplyCoupon();
            // Without an applied coupon, the type, id and amount are all sent as "0".
            order.put("coupon_type", coupon ? "" + outletDetails.getCouponType() : "0");
            order.put("coupon_id", coupon ? "" + outletDetails.getCouponId() : "0");
            order.put("coupon_amount", coupon ? "" + outletDetails.getCouponAmount() : "0");
            JSONArray offers = new JSONArray();
            // Only the first offer's id is sent, together with the offer's total discount. With no
            // offer, the list stays empty and the discount is "0".
            if (appliedOffer != null && appliedOffer.getOffers() != null && appliedOffer.getOffers().size() > 0) {
                offers.put(appliedOffer.getOffers().get(0).getOfferId());
                order.put("discount", appliedOffer.getTotalDiscount());
            } else {
                order.put("discount", "0");
            }
            order.put("offers", offers);
            JSONArray items = new JSONArray();
            // The items come from the shared cart repository, not from the extras, so the cart
            // must still hold the order's products when this runs.
            for (ProductList_Data product : productRespository.getCartProductList()) {
                JSONObject item = new JSONObject();
                item.put("product_id", product.getProductId());
                item.put("quantity", product.getCartCount());
                item.put("special_req", "" + product.getSpecialReq());
                JSONObject ingredients = new JSONObject();
                // The key runs on across every ingredient type of the product. For example, two
                // types with 2 and 1 ingredients give keys "0", "1" and "2".
                int key = 0;
                for (IngredTypeList type : product.getNewIngredientTypeList()) {
                    for (IngredientList ingredient : type.getNewIngredientList()) {
                        ingredients.put("" + key++, new JSONObject().put("ingredient_id", ingredient.getIngredientId()).put("price", ingredient.getPrice()));
                    }
                }
                // A product with no ingredients sends an empty string instead of an empty object.
                item.put("ingredients", key == 0 ? "" : ingredients);
                item.put("item_offer", "0");
                items.put(item);
            }
            order.put("items", items);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return order;
    }
}
