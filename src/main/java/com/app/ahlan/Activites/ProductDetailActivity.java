/*
 * Shows one product's details, lets the user pick a quantity and ingredient options, and adds the
 * product to the local cart. The screen reads the product from the launching Intent, fetches the
 * product's ingredient types from the web service, and builds a list adapter from them. The
 * adapter's choices come back through a local broadcast, and the activity keeps one selection per
 * ingredient type and recomputes the total price from them. On add-to-cart, required types are
 * checked, and the product is inserted into the repository or the user is asked to clear a cart
 * that holds another outlet's items.
 */
package com.app.ahlan.Activites;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Adapters.ProdDetailIngredientAdapter;
import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.IngredTypeList;
import com.app.ahlan.RequestModels.IngredientList;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.RequestModels.SelectedIngredient;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailActivity extends LocalizationActivity implements ProductRespository.primaryIDCallback {

    ImageView input_plus, input_minus, pro_image;
    TextView Input_quantity, total_price, pro_name, pro_price, prod_details_desc_data_txt;
    /**
     * Current item count, kept in step with the quantity text view; the plus, minus and
     * add-to-cart handlers all reread it from that view.
     */
    private int quantity;
    private ProductList_Data productList_data;
    private RecyclerView prod_detail_ingridient_recycler_view;
    private ProdDetailIngredientAdapter prodDetailIngredientAdapter;
    private ProdIngredientBrodcoastReceiver prodIngredientBrodcoastReceiver;
    private String product_id, vendor_id, price_on_selection, discount_price, product_name, description, product_image;

    /**
     * Holds at most one SelectedIngredient per ingredient type id, because the receiver drops an
     * earlier entry of the same type before adding a new one.
     */
    public ArrayList<SelectedIngredient> chooseIngredientLists = new ArrayList<>();
    /**
     * Set by ValidateAddToCartIngreMethod to the total number of picked ingredients across all
     * selected types.
     */
    int count = 0;
    private List<IngredTypeList> ingredTypeList = new ArrayList<>();
    private EditText prod_detail_spec_req_edt_txt;
    private LoginPrefManager loginManager;
    /**
     * Sum of the prices of every picked ingredient, recomputed from zero on each broadcast;
     * increamentSet adds it to the base price.
     */
    private float priceValue = 0.0f;
    /**
     * Base unit price, parsed from the discount_price extra, before any ingredient extras are
     * added.
     */
    private Float product_price_to_float = 0.0f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ImageView imageViewMenu = findViewById(R.id.imageViewMenu);
        imageViewMenu.setImageResource(R.drawable.ic_back_round);
        imageViewMenu.setOnClickListener(v -> {
            finish();
        });
        ImageView imageViewCart = findViewById(R.id.imageViewCart);
        imageViewCart.setVisibility(View.INVISIBLE);
        loginManager = new LoginPrefManager(this);
        // All product values come from the Intent extras; the product object itself is the
        // serializable "Prod_details" extra, which later receives the special request and primary
        // id.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            productList_data = (ProductList_Data) getIntent().getSerializableExtra("Prod_details");
            product_id = bundle.getString("product_id");
            vendor_id = bundle.getString("vendor_id");
            price_on_selection = bundle.getString("price_on_selection");
            product_name = bundle.getString("product_name");
            discount_price = bundle.getString("discount_price");
            description = bundle.getString("description");
            product_image = bundle.getString("product_image");
            quantity = Integer.parseInt(bundle.getString("quantity", "0"));
        }
        // The base price for every total is the discount price, even when the price label shows
        // price_on_selection.
        product_price_to_float = Float.parseFloat(discount_price);
        total_price = findViewById(R.id.total_price);
        RelativeLayout AddToCart = findViewById(R.id.relativeAddToCart);
        input_plus = findViewById(R.id.product_detail_plus_image);
        input_minus = findViewById(R.id.product_detail_minus_image);
        Input_quantity = findViewById(R.id.product_detail_quantity);
        // A caller's quantity above zero is shown; otherwise the shown quantity is the start.
        if (quantity > 0) Input_quantity.setText(String.valueOf(quantity)); else quantity = Integer.parseInt(Input_quantity.getText().toString());
        pro_image = findViewById(R.id.product_detail_view_pager_imageview);
        pro_name = findViewById(R.id.product_detail_product_name);
        pro_price = findViewById(R.id.product_detail_price);
        prod_details_desc_data_txt = findViewById(R.id.prod_details_desc_data_txt);
        prod_detail_spec_req_edt_txt = findViewById(R.id.prod_detail_spec_req_edt_txt);

        pro_name.setText(product_name);

        // A discount price of exactly "0.000" means no discount price is shown, so the label falls
        // back to the plain selection price string.
        if (discount_price.equals("0.000")) {
            pro_price.setText(price_on_selection);
        } else {
            pro_price.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(Float.parseFloat(discount_price))));
        }
        Glide.with(getApplicationContext())
                .load("" + product_image)
                .centerCrop()
                .error(R.color.app_background_color)
                .into(pro_image);

        prod_details_desc_data_txt.setText(description);
        // Rereading the text view first makes the view, not the field, the source of truth for the
        // count.
        input_plus.setOnClickListener(view -> {
            quantity = Integer.parseInt(Input_quantity.getText().toString());
            quantity = quantity + 1;
            Input_quantity.setText(String.valueOf(quantity));
        });

        input_minus.setOnClickListener(view -> {
            quantity = Integer.parseInt(Input_quantity.getText().toString());
            // This keeps the quantity at one or more.
            if (quantity > 1) {
                quantity = quantity - 1;
                Input_quantity.setText(String.valueOf(quantity));
            }
        });

        // Registering this activity as the repository listener before adding lets the repository
        // report the new row's primary id through setPrimaryID.
        AddToCart.setOnClickListener(v -> {
            quantity = Integer.parseInt(Input_quantity.getText().toString());
            productRespository.setListener(this);
            ValidateAddToCartIngreMethod();
            loginManager.setBooleanValue("cartCleared", true);
        });


        // The ingredient list starts empty; getProductIngredients fills it once the server
        // replies.
        prod_detail_ingridient_recycler_view = findViewById(R.id.prod_detail_ingridient_recycler_view);
        prod_detail_ingridient_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        prod_detail_ingridient_recycler_view.setHasFixedSize(true);
        getProductIngredients();
        prodIngredientBrodcoastReceiver = new ProdIngredientBrodcoastReceiver();
        // Receives "ingredient_receiver" broadcasts carrying a SelectedIngredient; it is
        // unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(prodIngredientBrodcoastReceiver, new IntentFilter("ingredient_receiver"));

    }

    /**
     * When the cart is empty, the product is inserted directly with its count set and the screen
     * closes; otherwise insertOrUpdate decides whether this outlet's items may join the cart.
     */
    private void AddProductIntoDB(ProductList_Data product_data, int quantity, String chargeOption_Price, String vendor_id) {

        if (productRespository.hasCartItems()) {
            insertOrUpdate(product_data, chooseIngredientLists, vendor_id, chargeOption_Price, quantity);
        } else {
            increamentSet(quantity);
            product_data.setCartCount(quantity);
            productRespository.insert(product_data, chooseIngredientLists, vendor_id, chargeOption_Price);
            finish();
        }

    }

    /**
     * Posts a multipart form with the language code and product id; the progress dialog shown here
     * is dismissed on success, on failure, and if building the request throws.
     */
    private void getProductIngredients() {
        APIService apiService = Webdata.getRetrofit().create(APIService.class);
        try {
            if (progressDialog != null) {
                try {
                    progressDialog.show();
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            }
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("language", loginPrefManager.getStringValue("Lang_code"))
                    .addFormDataPart("product_id", product_id)
                    .build();

            apiService.getProductIngredients(requestBody).enqueue(new Callback<List<IngredTypeList>>() {
                @Override
                public void onResponse(Call<List<IngredTypeList>> call, Response<List<IngredTypeList>> response) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                            progressDialog.dismiss();
                        }
                        // A null body leaves the list and its title unchanged; an empty list hides
                        // the customize title, and a non-empty one creates the adapter and shows
                        // the title.
                        if (response.body() != null) {
                            LinearLayout layout = findViewById(R.id.linearLayoutCustomizeTitle);
                            ingredTypeList = response.body();
                            if (ingredTypeList.size() == 0) {
                                layout.setVisibility(View.GONE);
                            } else {
                                CreateIngredientAdapter((ArrayList<IngredTypeList>) ingredTypeList);
                                layout.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Exception", e.toString());
                    }
                }

                @Override
                public void onFailure(Call<List<IngredTypeList>> call, Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
            });

        } catch (Exception e) {
            if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                progressDialog.dismiss();
            }
        }

    }

    /**
     * Items may be added only when the repository accepts the product's outlet id; otherwise the
     * clear-cart dialog is shown and nothing is written yet.
     */
    private void insertOrUpdate(ProductList_Data product_data, ArrayList<SelectedIngredient> selectedIngredientsList, String vendorId,
                                String chargeOption_Price, int quantity) {
        if (productRespository.canAddFromOutlet("" + product_data.getOutletId())) {
            // Both counts passed below come from the same quantity, because
            // ValidateAddToCartIngreMethod passes this.quantity into AddProductIntoDB.
            increamentSet(this.quantity);
            productRespository.insertProductData(product_data, this.quantity, selectedIngredientsList, vendorId, chargeOption_Price, quantity);
            finish();
        } else {
            CartClearConfDialog(product_data, vendorId, chargeOption_Price);
        }
    }

    /**
     * Merges each broadcast selection into chooseIngredientLists, marks its type as satisfied,
     * refreshes the adapter, and reprices the total. For example, a base of 5.0, picks priced 1.5
     * and 0.5, and a quantity of 2 show 2 × (5.0 + 2.0) = 14.0.
     */
    public class ProdIngredientBrodcoastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            priceValue = 0.0f;
            if (intent != null && intent.hasExtra("array_list")) {
                SelectedIngredient selectedIngredient = (SelectedIngredient) intent.getSerializableExtra("array_list");
                // The first selection is simply added; later ones first remove any entry with the
                // same ingredient type id, so a changed choice replaces the old one.
                if (chooseIngredientLists.size() == 0) {
                    chooseIngredientLists.add(selectedIngredient);
                    UpdateSeletedIngredType(selectedIngredient);
                    UpdateIngredTypeList();

                    for (int i = 0; i < chooseIngredientLists.size(); i++) {
                        ArrayList<IngredientList> selectedIngredients = chooseIngredientLists.get(i).getIngredientLists();
                        for (int j = 0; j < selectedIngredients.size(); j++) {
                            priceValue = priceValue + Float.parseFloat(selectedIngredients.get(j).getPrice());
                        }
                    }
                } else {
                    for (int j = 0; j < chooseIngredientLists.size(); j++) {
                        if (chooseIngredientLists.get(j).getIngredientTypeId() == selectedIngredient.getIngredientTypeId()) {
                            chooseIngredientLists.remove(j);
                        }
                    }
                    chooseIngredientLists.add(selectedIngredient);
                    UpdateSeletedIngredType(selectedIngredient);
                    UpdateIngredTypeList();
                    for (int i = 0; i < chooseIngredientLists.size(); i++) {
                        ArrayList<IngredientList> selectedIngredients = chooseIngredientLists.get(i).getIngredientLists();
                        for (int j = 0; j < selectedIngredients.size(); j++) {
                            priceValue = priceValue + Float.parseFloat(selectedIngredients.get(j).getPrice());
                        }
                    }
                }
                // The total is quantity × (base price + extras), as increamentSet shows it.
                total_price.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(quantity * (product_price_to_float + priceValue))));
            }
        }
    }


    /**
     * Shows the given count and the total of count × (base price + extras). For example, a count
     * of 3, a base of 4.0 and extras of 1.0 give 15.0.
     */
    private void increamentSet(int quantity) {
        Input_quantity.setText(String.valueOf(quantity));
        // The count goes through the same decimal formatter as prices and is parsed back, so the
        // multiplication uses a float count.
        float quantityValue = Float.parseFloat(loginPrefManager.GetEngDecimalFormatValues(Float.parseFloat("" + quantity)));
        float sum = product_price_to_float + priceValue;
        float finalPrice = quantityValue * sum;
        total_price.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(finalPrice)));
        // The adapter only exists when ingredient types were returned, so the size check guards
        // against a null adapter; a count of zero is not passed on.
        if (quantity != 0 && ingredTypeList.size() != 0) {
            prodDetailIngredientAdapter.setQuantity(quantity);
        }
    }

    private void CreateIngredientAdapter(ArrayList<IngredTypeList> ingredlist) {
        prodDetailIngredientAdapter = new ProdDetailIngredientAdapter(this, ingredlist);
        prod_detail_ingridient_recycler_view.setAdapter(prodDetailIngredientAdapter);
    }

    @Override
    public void onBackPressed() {
        // Only products without ingredient options report their quantity back, through a
        // "quantity_update" broadcast carrying the product id and the primary id set by
        // setPrimaryID.
        if (ingredTypeList.size() == 0) {
            Intent intent = new Intent("quantity_update");
            intent.putExtra("quantity", "" + quantity);
            intent.putExtra("productID", "" + productList_data.getProductId());
            intent.putExtra("primaryID", "" + productList_data.getPrimaryID());
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        }
        finish();
    }

    /**
     * On confirmation, the cart is cleared and the start time reset, then AddProductIntoDB runs
     * again; with the cart now empty, it takes the direct insert path and closes the screen.
     */
    private void CartClearConfDialog(ProductList_Data product_data, String vendorId,
                                     String chargeOption_Price) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("" + getString(R.string.prod_det_cart_conf_dialog_tit_txt));
        // The message names the outlet whose items are already in the cart, as the repository
        // reports it.
        builder.setMessage(String.format(getString(R.string.prod_det_cart_conf_dialog_msg_txt), productRespository.getOutletName()));
        builder.setNegativeButton("" + getString(R.string.prod_det_cart_conf_dialog_cancel_txt), (dialog, which) -> dialog.dismiss());
        builder.setPositiveButton("" + getString(R.string.prod_det_cart_conf_dialog_new_ord_txt), (dialog, which) -> {
            productRespository.ClearCart(this);
            loginPrefManager.setStringValue("cart_add_start_time", String.valueOf(System.currentTimeMillis()));
            AddProductIntoDB(product_data, quantity, chargeOption_Price, vendorId);
            dialog.dismiss();
        });
        try {
            builder.show();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    @Override
    public void setPrimaryID(int primaryID) {
        productList_data.setPrimaryID(primaryID);
    }

    /**
     * Passes the current selections to the adapter so it can update each type's validation state;
     * nothing happens before the adapter exists.
     */
    private void UpdateIngredTypeList() {

        if (prodDetailIngredientAdapter != null)
            prodDetailIngredientAdapter.UpdateIngredientValitationSucess(chooseIngredientLists);
    }

    /**
     * Marks every ingredient type whose id matches the selection as validated, which is how
     * ValidateAddToCartIngreMethod knows a required type was chosen.
     */
    private void UpdateSeletedIngredType(SelectedIngredient selectedIngredient) {
        for (int i = 0; i < ingredTypeList.size(); i++) {
            if (ingredTypeList.get(i).getIngredientTypeId() == selectedIngredient.getIngredientTypeId()) {
                IngredTypeList new_ingredType = ingredTypeList.get(i);
                new_ingredType.setBooleanValidation(true);
                ingredTypeList.set(i, new_ingredType);
            }
        }
    }

    /**
     * Blocks the add while any required type (getRequired() == 1) has no selection. Otherwise it
     * sums the picked ingredient prices into a unit price, shows the total, and adds the product.
     * For example, a base of 4.5, picks of 1.0 and 0.25, and a quantity of 3 give a unit price of
     * 5.75 and a total of 17.25.
     */
    private void ValidateAddToCartIngreMethod() {
        count = 0;
        float quantityValue = Float.parseFloat("" + quantity);
        float sum = 0.0f; // total price of the selected ingredients
        // With no ingredient types, the sum stays zero and the unit price is just the base price.
        if (ingredTypeList.size() != 0) {
            for (int i = 0; i < ingredTypeList.size(); i++) {
                if (!ingredTypeList.get(i).getBooleanValidation() && ingredTypeList.get(i).getRequired() == 1) {
                    Toast.makeText(this, "" + getString(R.string.produ_deta_select_all_reqired_fields_txt), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            for (int i = 0; i < chooseIngredientLists.size(); i++) {
                count = count + chooseIngredientLists.get(i).getIngredientLists().size();
                for (int j = 0; j < chooseIngredientLists.get(i).getIngredientLists().size(); j++) {
                    sum = sum + Float.parseFloat(chooseIngredientLists.get(i).getIngredientLists().get(j).getPrice());
                }
            }
        }

        float unitPrice = product_price_to_float + sum;
        float gProdTotal = quantityValue * unitPrice;
        total_price.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(gProdTotal)));
        // The trimmed special-request text is stored on the product before it is written, so it is
        // saved with the cart row.
        productList_data.setSpecialReq("" + prod_detail_spec_req_edt_txt.getText().toString().trim());
        // The unit price goes to the repository as a formatted string, while the quantity goes
        // separately.
        AddProductIntoDB(productList_data, quantity, loginPrefManager.GetEngDecimalFormatValues(unitPrice), vendor_id);
        // This runs even when AddProductIntoDB has called finish(), because finish does not stop
        // the current method.
        loginPrefManager.setStringValue("cart_add_start_time", String.valueOf(System.currentTimeMillis()));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the receiver stops getting ingredient
        // broadcasts once the activity is gone.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(prodIngredientBrodcoastReceiver);
    }
}
