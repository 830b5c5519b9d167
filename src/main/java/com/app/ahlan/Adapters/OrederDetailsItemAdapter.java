/*
 * Shows the lines of an order in a RecyclerView: each row gets the product name, the unit count, a
 * text made of ingredient names plus any special request, and a line total. The text and the total
 * are rebuilt on every bind from the OrderItem at that position, and nothing is cached between
 * binds. Totals are formatted through LoginPrefManager, which is created once from the adapter's
 * context.
 */
package com.app.ahlan.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.R;
import com.app.ahlan.RequestModels.OrderItem;
import com.app.ahlan.Utils.LoginPrefManager;

import java.util.ArrayList;

public class OrederDetailsItemAdapter extends RecyclerView.Adapter<OrederDetailsItemAdapter.OrderItemViewHolder> {

    private final Context context;
    private final LoginPrefManager loginPrefManager;
    private final ArrayList<OrderItem> orderItems;

    private final int products_sub_total_amt = 0;

    public OrederDetailsItemAdapter(Context context, ArrayList<OrderItem> orderSalesItem) {
        this.context = context;
        this.loginPrefManager = new LoginPrefManager(context);
        LayoutInflater.from(context);
        this.orderItems = orderSalesItem;
    }


    public int getCount() {
        return this.orderItems.size();
    }

    public Object getItem(int position) {
        return position;
    }

    @NonNull
    @Override
    public OrderItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderItemViewHolder(LayoutInflater.from(context).inflate(R.layout.deliver_detail_frag_row_item_lay, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderItemViewHolder holder, int position) {
        holder.prod_name.setText(this.orderItems.get(position).getProductName().trim());
        holder.prod_qty.setText(this.orderItems.get(position).getItemUnit() + "");

        StringBuilder ingrientString = new StringBuilder();

        // Each ingredient name is followed by ", ", so after the loop the text ends in a comma and
        // a space, e.g. "Cheese, Olives, ".
        if (this.orderItems.get(position).getIngredientDetail().size() != 0) {
            for (int itt = 0; itt < this.orderItems.get(position).getIngredientDetail().size(); itt++) {
                ingrientString.append(this.orderItems.get(position).getIngredientDetail().get(itt).getIngredientName().trim());
                if (itt != this.orderItems.get(position).getIngredientDetail().size()) {
                    ingrientString.append(", ");
                }
            }
            // Trimming drops the final space and the ,$ pattern drops the final comma, which turns
            // "Cheese, Olives, " into "Cheese, Olives".
            ingrientString = new StringBuilder(ingrientString.toString().trim().replaceAll(",$", "").trim());
        }

        // A newline is added only when ingredient text exists, so a special request with no
        // ingredients starts on the first line.
        if (!ingrientString.toString().equals("")) {
            ingrientString.append("\n");
        }
        // A null special request leaves just the ingredient text, or an empty string when there
        // are no ingredients.
        if (this.orderItems.get(position).getSpecialReq() != null) {
            ingrientString.append(this.orderItems.get(position).getSpecialReq());
        }

        holder.del_product_special_request.setText(ingrientString.toString());

        Float prod_tot_amt = 0.0f;
        // With ingredients, the total is units times cost plus units times the summed ingredient
        // prices; e.g. 2 units at 5.0 with ingredients at 1.5 and 0.5 gives 2*5 + 2*2 = 14.0.
        if (this.orderItems.get(position).getIngredientDetail().size() != 0) {
            Float sum_Of_Ingredient_Price = 0.0f;
            for (int itt = 0; itt < this.orderItems.get(position).getIngredientDetail().size(); itt++) {
                // Ingredient prices arrive as strings; a value that is not a number makes
                // parseFloat throw NumberFormatException out of the bind.
                sum_Of_Ingredient_Price += Float.parseFloat(this.orderItems.get(position).getIngredientDetail().get(itt).getIngredientPrice());
            }

            Float quantity_Mult_Ingredient_Price = Float.parseFloat(this.orderItems.get(position).getItemUnit() + "") * sum_Of_Ingredient_Price;

            Float product_Price_Mult_Quantity = (Float.parseFloat(this.orderItems.get(position).getItemUnit() + "") * Float.parseFloat(this.orderItems.get(position).getItemCost() + ""));

            prod_tot_amt = product_Price_Mult_Quantity + quantity_Mult_Ingredient_Price;
        } else {
            // Without ingredients, the total is just units times cost, e.g. 3 units at 4.0 gives
            // 12.0.
            prod_tot_amt = Float.parseFloat(this.orderItems.get(position).getItemUnit() + "") * Float.parseFloat(this.orderItems.get(position).getItemCost() + "");
        }

        holder.prod_price.setText(this.loginPrefManager.getFormatCurrencyValue(this.loginPrefManager.GetEngDecimalFormatValues(prod_tot_amt.floatValue())));
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when rows before it are added or
        // removed.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return orderItems == null ? 0 : this.orderItems.size();
    }

    public static class OrderItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView prod_name, prod_qty, prod_price;
        private final TextView del_product_special_request;
        private TextView del_product_special_request_hint;

        public OrderItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.prod_name = itemView.findViewById(R.id.del_product_name);
            TextView del_product_ingredient = itemView.findViewById(R.id.del_product_ingredient);
            this.del_product_special_request = itemView.findViewById(R.id.del_product_special_request);
            this.prod_qty = itemView.findViewById(R.id.del_product_quantity);
            this.prod_price = itemView.findViewById(R.id.del_product_total);
        }
    }
}
