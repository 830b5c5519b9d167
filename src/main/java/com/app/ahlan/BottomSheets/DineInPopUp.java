/*
 * Bottom sheet that shows the code given to its constructor and closes when its close button is
 * tapped.
 */
package com.app.ahlan.BottomSheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.ahlan.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Shows the customer's dine-in code, which the restaurant reads to credit the visit.
 */
public class DineInPopUp extends BottomSheetDialogFragment {

    private final String code;

    /**
     * The code is shown exactly as passed; a null code leaves the text view empty.
     */
    public DineInPopUp(String code) {
        this.code = code;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_dine_in, container, false);
        TextView textViewCode = view.findViewById(R.id.textViewCode);
        textViewCode.setText(code);
        view.findViewById(R.id.buttonClose).setOnClickListener(v -> dismiss());
        return view;
    }
}
