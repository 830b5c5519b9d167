/*
 * Builds a two-level menu list in which each category header opens or closes its own products, and
 * each product row shows its name, description, image, price and opening state. Tapping an
 * available product of an open restaurant starts a detail screen, passing the product and the
 * vendor and outlet ids as extras. Cart adds go from AddProductIntoDB to insertOrupdate. When
 * canAddFromOutlet refuses the product's outlet, a dialog offers to clear the cart and then
 * repeats the add. The repository reports each new row id through setPrimaryID onto addedProduct,
 * so an add has to set that field before it calls the repository.
 */
package com.app.ahlan.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.app.ahlan.Activites.ProductDetailActivity;
import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.Models.CategoryItem;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.RequestModels.SelectedIngredient;
import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

/**
 * Adapter for an expandable menu: categories are the parents and their products are the children.
 * The add quantity is kept in a field shared by every row, not per item.
 */
public class Modified_product_list_adapter extends ExpandableRecyclerAdapter<CategoryItem, ProductList_Data, Modified_product_list_adapter.CateViewHolder, Modified_product_list_adapter.ProductCateViewHolder> implements ProductRespository.primaryIDCallback {

    /**
     * Passed as the ingredient selection to every repository insert made by this adapter, so every
     * add made here shares the same list.
     */
    private final ArrayList<SelectedIngredient> chooseIngredientLists = new ArrayList<>();
    private final LayoutInflater mInflater;
    Context context;
    /**
     * Kept as strings because they only go out again as intent extras.
     */
    String vendor_id, outlet_id;
    private final ProductRespository productRespository;
    private final ArrayList<CategoryItem> parentList;
    /**
     * Raised by one on each add that insertOrupdate accepts. For example, after two accepted adds
     * it is 2, and the product given the second add gets a cart count of 2 whatever its earlier
     * count was.
     */
    private int quantity = 0;
    /** The product that the add under way is for; the repository reports its new row id. */
    private ProductList_Data addedProduct;
    private ProductListInterface productListInterface;

    /**
     * The ids are joined to an empty string, so a null Integer becomes the text "null" rather than
     * throwing.
     */
    public Modified_product_list_adapter(Context context, ArrayList<CategoryItem> parentList, Integer vendor_id, Integer outlet_id) {
        // The library gets the same list object that is kept in parentList, so the changes made by
        // updateProductQuantity show up in the rows after notifyDataSetChanged.
        super(parentList);
        this.mInflater = LayoutInflater.from(context);
        this.parentList = parentList;
        this.context = context;
        this.vendor_id = "" + vendor_id;
        this.outlet_id = "" + outlet_id;
        productRespository = new ProductRespository();
        // Registering this adapter lets the repository call setPrimaryID after an insert.
        productRespository.setListener(this);
    }

