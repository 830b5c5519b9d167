/*
 * Shows a light-themed dialog with the given message and one OK button that dismisses it. It needs
 * an Activity to host the window.
 */
package com.app.ahlan.Utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.app.ahlan.R;

public class CheckoutUtils {

    public static void showWarningDialog(Activity activity, String message) {
        new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(message)
                .setPositiveButton(R.string.ok_btn_txt, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
