/*
 * An editable text field that behaves exactly as AppCompatEditText: each constructor forwards its
 * arguments unchanged to the matching superclass constructor.
 */
package com.app.ahlan.customControls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class UITextField extends AppCompatEditText {

    public UITextField(Context context) {
        super(context);
    }

    public UITextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UITextField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
