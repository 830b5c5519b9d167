// Backend replacement (test stand-in): the payment gateway behind BENEFIT and card payments.
package backend;

import com.google.gson.JsonObject;

public interface PaymentGateway {

    /**
     * Charges amount (BHD) by method "BENEFIT" or "CARD"; order is the posted order JSON (card fields
     * or a saved card's token). Answers whether it was paid.
     */
    boolean pay(String method, double amount, JsonObject order);
}
