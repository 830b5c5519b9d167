/*
 * Shows the outcome of a payment from intent extras alone, with no server call. "paymentStatus"
 * chooses the title, icon, message and the button's action. The outlet and total come from a
 * serialized OutletDetails, read under "ORDER" and otherwise under "outlet_details". A paid order
 * clears the cart here.
 */
package com.app.ahlan.Activites;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.OutletDetails;
import com.app.ahlan.databinding.ActivityOrderFailedBinding;

/**
 * The outcome of a payment. A true "paymentStatus" shows the placed order (id, total, order and
 * payment type), clears the cart and offers tracking; otherwise it shows why the payment failed and
 * offers to try again, back on checkout.
 */
public class OrderConfirmationActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOrderFailedBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_order_failed);
        binding.toolbar.imageViewBack.setOnClickListener(v -> finish());
        boolean paid = getIntent().getBooleanExtra("paymentStatus", false);
        OutletDetails order = (OutletDetails) getIntent().getSerializableExtra("ORDER");
        // Falls back to the key checkout uses when "ORDER" is absent.
        if (order == null) order = (OutletDetails) getIntent().getSerializableExtra("outlet_details");
        binding.toolbar.textViewTitle.setText(getString(paid ? R.string.order_placed : R.string.payment_failed));
        binding.paymentStatus.setImageResource(paid ? R.drawable.ic_payment_success : R.drawable.ic_payment_failed);
        // Without an order object, the outlet name and total are left as the layout has them.
        if (order != null) {
            binding.textViewRestaurantTitle.setText(order.getOutletName());
            binding.orderConfTot.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(Float.parseFloat(order.getGrandTotal()))));
        }
        String orderId = getIntent().getStringExtra("ORDER_ID");
        binding.orderConfOrderId.setText(orderId == null ? "" : orderId);
        ((View) binding.orderConfOrderId.getParent()).setVisibility(orderId == null || orderId.isEmpty() ? View.GONE : View.VISIBLE);
        String payType = getIntent().getStringExtra("PAYMENT_TYPE");
        // The label depends on "isPickUp". A missing payment type leaves just the label and a
        // space.
        binding.orderConfDeliveryPayType.setText(getString(getIntent().getBooleanExtra("isPickUp", false) ? R.string.pick_up_colon : R.string.delivery_colon) + " " + (payType == null ? "" : payType));
        if (paid) {
            binding.textViewTitle.setText(getString(R.string.order_placed_message));
            // The cart is cleared only after a successful payment, so a failed one keeps the items
            // for another try.
            productRespository.ClearCart(this);
            binding.buttonViewTryAgain.setText(getString(R.string.track_order));
            binding.buttonViewTryAgain.setOnClickListener(v -> {
                startActivity(new Intent(this, OrderTrackingListActivity.class));
                // Finishing here means back from tracking does not return to this screen.
                finish();
            });
        } else {
            String message = getIntent().getStringExtra("MESSAGE");
            // A missing "MESSAGE" falls back to the generic payment failed text.
            binding.textViewTitle.setText(message == null ? getString(R.string.payment_failed) : message);
            binding.buttonViewTryAgain.setText(getString(R.string.try_again));
            // Try again only finishes this screen, returning to the one that launched it.
            binding.buttonViewTryAgain.setOnClickListener(v -> finish());
        }
    }
}
