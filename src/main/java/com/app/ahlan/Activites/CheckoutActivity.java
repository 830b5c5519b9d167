/*
 * Runs the checkout screen for the cart. It lists the cart items and the delivery charge,
 * subtracts any special-offer discount, coupon and credit, and starts payment. onCreate reads the
 * outlet details, delivery charge and applied offer from the launching intent, and initLayout then
 * wires the views and enqueues the credit-balance and payment-methods requests. Changes to credit,
 * coupon or offer end in a recomputation of grand_total_at and finalTotal, and that recomputation
 * also enables or disables the payment choices when the total reaches zero. submit does one of
 * three things: it hands the order to ProceedToPayment through paymentResultLauncher, it opens the
 * card form, or it goes through MyCartRequestMethod, which checks that the outlet is open, builds
 * the order JSON in GenerateJsonData and posts it in credidOrSavedCardPayment.
 */
package com.app.ahlan.Activites;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.ahlan.Adapters.CheckoutDiscountAdapter;
import com.app.ahlan.Adapters.DelivFragProductAdapter;
import com.app.ahlan.Adapters.PaymentMethodsAdapter;
import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.AhlanCredit.AhlanCreditResponse;
import com.app.ahlan.Models.ApplyCoupon.ResponseApplyCoupon;
import com.app.ahlan.Models.ApplySpecialOffer.ResponseApplySpecialOffer;
import com.app.ahlan.Models.PaymentMethodsAndCard.Card;
import com.app.ahlan.Models.PaymentMethodsAndCard.ResponsePaymentCardsMethods;
import com.app.ahlan.Models.SavedCardResponse;
import com.app.ahlan.R;
import com.app.ahlan.RecyclerView.NotificationListItemOffsetDecor;
import com.app.ahlan.RequestModels.OfflinePayment;
import com.app.ahlan.RequestModels.OutletDetails;
import com.app.ahlan.RequestModels.VendorDetailForMyCart;
import com.app.ahlan.Utils.CheckoutUtils;
import com.app.ahlan.Utils.LocaleManager;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.app.ahlan.databinding.ActivityCheckoutBinding;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The running total is kept in two forms that are updated together: grand_total_at as a decimal
 * string, and finalTotal as the double parsed back from the displayed text. outletDetails is the
 * order object that every step mutates and that is finally serialized or turned into JSON.
 */
public class CheckoutActivity extends LocalizationActivity {

    public ActivityCheckoutBinding binding;
    /**
     * vendor_id comes from the intent and is sent as store_id. grand_total_at is rebuilt by each
     * recompute and is also sent to the coupon API. radio_selected becomes "1" in initLayout when
     * the outlet has future delivery enabled, and stays empty otherwise.
     */
    private String vendor_id = "", grand_total_at = "", radio_selected = "";
    /**
     * Source of the cart product list and of the subtotal string from totalPrice(). onCreate and
     * initLayout each create a new instance.
     */
    private ProductRespository productRespository = new ProductRespository();
    /**
     * Elements 0 and 1 are passed to getOutletDetails in MyCartRequestMethod, so the list from
     * getVendorID must hold at least two entries before a card payment starts.
     */
    private ArrayList<String> outletAndVendorID;
    /**
     * Order details deserialized from the "outlet_details" extra. initLayout, submit and
     * GenerateJsonData all read and write this object, so the intent is expected to carry it.
     */
    private OutletDetails outletDetails;
    private Context context;
    private String deliveryAddressBlockNumber;
    /**
     * Offer from the "appliedOffer" extra. Its total discount is subtracted in
     * setGrandTotalAmount, and its acRedemption list supplies the credit choices shown in the
     * discounts grid.
     */
    private ResponseApplySpecialOffer appliedOffer;
    /**
     * Created in onCreate only when the offer has a non-empty redemption list, so it can stay
     * null. resetDiscountValues checks for that before using it.
     */
    CheckoutDiscountAdapter discountAdapter;
    private LoginPrefManager prefManager;
    /**
     * The last total produced after subtracting the offer. setGrandTotalAmount skips the offer
     * subtraction when the freshly built total string equals this value.
     */
    private String totalAfterDiscount = "";
    /**
     * Set to 1 for delivery or 2 for pickup. submit overwrites it from the pickup preference and
     * stores it as the payment mode, which GenerateJsonData then branches on.
     */
    private int orderType = 1;
    /**
     * Parsed from the formatted total with minus signs removed. A value of 0 disables every
     * payment choice and lets submit proceed without a selected payment type.
     */
    private double finalTotal;

    //declarations for payment
    private JSONObject parent;
    /**
     * Position of the chosen saved card in cardArrayList, or -1 when none is chosen. Tapping any
     * of the three fixed methods resets it to -1, and removeSavedCard shifts it when an earlier
     * card is deleted.
     */
    public int index = -1;

