/*
 * Signs the seeded user in, builds ActivityDashboard and waits until the credit view shows a "BHD"
 * amount, which marks the home response as bound. It then checks the exact credit text, that at
 * least three previous orders are listed, and that the current banner slide is one of two banner
 * images.
 */
package com.app.ahlan.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.daimajia.slider.library.SliderLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The home loads from the backend with the signed-in user's credit, previous orders and banners
@RunWith(RobolectricTestRunner.class)
public class DashboardHomeTest {

    @Test
    public void homeShowsCreditOrdersAndBanners() throws Exception {
        TestSupport.signIn();
        ActivityDashboard activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        TextView credit = activity.findViewById(R.id.textViewAhlanCredit);
        // Waiting on the "BHD" prefix ties the test to the home call's callback having run, not to
        // a fixed delay.
        TestSupport.waitFor(() -> credit.getText().toString().startsWith("BHD"));

        assertEquals("BHD 5.000", credit.getText().toString());
        RecyclerView orders = activity.findViewById(R.id.listView);
        assertTrue(orders.getAdapter().getItemCount() >= 3);
        SliderLayout banners = activity.findViewById(R.id.slider);
        assertTrue(banners.getCurrentSlider().getUrl().matches(".*/images/banner[12]\\.png"));
    }
}
