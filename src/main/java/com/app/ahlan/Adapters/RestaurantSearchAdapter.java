/*
 * Shows a restaurant's menu products as RecyclerView rows with name, description, image, price and
 * availability, and opens the product detail screen when an available row is tapped. The adapter
 * keeps the product list and the vendor and outlet ids it was built with. onBindViewHolder reads
 * one ProductList_Data per row, and its click handler passes that same object to
 * ProductDetailsIngridientMethod, which packs it and the ids into an Intent. The list is read in
 * place, so after the caller changes it the adapter must be notified before rows reflect it.
 */
package com.app.ahlan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.ProductDetailActivity;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class RestaurantSearchAdapter extends RecyclerView.Adapter<RestaurantSearchAdapter.MyViewHolder> {
    ArrayList<ProductList_Data> productListData;
    Context context;
    /**
     * These ids play no part in display; they are only passed as extras to the detail screen.
     */
    String vendor_id, outlet_id;

    public RestaurantSearchAdapter(Context context, ArrayList<ProductList_Data> productListData, String vendor_id, String outlet_id) {
        this.context = context;
        this.vendor_id = vendor_id;
        this.outlet_id = outlet_id;
        this.productListData = productListData;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.restaurant_menu_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.product_add_text.setVisibility(View.GONE);

        ProductList_Data data = productListData.get(position);
        holder.product_name_text.setText(data.getproductName());
        holder.product_description.setText(data.getDescription());
        // A recycled row shows the indicator again until its own image has loaded.
        holder.progress_bar.setVisibility(View.VISIBLE);
        // Glide loads the image asynchronously. Both listener callbacks hide the indicator when
        // the load ends, whether it succeeds or fails. Returning false lets Glide still put the
        // image, or the error color, into the view itself.
        Glide.with(context)
                .load(data.getProductImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progress_bar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progress_bar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .error(R.color.app_background_color)
                .into(holder.product_image);

        // The discount is compared as text, so only exactly "0.000" counts as no discount. For
        // example "0.000" shows getPriceOnSelection(), while "1.500" shows 1.500.
        if (data.getDiscountPrice().equals("0.000"))
            holder.product_price_text.setText(data.getPriceOnSelection());
        else
            holder.product_price_text.setText(data.getDiscountPrice());

        // Only the string "1" counts as available. Null, empty or any other value shows the
        // not-available label with the start and end times and hides the add button.
        if (!TextUtils.isEmpty(data.getAvailable()) && data.getAvailable().equals("1")) {
            holder.itemNotAvailable.setVisibility(View.GONE);
            holder.product_add_text.setVisibility(View.VISIBLE);
        } else {
            holder.itemNotAvailable.setVisibility(View.VISIBLE);
            holder.product_add_text.setVisibility(View.GONE);
            holder.itemNotAvailable.setText("Available from " + data.getStart_time() + " to " + data.getEnd_time());
        }

        // Taps on unavailable rows do nothing. For an available product, a getOpenRestaurant() of
        // 0 shows a closed-restaurant toast; any other value opens the detail screen for the data
        // object captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(data.getAvailable()) && data.getAvailable().equals("1")) {
                if (data.getOpenRestaurant() != 0) {
                    ProductDetailsIngridientMethod(data);
                } else
                    Toast.makeText(context, context.getString(R.string.RestaurantIsClosed) + "", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return productListData == null ? 0 : productListData.size();
    }

    public ProductList_Data getItem(int position) {
        return productListData.get(position);
    }

    /**
     * Builds the detail Intent with the whole product under "Prod_details", separate string extras
     * for its fields, the stored vendor and outlet ids, and a product count of "0". Appending ""
     * turns each value into a String, so a null field arrives as the text "null" rather than as a
     * missing extra.
     */
    private void ProductDetailsIngridientMethod(ProductList_Data data) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("Prod_details", data);
        intent.putExtra("price_on_selection", data.getPriceOnSelection() + "");
        intent.putExtra("product_id", data.getProductId() + "");
        intent.putExtra("product_name", data.getproductName() + "");
        intent.putExtra("outlet_name", data.getOutletName() + "");
        intent.putExtra("average_rating", data.getAverageRating() + "");
        intent.putExtra("original_price", data.getOriginalPrice() + "");
        intent.putExtra("discount_price", data.getDiscountPrice() + "");
        intent.putExtra("unit", data.getUnit() + "");
        intent.putExtra("product_url", data.getProductUrl() + "");
        intent.putExtra("description", data.getDescription() + "");
        intent.putExtra("product_image", data.getProductImage());
        intent.putExtra("Weight", data.getWeight());
        intent.putExtra("vendor_id", vendor_id);
        intent.putExtra("outlet_id", outlet_id);
        intent.putExtra("prod_count", "0");
        context.startActivity(intent);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the row's child views once per inflated layout, so rebinding a recycled row does
     * not repeat findViewById.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView product_add_text, itemNotAvailable;
        AVLoadingIndicatorView progress_bar;
        public TextView product_name_text, product_price_text, my_cart_quantity;
        private final TextView product_description;
        private final ImageView product_image;

        public MyViewHolder(View view) {
            super(view);
            product_add_text = view.findViewById(R.id.product_add_text);
            itemNotAvailable = view.findViewById(R.id.itemNotAvailable);
            progress_bar = view.findViewById(R.id.progress_bar);
            product_name_text = view.findViewById(R.id.product_name_text);
            product_description = view.findViewById(R.id.product_description_text);
            product_price_text = view.findViewById(R.id.product_price_text);
            my_cart_quantity = view.findViewById(R.id.my_cart_quantity);
            product_image = view.findViewById(R.id.product_item_image);

        }
    }
}