    /**
     * Receives the result of ProceedToPayment, which submit launches. The "paymentStatus" extra of
     * the returned intent decides between the success and the confirmation branch.
     */
    ActivityResultLauncher<Intent> paymentResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {

                Intent data = result.getData();
                // On success the delivery preferences and the cart are cleared before order
                // tracking opens, so the next checkout starts empty. This screen finishes only
                // when the result code is RESULT_OK as well.
                if (data != null && data.getBooleanExtra("paymentStatus", false)) {
                    resetValuesInSharedPref();
                    new ProductRespository().ClearCart(CheckoutActivity.this);
                    startActivity(new Intent(CheckoutActivity.this, OrderTrackingListActivity.class));
                    if (result.getResultCode() == RESULT_OK) {
                        CheckoutActivity.this.finish();
                    }
                } else {
                    // Any other outcome, including a result with no data, opens
                    // OrderConfirmationActivity and forwards whatever extras came back.
                    Intent intent = new Intent(CheckoutActivity.this, OrderConfirmationActivity.class);
                    if (data != null) {
                        intent.putExtras(data);
                    }
                    startActivity(intent);
                }
            });

    /**
     * Clears the stored location, the pickup flag, the delivery address fields and the
     * instruction. It runs only after a successful payment result.
     */
    private void resetValuesInSharedPref() {
        loginPrefManager.setLocIDandName("", "");
        loginPrefManager.setBooleanValue("isPickUpSelected", false);
        loginPrefManager.setStringValue("deliveryAddressId", "");
        loginPrefManager.setStringValue("Instruction", "");
        loginPrefManager.setStringValue("deliveryAddressName", "");
        loginPrefManager.setStringValue("deliveryAddressLocationName", "");
        loginPrefManager.setStringValue("deliveryAddressBlockNumber", "");

    }

    /**
     * Share of the spend (cart minus offer minus coupon) that is charged to credit. A value of
     * exactly 1 also waives the delivery charge in setGrandTotalAmount.
     */
    private double discountPercent;
    /**
     * Credit balance reported by getData. It stays 0.00 until that response arrives, so any
     * non-zero share chosen earlier fails the balance check.
     */
    private Double availableCredit = 0.00;
    /**
     * Credit applied to this order. setGrandTotalAmount subtracts it, and submit sends it only
     * while the credit row is visible.
     */
    private double ahlanCreditAmount = 0.00;
    /**
     * Taken from the "deliveryCharge" intent extra and restored from it in several places. It is
     * set to 0 while discountPercent is 1.
     */
    private double deliveryCharge;
    /**
     * Coupon amount subtracted from the total, or 0 when no coupon is applied. It must be updated
     * before each recompute.
     */
    private double promoCodeAmount;

    /**
     * Entry point for changing the credit share. With 0, it drops applied credit, restores the
     * delivery charge and its cost on outletDetails, and shows the full balance again. In every
     * case it then recalculates through calcAhlanCreditValue.
     */
    public void setDiscountPercent(double val) {
        if (val == 0) {
            ahlanCreditAmount = 0;
            deliveryCharge = getIntent().getFloatExtra("deliveryCharge", 0.0f);
            outletDetails.setDeliveryCost("" + deliveryCharge);
            binding.textViewAvailableCredit.setText("BD "+prefManager.GetEngDecimalFormatValues(availableCredit));
        }
        discountPercent = val;
        calcAhlanCreditValue();
    }

    /**
     * Works out the credit for the current share, rejects it when it exceeds the balance, and
     * toggles the credit row. It ends by recomputing the total, either inside the rejection branch
     * or at the end.
     */
    private void calcAhlanCreditValue() {
        try {
            if (discountPercent != 0) {

                getAhlanCreditAfterCalculated();

                // Example: balance 10, share 1, cart 30, no offer or coupon gives 30 > 10. A toast
                // then appears, the share and credit are reset, the adapter selection is cleared
                // and the total is recomputed. The early return avoids a second recompute.
                if (ahlanCreditAmount > availableCredit) {
                    Toast.makeText(this, "" + getString(R.string.creditNotAvailable), Toast.LENGTH_SHORT).show();
                    ahlanCreditAmount = 0;
                    discountPercent = 0;
                    deliveryCharge = getIntent().getFloatExtra("deliveryCharge", 0.0f);
                    binding.textViewAvailableCredit.setText("BD "+prefManager.GetEngDecimalFormatValues(availableCredit));
                    discountAdapter.clearSelection();
                    setGrandTotalAmount();
                    binding.rowAhlanCredit.setVisibility(View.GONE);
                    return;
                } else if (ahlanCreditAmount > 0) {
                    binding.rowAhlanCredit.setVisibility(View.VISIBLE);
                } else {
                    binding.rowAhlanCredit.setVisibility(View.GONE);
                }
                binding.textViewAhlanCredit.setText("-" + prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(ahlanCreditAmount)));
            } else {
                binding.rowAhlanCredit.setVisibility(View.GONE);
            }

        } catch (NumberFormatException e) {
            System.out.println("Given text is not parsable to decimal number");
        }

        setGrandTotalAmount();

    }

    /**
     * Every input is rounded up to three decimals first, so 2.0001 becomes 2.001. Example: balance
     * 10, share 0.5, cart 12, offer 2, coupon 0 shows a remaining balance of 10 - 0.5 × 10 = 5,
     * then leaves ahlanCreditAmount at 5.
     */
    private void getAhlanCreditAfterCalculated() {
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        df.setRoundingMode(RoundingMode.CEILING);

        double offerAmmount = Double.parseDouble(df.format(appliedOffer == null ? 0.00 : appliedOffer.getTotalDiscount()));
        double couponAmmount = Double.parseDouble(df.format(promoCodeAmount));
        double deliveryChargeAmount = Double.parseDouble(df.format(deliveryCharge));
        double cartTotal = Double.parseDouble(df.format(Double.parseDouble(TextUtils.isEmpty(productRespository.totalPrice()) ? "0" : productRespository.totalPrice())));

        // This first assignment is only the balance left after the credit, and it is used for the
        // label. The assignment below overwrites the field with the credit actually applied.
        ahlanCreditAmount = availableCredit - (discountPercent * ((cartTotal - offerAmmount - couponAmmount)));
        binding.textViewAvailableCredit.setText("BD "+prefManager.GetEngDecimalFormatValues(ahlanCreditAmount));


        System.out.println(ahlanCreditAmount);

        ahlanCreditAmount = discountPercent * ((cartTotal - offerAmmount - couponAmmount));
        System.out.println(ahlanCreditAmount);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on every resume so that an instruction stored in preferences, for example after
        // the instruction row opens DeliveryInformationActivity, shows up here. A non-empty
        // instruction swaps the arrow icon for a check.
        binding.delInstruction.setText(prefManager.getStringValue("Instruction"));
        if (binding.delInstruction.getText().toString().isEmpty()) {
            binding.imageViewInstruction.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_blue_right_arrow, context.getTheme()));
        } else {
            binding.imageViewInstruction.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_check, context.getTheme()));
        }
    }

    /**
     * Fills the restaurant name, the terms link and the cash option, creates cardArrayList and
     * requests the credit balance. initLayout calls it before getPaymentMethods, so the list
     * exists when that response clears and refills it.
     */
    public void init() {

        binding.restaurantName.setText(" ".concat(productRespository.getOutletName()));

        binding.textTerms.setOnClickListener(v -> {
            Intent web_intent = new Intent(context, PageDetailActivity.class);
            web_intent.putExtra("isFromContent", true);
            web_intent.putExtra("pageId", 54);
            web_intent.putExtra("title", context.getString(R.string.terms_conditions_tit_txt));
            // The terms page id at the end of the link is 1 when the language preference is "en"
            // and 2 otherwise.
            web_intent.putExtra("link", "https://app.company.example/mob-cms/terms-conditions/" + (LocaleManager.getLanguagePref(this).equals("en") ? 1 : 2));
            context.startActivity(web_intent);
        });

        if (!prefManager.getBooleanValue("isPickUpSelected")) {

            // For delivery, the cash option appears only when the outlet's delivery/pickup support
            // value is 3 or 1. For any other value a delivery error toast is shown. For pickup,
            // the same option is relabelled as cash on pickup.
            if (outletDetails.getDeliveryPickupSupport() == 3 || outletDetails.getDeliveryPickupSupport() == 1) {

                binding.codLayout.setVisibility(View.VISIBLE);
                orderType = 1;
            } else {
                Toast.makeText(this, getString(R.string.deliveryError), Toast.LENGTH_SHORT).show();
            }
        } else {
            binding.codLayout.setVisibility(View.VISIBLE);
            binding.cashOnDelivery.setText(getString(R.string.cash_on_pickup));
        }

        binding.relativeInstruction.setOnClickListener(v -> startActivity(new Intent(context, DeliveryInformationActivity.class)));
        cardArrayList = new ArrayList<>();
        getData();


    }

    /**
     * prefManager is created first because almost every later step, including init and the
     * recompute, reads it. outletDetails must already be set by onCreate.
     */
    private void initLayout() {

        prefManager = new LoginPrefManager(this);

        if (!prefManager.getBooleanValue("isPickUpSelected")) {

            // For delivery, the saved address id and name are copied into the order now. They are
            // later sent as delivery_address.
            outletDetails.setDeliveryAddressID(prefManager.getStringValue("deliveryAddressId"));
            outletDetails.setDeliveryAddress(prefManager.getStringValue("deliveryAddressName"));

        }

        progressBarDialog = new DDProgressBarDialog(this);

        productRespository = new ProductRespository();
        context = this;
        // The delivery charge row is hidden for pickup. setGrandTotalAmount applies the same rule
        // again on each recompute.
        if (prefManager.getBooleanValue("isPickUpSelected"))
            binding.tableDeliveryChargeRow.setVisibility(View.GONE);
        else
            binding.tableDeliveryChargeRow.setVisibility(View.VISIBLE);

        binding.textViewCreditCardTermsConditions.setText(Html.fromHtml(getResources().getString(R.string.ByCompletingThisOredrIAgreeToTheCreditCardPayment) + " " + getResources().getString(R.string.termsConditionsUnderLine)));

        binding.textViewCreditCardTermsConditions.setOnClickListener(v -> {
            Intent web_intent = new Intent(context, PageDetailActivity.class);
            web_intent.putExtra("title", context.getString(R.string.terms_conditions_tit_txt));
            web_intent.putExtra("isFromContent", true);
            web_intent.putExtra("pageId", 54);
            web_intent.putExtra("link", "https://app.company.example/mob-cms/terms-conditions/" + (LocaleManager.getLanguagePref(this).equals("en") ? 1 : 2));
            context.startActivity(web_intent);
        });

        paymentMethodClicked();
        binding.prodListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.prodListRecyclerView.setHasFixedSize(true);

        binding.prodListRecyclerView.addItemDecoration(new NotificationListItemOffsetDecor(this, R.dimen.notifications_list_item_row_line_hight));

        binding.recyclerViewPaymentMethods.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewPaymentMethods.setHasFixedSize(true);

        TextView termsTv = findViewById(R.id.textViewTerms);
        termsTv.setText(Html.fromHtml(getResources().getString(R.string.byPlacingOrder) + " " + getResources().getString(R.string.termsConditions)));
        init();

        // The button toggles by its label. Under the Apply label it sends a request when a code is
        // typed. Under the Remove label, with a coupon applied, it restores the Apply label, adds
        // the coupon back, then clears credit against the offer's redemption list.
        binding.buttonApplyCoupon.setOnClickListener((View v) -> {
            if (binding.buttonApplyCoupon.getText().toString().equalsIgnoreCase(getString(R.string.proc_to_chec_apply_txt))) {
                if (!TextUtils.isEmpty(binding.editTextCouponCode.getText().toString())) {
                    ApplyCouponCode();
                }
            } else if (outletDetails.getApplyCoupon() && binding.buttonApplyCoupon.getText().toString().equalsIgnoreCase(getString(R.string.proc_to_chec_remove_txt))) {
                binding.buttonApplyCoupon.setText(getString(R.string.proc_to_chec_apply_txt));
                RemoveCouponRequestMethod();
                resetDiscountValues(this.appliedOffer != null ? this.appliedOffer.getAcRedemption() : null);
            }

        });


        TextView subTotalTxt = findViewById(R.id.sub_total_txt);

        if (outletDetails.getFutureDeliveryEnabled() == 1) {
            radio_selected = "1";
        } else {
            radio_selected = "";
        }

        // Called here for its side effect: it stores a service tax of "0.0" on outletDetails
        // before the subtotal and total are shown.
        setServiceTaxAmount();

        String deliveryCost = String.valueOf(deliveryCharge);

        binding.deliveryChargesTxt.setText(prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(deliveryCharge)));
        outletDetails.setDeliveryCost("" + deliveryCost);
        // The subtotal label shows the raw cart total from the repository, before any discount.
        subTotalTxt.setText(prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(Float.parseFloat(productRespository.totalPrice()))));
        LoadProductFromDB();
        setGrandTotalAmount();

        // Payment methods are fetched after the total is first computed, so
        // disableEnableCheckBoxes has finalTotal ready when the adapter arrives.
        getPaymentMethods();


        binding.proceedPaymentBut.setOnClickListener(v -> submit());

        binding.buttonCancel.setOnClickListener(v -> binding.relativeCreditCard.setVisibility(View.GONE));
        binding.imageCardBackground.setOnClickListener(v -> binding.relativeCreditCard.setVisibility(View.GONE));

        // Validates the card form in this order: number present, number of at least 14 characters,
        // expiry, then CVV. Only the first failing field gets an error.
        binding.buttonPayNow.setOnClickListener(v -> {
            if (binding.editTextCardNumber.getText().toString().isEmpty()) {
                binding.editTextCardNumber.setError(getString(R.string.err_msg_card_num));
            } else if (binding.editTextCardNumber.getText().toString().length() < 14) {
                binding.editTextCardNumber.setError(getString(R.string.err_msg_card_num_should_be_digit));
            } else if (binding.editTextExpireDay.getText().toString().isEmpty()) {
                binding.editTextExpireDay.setError(getString(R.string.enter_expiry_date));
            } else if (binding.editTextCVV.getText().toString().isEmpty()) {
                binding.editTextCVV.setError(getString(R.string.err_msg_card_cvv_num));
            } else {
                // paymentIndex 2 with isWithToken false makes GenerateJsonData add the typed card
                // fields and post the payment.
                paymentIndex = 2;
                isWithToken = false;
                MyCartRequestMethod();
            }
        });

        Calendar currentDate = Calendar.getInstance();
        int year = currentDate.get(Calendar.YEAR);
        int month = currentDate.get(Calendar.MONTH);
        int day = currentDate.get(Calendar.DAY_OF_MONTH);

        // Only month and year are kept. monthOfYear is zero-based, so January arrives as 0,
        // becomes 1 and is padded to "01". The year 2031 is cut to "31", which gives "01/31".
        datePickerDialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_DARK, (view, year1, monthOfYear, dayOfMonth) -> {

            monthOfYear = monthOfYear + 1;
            if (monthOfYear < 10) {
                selectedMonth = "0" + monthOfYear;
            } else {
                selectedMonth = "" + monthOfYear;
            }
            selectedYear = "" + year1;
            selectedYear = selectedYear.substring(Math.max(selectedYear.length() - 2, 0));

            binding.editTextExpireDay.setText(selectedMonth + "/" + selectedYear);

        }, year, month, day);

        // The system id "day" is looked up to hide the day column. The lookup can return null, so
        // the hide happens only when the view is found.
        if (datePickerDialog.getDatePicker() != null) {
            // Get the Day view
            View daySpinner = datePickerDialog.getDatePicker().findViewById(Resources.getSystem().getIdentifier("day", "id", "android"));

            if (daySpinner != null) {
                daySpinner.setVisibility(View.GONE);
            }
        }

        DatePicker datePicker = Objects.requireNonNull(datePickerDialog.getDatePicker());

        // Past dates cannot be picked. Subtracting one second keeps the current moment at or after
        // the minimum.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);

        binding.buttonMonth.setOnClickListener(v -> datePickerDialog.show());
    }

    /**
     * Shows either the credit list or the no-credit view, depending on the given list, and hands it
     * to the adapter. Any applied credit is dropped; setDiscountPercent(0) then
     * restores delivery and recomputes the total.
     */
    private void resetDiscountValues(ArrayList<String> acRedemptionList) {
        if (acRedemptionList == null || acRedemptionList.size() == 0) {
            binding.noAhlanCredit.setVisibility(View.VISIBLE);
            binding.discountsRecyclerView.setVisibility(View.GONE);
        } else {
            binding.noAhlanCredit.setVisibility(View.GONE);
            binding.discountsRecyclerView.setVisibility(View.VISIBLE);

        }

        if (discountAdapter != null) {
            discountAdapter.setDiscountsList(acRedemptionList);
        }
        discountPercent = 0;
        ahlanCreditAmount = 0.0;
        setDiscountPercent(0.0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The repository and the vendor/outlet ids are loaded before the layout, so
        // MyCartRequestMethod can later read both ids.
        productRespository = new ProductRespository();
        outletAndVendorID = productRespository.getVendorID();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_checkout);
        binding.toolbar.imageViewMenu.setOnClickListener(v -> {
            finish();
        });
        binding.toolbar.imageViewCart.setVisibility(View.INVISIBLE);
        // The toolbar label and title come from the pickup flag: for pickup, the stored location
        // name; for delivery, the stored delivery location name.
        if (loginPrefManager.getBooleanValue("isPickUpSelected")) {
            binding.toolbar.deliveryType.setText(getString(R.string.pick_up_colon));
        } else {
            binding.toolbar.deliveryType.setText(getString(R.string.delivery_colon));
        }
        // Order details, vendor id, cutlery choice, block number, order type, delivery charge and
        // offer are all read from the intent here, before initLayout uses them.
        if (getIntent().hasExtra("outlet_details")) {
            outletDetails = (OutletDetails) getIntent().getSerializableExtra("outlet_details");
            vendor_id = getIntent().getStringExtra("vendor_id");
            boolean cutleryValue = getIntent().getBooleanExtra("cutleryValue", false);
            binding.switchCutlery.setChecked(cutleryValue);
            deliveryAddressBlockNumber = getIntent().getStringExtra("deliveryAddressBlockNumber");
            orderType = getIntent().getIntExtra("orderType", orderType);
            deliveryCharge = getIntent().getFloatExtra("deliveryCharge", 0.0f);
            appliedOffer = (ResponseApplySpecialOffer) getIntent().getSerializableExtra("appliedOffer");
        }
        if (loginPrefManager.getBooleanValue("isPickUpSelected"))
            binding.toolbar.menuRestTitleTxt.setText(loginPrefManager.getLocName());
        else
            binding.toolbar.menuRestTitleTxt.setText(loginPrefManager.getStringValue("deliveryAddressLocationName"));

        // Credit choices appear in a four-column grid only when the offer carries a non-empty
        // redemption list. Otherwise the no-credit view is shown and no adapter is created.
        if (appliedOffer == null || appliedOffer.getAcRedemption() == null || appliedOffer.getAcRedemption().size() == 0) {
            binding.noAhlanCredit.setVisibility(View.VISIBLE);
            binding.discountsRecyclerView.setVisibility(View.GONE);
        } else {
            binding.noAhlanCredit.setVisibility(View.GONE);
            binding.discountsRecyclerView.setVisibility(View.VISIBLE);
            discountAdapter = new CheckoutDiscountAdapter(this, appliedOffer.getAcRedemption());
            binding.discountsRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
            binding.discountsRecyclerView.setAdapter(discountAdapter);
        }

        // Runs last because it depends on outletDetails, deliveryCharge and appliedOffer being set
        // above.
        initLayout();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item behaves like the back button. Other items go to the default
        // handling.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Deselects the three fixed payment options and redraws the saved-card rows so they reflect
     * the current index.
     */
    public void clearAllPaymentMethod() {
        binding.imageViewDebitCard.setSelected(false);
        binding.imageViewCreditCard.setSelected(false);
        binding.imageViewCOD.setSelected(false);
        if (paymentMethodsAdapter != null)
            paymentMethodsAdapter.notifyDataSetChanged();
    }

    /**
     * For delivery the main button starts as "place order". Each fixed option sets index to -1
     * first, so picking it drops any saved-card choice, then marks itself selected and sets the
     * button text.
     */
    private void paymentMethodClicked() {

        if (!prefManager.getBooleanValue("isPickUpSelected")) {
            binding.proceedPaymentBut.setText(getString(R.string.place_order));
        }

        binding.imageViewDebitCard.setOnClickListener(v -> {

            index = -1;
            clearAllPaymentMethod();
            binding.imageViewDebitCard.setSelected(true);
            binding.proceedPaymentBut.setText(getString(R.string.add_date_proc_to_pay_txt));

        });
        binding.imageViewCreditCard.setOnClickListener(v -> {

            binding.proceedPaymentBut.setText(getString(R.string.add_date_proc_to_pay_txt));
            index = -1;
            clearAllPaymentMethod();
            binding.imageViewCreditCard.setSelected(true);

        });
        binding.imageViewCOD.setOnClickListener(v -> {

            binding.proceedPaymentBut.setText(getString(R.string.place_order));

            index = -1;
            clearAllPaymentMethod();
            binding.imageViewCOD.setSelected(true);

        });

    }

    /**
     * Shows the cart products in the list. The adapter receives the repository list as it is at
     * this moment.
     */
    private void LoadProductFromDB() {

        DelivFragProductAdapter productAdapter = new DelivFragProductAdapter(this, productRespository.getCartProductList());
        binding.prodListRecyclerView.setAdapter(productAdapter);
    }

    /**
     * Rebuilds the total from scratch. Example (delivery): cart 12, delivery 1.5 gives 13.5. With
     * share 1 the delivery is waived, giving 12. An offer of 2 gives 10, and then credit 3 and
     * coupon 1 give 6. Parse failures are caught and only printed.
     */
    private void setGrandTotalAmount() {
        try {
            if (prefManager.getBooleanValue("isPickUpSelected")) {
                grand_total_at = String.valueOf(Float.parseFloat(productRespository.totalPrice()) + setServiceTaxAmount());
            } else {
                grand_total_at = String.valueOf(Float.parseFloat(productRespository.totalPrice()) + setServiceTaxAmount() + deliveryCharge);
            }

            // Kept so that, when full credit waives delivery, the charge already added into
            // grand_total_at above can be taken back out of the total.
            double oldDeliveryCharges = deliveryCharge;

            // Full credit (share exactly 1) waives delivery. The charge added above is taken back
            // out, and the order's delivery cost is set to "0".
            if (discountPercent == 1) {
                deliveryCharge = 0;
                grand_total_at = String.valueOf(Float.parseFloat(grand_total_at) - oldDeliveryCharges);
                outletDetails.setDeliveryCost("0");
                binding.tableDeliveryChargeRow.setVisibility(View.GONE);
            } else {
                // For any other share, the delivery charge is restored from the intent, so a
                // waiver lasts only while the share stays at 1.
                deliveryCharge = getIntent().getFloatExtra("deliveryCharge", 0.0f);

                if (prefManager.getBooleanValue("isPickUpSelected"))
                    binding.tableDeliveryChargeRow.setVisibility(View.GONE);
                else
                    binding.tableDeliveryChargeRow.setVisibility(View.VISIBLE);

            }
            if (deliveryCharge != 0) {
                binding.deliveryChargesTxt.setText(prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(deliveryCharge)));
            }
            // The offer is subtracted only when it is positive and the pre-offer total differs
            // from the last post-offer result. Both values are rounded up to three decimals first,
            // and the discount label shows coupon plus offer together.
            if (appliedOffer != null && !totalAfterDiscount.equals(grand_total_at) && (appliedOffer.getTotalDiscount() > 0.0)) {
                binding.rowAhlanDiscount.setVisibility(View.VISIBLE);

                DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
                df.setRoundingMode(RoundingMode.CEILING);

                double totalAmount = Double.parseDouble(df.format(Double.parseDouble(grand_total_at)));

                double offerAmount = Double.parseDouble(df.format(appliedOffer.getTotalDiscount()));
                binding.textViewAhlanDiscount.setText("-" + prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(Float.parseFloat("" + df.format(promoCodeAmount + appliedOffer.getTotalDiscount())))));
                grand_total_at = "" + (totalAmount - offerAmount);
                totalAfterDiscount = "" + (totalAmount - offerAmount);
                outletDetails.setGrandTotal(grand_total_at);
            }

            // The discount row is hidden only when the offer and the coupon together come to zero.
            boolean isOffersApplied = (appliedOffer != null) ? (promoCodeAmount + appliedOffer.getTotalDiscount()) != 0 : promoCodeAmount != 0;

            if (!isOffersApplied) {
                binding.rowAhlanDiscount.setVisibility(View.GONE);
            }
            // Credit and coupon are subtracted last, after the offer.
            grand_total_at = "" + (Float.parseFloat(grand_total_at) - ahlanCreditAmount - promoCodeAmount);

            // Minus signs are stripped, so a negative total shows as its absolute value.
            // finalTotal comes from this text with the "BHD " prefix removed, so "BHD 6.000" gives
            // 6.0.
            String formattedTotal = prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(Float.parseFloat(grand_total_at))).replaceAll("-", "");

            finalTotal = Double.parseDouble(formattedTotal.replace("BHD ", ""));

            disableEnableCheckBoxes();
            binding.grandTotalTxt.setText(formattedTotal);
            binding.textViewTotalPrice.setText(formattedTotal);

        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * A zero total disables the three fixed options and the adapter's payment view, and any
     * non-zero total enables them again. The adapter is refreshed only when it and its view exist.
     */
    private void disableEnableCheckBoxes() {

        if (finalTotal == 0) {

            binding.imageViewDebitCard.setEnabled(false);
            binding.imageViewCreditCard.setEnabled(false);
            binding.imageViewCOD.setEnabled(false);
            if (paymentMethodsAdapter != null && paymentMethodsAdapter.getImageViewForPayment() != null) {
                paymentMethodsAdapter.getImageViewForPayment().setEnabled(false);
                paymentMethodsAdapter.notifyDataSetChanged();
            }
        } else {

            binding.imageViewDebitCard.setEnabled(true);
            binding.imageViewCreditCard.setEnabled(true);
            binding.imageViewCOD.setEnabled(true);
            if (paymentMethodsAdapter != null && paymentMethodsAdapter.getImageViewForPayment() != null) {
                paymentMethodsAdapter.getImageViewForPayment().setEnabled(true);
                paymentMethodsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Always returns 0, after storing "0.0" (the float 0 turned into a string) as the order's
     * service tax. Callers add the result into totals.
     */
    private float setServiceTaxAmount() {

        float service_tax = 0;
        outletDetails.setServiceTax(service_tax + "");

        return service_tax;
    }

    /**
     * Checks that a payment choice exists, copies credit, instruction, totals, cutlery and order
     * type into outletDetails, then picks the payment path from the selected option and the
     * saved-card index.
     */
    private void submit() {

        // A zero total goes on without a payment choice. Otherwise, with no fixed option selected
        // and no saved card, a toast appears and nothing is sent.
        if (finalTotal == 0) {

            System.out.println("ZERO ORDER");

        } else if (!binding.imageViewDebitCard.isSelected() && !binding.imageViewCreditCard.isSelected() && !binding.imageViewCOD.isSelected() && index == -1) {

            Toast.makeText(context, getString(R.string.please_select_payment_type), Toast.LENGTH_SHORT).show();
            return;
        }

        // Credit is recorded only while its row is visible. Otherwise it is an empty string, which
        // GenerateJsonData sends as "0".
        if (binding.rowAhlanCredit.getVisibility() == View.VISIBLE) {
            outletDetails.setAhlanCredit(String.valueOf(ahlanCreditAmount));
        } else {
            outletDetails.setAhlanCredit("");
        }

        if (binding.delInstruction.getText().toString().isEmpty()) {
            outletDetails.setDeliveryInstruction("");
        } else
            outletDetails.setDeliveryInstruction(binding.delInstruction.getText().toString().trim());

        // The grand total is copied only when grand_total_at is not the exact string "0".
        if (!grand_total_at.equals("0")) {
            outletDetails.setGrandTotal(grand_total_at);
        }
        outletDetails.setDelivery_on_date("");
        outletDetails.setDelivery_on_time("");
        outletDetails.setSubTotal(productRespository.totalPrice());
        outletDetails.setCutleried(binding.switchCutlery.isChecked());

        if (radio_selected.isEmpty())
            outletDetails.setDeliveryOnSelectedRadioValue("");
        else
            outletDetails.setDeliveryOnSelectedRadioValue(radio_selected);

        // Delivery is order type 1 and pickup is 2. This is stored as the payment mode, and
        // GenerateJsonData checks it for "1".
        if (!prefManager.getBooleanValue("isPickUpSelected")) {

            orderType = 1;
        } else {

            orderType = 2;
        }

        outletDetails.setPaymentMode(String.valueOf(orderType));

        Intent intent = new Intent(this, ProceedToPayment.class);

        // paymentIndex defaults to 3, which is what ProceedToPayment receives for cash or for a
        // zero total.
        paymentIndex = 3;

        // Without a saved card: debit sets paymentIndex 1 and continues to ProceedToPayment, while
        // credit opens the card form and stops. With a saved card and a non-zero total, the card's
        // position becomes paymentIndex and the order goes through MyCartRequestMethod with the
        // token. With a saved card and a zero total, the order falls through with paymentIndex 3.
        if (index < 0) {
            if (binding.imageViewDebitCard.isSelected() && binding.imageViewDebitCard.isEnabled()) {
                paymentIndex = 1;
            } else if (binding.imageViewCreditCard.isSelected() && binding.imageViewCreditCard.isEnabled()) {
                binding.relativeCreditCard.setVisibility(View.VISIBLE);
                return;
            }
        } else if (finalTotal != 0) {
            // pay with a saved card
            paymentIndex = index;
            isWithToken = true;
            MyCartRequestMethod();
            return;
        }

        intent.putExtra("isPickUp", prefManager.getBooleanValue("isPickUpSelected"));
        intent.putExtra("outlet_details", outletDetails);
        intent.putExtra("vendor_id", vendor_id);
        intent.putExtra("paymentIndex", paymentIndex);
        intent.putExtra("appliedOffer", appliedOffer);
        // The result comes back to paymentResultLauncher.
        paymentResultLauncher.launch(intent);


    }

    private DatePickerDialog datePickerDialog;
    private DDProgressBarDialog progressBarDialog;
    private String selectedMonth;
    private String selectedYear;
    private final Calendar current_date = Calendar.getInstance();

    /**
     * Sends the typed code together with the current grand_total_at, order type "2" for pickup or
     * "1" for delivery, the delivery charge, the location id and the block number. The progress
     * dialog is shown only while the activity is not finishing.
     */
    private void ApplyCouponCode() {

        try {

            if (progressBarDialog != null) {
                if (!isFinishing()) {
                    try {
                        progressBarDialog.show();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
            APIService userService = Webdata.getRetrofit().create(APIService.class);
            String couponCode = binding.editTextCouponCode.getText().toString();

            String orderTypeCode = (loginPrefManager.getBooleanValue("isPickUpSelected")) ? "2" : "1";

            Call<ResponseApplyCoupon> call = userService.applyCoupon(couponCode, prefManager.getStringValue("user_id"), String.valueOf(outletDetails.getOutletsId()), prefManager.getStringValue("Lang_code"), prefManager.getStringValue("user_token"),
                    grand_total_at, orderTypeCode, String.valueOf(deliveryCharge), loginPrefManager.getLocID(), deliveryAddressBlockNumber);
            call.enqueue(new Callback<ResponseApplyCoupon>() {
                @Override
                public void onResponse(Call<ResponseApplyCoupon> call, Response<ResponseApplyCoupon> response) {

                    if (progressBarDialog.isShowing()) {
                        if (!isFinishing()) {
                            progressBarDialog.dismiss();
                        }
                    }
                    // On 200 the button switches to the Remove label and the coupon is applied
                    // locally. resetDiscountValues then installs the returned redemption list and
                    // clears credit, which recomputes the whole total with the new
                    // promoCodeAmount. On 400 the discount row is hidden and the server message is
                    // shown.
                    if ((response.body() != null) && response.body().getResponse().getHttpCode() == 200) {

                        binding.buttonApplyCoupon.setText(getString(R.string.proc_to_chec_remove_txt));
                        Toast.makeText(CheckoutActivity.this, getResources().getString(R.string.CouponAdded), Toast.LENGTH_SHORT).show();
                        CouponCodeSuccessMethod(response.body().getResponse());

                        resetDiscountValues(response.body().getAcRedemption());
                    } else if ((response.body() != null) && (response.body().getResponse().getHttpCode() == 400)) {
                        binding.rowAhlanDiscount.setVisibility(View.GONE);
                        Toast.makeText(CheckoutActivity.this, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseApplyCoupon> call, Throwable t) {
                    if (progressBarDialog.isShowing()) {

                        if (!isFinishing()) {
                            progressBarDialog.dismiss();
                        }
                    }
                    t.getStackTrace();

                }
            });
        } catch (Exception e) {
            Log.e("ApplyPromocode", "Exception" + e.getMessage());
        }

    }

    /**
     * Stores promoCodeAmount and the coupon fields on outletDetails, and shows an interim total.
     * The recompute that resetDiscountValues triggers right after this then replaces that total.
     */
    private void CouponCodeSuccessMethod(com.app.ahlan.Models.ApplyCoupon.Response response) {

        deliveryCharge = getIntent().getFloatExtra("deliveryCharge", 0.0f);

        binding.rowAhlanDiscount.setVisibility(View.VISIBLE);

        // Offer type 1 is a fixed amount. Any other type is treated as a percentage of the current
        // grand_total_at.
        if (response.getCouponDetails().getOfferType() == 1) {

            double couponAmount = Double.parseDouble("" + response.getCouponDetails().getOfferAmount());

            promoCodeAmount = couponAmount;

            grand_total_at = "" + (Double.parseDouble("" + grand_total_at) - couponAmount);

            if (appliedOffer != null && appliedOffer.getTotalDiscount() > 0.0) {
                binding.textViewAhlanDiscount.setText("-" + prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(Float.parseFloat("" + (couponAmount + appliedOffer.getTotalDiscount())))));
            } else {
                binding.textViewAhlanDiscount.setText("-" + prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(Float.parseFloat("" + couponAmount))));
            }

            String formattedTotal = prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(Float.parseFloat(grand_total_at))).replaceAll("-", "");

            finalTotal = Double.parseDouble(formattedTotal.replace("BHD ", ""));

            disableEnableCheckBoxes();
            binding.grandTotalTxt.setText(formattedTotal);
            outletDetails.setApplyCoupon(true);
            outletDetails.setCouponAmount(couponAmount + "");
        } else {

            // Example: total 20 with 10 percent gives a coupon of 2 and a total of 18. Because the
            // percentage uses grand_total_at as it stands, earlier deductions are already included
            // in the base.
            double grandTotal = Double.parseDouble("" + grand_total_at);
            double couponCalculatedAmount = grandTotal * Double.parseDouble("" + response.getCouponDetails().getOfferPercentage()) / 100;

            promoCodeAmount = couponCalculatedAmount;

            grand_total_at = "" + (grandTotal - couponCalculatedAmount);

            if (appliedOffer != null && appliedOffer.getTotalDiscount() > 0.0) {
                binding.textViewAhlanDiscount.setText("-" + prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(Float.parseFloat("" + (appliedOffer.getTotalDiscount() + couponCalculatedAmount)))));
            } else {
                binding.textViewAhlanDiscount.setText("-" + prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(Float.parseFloat("" + couponCalculatedAmount))));
            }

            // The percentage branch formats the total to three decimals with English digits, then
            // strips minus signs and the "BHD " prefix just as the fixed branch does.
            String formattedTotal = prefManager.getFormatCurrencyValue(String.format(Locale.ENGLISH,"%.3f",Float.parseFloat(grand_total_at))).replaceAll("-", "");

            finalTotal = Double.parseDouble(formattedTotal.replace("BHD ", ""));

            disableEnableCheckBoxes();
            binding.grandTotalTxt.setText(formattedTotal);
            outletDetails.setApplyCoupon(true);
            outletDetails.setCouponAmount(couponCalculatedAmount + "");
        }

        // The coupon id and type are kept on outletDetails because GenerateJsonData sends them
        // whenever the apply-coupon flag is set.
        outletDetails.setCouponId(response.getCouponDetails().getCouponId() + "");
        outletDetails.setCouponType(response.getCouponDetails().getCouponType() + "");
    }

    /**
     * Adds the stored coupon amount back, zeroes promoCodeAmount and clears the coupon fields. It
     * runs before resetDiscountValues so that the following recompute subtracts no coupon.
     * Example: total 18 with coupon 2 gives 20.
     */
    private void RemoveCouponRequestMethod() {

        // Without a positive offer the discount row is hidden. With one, the label falls back to
        // the offer discount alone.
        if (appliedOffer == null || appliedOffer.getTotalDiscount() <= 0.0) {
            binding.rowAhlanDiscount.setVisibility(View.GONE);
        } else {
            if (appliedOffer != null && appliedOffer.getTotalDiscount() > 0.0) {
                binding.textViewAhlanDiscount.setText("-" + prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues(Float.parseFloat("" + appliedOffer.getTotalDiscount()))));
            }
        }

        double couponAmount = Double.parseDouble("" + outletDetails.getCouponAmount());
        double amount = Double.parseDouble("" + grand_total_at);

        double resultAmount = amount + couponAmount;
        promoCodeAmount = 0;
        grand_total_at = "" + resultAmount;

        String formattedTotal = prefManager.getFormatCurrencyValue(prefManager.GetEngDecimalFormatValues((float) resultAmount)).replaceAll("-", "");

        finalTotal = Double.parseDouble(formattedTotal.replace("BHD ", ""));

        disableEnableCheckBoxes();

        binding.grandTotalTxt.setText(formattedTotal);
        outletDetails.setApplyCoupon(false);
        outletDetails.setCouponAmount(null);
        outletDetails.setCouponId(null);
        outletDetails.setCouponType(null);
    }

    /******************* Payment Methods ********/
    private PaymentMethodsAdapter paymentMethodsAdapter;

    /**
     * Fetches the credit balance for the user and language. On HTTP 200 it stores the balance and
     * shows it. Failures are only printed, which leaves availableCredit at 0.
     */
    public void getData() {


        try {

            APIService userService = Webdata.getRetrofit().create(APIService.class);

            Call<AhlanCreditResponse> call = userService.getAhlanCredit(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"));
            call.enqueue(new Callback<AhlanCreditResponse>() {
                @Override
                public void onResponse(Call<AhlanCreditResponse> call, Response<AhlanCreditResponse> response) {

                    try {

                        if (response.body() != null) {
                            if (response.body().getResponse().getHttpCode() == 200) {
                                availableCredit = Double.valueOf(response.body().getResponse().getAhlanCredit().getBalance());
                                binding.textViewAvailableCredit.setText("BD "+response.body().getResponse().getAhlanCredit().getBalance());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<AhlanCreditResponse> call, Throwable t) {
                    System.out.println(t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());
        }
    }

    private ArrayList<Card> cardArrayList;

    /**
     * Loads saved cards and the default payment method. Each response rebuilds the adapter from
     * cardArrayList and then preselects one option.
     */
    private void getPaymentMethods() {

        try {

            APIService userService = Webdata.getRetrofit().create(APIService.class);

            Call<ResponsePaymentCardsMethods> call = userService.getPaymentMethodsCards(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"));
            call.enqueue(new Callback<ResponsePaymentCardsMethods>() {
                @Override
                public void onResponse(Call<ResponsePaymentCardsMethods> call, Response<ResponsePaymentCardsMethods> response) {

                    try {
                        Log.e("onResponse", "" + response.raw());

                        {  // isCOD isCreditCard isBenefit

                            // The list is cleared before the cards are added, so a repeated
                            // response does not duplicate entries. With a null body the adapter is
                            // built on an empty list.
                            cardArrayList.clear();

                            if (response.body() != null) {
                                cardArrayList.addAll(response.body().getCards());
                            }

                            paymentMethodsAdapter = new PaymentMethodsAdapter(CheckoutActivity.this, cardArrayList);
                            binding.recyclerViewPaymentMethods.setAdapter(paymentMethodsAdapter);

                            if (response.body() != null) {
                                String defaultPaymentMethod = response.body().getDefaultPaymentMethod();

                                if (!TextUtils.isEmpty(defaultPaymentMethod)) {

                                    // "COD", "CREDIMAX" and "BENEFIT" select the cash, credit-card
                                    // and debit-card views. Any other value is matched against
                                    // saved card tokens.
                                    switch (defaultPaymentMethod) {
                                        case "COD":
                                            binding.imageViewCOD.setSelected(true);
                                            break;
                                        case "CREDIMAX":
                                            binding.imageViewCreditCard.setSelected(true);
                                            break;
                                        case "BENEFIT":
                                            binding.imageViewDebitCard.setSelected(true);
                                            break;
                                        default:
                                            // The first card whose token equals the default
                                            // becomes the selected index, and only that row is
                                            // refreshed. With no match, index keeps its previous
                                            // value.
                                            if (cardArrayList != null && cardArrayList.size() > 0) {
                                                for (int i = 0; i < cardArrayList.size(); i++) {
                                                    if (defaultPaymentMethod.equals(cardArrayList.get(i).getToken())) {
                                                        index = i;
                                                        paymentMethodsAdapter.notifyItemChanged(index);
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                    }
                                } else {

                                    // An empty default or a null body falls back to cash.
                                    binding.imageViewCOD.setSelected(true);

                                }
                            } else {

                                binding.imageViewCOD.setSelected(true);
                            }
                        }

//"BENEFIT" "COD" "CREDIMAX"

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponsePaymentCardsMethods> call, Throwable t) {
                    System.out.println(t.getMessage());
                }
            });
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());
        }
    }

    /**
     * Deletes a saved card by its token. On HTTP 200 the row at pos is removed and index is kept
     * pointing at the same card. Example: index 3 with pos 1 becomes 2, and removing the selected
     * card itself gives -1.
     */
    public void removeSavedCard(final int pos, String token) {
        try {

            if (progressBarDialog != null) {
                try {
                    progressBarDialog.show();
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }

            APIService userService = Webdata.getRetrofit().create(APIService.class); //Creating an object of our api interface
            Call<SavedCardResponse> call = userService.removeCreditCard(token);
            call.enqueue(new Callback<SavedCardResponse>() {
                @Override
                public void onResponse(Call<SavedCardResponse> call, Response<SavedCardResponse> response) {
                    try {

                        if (progressBarDialog.isShowing()) {
                            if (!isFinishing()) {
                                progressBarDialog.dismiss();
                            }
                        }

                        Log.e("onResponse", "" + response.raw());
                        if (response.body() != null) {
                            Toast.makeText(CheckoutActivity.this, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                            if (response.body().getResponse().getHttpCode() == 200) {
                                cardArrayList.remove(pos);
                                paymentMethodsAdapter.notifyItemRemoved(pos);
                                if (pos == index) index = -1;
                                else if (pos < index) index--;
                            }
                        }
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<SavedCardResponse> call, Throwable t) {

                    if (progressBarDialog.isShowing()) {

                        if (!isFinishing()) {
                            progressBarDialog.dismiss();
                        }
                    }

                }
            });
        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());
        }
    }

    /******************* Payment Methods ends ********/

    /************************* Payment Start!! **************************/
    private int paymentIndex;

    /**
     * Posts the order JSON built by GenerateJsonData with the user token, id and language. HTTP
     * 200 leads to the confirmation flow, 402 shows a warning dialog and 400 shows the server
     * message.
     */
    private void credidOrSavedCardPayment() {
        APIService services = Webdata.getRetrofit().create(APIService.class);
        if (progressDialog != null) {
            if (!isFinishing()) {
                {
                    try {
                        progressDialog.show();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }
        }
        Log.e("values", " - " + loginPrefManager.getStringValue("user_id")
                + "," + loginPrefManager.getStringValue("Lang_code"));

        Call<OfflinePayment> call = services.credimax(loginPrefManager.getStringValue("user_token"), loginPrefManager.getStringValue("user_id"), loginPrefManager.getStringValue("Lang_code"), parent.toString());
        call.enqueue(new Callback<OfflinePayment>() {
            @Override
            public void onResponse(Call<OfflinePayment> call, Response<OfflinePayment> response) {

                try {
                    //orderID recieving
                    if (progressDialog.isShowing()) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                    if ((response.body() != null) && response.body().getResponse().getHttpCode() == 200) {
                        // The order id and the optional offer message from the response decide
                        // what showNbbPopup shows before confirmation.
                        showNbbPopup(response.body().getResponse().getOffer(), String.valueOf(response.body().getResponse().getOrderId()));
                    } else if ((response.body() != null) && (response.body().getResponse().getHttpCode() == 402)) {
                        CheckoutUtils.showWarningDialog(CheckoutActivity.this, response.body().getResponse().getMessage());
                    } else if ((response.body() != null) && (response.body().getResponse().getHttpCode() == 400)) {

                        if (progressDialog.isShowing()) {
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                        }

                        Toast.makeText(getApplicationContext(), response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {

                    if (progressDialog.isShowing()) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }

                    // If handling the response throws, the dialog is still dismissed and any
                    // server message is shown.
                    if (response.body() != null && response.body().getResponse() != null) {
                        Toast.makeText(getApplicationContext(), response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OfflinePayment> call, Throwable t) {

                if (progressDialog.isShowing()) {

                    if (!isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Builds the confirmation intent from this screen's original extras plus the order, order id,
     * pickup flag, instruction and payment type, with paymentStatus true. A non-empty offer
     * message first shows a non-cancelable dialog, and confirmation opens only when OK is tapped.
     */
    private void showNbbPopup(String offerMsg, String orderID) {

        Intent intent = new Intent(this, OrderConfirmationActivity.class);
        // Copying the launching extras carries the outlet details and offer on to confirmation.
        // The entries put afterwards add to this set or replace matching keys.
        intent.putExtras(getIntent().getExtras());
        intent.putExtra("ORDER", outletDetails);
        intent.putExtra("ORDER_ID", "" + orderID);
        intent.putExtra("isPickUp", loginPrefManager.getBooleanValue("isPickUpSelected"));
        intent.putExtra("DELIVERY_TEXT", outletDetails.getDeliveryInstruction().trim());
        intent.putExtra("PAYMENT_TYPE", "" + getString(R.string.creditCard));
        intent.putExtra("paymentStatus", true);

        if (!TextUtils.isEmpty(offerMsg)) {
            Dialog nbbDialog = new Dialog(this);
            nbbDialog.setContentView(R.layout.nbb_popup_layout);
            TextView offerMessage = nbbDialog.findViewById(R.id.offerMessage);
            TextView textViewOK = nbbDialog.findViewById(R.id.textViewOK);
            nbbDialog.setCancelable(false);

            nbbDialog.getWindow().getDecorView().setBackgroundResource(R.drawable.alert_background);

            offerMessage.setText(offerMsg);

            textViewOK.setOnClickListener((View v) -> {
                nbbDialog.dismiss();
                startActivity(intent);

                finish();
            });

            if (!isFinishing()) {
                try {
                    // The card form is hidden before the dialog appears, so the dialog is not
                    // shown over the card fields.
                    binding.relativeCreditCard.setVisibility(View.GONE);
                    nbbDialog.show();
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }

        } else {
            startActivity(intent);
            finish();
        }
    }


    /**
     * Fills parent from outletDetails, the preferences and the cart. Which fields are added
     * depends on delivery versus pickup, coupon, typed card and offer. It then posts the order
     * when a saved-card token or a typed card (paymentIndex 2) is in use.
     */
    private void GenerateJsonData() {
        try {

            parent = new JSONObject();

            parent.put("user_id", "" + loginPrefManager.getStringValue("user_id"));
            parent.put("store_id", "" + vendor_id);
            parent.put("outlet_id", "" + outletDetails.getOutletsId());
            parent.put("ahlan_credit", TextUtils.isEmpty(outletDetails.getAhlanCredit()) ? "0" : outletDetails.getAhlanCredit());
            parent.put("vendor_key", "" + outletDetails.getOutletName());
            parent.put("total", "" + outletDetails.getGrandTotal());
            parent.put("sub_total", "" + outletDetails.getSubTotal());
            parent.put("cutlery", "" + (outletDetails.isCutleried() ? "Yes" : "No"));
            parent.put("contact_address", "" + outletDetails.getContactAddress());
            parent.put("contact_email", "" + outletDetails.getContactEmail());
            parent.put("outlet_name", "" + outletDetails.getOutletName());
            parent.put("service_tax", "0.0");
            parent.put("tax_label_name", "");
            parent.put("tax_percentage", "" + outletDetails.getTaxPercentage());
            // This second put replaces the empty tax_label_name added two lines above.
            parent.put("tax_label_name", "" + outletDetails.getTaxLabelName().trim());
            parent.put("order_status", "1");
            parent.put("order_key", "");
            parent.put("transaction_staus", "1");
            parent.put("transaction_amount", "" + outletDetails.getGrandTotal());
            parent.put("currency_code", "" + loginPrefManager.getCurrencySymbole());
            parent.put("payment_gateway_id", "" + loginPrefManager.getStringValue("Cash_PaymentGateWay_Id"));
            parent.put("payment_status", "0");
            Log.e("SubTotal:", "" + outletDetails.getSubTotal() + "-" + loginPrefManager.getStringValue("Cash_Delivery_Commision"));
            // The subtotal is rounded to a whole number, so 12.6 gives 13.
            int vendor_commission_total = Math.round(Float.parseFloat("" + outletDetails.getSubTotal()));
            parent.put("vendor_commission", "" + vendor_commission_total);
            parent.put("payment_gateway_commission", loginPrefManager.getStringValue("Cash_Delivery_Commision"));

            parent.put("delivery_instructions", outletDetails.getDeliveryInstruction().trim());

            // Payment mode "1" is delivery. admin_commission adds the rounded service tax and the
            // rounded delivery cost, so "0.0" and "1.5" give 0 + 2 = 2.
            if (outletDetails.getPaymentMode().equals("1")) {

                int admin_commission_total =
                        Math.round(Float.parseFloat("" + outletDetails.getServiceTax())) +
                                Math.round(Float.parseFloat("" + outletDetails.getDeliveryCost()));
                parent.put("admin_commission", "" + admin_commission_total);
                parent.put("delivery_address", outletDetails.getDeliveryAddressID());

                parent.put("delivery_slot", "1");
                parent.put("delivery_cost", outletDetails.getDeliveryCost());

                parent.put("delivery_charge", outletDetails.getDeliveryCost());

                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                // Above API level M the date format uses English number formatting, so the date
                // digits do not follow the device locale.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    fmt.setNumberFormat(NumberFormat.getNumberInstance(Locale.ENGLISH));
                }

                outletDetails.setDeliveryTime("" + fmt.format(current_date.getTime()));
                parent.put("delivery_date", "" + outletDetails.getDelivery_on_date());
                parent.put("delivery_time", "" + outletDetails.getDelivery_on_time());

                // An empty delivery date marks the order as future_delivery_type "1", and any
                // other date marks it "3".
                if (!outletDetails.getDelivery_on_date().equals(""))
                    parent.put("future_delivery_type", "3");
                else
                    parent.put("future_delivery_type", "1");

                parent.put("order_type", "1");
            } else {
                // Pickup sends no delivery charge and a cost of "0", uses today's date as
                // delivery_date and adds the pickup time.
                int admin_commission_total = Math.round(Float.parseFloat(outletDetails.getServiceTax()));
                parent.put("admin_commission", "" + admin_commission_total);
                parent.put("delivery_charge", "");
                parent.put("delivery_slot", "0");
                parent.put("delivery_cost", "0");
                SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    fmt.setNumberFormat(NumberFormat.getNumberInstance(Locale.ENGLISH));
                }
                parent.put("delivery_date", "" + fmt.format(current_date.getTime()));
                outletDetails.setDeliveryTime("" + fmt.format(current_date.getTime()));
                parent.put("pickup_time", "" + outletDetails.getPick_up_time());
                parent.put("order_type", "2");
            }

            // Coupon fields come from outletDetails only while the apply-coupon flag is set.
            // Otherwise all three are "0".
            if (outletDetails.getApplyCoupon()) {
                parent.put("coupon_type", "" + outletDetails.getCouponType());
                parent.put("coupon_id", "" + outletDetails.getCouponId());
                parent.put("coupon_amount", "" + outletDetails.getCouponAmount());
            } else {
                parent.put("coupon_type", "0");
                parent.put("coupon_id", "0");
                parent.put("coupon_amount", "0");
            }


            // Card number, expiry, CVV and the save-card flag are added only for a typed card, not
            // for a saved-card token.
            if (paymentIndex == 2 && !isWithToken) {

                if (binding.editTextCardNumber.getText() != null) {
                    parent.put("card_number", binding.editTextCardNumber.getText().toString());
                }
                parent.put("expiry_month", selectedMonth);
                parent.put("expiry_year", selectedYear);

                if (binding.editTextCVV.getText() != null) {
                    parent.put("cvv", binding.editTextCVV.getText().toString());
                }

                parent.put("save_card", binding.switchSaveMyCard.isChecked() ? "1" : "0");

            }


            // When the offer lists any offers, the discount and only the first offer id are sent,
            // and total is replaced with a numeric value. Otherwise discount is "0" and the offers
            // array is empty.
            if (appliedOffer != null && appliedOffer.getOffers() != null && appliedOffer.getOffers().size() > 0) {

                parent.put("discount", appliedOffer.getTotalDiscount());
                JSONArray array = new JSONArray();

                array.put(appliedOffer.getOffers().get(0).getOfferId());

                parent.put("offers", array);
                parent.remove("total");
                parent.put("total", Double.valueOf(outletDetails.getGrandTotal()));

            } else {

                parent.put("discount", "0");
                JSONArray array = new JSONArray();
                parent.put("offers", array);

            }

            JSONArray array = new JSONArray();

            for (int i = 0; i < productRespository.getCartProductList().size(); i++) {

                JSONObject object = new JSONObject();

                object.put("product_id", productRespository.getCartProductList().get(i).getProductId());
                object.put("quantity", productRespository.getCartProductList().get(i).getCartCount());
                object.put("special_req", "" + productRespository.getCartProductList().get(i).getSpecialReq());

                // The ingredients of all types are numbered "0", "1" and so on into one object,
                // and their prices are summed. discount_price is the item total minus that sum, so
                // a total of 5.0 with ingredients 0.5 and 1.0 gives 3.5.
                if (productRespository.getCartProductList().get(i).getNewIngredientTypeList().size() != 0) {
                    JSONObject ingredienntObject = new JSONObject();
                    int ingKey = 0;
                    float price = 0;
                    StringBuilder ingredienntNameStringBuilder = new StringBuilder();
                    for (int l = 0; l < productRespository.getCartProductList().get(i).getNewIngredientTypeList().size(); l++) {
                        for (int j = 0; j < productRespository.getCartProductList().get(i).getNewIngredientTypeList().get(l).getNewIngredientList().size(); j++) {
                            JSONObject jsonObject = new JSONObject();
                            price = price + Float.parseFloat(productRespository.getCartProductList().get(i).getNewIngredientTypeList().get(l).getNewIngredientList().get(j).getPrice());
                            Log.e("price", "" + price);
                            ingredienntNameStringBuilder.append(productRespository.getCartProductList().get(i).getNewIngredientTypeList().get(l).getNewIngredientList().get(j).getIngredientName());
                            if (l != productRespository.getCartProductList().get(i).getNewIngredientTypeList().size()) {
                                ingredienntNameStringBuilder.append(",");
                            }
                            jsonObject.put("ingredient_id", productRespository.getCartProductList().get(i).getNewIngredientTypeList().get(l).getNewIngredientList().get(j).getIngredientId());
                            jsonObject.put("price", productRespository.getCartProductList().get(i).getNewIngredientTypeList().get(l).getNewIngredientList().get(j).getPrice());
                            ingredienntObject.put("" + ingKey, jsonObject);
                            ingKey++;
                        }
                    }

                    // Ingredient names are joined with commas, and the regex removes a trailing
                    // comma.
                    ingredienntObject.put("ingredient_names", ingredienntNameStringBuilder.toString().replaceAll(",$", ""));
                    float total_price = Float.parseFloat("" + productRespository.getCartProductList().get(i).getTotal()) - price;
                    Log.e("total_price", "" + total_price);
                    object.put("discount_price", "" + total_price);
                    object.put("ingredients", ingredienntObject);
                } else {

                    // An item without ingredients sends an empty ingredients string and its full
                    // total as discount_price.
                    object.put("ingredients", "");
                    object.put("discount_price", productRespository.getCartProductList().get(i).getTotal());

                }

                object.put("item_offer", "0");
                array.put(object);

            }

            parent.put("items", array);


            // A saved card adds its token from cardArrayList at index before posting. A typed card
            // posts without a token. Any other payment index builds the JSON but sends nothing.
            if (isWithToken) {
                parent.put("token", cardArrayList.get(index).getToken());
                credidOrSavedCardPayment();
            } else if (paymentIndex == 2) {
                credidOrSavedCardPayment();
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("Exception", e.getMessage());
        }
    }

    /**
     * True when the payment uses a saved card's token. It is set by submit and by the pay-now
     * button, and read in GenerateJsonData.
     */
    private boolean isWithToken;

    /**
     * Re-fetches the outlet for the current language, city and location, and starts building the
     * order only when the outlet is open. The 402 and 400 responses show the server message
     * instead.
     */
    private void MyCartRequestMethod() {
        try {

            if (progressDialog != null) {
                if (!isFinishing()) {
                    try {
                        progressDialog.show();
                    } catch (Exception e) {
                        System.out.println(e.getMessage());
                    }
                }
            }

            APIService userService = Webdata.getRetrofit().create(APIService.class); //Creating an object of our api interface
            Call<VendorDetailForMyCart> call = userService.getOutletDetails("" + loginPrefManager.getStringValue("Lang_code"), outletAndVendorID.get(0), outletAndVendorID.get(1), "" + loginPrefManager.getCityID(), "" + loginPrefManager.getLocID());
            call.enqueue(new Callback<VendorDetailForMyCart>() {
                @Override
                public void onResponse(Call<VendorDetailForMyCart> call, Response<VendorDetailForMyCart> response) {

                    try {
                        if (progressDialog.isShowing()) {
                            if (!isFinishing()) {
                                progressDialog.dismiss();
                            }
                        }

                        if ((response.body() != null) && response.body().getResponse().getHttpCode() == 200) {
                            // An open status of 0 shows a closed-outlet toast and stops, so no
                            // JSON is built and no payment is sent.
                            if (response.body().getResponse().getOutletDetails().getOpenStatus() == 0) {
                                Toast.makeText(CheckoutActivity.this, "" + getString(R.string.restarent_was_closed_txt), Toast.LENGTH_SHORT).show();
                            } else {
                                GenerateJsonData();
                            }
                        } else if ((response.body() != null) && (response.body().getResponse().getHttpCode() == 402)) {

                            CheckoutUtils.showWarningDialog(CheckoutActivity.this, response.body().getResponse().getMessage());
                        } else if ((response.body() != null) && (response.body().getResponse().getHttpCode() == 400)) {
                            Toast.makeText(getApplicationContext(), response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.e("Exception", e.toString());
                    }
                }

                @Override
                public void onFailure(Call<VendorDetailForMyCart> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();
                        }
                    }
                }
            });
        } catch (Exception e) {
            if (progressDialog.isShowing()) {
                if (!isFinishing()) {
                    progressDialog.dismiss();
                }
            }
        }
    }

    /****************** Payment Ends!! **************************/

}
