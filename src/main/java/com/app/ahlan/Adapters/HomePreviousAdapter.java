/*
 * Shows a dashboard list of past orders as cards, each with the outlet logo, name, status,
 * delivery or pickup label, amount and rating state. Each card has three actions: open the invoice
 * URL, open the rating screen, or reorder. A delivery reorder (type "1") first fetches the user's
 * saved addresses for the order's outlet and shows them in a DeliveryPopup. A pickup reorder (type
 * "2") resets the stored delivery-address preferences and calls ReOrderMethod directly. On code
 * 200 the reorder response goes to UpdateCartDetails, which clears the local cart, refills it line
 * by line and opens CartActivity, while one progress dialog is shared by both network calls.
 */
package com.app.ahlan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.CartActivity;
import com.app.ahlan.Activites.RateOrderActivity;
import com.app.ahlan.BottomSheets.DeliveryPopup;
import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.app.ahlan.Models.home.OrdersList;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.AddressListing;
import com.app.ahlan.RequestModels.IngredientList;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.RequestModels.ReOrdResp;
import com.app.ahlan.RequestModels.ReOrderReq;
import com.app.ahlan.RequestModels.SelectedIngredient;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.app.ahlan.menu.FragmentDashboard;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomePreviousAdapter extends RecyclerView.Adapter<HomePreviousAdapter.ProductViewHolder> {

    private final Context context;
    private final ArrayList<OrdersList> orderList;
    private final LoginPrefManager loginPrefManager;
    private final FragmentDashboard fragment;
    public DDProgressBarDialog progressDialog;

    /**
     * Owns the local cart storage; UpdateCartDetails clears it and refills it through
     * insertOrupdate.
     */
    public ProductRespository productRespository;

    /**
     * The context, preference manager and progress dialog are all built once here from the
     * fragment's context, so the adapter expects to be constructed while the fragment has a
     * context.
     */
    public HomePreviousAdapter(FragmentDashboard fragmentDashboard, ArrayList<OrdersList> orderList) {
        this.fragment           = fragmentDashboard;
        this.context            = fragmentDashboard.getContext();
        this.orderList          = orderList;
        this.loginPrefManager   = new LoginPrefManager(context);

        this.progressDialog     = Webdata.getProgressBarDialog(context);
        this.productRespository = new ProductRespository();
    }


    @NonNull
    @Override
    public HomePreviousAdapter.ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_previous_order, parent, false);
        // Card width is the parent's measured width minus 40 raw pixels, not dp; for example a
        // 1080 px RecyclerView gives 1040 px cards.
        view.getLayoutParams().width = parent.getMeasuredWidth() - 40;
        return new HomePreviousAdapter.ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomePreviousAdapter.ProductViewHolder holder, final int position) {

        OrdersList orderItem = orderList.get(position);

        Glide.with(context)
                .load(orderItem.getLogoImage())
                .centerCrop()
                .into(holder.imageViewIcon);

        holder.textViewName.setText(orderItem.getOutletName());
        holder.textViewStatus.setText(orderItem.getStatusName());

        // Only type "1" gets the delivery label; every other value, "2" included, gets the pickup
        // label, and both labels end with " - ".
        if (orderItem.getType().equals("1")) {
            holder.orderType.setText(context.getString(R.string.home_delivery).concat(" - "));
        } else {
            holder.orderType.setText(context.getString(R.string.home_pickUp).concat(" - "));
        }

        // The amount is shown as the currency title string, a space, then the total exactly as the
        // order object returns it, with no formatting here.
        holder.textViewAmount.setText(context.getString(R.string.BHD_title) + " " + orderItem.getTotalAmount());

        // A case-insensitive "YES" shows the gray star; any other value shows the normal star.
        if (orderItem.getReviewPosted().equalsIgnoreCase("YES")) {
            holder.imageViewRate.setImageResource(R.drawable.ic_start_gray);
        } else {
            holder.imageViewRate.setImageResource(R.drawable.ic_start);
        }

        // The invoice string is opened with ACTION_VIEW; any exception, such as no app being able
        // to handle the URI, is printed and the tap does nothing.
        holder.imageViewReceipt.setOnClickListener(v -> {
            try {
                Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(orderItem.getInvoice()));
                context.startActivity(in);
            } catch (Exception e) {
                System.out.println(e.getLocalizedMessage());
            }
        });

        // The rating screen opens only when the flag equals "no" ignoring case, so a value that is
        // neither yes nor no shows the normal star but does nothing on tap.
        holder.imageViewRate.setOnClickListener(view -> {

            if (orderItem.getReviewPosted().equalsIgnoreCase("no")) {

                Intent intent = new Intent(context, RateOrderActivity.class);
                // The id is sent as a string through concatenation, and the whole OrdersList goes
                // along as an extra, so it must be a type putExtra accepts.
                intent.putExtra("order_id", orderItem.getId()+"");
                intent.putExtra("order_details", orderItem);
                context.startActivity(intent);

            }

        });

        // Delivery orders need an address chosen before reordering, pickup orders reorder straight
        // away, and any other type does nothing.
        holder.imageViewAddToCart.setOnClickListener(view -> {

            if(orderItem.getType().equals("1")){
                GetMySavedAddressRequestMethod(orderItem);
            } else if (orderItem.getType().equals("2")){
                // For pickup, the order's zone id and location name become the current location,
                // and the four delivery-address preferences are blanked so values from an earlier
                // delivery choice are not left in place.
                loginPrefManager.setLocIDandName(orderItem.getzId(), orderItem.getLocationName());
                loginPrefManager.setBooleanValue("isPickUpSelected", true);
                loginPrefManager.setStringValue("deliveryAddressId", "");
                loginPrefManager.setStringValue("deliveryAddressName", "");
                loginPrefManager.setStringValue("deliveryAddressLocationName", "");
                loginPrefManager.setStringValue("deliveryAddressBlockNumber", "");
                ReOrderMethod(orderItem.getId().toString());
            }

        });

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return orderList == null ? 0 : orderList.size();
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageViewIcon, imageViewReceipt, imageViewRate, imageViewAddToCart;
        private final TextView textViewName, textViewStatus, orderType, textViewAmount;

        public ProductViewHolder(View itemView) {
            super(itemView);
            orderType           = itemView.findViewById(R.id.orderType);
            imageViewIcon       = itemView.findViewById(R.id.imageViewIcon);
            imageViewReceipt    = itemView.findViewById(R.id.imageViewReceipt);
            imageViewRate       = itemView.findViewById(R.id.imageViewRate);
            imageViewAddToCart  = itemView.findViewById(R.id.imageViewAddToCart);
            textViewName        = itemView.findViewById(R.id.textViewName);
            textViewAmount      = itemView.findViewById(R.id.textViewAmount);
            textViewStatus      = itemView.findViewById(R.id.textViewStatus);
        }
    }

    /**
     * Fetches the user's saved addresses for the order's outlet, then hands them to DeliveryPopup
     * together with a true flag and the order id.
     */
    private void GetMySavedAddressRequestMethod(OrdersList orderItem) {

        if(progressDialog != null) {
            try {
                // The dialog is shown only while the fragment is attached; any exception from
                // showing it is printed and the request still goes out.
                if (fragment.isAdded()) {
                    progressDialog.show();
                }
            } catch (Exception e){
                System.out.println(e.getMessage());
            }
        }

        Call<AddressListing> call = Webdata.getRetrofit().create(APIService.class).get_address(
                loginPrefManager.getStringValue("user_id"),
                loginPrefManager.getStringValue("Lang_code"),
                loginPrefManager.getStringValue("user_token"),
                String.valueOf(orderItem.getOutletId())
        );

        call.enqueue(new Callback<AddressListing>() {
            @Override
            public void onResponse(Call<AddressListing> call, Response<AddressListing> response) {

                // The dialog is dismissed only while the host activity exists and is not
                // finishing, so no dismiss is tried on a window that is going away.
                if(progressDialog != null && progressDialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    progressDialog.dismiss();
                }

                // A null body or any code other than 200 is dropped without a message.
                if (response.body() != null) {
                    if (response.body().getResponse().getHttpCode() == 200) {
                        if(fragment.isAdded()) {
                            // The popup is shown only if the fragment is still added when the
                            // response arrives; the order id is narrowed to int for it.
                            new DeliveryPopup(response.body().getResponse().getAddressList(), true, orderItem.getId().intValue()).show(fragment.getParentFragmentManager(), fragment.getTag());
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<AddressListing> call, Throwable t) {

                if(progressDialog != null && progressDialog.isShowing() && fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                    progressDialog.dismiss();
                }

            }
        });

    }

    /**
     * Sends a reorder request for the given order id, with the user id, language, token and an
     * order type taken from a string resource, each turned into a string by concatenation.
     */
    public void ReOrderMethod(String orderId) {

        try {

            // Unlike the address request, the dialog is shown here without checking that the
            // fragment is attached.
            if(progressDialog != null) {
                progressDialog.show();
            }

            Webdata.getRetrofit().create(APIService.class)
                    .re_order_Request_call_method(
                            ""+orderId,
                            ""+loginPrefManager.getStringValue("user_id"),
                            ""+loginPrefManager.getStringValue("Lang_code"),
                            ""+context.getString(R.string.my_ord_det_ret_ord_type),
                            ""+loginPrefManager.getStringValue("user_token")
                    ).enqueue(new Callback<ReOrderReq>() {
                @Override
                public void onResponse(@NonNull Call<ReOrderReq> call, @NonNull Response<ReOrderReq> response) {

                    try {

                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }

                        if (response.body() != null) {
                            // Code 200 rebuilds the cart and then stores the delivery
                            // instructions, code 400 shows the server message as a toast, and
                            // other codes are ignored.
                            if (response.body().getResponse().getHttpCode() == 200) {
                                UpdateCartDetails(response.body().getResponse());
                                loginPrefManager.setStringValue("Instruction", response.body().getResponse().getDeliveryInstructions());
                            }
                            else if (response.body().getResponse().getHttpCode() == 400) Toast.makeText(context, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                        }

                    }catch (Exception e) {
                        // Any exception while handling the response, such as a null inner
                        // response, is logged and the remaining steps are skipped.
                        Log.e("Exception", ""+e.toString());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ReOrderReq> call, @NonNull Throwable t) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }

            });

        } catch (Exception e) {
            Log.e("Exception", ""+e.getMessage());
        }

    }

    /**
     * Forwards one cart line unchanged to the repository.
     */
    private void insertOrupdate(final ProductList_Data product, final int qty, final ArrayList<SelectedIngredient> mIngredientForSaveLists, final String mVendorId, final String total, final int cartCount) {
        productRespository.insertProductData(
                product,
                qty,
                mIngredientForSaveLists,
                mVendorId,
                total,
                cartCount
        );
    }

    /**
     * The cart is cleared before anything else, so a reorder replaces the cart rather than merging
     * into it. With an empty order list the cart stays empty and there is no toast or navigation.
     */
    private void UpdateCartDetails(ReOrdResp response) {

        try {

            productRespository.ClearCart(context);

            if (response.getOrders().size() != 0) {

                for (int i = 0; i < response.getOrders().size(); i++) {

                    ProductList_Data mDerails = new ProductList_Data();
                    mDerails.setProductId(response.getOrders().get(i).getProductId());
                    mDerails.setproductName(response.getOrders().get(i).getProductName());
                    mDerails.setProductUrl(response.getOrders().get(i).getProductUrl());
                    mDerails.setWeight(response.getOrders().get(i).getWeight());
                    mDerails.setOriginalPrice(response.getOrders().get(i).getOriginalPrice());
                    mDerails.setDiscountPrice(response.getOrders().get(i).getDiscountPrice());
                    mDerails.setCategoryId(response.getOrders().get(i).getCategoryId());
                    mDerails.setUnit(response.getOrders().get(i).getUnit());
                    mDerails.setDescription(response.getOrders().get(i).getDescription());
                    mDerails.setTitle(response.getOrders().get(i).getTitle());
                    mDerails.setOutletId(response.getOrders().get(i).getOutletId());
                    mDerails.setOutletName(response.getOrders().get(i).getOutletName());
                    // The rating may be fractional, such as "4.5"; it is kept rounded to a whole
                    // number.
                    mDerails.setAverageRating(Math.round(Float.parseFloat(response.getOrders().get(i).getAverageRating())));
                    mDerails.setProductImage(response.getOrders().get(i).getProductImage());
                    mDerails.setCartCount(response.getOrders().get(i).getCartCount());
                    mDerails.setSpecialReq(response.getOrders().get(i).getSpecialReq());

                    // The stored total is per unit: a line total of "6.000" with quantity 3 gives
                    // 2.0, saved as "2.0". Float division by a quantity of 0 gives Infinity or NaN
                    // rather than an exception.
                    float unitPrice = Float.parseFloat(response.getOrders().get(i).getTotal()) / Float.parseFloat(String.valueOf(response.getOrders().get(i).getQty()));
                    mDerails.setTotal(unitPrice + "");

                    ArrayList<SelectedIngredient> mIngredientForSaveLists = new ArrayList<>();
                    // Only the first ingredient's type, name, required flag and type fields
                    // describe the group, and every ingredient of the line is placed under that
                    // single group.
                    if (response.getOrders().get(i).getIngredientList().size() != 0) {

                        SelectedIngredient mIngredientForSaveList = new SelectedIngredient();
                        mIngredientForSaveList.setIngredientTypeId(response.getOrders().get(i).getIngredientList().get(0).getIngredientType());
                        mIngredientForSaveList.setIngredientTypeName(response.getOrders().get(i).getIngredientList().get(0).getIngredientTypeName());
                        mIngredientForSaveList.setRequired(response.getOrders().get(i).getIngredientList().get(0).getRequired());
                        mIngredientForSaveList.setType(response.getOrders().get(i).getIngredientList().get(0).getType());

                        ArrayList<IngredientList> mIngredientForSaveListLists = new ArrayList<>();
                        // Each ingredient's id, name and price are copied into the group's list in
                        // server order.
                        for (int j = 0; j < response.getOrders().get(i).getIngredientList().size(); j++) {

                            IngredientList mIngredientForSaveSubList = new IngredientList();
                            mIngredientForSaveSubList.setIngredientId(response.getOrders().get(i).getIngredientList().get(j).getIngredientId());
                            mIngredientForSaveSubList.setIngredientName(response.getOrders().get(i).getIngredientList().get(j).getIngredientName());
                            mIngredientForSaveSubList.setPrice(response.getOrders().get(i).getIngredientList().get(j).getIngredientPrice());
                            mIngredientForSaveListLists.add(mIngredientForSaveSubList);

                        }

                        mIngredientForSaveList.setIngredientLists(mIngredientForSaveListLists);
                        mIngredientForSaveLists.add(mIngredientForSaveList);

                    }

                    // The per-unit price is passed both inside the product and as the total
                    // argument, along with the quantity, the vendor id as a string and the cart
                    // count.
                    insertOrupdate(mDerails, response.getOrders().get(i).getQty(), mIngredientForSaveLists, response.getOrders().get(i).getVendorId() + "", unitPrice + "", response.getOrders().get(i).getCartCount());

                }

                Toast.makeText(context, "" + context.getString(R.string.my_ord_det_reorder_suc_msg), Toast.LENGTH_SHORT).show();
                // Records when the cart was filled, as epoch milliseconds in a string.
                loginPrefManager.setStringValue("cart_add_start_time", String.valueOf(System.currentTimeMillis()));
                Intent intent = new Intent(context, CartActivity.class);
                intent.putExtra("screen_flow", "3");
                intent.putExtra("country_id", loginPrefManager.getCountryID() + "");
                // The cutlery extra is true only when the response's cutlery value equals "1".
                intent.putExtra("cutleryValue", response.getCutlery().equals("1"));
                context.startActivity(intent);

            }

        } catch (Exception e) {
            // A rating or total that is not numeric stops the loop here. Lines already inserted
            // stay in the freshly cleared cart, and no toast or navigation follows.
            Log.e("Exception", ""+e.getMessage());
        }

    }

}
