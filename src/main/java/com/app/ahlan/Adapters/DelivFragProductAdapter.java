/*
 * Binds each cart product to a row and, when a change callback is given, lets the row edit the
 * stored quantity. The product list is shared with the caller and edited in place. changeQuantity
 * updates the ProductList_Data object and writes the new count, or the deletion, through
 * ProductRespository. It removes rows that reach zero, sets the shared flag and then runs the
 * callback. The two-argument constructor leaves the callback null, so no listeners are attached
 * and the buttons keep their layout visibility.
 */
package com.app.ahlan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.IngredTypeList;
import com.app.ahlan.RequestModels.IngredientList;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.Utils.LoginPrefManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart's items, as on the cart and checkout screens: name, chosen ingredients with the special
 * request, quantity and line total (quantity × unit price). Given onCartChange (the cart screen),
 * each row also has + and − (− at quantity 1 removes the row), which change the stored cart, set
 * "cartCleared" (so the menu asks for its offer again) and then run onCartChange.
 */
public class DelivFragProductAdapter extends RecyclerView.Adapter<DelivFragProductAdapter.ProductViewHolder> {

    private final Context context;
    private final List<ProductList_Data> products;
    private final LoginPrefManager loginPrefManager;
    private final Runnable onCartChange;
    /**
     * Cart store that persists every quantity change made from these rows.
     */
    private final ProductRespository productRespository = new ProductRespository();

    public DelivFragProductAdapter(Context context, List<ProductList_Data> products) {
        this(context, products, null);
    }

    public DelivFragProductAdapter(Context context, List<ProductList_Data> products, Runnable onCartChange) {
        this.context = context;
        this.products = products;
        this.loginPrefManager = new LoginPrefManager(context);
        this.onCartChange = onCartChange;
    }

    @NonNull
    @Override
    public ProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cart_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder holder, int position) {
        ProductList_Data product = products.get(position);
        holder.productName.setText(product.getproductName());
        holder.productQuantity.setText("x " + product.getCartCount());
        // Flattens every ingredient of every type into one comma-separated line, in type order.
        // Example: types [Cheese] and [Olives, Onion] give "Cheese, Olives, Onion".
        List<String> details = new ArrayList<>();
        for (IngredTypeList type : product.getNewIngredientTypeList()) {
            for (IngredientList ingredient : type.getNewIngredientList()) {
                details.add(ingredient.getIngredientName());
            }
        }
        String text = String.join(", ", details);
        if (product.getSpecialReq() != null && !product.getSpecialReq().isEmpty()) {
            // The special request goes on its own line below the ingredients, or stands alone when
            // there are no ingredients.
            text = text.isEmpty() ? product.getSpecialReq() : text + "\n" + product.getSpecialReq();
        }
        holder.productDetails.setText(text);
        // Hides the details line when there are neither ingredients nor a request, so the row does
        // not keep an empty gap.
        holder.productDetails.setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
        // Line total = cart count × unit total, for example 3 × "2.50" = 7.5, then formatted with
        // English decimals and the currency. parseFloat throws if the total is not numeric.
        holder.productTotal.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(product.getCartCount() * Float.parseFloat(product.getTotal()))));
        // Buttons are shown and wired only in editable mode; without a callback the rows stay
        // read-only.
        if (onCartChange != null) {
            holder.productMinus.setVisibility(View.VISIBLE);
            holder.productPlus.setVisibility(View.VISIBLE);
            // The position is read at click time, not bind time, because removing a row shifts the
            // positions of the rows below it after they were bound.
            holder.productMinus.setOnClickListener(v -> changeQuantity(holder.getAdapterPosition(), -1));
            holder.productPlus.setOnClickListener(v -> changeQuantity(holder.getAdapterPosition(), 1));
        }
    }

    private void changeQuantity(int position, int change) {
        // NO_POSITION comes when the row is no longer in the adapter, for example just after its
        // removal, so there is nothing to change.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        ProductList_Data product = products.get(position);
        product.setCartCount(product.getCartCount() + change);
        // The count reaches zero only from 1 with change -1. The row is then deleted from the
        // store, and from the list, rather than saved with quantity 0.
        if (product.getCartCount() == 0) {
            productRespository.deleteProduct(product.getPrimaryID());
            // The list shrinks before notifyItemRemoved, so the item count already matches when
            // RecyclerView reacts to the removal.
            products.remove(position);
            notifyItemRemoved(position);
        } else {
            productRespository.updateQuantity(product.getPrimaryID(), product.getCartCount());
            notifyItemChanged(position);
        }
        // Set on every change, increase or decrease, not only when a row is removed.
        loginPrefManager.setBooleanValue("cartCleared", true);
        // Runs after the store and the list are both updated, so anything it reads from them
        // already reflects the change.
        onCartChange.run();
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        final TextView productName, productDetails, productQuantity, productTotal, productMinus, productPlus;

        public ProductViewHolder(@NonNull View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.cartProductName);
            productDetails = itemView.findViewById(R.id.cartProductDetails);
            productQuantity = itemView.findViewById(R.id.cartProductQuantity);
            productTotal = itemView.findViewById(R.id.cartProductTotal);
            productMinus = itemView.findViewById(R.id.cartProductMinus);
            productPlus = itemView.findViewById(R.id.cartProductPlus);
        }
    }
}
