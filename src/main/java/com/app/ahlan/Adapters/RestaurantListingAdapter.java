/*
 * Shows restaurant cards with an offer badge, delivery time, cuisines, minimum order, delivery
 * fee, credit percentage, and open or closed state. The adapter keeps its own copy of the list.
 * searchFilter swaps in a fresh copy and redraws everything. Every bind reads the
 * "isPickUpSelected" flag from LoginPrefManager, so changing that flag shows up only on rows bound
 * again afterwards. A tap on a closed restaurant while the shared cart in
 * RestaurantListingActivity.myProductRepository holds items first asks to clear the cart. Every
 * other tap opens RestaurantDetailsActivity with the outlet's details.
 */
package com.app.ahlan.Adapters;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.RestaurantDetailsActivity;
import com.app.ahlan.Activites.RestaurantListingActivity;
import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.RestaurantModel;
import com.app.ahlan.Utils.LoginPrefManager;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class RestaurantListingAdapter extends RecyclerView.Adapter<RestaurantListingAdapter.MenuRestaurantsHolder> {
    public DDProgressBarDialog progressDialog;
    public LoginPrefManager loginPrefManager;
    private ArrayList<RestaurantModel> restaurantList;
    private final Context context;

    private final String deliveryAddressBlockNumber;

    public RestaurantListingAdapter(Context context, ArrayList<RestaurantModel> restaurantList, String deliveryAddressBlockNumber) {
        this.context = context;
        this.deliveryAddressBlockNumber = deliveryAddressBlockNumber;
        progressDialog = new DDProgressBarDialog(context);
        loginPrefManager = new LoginPrefManager(context);
        // The list is copied, so later changes to the caller's list don't reach the adapter until
        // searchFilter is called.
        this.restaurantList=new ArrayList<>(restaurantList);
    }

    /**
     * The id comes from the outlet id's hash, so one outlet keeps the same id across searchFilter
     * replacements. RecyclerView uses it only when stable ids are turned on.
     */
    @Override
    public long getItemId(int position) { return restaurantList.get(position).getOutletsId().hashCode();
    }

    @NonNull
    @Override
    public MenuRestaurantsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuRestaurantsHolder(LayoutInflater.from(context).inflate(R.layout.restaurant_item,parent,false));
    }

    @SuppressLint({"StringFormatInvalid", "SetTextI18n", "UseCompatLoadingForDrawables", "ResourceType"})
    @Override
    public void onBindViewHolder(@NonNull MenuRestaurantsHolder menuRestaurantsHolder, int position) {

        // Any exception thrown while binding, such as Float.parseFloat on a non-numeric amount, is
        // only logged. Binding then stops at that step, and the remaining views keep whatever the
        // holder showed before.
        try {
            RestaurantModel restaurantsModel = restaurantList.get(position);

            if (TextUtils.isEmpty(restaurantsModel.getOfferText())) {
                menuRestaurantsHolder.offerValueText.setVisibility(View.GONE);
            } else {
                menuRestaurantsHolder.offerValueText.setVisibility(View.VISIBLE);
                menuRestaurantsHolder.offerValueText.setText(restaurantsModel.getOfferText());
            }

            menuRestaurantsHolder.restaurant_delivery_mins.setText(restaurantsModel.getDeliveryTime());

            Glide.with(context).
                    load(restaurantsModel.getSecondImage()).
                    centerCrop().into(menuRestaurantsHolder.restaurant_image);
            menuRestaurantsHolder.restaurant_name.setText(restaurantsModel.getOutletsName());

            // In pickup mode the delivery-time views become INVISIBLE rather than GONE, so they
            // still take up their space in the layout.
            if(!loginPrefManager.getBooleanValue("isPickUpSelected")) {
                menuRestaurantsHolder.deliveryTypeImage.setVisibility(View.VISIBLE);
                menuRestaurantsHolder.restaurant_delivery_mins.setVisibility(View.VISIBLE);
                menuRestaurantsHolder.minLabel.setVisibility(View.VISIBLE);
            }else{
                menuRestaurantsHolder.deliveryTypeImage.setVisibility(View.INVISIBLE);
                menuRestaurantsHolder.restaurant_delivery_mins.setVisibility(View.INVISIBLE);
                menuRestaurantsHolder.minLabel.setVisibility(View.INVISIBLE);
            }

            // getOpenRestaurant() of 0 means closed. In that case the time row is hidden and the
            // closed texts in both languages are filled in and shown.
            if (restaurantsModel.getOpenRestaurant() == 0) {
                menuRestaurantsHolder.timeLayout.setVisibility(View.GONE);
                menuRestaurantsHolder.arabicOpenTime.setText(restaurantsModel.getClosedTextArabic());
                menuRestaurantsHolder.englishOpenTime.setText(restaurantsModel.getClosedTextEnglish());
                menuRestaurantsHolder.closedTextView.setVisibility(View.VISIBLE);
                menuRestaurantsHolder.closedImage.setVisibility(View.VISIBLE);
            }else{
                menuRestaurantsHolder.timeLayout.setVisibility(View.VISIBLE);
                menuRestaurantsHolder.closedImage.setVisibility(View.GONE);
                menuRestaurantsHolder.closedTextView.setVisibility(View.GONE);
                menuRestaurantsHolder.restaurant_image.setColorFilter(null);
            }

            menuRestaurantsHolder.restaurant_cuisines_name.setText(restaurantsModel.getCuisineName());

            // The minimum order is parsed as a float, passed through GetEngDecimalFormatValues and
            // then getFormatCurrencyValue, and every "H" is then removed from the resulting text.
            menuRestaurantsHolder.valueMinimumOrder.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(Float.parseFloat(restaurantsModel.getMinimumOrderAmount()))).toString().replace("H", ""));

            String deliveryFees;

            // Any fixed cost that parses to zero, such as "0" or "0.000", becomes the Float 0.0,
            // whose string form is "0.0", so the restaurant is treated as free delivery. Any
            // non-zero cost is formatted the same way as the minimum order.
            if (String.valueOf(Float.parseFloat(restaurantsModel.getDeliveryCostFixed())).equals("0.0") || String.valueOf(Float.parseFloat(restaurantsModel.getDeliveryCostFixed())).equals("0") || String.valueOf(Float.parseFloat(restaurantsModel.getDeliveryCostFixed())).equals("0.000")) {
                deliveryFees = context.getString(R.string.custom_free);

                // Free delivery gets a bold custom_delivery label. The paid branch resets the
                // label to normal weight, because a recycled row may still be bold.
                menuRestaurantsHolder.deliveryFeesText.setTypeface(null, Typeface.BOLD);
                menuRestaurantsHolder.deliveryFeesText.setText(context.getString(R.string.custom_delivery));


            } else {
                menuRestaurantsHolder.deliveryFeesText.setText(context.getString(R.string.delivery_fees));
                menuRestaurantsHolder.deliveryFeesText.setTypeface(null, Typeface.NORMAL);
                deliveryFees = String.valueOf(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(Float.parseFloat(restaurantsModel.getDeliveryCostFixed()))));
            }

            menuRestaurantsHolder.valueDeliveryFees.setText(deliveryFees.replace("H", ""));
            // The credit value is shown exactly as the model holds it, followed by "%".
            menuRestaurantsHolder.valueAhlanCredit.setText(restaurantsModel.getAhlanCredit() + "%");

            // Only the exact string "0" gives the light blue background. Any other value gives the
            // filled red one.
            if (restaurantsModel.getAhlanCreditRedFlag().equals("0")) {
                menuRestaurantsHolder.ahlanCreditLayout.setBackgroundResource(R.drawable.rounded_light_blue);
            } else {
                menuRestaurantsHolder.ahlanCreditLayout.setBackgroundResource(R.drawable.rounded_filled_red);
            }

            // This second pickup check runs after the open or closed block and overrides its time
            // row visibility. Pickup hides both the time row and the price row and shows the
            // pickup icon. Delivery recomputes the time row from the open state and shows the
            // price row.
            if (loginPrefManager.getBooleanValue("isPickUpSelected")) {
                menuRestaurantsHolder.timeLayout.setVisibility(View.GONE);
                menuRestaurantsHolder.deliveryTypeImage.setImageResource(R.drawable.ic_pickup_time);

                menuRestaurantsHolder.linearLayoutPrice.setVisibility(View.GONE);
            } else {
                menuRestaurantsHolder.timeLayout.setVisibility(restaurantsModel.getOpenRestaurant() == 0 ? View.GONE : View.VISIBLE);
                menuRestaurantsHolder.linearLayoutPrice.setVisibility(View.VISIBLE);
                menuRestaurantsHolder.deliveryTypeImage.setImageResource(R.drawable.ic_delivery_time);
            }
        } catch (Exception e) {
            Log.e("Exception",""+e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return restaurantList == null ? 0 : restaurantList.size();
    }


    /**
     * The incoming list is copied into a new list, so the caller may reuse or change its own list
     * afterwards. A full data-set refresh then redraws every card.
     */
    public void searchFilter(List<RestaurantModel> restaurant) {
        restaurantList = new ArrayList<>();
        restaurantList.addAll(restaurant);
        notifyDataSetChanged();

    }





    /**
     * Non-static so the click logic can read the adapter's current restaurantList, context and
     * loginPrefManager.
     */
    public class MenuRestaurantsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView restaurant_delivery_mins;
        private final TextView minLabel;
        private final LinearLayout ahlanCreditLayout;
        private final TextView offerValueText;
        private final LinearLayout linearLayoutPrice;
        private final ImageView deliveryTypeImage;
        private final TextView englishOpenTime;
        private final TextView arabicOpenTime;
        private final TextView deliveryFeesText;
        private final ImageView closedImage;
        private final LinearLayout closedTextView;
        private final TextView valueDeliveryFees;
        private final TextView valueMinimumOrder;
        private final TextView valueAhlanCredit;
        private final LinearLayout timeLayout;
        private final TextView restaurant_cuisines_name;

        private final TextView restaurant_name;
        private final ImageView restaurant_image;

        public MenuRestaurantsHolder(@NonNull View itemView) {
            super(itemView);
            minLabel=itemView.findViewById(R.id.minLabel);

            ahlanCreditLayout=itemView.findViewById(R.id.ahlanCreditLayout);
            offerValueText=itemView.findViewById(R.id.offerValueText);
            linearLayoutPrice=itemView.findViewById(R.id.linearLayoutPrice);
            deliveryTypeImage=itemView.findViewById(R.id.deliveryTypeImage);
            englishOpenTime=itemView.findViewById(R.id.englishOpenTime);
            arabicOpenTime=itemView.findViewById(R.id.arabicOpenTime);
            deliveryFeesText=itemView.findViewById(R.id.deliveryFeesText);
            closedImage=itemView.findViewById(R.id.closedImage);
            closedTextView=itemView.findViewById(R.id.closedTextView);
            valueDeliveryFees=itemView.findViewById(R.id.valueDeliveryFees);
            valueMinimumOrder=itemView.findViewById(R.id.valueMinimumOrder);
            valueAhlanCredit=itemView.findViewById(R.id.valueAhlanCredit);
            timeLayout=itemView.findViewById(R.id.timeLayout);
            restaurant_image = itemView.findViewById(R.id.restaurant_image);
            restaurant_name = itemView.findViewById(R.id.restaurant_name);
            restaurant_cuisines_name = itemView.findViewById(R.id.restaurant_cuisines_name);
            restaurant_delivery_mins = itemView.findViewById(R.id.restaurant_delivery_mins);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Skips taps that arrive while the row is no longer tied to an adapter position, for
            // example during a layout change.
            if (getAbsoluteAdapterPosition() != RecyclerView.NO_POSITION) {
                // A confirmation is needed only when the restaurant is closed and the cart holds
                // at least one item. A closed restaurant with an empty cart, or any open
                // restaurant, goes straight to the details screen.
                if (restaurantList.get(getAbsoluteAdapterPosition()).getOpenRestaurant() == 0 && RestaurantListingActivity.myProductRepository.getCartCount() > 0) {
                    CartClearConfDialog();
                } else {
                    Intent intent = new Intent(context, RestaurantDetailsActivity.class);
                    // Names and ids are turned into strings with + "", so a null becomes "null".
                    // The pickup flag is read again at tap time rather than taken from when the
                    // row was bound.
                    intent.putExtra("vender_name", restaurantList.get(getAbsoluteAdapterPosition()).getOutletsName() + "");
                    intent.putExtra("vender_id", restaurantList.get(getAbsoluteAdapterPosition()).getVendorsId() + "");
                    intent.putExtra("outlet_id", restaurantList.get(getAbsoluteAdapterPosition()).getOutletsId() + "");
                    intent.putExtra("deliveryAddressBlockNumber", deliveryAddressBlockNumber);
                    intent.putExtra("estimatedTime", restaurantList.get(getAbsoluteAdapterPosition()).getDeliveryTime());
                    intent.putExtra("isPickUp", loginPrefManager.getBooleanValue("isPickUpSelected"));
                    context.startActivity(intent);
                }
            }
        }

        /**
         * The message fills in the outlet name the cart currently belongs to. Cancel only closes
         * the dialog.
         */
        private void CartClearConfDialog() {

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert);
            builder.setTitle(context.getResources().getString(R.string.prod_det_cart_conf_dialog_tit_txt));
            builder.setMessage(String.format(context.getResources().getString(R.string.prod_det_cart_conf_dialog_msg_txt), RestaurantListingActivity.myProductRepository.getOutletName()));
            builder.setNegativeButton(context.getResources().getString(R.string.prod_det_cart_conf_dialog_cancel_txt),
                    (dialog, which) -> dialog.dismiss());

            // Confirming clears the shared cart before opening the details screen. The
            // restaurant's data is looked up again from the row's position at the moment of
            // confirmation, and it fills the same extras as the direct path in onClick.
            builder.setPositiveButton(context.getResources().getString(R.string.filter_menu_clear_all_txt), (dialog, which) -> {
                RestaurantListingActivity.myProductRepository.ClearCart(context);
                dialog.dismiss();

                Intent intent = new Intent(context, RestaurantDetailsActivity.class);
                intent.putExtra("vender_name", restaurantList.get(getAbsoluteAdapterPosition()).getOutletsName() + "");
                intent.putExtra("vender_id", restaurantList.get(getAbsoluteAdapterPosition()).getVendorsId() + "");
                intent.putExtra("deliveryAddressBlockNumber", deliveryAddressBlockNumber);
                intent.putExtra("outlet_id", restaurantList.get(getAbsoluteAdapterPosition()).getOutletsId() + "");
                intent.putExtra("estimatedTime", restaurantList.get(getAbsoluteAdapterPosition()).getDeliveryTime());
                intent.putExtra("isPickUp", loginPrefManager.getBooleanValue("isPickUpSelected"));
                context.startActivity(intent);


            });

            builder.show();
        }
    }
}
