/*
 * Shows products grouped under category headers in a two-level expandable list. Each CategoryItem
 * is a parent row with a rotating arrow, and each ProductList_Data under it is a child row showing
 * name, description, discount price and a Glide-loaded image. The expandable-recycler library
 * calls the create and bind methods. Tapping a child row opens ProductDetailActivity only when the
 * product's restaurant is open, and passes along the vendor and outlet ids given to the
 * constructor. SetFilterSearchArrayItems redraws every row from the category list handed to the
 * constructor.
 */
package com.app.ahlan.Adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.app.ahlan.Activites.ProductDetailActivity;
import com.app.ahlan.Models.CategoryItem;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ProductSearchItemAdapter extends ExpandableRecyclerAdapter<CategoryItem, ProductList_Data, ProductSearchItemAdapter.CateViewHolder, ProductSearchItemAdapter.ProductCateViewHolder> {
    private final LayoutInflater mInflater;
    Context context;
    /**
     * The list never displays these ids; they are only forwarded as extras when a product's detail
     * screen is opened.
     */
    String vendor_id,outlet_id;

    public ProductSearchItemAdapter(Context context, ArrayList<CategoryItem> categoryItems,String vendor_id,String outlet_id) {
        super(categoryItems);
        mInflater = LayoutInflater.from(context);
        this.context=context;
        this.vendor_id=vendor_id;
        this.outlet_id=outlet_id;

    }

    @NonNull
    @Override
    public CateViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View categoryView = mInflater.inflate(R.layout.modified_product_category_item, parentViewGroup, false);
        return new CateViewHolder(categoryView);
    }

    @NonNull
    @Override
    public ProductCateViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        View productView = mInflater.inflate(R.layout.restaurant_menu_list_item, childViewGroup, false);
        return new ProductCateViewHolder(productView);
    }

    @Override
    public void onBindParentViewHolder(@NonNull CateViewHolder parentViewHolder, final int parentPosition, @NonNull CategoryItem categoryItem) {
        parentViewHolder.bind(categoryItem);
    }

    @Override
    public void onBindChildViewHolder(@NonNull final ProductCateViewHolder childViewHolder, final int parentPosition, int childPosition, @NonNull ProductList_Data product) {
        childViewHolder.bind(product);
    }

    /**
     * Nothing new is passed in, so a caller has to change the same category list it gave the
     * constructor before calling this. The true argument asks the library to keep each category's
     * expanded or collapsed state while every parent and child row is rebuilt.
     */
    public void SetFilterSearchArrayItems()
    {
        Log.e("method_changed","Method Called");
        notifyParentDataSetChanged(true);
    }

    public class ProductCateViewHolder extends ChildViewHolder {
        final View rowView;
        private final TextView product_name_text;
        private final TextView product_description;
        private final TextView product_price_text;
        private final ImageView product_image;

        public ProductCateViewHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;
            product_name_text = rowView.findViewById(R.id.product_name_text);
            product_description = rowView.findViewById(R.id.product_description_text);
            product_price_text = rowView.findViewById(R.id.product_price_text);
            product_image = rowView.findViewById(R.id.product_item_image);
        }

        public void bind(final ProductList_Data product) {

            product_name_text.setText(product.getproductName());
            product_description.setText(product.getDescription());
            // If the image load fails, the view shows the app background colour instead of a
            // picture.
            Glide.with(context).
                    load(product.getProductImage()).
                    centerCrop().error(R.color.app_background_color).into(product_image);

            // Only the discount price is shown here; the original price reaches the detail screen
            // through the intent.
            product_price_text.setText(product.getDiscountPrice());

            // Only products of an open restaurant can be opened
            rowView.setOnClickListener(view -> {
                // Rows of a closed restaurant, where getOpenRestaurant() is 0, stay in the list
                // but ignore taps.
                if (product.getOpenRestaurant() != 0) {
                    ProductDetailsIngridientMethod(product);
                }
            });
        }

    }

    /**
     * The whole product goes in as "Prod_details", so ProductList_Data must be a type putExtra
     * accepts. Most fields are also sent as strings, and the + "" turns a null field into the text
     * "null". The image and Weight are passed as they are. quantity and prod_count always start at
     * "0".
     */
    private void ProductDetailsIngridientMethod(ProductList_Data product) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        intent.putExtra("Prod_details", product);
        intent.putExtra("product_id", product.getProductId() + "");
        intent.putExtra("product_name", product.getproductName() + "");
        intent.putExtra("outlet_name", product.getOutletName() + "");
        intent.putExtra("average_rating", product.getAverageRating() + "" );
        intent.putExtra("original_price", product.getOriginalPrice() + "");
        intent.putExtra("discount_price", product.getDiscountPrice() + "");
        intent.putExtra("unit", product.getUnit() + "");
        intent.putExtra("product_url", product.getProductUrl() + "");
        intent.putExtra("description", product.getDescription() + "");
        intent.putExtra("product_image", product.getProductImage());
        intent.putExtra("Weight", product.getWeight());
        intent.putExtra("vendor_id",vendor_id);
        intent.putExtra("outlet_id",outlet_id);
        intent.putExtra("quantity", 0 + "");
        intent.putExtra("prod_count", 0+ "");
        context.startActivity(intent);
    }


    /**
     * Because the class is static, it can't reach adapter fields, so it handles its own expand and
     * collapse clicks.
     */
    public static class CateViewHolder extends ParentViewHolder {
        public TextView menu_category_item_text;
        public LinearLayout linearLayout;
        public ImageView arrow_iamge;

        public CateViewHolder(View categoryView) {
            super(categoryView);

            menu_category_item_text = categoryView.findViewById(R.id.menu_category_item);
            linearLayout = categoryView.findViewById(R.id.overall_parentview);
            arrow_iamge = categoryView.findViewById(R.id.arrow_click_action);

            // The arrow sits at 0 degrees when expanded and 180 when collapsed. It is set only
            // here at creation and in the click handler, because bind changes only the name text.
            if (isExpanded()) {
                Log.e("expanded", "outsideexpand");
                arrow_iamge.animate().rotation(0).start();
            } else {
                Log.e("Collapased", "outsidecollapsed");
                arrow_iamge.animate().rotation(180).start();
            }

            // Only the inner layout toggles expansion. The arrow starts rotating before the
            // library collapses or expands the children.
            linearLayout.setOnClickListener(view -> {
                if (isExpanded()) {
                    arrow_iamge.animate().rotation(180).start();
                    Log.e("expanded", "expanded");
                    collapseView();
                } else {
                    arrow_iamge.animate().rotation(0).start();
                    Log.e("collapse", "collapse");
                    expandView();
                }
            });
        }

        public void bind(CategoryItem cateItem) {
            menu_category_item_text.setText(cateItem.getCategoryname());
        }

        @Override
        public void onExpansionToggled(boolean expanded) {
            super.onExpansionToggled(expanded);
        }

        @Override
        public boolean isExpanded() {
            return super.isExpanded();
        }

        /**
         * Returning false stops the library from also toggling on a whole-row click. Otherwise
         * that toggle would stack with the layout listener above.
         */
        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            return false;
        }
    }


}
