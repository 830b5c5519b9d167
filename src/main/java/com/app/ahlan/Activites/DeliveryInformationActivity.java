/*
 * Edits the delivery instruction kept in the "Instruction" pref. The field opens with the stored
 * text, and save writes the text back and closes the screen.
 */
package com.app.ahlan.Activites;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.app.ahlan.LocalizationActivity.LocalizationActivity;
import com.app.ahlan.R;

/**
 * Edits the delivery instruction. Save stores it in pref "Instruction", which checkout shows on
 * return.
 */
public class DeliveryInformationActivity extends LocalizationActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_information);
        ((TextView) findViewById(R.id.textViewTitle)).setText(getString(R.string.delivery_instruction));
        findViewById(R.id.imageViewBack).setOnClickListener(v -> finish());
        EditText editTextInstruction = findViewById(R.id.editTextInstruction);
        editTextInstruction.setText(loginPrefManager.getStringValue("Instruction"));
        findViewById(R.id.buttonSaveInstruction).setOnClickListener(v -> {
            // Trimmed, so a text of only spaces is stored as empty. Going back without saving
            // keeps the old value.
            loginPrefManager.setStringValue("Instruction", editTextInstruction.getText().toString().trim());
            finish();
        });
    }
}
