/*
 * Clears notifications on every start and warns about lost connectivity on every resume, for each
 * activity that extends it. onResume dismisses any dialog still showing, builds a fresh
 * network-alert dialog and then calls callNetWorkValidation. That method shows the dialog when
 * NetworkStatus reports no connection and dismisses it otherwise. The OK button closes the dialog
 * only once the device is back online and shows a toast if not; onDestroy dismisses the dialog
 * before the activity goes away.
 */
package com.app.ahlan.Activites;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.ahlan.R;
import com.app.ahlan.Utils.NetworkStatus;

public class BaseClassActivity extends AppCompatActivity implements DialogInterface.OnDismissListener {

    private Dialog networkAlertDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        resetBadgeCounterOfPushMessages();
    }

    private void resetBadgeCounterOfPushMessages() {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll runs only on API 23 and above; on older versions posted notifications stay in
        // place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (manager != null) {
                manager.cancelAll();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The old dialog is dismissed before the field is overwritten, because a dialog still
        // showing after losing its only reference could no longer be closed.
        if (networkAlertDialog != null && networkAlertDialog.isShowing()) networkAlertDialog.dismiss();
        networkAlertDialog = new Dialog(getApplicationContext());
        networkAlertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // From here on, the dialog belongs to this activity and uses DialogTheme. A new one is
        // built on every resume, once the last one is dismissed.
        networkAlertDialog = new Dialog(BaseClassActivity.this, R.style.DialogTheme);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        networkAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        networkAlertDialog.setContentView(R.layout.dialog_network_alert);
        Button buttonOk = networkAlertDialog.findViewById(R.id.buttonOk);
        if (buttonOk != null) {
            buttonOk.setOnClickListener(view -> {
                // Connectivity is checked again at click time, so the user cannot close the dialog
                // while still offline.
                if (NetworkStatus.getConnectivityStatusBoolean(getApplicationContext())) {
                    networkAlertDialog.dismiss();
                } else {
                    Toast.makeText(BaseClassActivity.this, getString(R.string.YouSeemOffline), Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Must come after the dialog setup above, since validation shows or dismisses
        // networkAlertDialog.
        callNetWorkValidation();
    }


    /*** * Validation of network connectivity  */
    public void callNetWorkValidation() {
        if (getApplicationContext() != null) {
            try {
                if (NetworkStatus.getConnectivityStatusBoolean(getApplicationContext())) {
                    // Skipped while finishing, because showing or dismissing a dialog on a closing
                    // activity can throw a window error.
                    if (!isFinishing()) {
                        if (networkAlertDialog != null && networkAlertDialog.isShowing()) {
                            networkAlertDialog.dismiss();
                        }
                    }
                } else {
                    if (!isFinishing()) {
                        if (networkAlertDialog != null) {
                            try {
                                networkAlertDialog.show();
                            } catch (Exception e) {
                                System.out.println(e.getMessage());
                            }
                        }
                    }
                }
            } catch (Exception e) {
                System.out.println(e.getMessage());
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog window from outliving the activity,
        // which Android reports as a leaked window.
        if (networkAlertDialog != null && networkAlertDialog.isShowing()) {
            networkAlertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {

    }
}
