/*
 * A text view that behaves exactly as AppCompatTextView: each constructor passes its arguments
 * straight to the matching superclass constructor.
 */
package com.app.ahlan.customControls;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class UILabel extends AppCompatTextView {

    public UILabel(Context context) {
        super(context);
    }

    public UILabel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UILabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