    @Override
    public CateViewHolder onCreateParentViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view to the list
        // itself.
        View categoryItemView = mInflater.inflate(R.layout.modified_product_category_item, viewGroup, false); // set the return view to the item
        return new CateViewHolder(categoryItemView);
    }

    @Override
    public ProductCateViewHolder onCreateChildViewHolder(ViewGroup viewGroup, int viewType) {
        View productItemView = mInflater.inflate(R.layout.restaurant_menu_list_item, viewGroup, false); // set the return view to the item
        return new ProductCateViewHolder(productItemView);
    }

    @Override
    public void onBindParentViewHolder(CateViewHolder cateViewHolder, int parentPosition, CategoryItem categoryItem) {
        cateViewHolder.bind(categoryItem, parentPosition);
    }

    @Override
    public void onBindChildViewHolder(ProductCateViewHolder productCateViewHolder, int parentPosition, int childPosition, ProductList_Data productCateItem) {
        // Only the child position is passed on, so a product row is bound without knowing its
        // category.
        productCateViewHolder.bind(productCateItem, childPosition);
    }

    @Override
    public void setPrimaryID(int primaryID) {
        // Writes onto the product set most recently by AddProductIntoDB, so the id goes to
        // whichever add came last.
        addedProduct.setPrimaryID(primaryID);
    }

    /**
     * Searches every category. quantity must be a whole number or parseInt throws
     * NumberFormatException. Every product with a matching id is updated, and each match triggers
     * a full refresh.
     */
    public void updateProductQuantity(String quantity, int prod_id, int primary_id) {
        for (CategoryItem parent : parentList)
        for (int i = 0; i < parent.getSubfilterLists().size(); i++) {
            if (parent.getSubfilterLists().get(i).getProductId() == prod_id) {
                // For example, quantity "2" with prod_id 15 sets a cart count of 2 on every
                // product with id 15, in any category.
                parent.getSubfilterLists().get(i).setCartCount(Integer.parseInt(quantity));
                parent.getSubfilterLists().get(i).setPrimaryID(primary_id);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * The host gets this call after each add made here, so it can reload the list and the cart
     * count.
     */
    public interface ProductListInterface {
        void updateProdListandCartCount();
    }

    public class ProductCateViewHolder extends ChildViewHolder {

        final View rowView;
        public TextView product_name_text, product_add_text, itemNotAvailable, product_price_text, my_cart_quantity;
        AVLoadingIndicatorView progress_bar;
        private final ImageView product_image;
        private final TextView product_description;

        public ProductCateViewHolder(View view) {
            super(view);
            rowView = view;
            product_add_text = view.findViewById(R.id.product_add_text);
            itemNotAvailable = view.findViewById(R.id.itemNotAvailable);
            progress_bar = view.findViewById(R.id.progress_bar);
            product_name_text = view.findViewById(R.id.product_name_text);
            product_description = view.findViewById(R.id.product_description_text);
            product_price_text = view.findViewById(R.id.product_price_text);
            my_cart_quantity = view.findViewById(R.id.my_cart_quantity);
            product_image = view.findViewById(R.id.product_item_image);
        }

        /**
         * position is not used; everything shown comes from productList_data.
         */
        public void bind(final ProductList_Data productList_data, int position) {

            // A recycled row shows the indicator again until its own image has loaded.
            progress_bar.setVisibility(View.VISIBLE);
            product_name_text.setText(productList_data.getproductName());
            product_description.setText(productList_data.getDescription());
            // Both listener methods return false, so Glide still puts the drawable into the view
            // itself, or the error colour if loading fails, and the indicator is hidden in either
            // case.
            Glide.with(context)
                    .load(productList_data.getProductImage())
                    .listener(new RequestListener<Drawable>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            progress_bar.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            progress_bar.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .error(R.color.app_background_color)
                    .into(product_image);

            // The discount is tested as exact text. "0.000" shows the price on selection, while
            // "0.0" or "0" would be shown as the discount price itself.
            if (productList_data.getDiscountPrice().equals("0.000")) {
                product_price_text.setText(productList_data.getPriceOnSelection());
            } else {
                product_price_text.setText(productList_data.getDiscountPrice());
            }

            // Only the exact value "1" counts as available. Empty, null or any other value shows
            // the start-to-end time window and hides the add label.
            if (!TextUtils.isEmpty(productList_data.getAvailable()) && productList_data.getAvailable().equals("1")) {
                itemNotAvailable.setVisibility(View.GONE);
                product_add_text.setVisibility(View.VISIBLE);
            } else {
                itemNotAvailable.setVisibility(View.VISIBLE);
                product_add_text.setVisibility(View.GONE);
                itemNotAvailable.setText("Available from " + productList_data.getStart_time() + " to " + productList_data.getEnd_time());

            }

            // Tapping an unavailable row does nothing. For an available product, an openRestaurant
            // value of 0 shows a toast and any other value opens the detail screen.
            rowView.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(productList_data.getAvailable()) && productList_data.getAvailable().equals("1")) {
                    if (productList_data.getOpenRestaurant() != 0) {
                        ProductDetailsIngridientMethod(productList_data);
                    } else {
                        Toast.makeText(context, "" + context.getString(R.string.RestaurantIsClosed), Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }

    }

    public class CateViewHolder extends ParentViewHolder {

        public TextView menu_category_item_text;
        public LinearLayout linearLayout;
        public ImageView arrow_iamge;

        public CateViewHolder(View itemView) {
            super(itemView);
            menu_category_item_text = itemView.findViewById(R.id.menu_category_item);
            linearLayout = itemView.findViewById(R.id.overall_parentview);
            arrow_iamge = itemView.findViewById(R.id.arrow_click_action);

            // The whole header layout toggles expansion by hand and swaps the plus or minus icon
            // before it collapses or expands.
            linearLayout.setOnClickListener(v -> {
                if (isExpanded()) {
                    arrow_iamge.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.plus_blue, context.getTheme()));
                    Log.e("expanded", "expanded");
                    collapseView();
                } else {
                    arrow_iamge.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), R.drawable.minus_blue, context.getTheme()));
                    expandView();
                }
            });
            // The rotation is chosen once from the expansion state when the holder is built, not
            // at each bind.
            if (isExpanded())
                arrow_iamge.animate().rotation(180).start();
            else
                arrow_iamge.animate().rotation(0).start();

        }

        public void bind(CategoryItem productCategoryItem, int position) {
            // A recycled header shows the icon of its own category's state.
            arrow_iamge.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), isExpanded() ? R.drawable.minus_blue : R.drawable.plus_blue, context.getTheme()));
            menu_category_item_text.setText(productCategoryItem.getCategoryname());
        }

        /**
         * Returning false stops the library from toggling on a click of the whole row, so only the
         * listener above changes expansion and the icon stays in step with it.
         */
        @Override
        public boolean shouldItemViewClickToggleExpansion() {
            return false;
        }
    }

    private void CartClearConfDialog(final ProductList_Data productList_data, final String vendorId, final String price, final ProductCateViewHolder holder) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alertDialog.setTitle(context.getString(R.string.prod_det_cart_conf_dialog_tit_txt)); // Dialog Title
        // The outlet name comes from the repository and is joined to an empty string, so a null
        // name shows as "null" in the message.
        alertDialog.setMessage(String.format(context.getString(R.string.prod_det_cart_conf_dialog_msg_txt), productRespository.getOutletName() + ""));
        // Dialog Message

        alertDialog.setNegativeButton(context.getString(R.string.prod_det_cart_conf_dialog_cancel_txt), (dialog, which) -> dialog.dismiss());

        // Cancel only closes the dialog. Confirm clears the cart first, so the repeated add finds
        // no conflicting outlet.
        alertDialog.setPositiveButton(context.getString(R.string.prod_det_cart_conf_dialog_new_ord_txt), (dialog, which) -> {
            productRespository.ClearCart(context);
            // The adapter-wide quantity is passed on as the cart count.
            AddProductIntoDB(productList_data, quantity, price, vendorId, holder);
            dialog.dismiss();
        });

        // Showing Alert Dialog
        alertDialog.show();
    }

    private void AddProductIntoDB(final ProductList_Data productList_data, int cartCount, final String price, final String vendorId, final ProductCateViewHolder holder) {
        addedProduct = productList_data;
        // If hasCartItems() reports true, the add goes through insertOrupdate() with a base
        // count of 0. Otherwise the row is inserted directly with a count of 1, and only
        // afterwards is the in-memory count set to cartCount + 1.
        if (productRespository.hasCartItems()) {
            // The base count is always 0 on this path, whatever cartCount was.
            insertOrupdate(productList_data, chooseIngredientLists, vendorId, price, 0, holder);
        } else {
            productList_data.setCartCount(1);
            productRespository.insert(productList_data, chooseIngredientLists, vendorId, price);
            // For example, cartCount 2 inserts a row with a count of 1, while the product in
            // memory then shows 3.
            productList_data.setCartCount(cartCount + 1);
            if (productListInterface != null) {
                productListInterface.updateProdListandCartCount();
            }
        }
    }

    /**
     * When canAddFromOutlet() accepts this product's outlet id, one unit is added and the adapter-wide
     * quantity is stored as the cart count. Otherwise the user is asked to clear the cart first.
     */
    private void insertOrupdate(ProductList_Data productList_data, ArrayList<SelectedIngredient> chooseIngredient, String vendorId, String price, int cartCount, ProductCateViewHolder holder) {
        // The outlet id is passed as text, joined to an empty string.
        if (productRespository.canAddFromOutlet(productList_data.getOutletId() + "")) {
            quantity += 1;
            // One unit is inserted each time, with cartCount as the base count.
            productRespository.insertProductData(productList_data, 1, chooseIngredient, vendorId, price, cartCount);
            productList_data.setCartCount(quantity);
            if (productListInterface != null) {
                productListInterface.updateProdListandCartCount();
            }
        } else {
            // The refused product, price and vendor are carried into the dialog so that confirming
            // can repeat this same add.
            CartClearConfDialog(productList_data, vendorId, price, holder);
        }
    }

    /**
     * Most values are joined to an empty string, so a null shows up in the extras as the text
     * "null". prod_count is always "0", and quantity is the current adapter-wide value.
     */
    private void ProductDetailsIngridientMethod(ProductList_Data productList_data) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        // The whole object goes as one extra, so ProductList_Data must be Parcelable or
        // Serializable for this putExtra overload to apply.
        intent.putExtra("Prod_details", productList_data);
        intent.putExtra("price_on_selection", productList_data.getPriceOnSelection() + "");
        intent.putExtra("product_id", productList_data.getProductId() + "");
        intent.putExtra("product_name", productList_data.getproductName() + "");
        intent.putExtra("outlet_name", productList_data.getOutletName() + "");
        intent.putExtra("average_rating", productList_data.getAverageRating() + "");
        intent.putExtra("original_price", productList_data.getOriginalPrice() + "");
        intent.putExtra("discount_price", productList_data.getDiscountPrice() + "");
        intent.putExtra("unit", productList_data.getUnit() + "");
        intent.putExtra("product_url", productList_data.getProductUrl() + "");
        intent.putExtra("description", productList_data.getDescription() + "");
        // Image and weight are passed without joining, so they keep their own type, and a null
        // stays null.
        intent.putExtra("product_image", productList_data.getProductImage());
        intent.putExtra("Weight", productList_data.getWeight());
        // These are the string forms made in the constructor, not the product's own ids.
        intent.putExtra("vendor_id", vendor_id);
        intent.putExtra("outlet_id", outlet_id);
        intent.putExtra("quantity", quantity + "");
        intent.putExtra("prod_count", "0");
        context.startActivity(intent);
    }

    /**
     * Replaces any earlier listener. null is allowed, because every call checks for null before it
     * notifies.
     */
    public void ProdListInterface(ProductListInterface productListInterface) {
        this.productListInterface = productListInterface;
    }
}
