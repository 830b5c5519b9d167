/*
 * Renders each ingredient type as a title plus a freshly built column of check boxes, and reports
 * taps to the product screen. Which boxes are checked comes from selectedIngredients, the list
 * handed in through UpdateIngredientValitationSucess. A tap does not edit that list: it copies the
 * type's current choice, changes the copy and sends it synchronously as a SelectedIngredient
 * broadcast. The checked states are redrawn from whatever list next arrives through
 * UpdateIngredientValitationSucess.
 */
package com.app.ahlan.Adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.ProductDetailActivity;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.IngredTypeList;
import com.app.ahlan.RequestModels.IngredientList;
import com.app.ahlan.RequestModels.SelectedIngredient;
import com.app.ahlan.Utils.LoginPrefManager;

import java.util.ArrayList;

/**
 * One row per ingredient type with its ingredients as checks. Type 1 takes one ingredient, any
 * other type several. Every change sends the type's whole selection as "ingredient_receiver".
 */
public class ProdDetailIngredientAdapter extends RecyclerView.Adapter<ProdDetailIngredientAdapter.MyViewHolder> {

    private final ProductDetailActivity activity;
    private final ArrayList<IngredTypeList> ingredTypeLists;
    private final LoginPrefManager loginPrefManager;
    /**
     * Choices per ingredient type, as last handed in. It starts empty, so every box starts
     * unchecked.
     */
    private ArrayList<SelectedIngredient> selectedIngredients = new ArrayList<>();

    public ProdDetailIngredientAdapter(ProductDetailActivity activity, ArrayList<IngredTypeList> ingredTypeLists) {
        this.activity = activity;
        this.ingredTypeLists = ingredTypeLists;
        loginPrefManager = new LoginPrefManager(activity);
    }

    /** The rows show each extra's own price, whatever the quantity: nothing to redraw. */
    public void setQuantity(int quantity) {
    }

    public void UpdateIngredientValitationSucess(ArrayList<SelectedIngredient> selectedIngredients) {
        // Replaces the whole selection and redraws every row from it.
        this.selectedIngredients = selectedIngredients;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_ingredient_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        IngredTypeList type = ingredTypeLists.get(position);
        // Types with required == 1 get their name wrapped in the required-label string.
        holder.textViewTypeName.setText(type.getRequired() == 1
                ? activity.getString(R.string.ingredient_required_txt, type.getIngredientTypeName()) : type.getIngredientTypeName());
        ArrayList<IngredientList> chosen = chosenOf(type);
        // A recycled row still holds the boxes of the type it showed before, so they are cleared
        // before this type's boxes are added.
        holder.linearLayoutIngredients.removeAllViews();
        for (IngredientList ingredient : type.getNewIngredientList()) {
            CheckBox checkBox = new CheckBox(activity);
            checkBox.setText(ingredient.getIngredientName() + "  +" + loginPrefManager.getFormatCurrencyValue(ingredient.getPrice()));
            // Matching is by ingredient id, so an ingredient counts as chosen even when the
            // selection holds a different object for it.
            checkBox.setChecked(indexOf(chosen, ingredient) >= 0);
            checkBox.setOnClickListener(v -> {
                // Works on a copy, so chosen, which can be the very list held in
                // selectedIngredients, stays unchanged until a new list is handed in.
                ArrayList<IngredientList> selection = new ArrayList<>(chosen);
                int index = indexOf(selection, ingredient);
                // In type 1 the tapped ingredient replaces any earlier choice, even when it
                // already was the choice, so tapping cannot empty the type. Example: with chosen
                // [A], a tap on B gives [B], and a tap on A gives [A].
                if (type.getType() == 1) {
                    selection.clear();
                    selection.add(ingredient);
                } else if (index >= 0) {
                    selection.remove(index);
                } else {
                    selection.add(ingredient);
                }
                SelectedIngredient selected = new SelectedIngredient();
                selected.setIngredientTypeId(type.getIngredientTypeId());
                selected.setIngredientTypeName(type.getIngredientTypeName());
                selected.setRequired(type.getRequired());
                selected.setType(type.getType());
                selected.setIngredientLists(selection);
                Intent intent = new Intent("ingredient_receiver");
                intent.putExtra("array_list", selected);
                // sendBroadcastSync runs the receivers before it returns, so the validation flag
                // below is set only after the activity has handled this selection.
                LocalBroadcastManager.getInstance(activity).sendBroadcastSync(intent);
                // The activity marks the type chosen on any answer; an emptied one is not.
                type.setBooleanValidation(!selection.isEmpty());
            });
            holder.linearLayoutIngredients.addView(checkBox);
        }
    }

    /**
     * Finds the type by id and returns its stored list itself; a type with no stored choice gets a
     * new empty list.
     */
    private ArrayList<IngredientList> chosenOf(IngredTypeList type) {
        for (SelectedIngredient selected : selectedIngredients)
            if (selected.getIngredientTypeId() == type.getIngredientTypeId())
                return selected.getIngredientLists();
        return new ArrayList<>();
    }

    private int indexOf(ArrayList<IngredientList> list, IngredientList ingredient) {
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).getIngredientId() == ingredient.getIngredientId()) return i;
        // -1 means the ingredient is not in the list.
        return -1;
    }

    @Override
    public int getItemCount() {
        return ingredTypeLists == null ? 0 : ingredTypeLists.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewTypeName;
        final LinearLayout linearLayoutIngredients;

        public MyViewHolder(View view) {
            super(view);
            textViewTypeName = view.findViewById(R.id.textViewTypeName);
            linearLayoutIngredients = view.findViewById(R.id.linearLayoutIngredients);
        }
    }
}
