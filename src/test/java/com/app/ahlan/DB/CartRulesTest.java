package com.app.ahlan.DB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.app.ahlan.RequestModels.IngredientList;
import com.app.ahlan.RequestModels.ProductList_Data;
import com.app.ahlan.RequestModels.SelectedIngredient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cart: add, count, total, one outlet at a time, clear. */
@RunWith(RobolectricTestRunner.class)
public class CartRulesTest {

    private static ProductList_Data product(int id, int outletId, int count) {
        ProductList_Data p = new ProductList_Data();
        p.setProductId(id);
        p.setproductName("P" + id);
        p.setOutletId(outletId);
        p.setOutletName("Outlet " + outletId);
        p.setCartCount(count);
        p.setSpecialReq("");
        return p;
    }

    private static ArrayList<SelectedIngredient> cheese() {
        IngredientList ingredient = new IngredientList();
        ingredient.setIngredientId(7);
        ingredient.setIngredientName("Cheese");
        ingredient.setPrice("0.500");
        SelectedIngredient type = new SelectedIngredient();
        type.setIngredientTypeId(3);
        type.setIngredientTypeName("Extras");
        type.setIngredientLists(new ArrayList<>(Arrays.asList(ingredient)));
        return new ArrayList<>(Arrays.asList(type));
    }

    @Test
    public void cartRules() {
        ProductRespository cart = new ProductRespository();
        int[] primaryId = {0};
        cart.setListener(id -> primaryId[0] = id);
        assertFalse(cart.checkForTables());
        assertTrue(cart.getOutLetID("5"));

        cart.insert(product(1, 5, 2), new ArrayList<>(), "9", "1.500");
        assertTrue(primaryId[0] > 0);
        cart.insertProductData(product(2, 5, 1), 1, cheese(), "9", "2.500", 1);
        cart.insertProductData(product(1, 5, 1), 1, new ArrayList<>(), "9", "1.500", 1);

        assertTrue(cart.checkForTables());
        assertEquals(4, cart.getCartCount());
        assertEquals("7.000", cart.totalPrice());
        assertEquals(Arrays.asList("9", "5"), cart.getVendorID());
        assertEquals("Outlet 5", cart.getOutletName());
        List<ProductList_Data> rows = cart.getCartProductList();
        assertEquals(2, rows.size());
        assertEquals(3, rows.get(0).getCartCount());
        assertEquals("Cheese", rows.get(1).getNewIngredientTypeList().get(0).getNewIngredientList().get(0).getIngredientName());

        assertTrue(cart.getOutLetID("5"));
        assertFalse(cart.getOutLetID("6"));

        cart.ClearCart(null);
        assertEquals(0, cart.getCartCount());
        assertEquals("0.000", cart.totalPrice());
        assertTrue(cart.getOutLetID("6"));
    }
}
