/*
 * Opens the dashboard with the account fragment swapped into its container and waits for its
 * transaction and notification lists to show three rows each. It then follows the saved-cards link
 * into SavedCardActivity and deletes the first card through the confirmation dialog. The backend
 * is asked again for the cards to confirm the count fell by one. The deleted card is copied
 * beforehand and appended back to the backend's stored cards at the end.
 */
package com.app.ahlan.Activites;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.R;
import com.app.ahlan.TestSupport;
import com.app.ahlan.Utils.LoginPrefManager;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;
import com.app.ahlan.menu.ActivityDashboard;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

// The account page lists the credit transactions and notifications; removing a saved card
// removes it with the backend
@RunWith(RobolectricTestRunner.class)
public class MyAhlanTest {

    @Test
    public void accountListsAndCardRemoval() throws Exception {
        TestSupport.signIn();
        ActivityDashboard home = Robolectric.buildActivity(ActivityDashboard.class).setup().get();
        // commitNow attaches the fragment at once, so its lists can be found on the next lines.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyAhlanFragment()).commitNow();
        RecyclerView transactions = home.findViewById(R.id.recyclerViewTransactions);
        RecyclerView notifications = home.findViewById(R.id.recyclerViewNotifications);
        TestSupport.waitFor(() -> transactions.getAdapter().getItemCount() == 3 && notifications.getAdapter().getItemCount() == 3);

        home.findViewById(R.id.textViewSavedCards).performClick();
        Intent cardsIntent = shadowOf(home).getNextStartedActivity();
        // Robolectric only records the intent the dashboard started, so the saved-cards screen is
        // built from it here.
        SavedCardActivity cards = Robolectric.buildActivity(SavedCardActivity.class, cardsIntent).setup().get();
        RecyclerView cardList = cards.findViewById(R.id.recyclerViewCards);
        // Waits until position 0 is bound, so that its delete icon exists.
        TestSupport.waitFor(() -> cardList.findViewHolderForAdapterPosition(0) != null);
        int before = cardList.getAdapter().getItemCount();
        JsonArray stored = BackendServer.state().getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("cards");
        // Copied before deletion, because the removal takes it out of the stored array.
        JsonElement removed = stored.get(0).deepCopy();

        cardList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteIcon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.removeButton).performClick();
        TestSupport.waitFor(() -> cardList.getAdapter().getItemCount() == before - 1);
        LoginPrefManager prefs = new LoginPrefManager(cards);
        // Asks the backend directly, so the check does not rest on the list's own count.
        assertEquals(before - 1, Webdata.getRetrofit().create(APIService.class)
                .getPaymentMethodsCards("1", prefs.getStringValue("user_id")).execute().body().getCards().size());
        stored.add(removed);
    }
}
