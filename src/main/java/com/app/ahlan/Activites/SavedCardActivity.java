/*
 * Shows the user's saved cards and removes one on request. cardArrayList is the list the adapter
 * shows, so the fetch and the delete both change it in place and then notify the adapter. The "no
 * data" text is shown whenever the list ends up empty. Each request shows the progress dialog and
 * dismisses it when its callback arrives.
 */
package com.app.ahlan.Activites;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ahlan.Adapters.SavedCardAdapter;
import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.Models.PaymentMethodsAndCard.Card;
import com.app.ahlan.Models.PaymentMethodsAndCard.ResponsePaymentCardsMethods;
import com.app.ahlan.Models.SavedCardResponse;
import com.app.ahlan.R;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's saved cards; a card's delete icon removes it with the backend.
 */
public class SavedCardActivity extends LocalizationActivity {

    /**
     * Shared with the adapter by reference, so it is changed in place and never replaced.
     */
    private final ArrayList<Card> cardArrayList = new ArrayList<>();
    private SavedCardAdapter savedCardAdapter;
    private TextView textViewNoData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_card);
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.textViewTitle)).setText(getString(R.string.saved_cards_txt));
        textViewNoData = findViewById(R.id.textViewNoData);
        RecyclerView recyclerViewCards = findViewById(R.id.recyclerViewCards);
        recyclerViewCards.setLayoutManager(new LinearLayoutManager(this));
        savedCardAdapter = new SavedCardAdapter(this, cardArrayList);
        recyclerViewCards.setAdapter(savedCardAdapter);
        getCards();
    }

    private void getCards() {
        if (progressDialog != null) progressDialog.show();
        Webdata.getRetrofit().create(APIService.class)
                .getPaymentMethodsCards(loginPrefManager.getStringValue("Lang_code"), loginPrefManager.getStringValue("user_id"))
                .enqueue(new Callback<ResponsePaymentCardsMethods>() {
                    @Override
                    public void onResponse(Call<ResponsePaymentCardsMethods> call, Response<ResponsePaymentCardsMethods> response) {
                        // Dismissing only while the dialog is showing and the activity is not
                        // finishing avoids touching a window that is being torn down.
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                        // The list is cleared before refilling. A reply with no body or no cards
                        // therefore empties the list and shows the "no data" text.
                        cardArrayList.clear();
                        if (response.body() != null && response.body().getCards() != null)
                            cardArrayList.addAll(response.body().getCards());
                        savedCardAdapter.notifyDataSetChanged();
                        textViewNoData.setVisibility(cardArrayList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onFailure(Call<ResponsePaymentCardsMethods> call, Throwable t) {
                        if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                            progressDialog.dismiss();
                    }
                });
    }

    /**
     * Public so code holding this activity can remove the card at list position pos, identified to
     * the server by token. The local list changes only after the server confirms.
     */
    public void removeSavedCard(int pos, String token) {
        if (progressDialog != null) progressDialog.show();
        Webdata.getRetrofit().create(APIService.class).removeCreditCard(token).enqueue(new Callback<SavedCardResponse>() {
            @Override
            public void onResponse(Call<SavedCardResponse> call, Response<SavedCardResponse> response) {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
                if (response.body() != null && response.body().getResponse() != null) {
                    Toast.makeText(SavedCardActivity.this, response.body().getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    // Only HTTP code 200 removes the row. Any other code shows the server's
                    // message and leaves the list unchanged.
                    if (response.body().getResponse().getHttpCode() == 200) {
                        // Removes by position, not by token, so pos must still point at the same
                        // card when the reply arrives.
                        cardArrayList.remove(pos);
                        // notifyItemRemoved lets the list animate just that row instead of
                        // redrawing all of them.
                        savedCardAdapter.notifyItemRemoved(pos);
                        textViewNoData.setVisibility(cardArrayList.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SavedCardResponse> call, Throwable t) {
                // A network failure only closes the dialog, and the card stays listed.
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing())
                    progressDialog.dismiss();
            }
        });
    }
}
