/*
 * Signs in through TestSupport, opens the credit screen and waits for the balance to fill in. It
 * then checks the bare balance, the balance with the BHD prefix, and the user's name.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The credit screen shows the user's balance from the backend
@RunWith(RobolectricTestRunner.class)
public class AhlanCreditTest {

    @Test
    public void showsBalance() throws Exception {
        TestSupport.signIn();
        AhlanCreditActivity credit = Robolectric.buildActivity(AhlanCreditActivity.class).setup().get();
        TextView balance = credit.findViewById(R.id.textViewAccountCredit);
        // The balance is filled in asynchronously, so the asserts wait until the text view is
        // non-empty.
        TestSupport.waitFor(() -> balance.getText().length() > 0);
        assertEquals("5.000", balance.getText().toString());
        assertEquals("BHD 5.000", ((TextView) credit.findViewById(R.id.textViewAccountCredit1)).getText().toString());
        assertEquals("Demo User", ((TextView) credit.findViewById(R.id.my_accounts_name_txt_view)).getText().toString());
    }
}
