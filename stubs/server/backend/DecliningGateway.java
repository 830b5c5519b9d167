// Backend replacement (test stand-in): the default payment gateway, which leaves every payment unpaid.
package backend;

import com.google.gson.JsonObject;

public class DecliningGateway implements PaymentGateway {

    @Override
    public boolean pay(String method, double amount, JsonObject order) {
        return false;
    }
}
