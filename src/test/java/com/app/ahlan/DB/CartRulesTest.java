/*
 * Adds products through insert and insertProductData on a new repository, then reads back its
 * rows, count and total. product fills in a name, outlet and empty special request along with the
 * id and count.
 */
package com.app.ahlan.DB;

import static org.junit.Assert.assertEquals;

import com.app.ahlan.RequestModels.ProductList_Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The cart: a product added again joins its row, and the count and total follow. */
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

    @Test
    public void aProductAddedAgainJoinsItsRow() {
        ProductRespository cart = new ProductRespository();
        cart.insert(product(1, 5, 2), new ArrayList<>(), "9", "1.500");
        cart.insertProductData(product(2, 5, 1), 1, new ArrayList<>(), "9", "2.500", 1);
        // Product 1 again with count 1 joins its row: 2 + 1 = 3, and there are still 2 rows.
        cart.insertProductData(product(1, 5, 1), 1, new ArrayList<>(), "9", "1.500", 1);

        List<ProductList_Data> rows = cart.getCartProductList();
        assertEquals(2, rows.size());
        assertEquals(3, rows.get(0).getCartCount());
        assertEquals(4, cart.getCartCount());
        // 3 × 1.500 + 1 × 2.500 = 7.000, and the count is 3 + 1 = 4.
        assertEquals("7.000", cart.totalPrice());
    }
}
