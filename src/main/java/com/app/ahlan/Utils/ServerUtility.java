/*
 * Shows a maintenance message in a dialog that back presses and outside taps cannot dismiss; only
 * its OK button closes it. The context must be able to host a window, such as an Activity.
 */
package com.app.ahlan.Utils;

import android.app.AlertDialog;
import android.content.Context;

import com.app.ahlan.R;

public class ServerUtility {

    /** Tells the user the service is under maintenance. */
    public static void redirectMaintenance(Context context) {
        new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(R.string.maintenance_msg)
                .setCancelable(false)
                .setPositiveButton(R.string.ok_btn_txt, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
