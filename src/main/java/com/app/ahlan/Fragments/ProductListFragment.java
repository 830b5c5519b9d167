/*
 * Shows a vendor's menu as category rows in a RecyclerView and keeps a cart summary bar in step
 * with the local cart store. onCreateView reads the vendor details and delivery block number from
 * the fragment arguments, binds the views, and builds the adapter, registering this fragment as
 * its callback. It then asks the hosting RestaurantDetailsActivity to check for offers. When the
 * adapter reports a cart change, and on every resume, the cart count from ProductRespository is
 * passed to setBadgeCount, which hides or shows the bar and refreshes the total.
 */
package com.app.ahlan.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Activites.CartActivity;
import com.app.ahlan.Activites.RestaurantDetailsActivity;
import com.app.ahlan.Adapters.Modified_product_list_adapter;
import com.app.ahlan.DB.ProductRespository;
import com.app.ahlan.Models.CategoryItem;
import com.app.ahlan.R;
import com.app.ahlan.RequestModels.CategoryList;
import com.app.ahlan.RequestModels.StoInfoOutletDetails;
import com.app.ahlan.Utils.LoginPrefManager;

import java.util.ArrayList;
import java.util.List;

public class ProductListFragment extends Fragment implements Modified_product_list_adapter.ProductListInterface {

    public RelativeLayout cart_view;
    public TextView oldTextViewTotal;
    public TextView no_products, textViewTotal,cart_update;
    private RecyclerView product_list_recyclerview;
    private LoginPrefManager loginPrefManager;
    private StoInfoOutletDetails vendorDetail;
    private String deliveryAddressBlockNumber;
    View rootView;
    private Modified_product_list_adapter modified_product_list_adapter;
    private ProductRespository productRespository;

    public View getRootView() {
        return rootView;
    }

    /**
     * Left empty without calling super, so this fragment adds nothing to the saved state bundle.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product_list, container, false);
        loginPrefManager = new LoginPrefManager(getContext());
        productRespository = new ProductRespository();
        Bundle arguments = getArguments();
        if(arguments!=null){
            // The cast requires the "vendor_detail" argument to be a StoInfoOutletDetails.
            // SetAdapter dereferences vendorDetail, so the arguments are expected to carry it.
            vendorDetail = (StoInfoOutletDetails) arguments.getSerializable("vendor_detail");
            deliveryAddressBlockNumber = arguments.getString("deliveryAddressBlockNumber");
        }

        cart_view = rootView.findViewById(R.id.cart_view);
        oldTextViewTotal = rootView.findViewById(R.id.oldTextViewTotal);
        textViewTotal = rootView.findViewById(R.id.textViewTotal);
        cart_update = rootView.findViewById(R.id.cart_update22);
        Button view_cart_btn = rootView.findViewById(R.id.view_cart_btn);
        product_list_recyclerview = rootView.findViewById(R.id.fragment_restaurant_menu_recycler_view);
        no_products = rootView.findViewById(R.id.no_products);

        product_list_recyclerview.setHasFixedSize(true);
        product_list_recyclerview.setLayoutManager(
                new LinearLayoutManager(getContext()));

        SetAdapter();

        // The cast assumes the host activity is a RestaurantDetailsActivity; any other host throws
        // ClassCastException.
        if (getActivity() !=null){
            ((RestaurantDetailsActivity)getActivity()).checkForOffer();
        }


        view_cart_btn.setOnClickListener((view) -> {
            // open cart activity
            Intent intent =
                    new Intent(getActivity(), CartActivity.class);
            // Forwarded as is, so the cart receives null when no arguments were supplied.
            intent.putExtra("deliveryAddressBlockNumber",deliveryAddressBlockNumber);
            startActivity(intent);
        });


        return rootView;
    }


    /**
     * Only categories with at least one product become rows. The no-products message shows when
     * no category has any.
     */
    private void SetAdapter(){
        List<CategoryList> cat_list = vendorDetail.getCategoryList();
        ArrayList<CategoryItem> arrayList = new ArrayList<>();
        if(cat_list.size()!=0){
            no_products.setVisibility(View.GONE);
            for(int i=0;i<cat_list.size();i++){
                // Categories with no products are skipped, so the adapter only ever receives
                // non-empty rows.
                if(cat_list.get(i).getProducts().size()!=0){
                    CategoryItem categoryItem = new CategoryItem();
                    categoryItem.setCategoryname(cat_list.get(i).getCategoryName());
                    categoryItem.setCategroy_id(""+cat_list.get(i).getCategoryId());
                    // The image field gets the same string as the id; a category id of 12 becomes
                    // "12" in both fields.
                    categoryItem.setCategory_image(""+cat_list.get(i).getCategoryId());
                    categoryItem.setSubfilterLists(cat_list.get(i).getProducts());
                    arrayList.add(categoryItem);
                }
            }
        }
        // Covers both an empty category list and one where every category was skipped, since the
        // GONE set above is reversed here.
        if(arrayList.isEmpty()){
            no_products.setVisibility(View.VISIBLE);
        }

        modified_product_list_adapter = new Modified_product_list_adapter(getActivity(), arrayList,vendorDetail.getVendorsId(),vendorDetail.getOutletsId());
        product_list_recyclerview.setAdapter(modified_product_list_adapter);
        // The callback is registered after the adapter is attached, so it cannot report cart
        // changes before this point.
        modified_product_list_adapter.ProdListInterface(this);

    }

    public void setBadgeCount(String count) {
        // The count must be a decimal integer string, or parseInt throws. "0" hides the bar, while
        // "3" shows it with "3" as the badge text.
        if(Integer.parseInt(count) == 0){
            if (cart_view != null) {
                cart_view.setVisibility(View.GONE);

            }
        } else{
            if (cart_view != null) {
                cart_view.setVisibility(View.VISIBLE);
                cart_update.setText(count);
            }
            if (oldTextViewTotal != null) {
                // The total is rewritten only while oldTextViewTotal is GONE. The repository's
                // total string is parsed as a float, then formatted by LoginPrefManager's decimal
                // and currency formatting.
                if(oldTextViewTotal.getVisibility() == View.GONE){
                    textViewTotal.setText(loginPrefManager.getFormatCurrencyValue(loginPrefManager.GetEngDecimalFormatValues(Float.parseFloat(productRespository.totalPrice()))));
                }
            }
        }
    }

    /**
     * Does nothing until SetAdapter has created the adapter.
     */
    public void updateProductQuantity(String quantity,int productId,int primaryId){
        if(modified_product_list_adapter!=null) {
            modified_product_list_adapter.updateProductQuantity(quantity,productId,primaryId);
        }
    }

    @Override
    public void updateProdListandCartCount() {
        // Guards against calls that arrive before onCreateView has created the repository.
        if(productRespository != null){
            setBadgeCount(""+productRespository.getCartCount());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-reads the count on each resume so cart changes made while the fragment was off-screen
        // appear in the bar.
        if(productRespository != null) {
            setBadgeCount(String.valueOf(productRespository.getCartCount()));
        }
    }
}
