/*
 * Checks the navigation drawer of ActivityDashboard signed out and signed in. labels reads each
 * Menu entry's text from the nav_view adapter. click finds a label's position and fires the
 * ListView item click with a newly built row, and the language and log-out tests reuse both
 * helpers. Signed out, the drawer holds nine fixed items and My Ahlan leads to the login option
 * screen. Signed in, it ends with Log Out, shows the user's name and email, and About Us puts
 * FragmentAboutApp in the container.
 */
package com.app.ahlan.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.app.ahlan.Activites.LoginOptionActivity;
import com.app.ahlan.Fragments.FragmentAboutApp;
import com.app.ahlan.R;
import com.app.ahlan.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The drawer's items signed out and signed in; an item opens its screen
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    public static List<String> labels(ActivityDashboard activity) {
        ListView list = activity.findViewById(R.id.nav_view);
        List<String> labels = new ArrayList<>();
        // Each adapter item is cast to Menu, so the adapter must hold only Menu entries.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            labels.add(((Menu) list.getAdapter().getItem(i)).getText());
        return labels;
    }

    public static void click(ActivityDashboard activity, String label) {
        ListView list = activity.findViewById(R.id.nav_view);
        // The label must already be in the drawer, because indexOf returns -1 otherwise and that
        // value is passed on as it is.
        int position = labels(activity).indexOf(label);
        // performItemClick needs a row view, so one is built from the adapter with no recycled
        // view, and the position doubles as the row id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void signedOutItemsAndTheLoginGate() {
        // Only the backend is started here, and no sign-in follows.
        TestSupport.startBackend();
        ActivityDashboard activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        // Invite Friends is in both the signed-out and the signed-in list, so its presence marks
        // the drawer as filled.
        TestSupport.waitFor(() -> labels(activity).contains("Invite Friends"));

        assertEquals(Arrays.asList("Home", "My Ahlan", "Ahlan Credit", "Invite Friends", "Offers", "Call Us",
                "Chat Now", "About Us", activity.getString(R.string.switchLanguage)), labels(activity));
        // The footer view that shows the user's email once signed in reads "Sign In" here.
        assertEquals("Sign In", ((TextView) activity.findViewById(R.id.textViewLogout)).getText().toString());

        click(activity, "My Ahlan");
        // The login screen starts only after the click's work runs on the looper; peek waits
        // without consuming the intent that the next line reads.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(LoginOptionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedInItemsAndAboutUs() throws Exception {
        TestSupport.signIn();
        ActivityDashboard activity = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        TestSupport.waitFor(() -> labels(activity).contains("Invite Friends"));

        assertEquals("Log Out", labels(activity).get(labels(activity).size() - 1));
        assertEquals("Demo User", ((TextView) activity.findViewById(R.id.textViewUserName)).getText().toString());
        assertEquals(TestSupport.EMAIL, ((TextView) activity.findViewById(R.id.textViewLogout)).getText().toString());

        click(activity, "About Us");
        TestSupport.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentAboutApp);
    }
}
