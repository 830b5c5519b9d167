/*
 * A button that behaves exactly as AppCompatButton: each constructor hands its arguments unchanged
 * to the matching superclass constructor.
 */
package com.app.ahlan.customControls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class UIButton extends AppCompatButton {

    public UIButton(Context context) {
        super(context);
    }

    public UIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
