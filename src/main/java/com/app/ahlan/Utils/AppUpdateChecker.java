/*
 * Checks in the background whether the backend reports a newer app version, and if so offers an
 * update dialog. checkForUpdate sends the stored "Lang_code" and the platform "android", then
 * compares the reply with this build's version name through isNewer. Only a newer version reaches
 * showUpdateDialog, whose update button opens the returned store URL. A failed call shows nothing.
 */
package com.app.ahlan.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.app.ahlan.BuildConfig;
import com.app.ahlan.Models.AppVersionResponse;
import com.app.ahlan.R;
import com.app.ahlan.WebService.APIService;
import com.app.ahlan.WebService.Webdata;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Asks the backend for the current app version and, when it is newer than this build, offers the store page. */
public class AppUpdateChecker {

    private final Activity activity;

    public AppUpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public void checkForUpdate() {
        String langCode = new LoginPrefManager(activity).getStringValue("Lang_code");
        Webdata.getRetrofit().create(APIService.class).getAppVersion(langCode, "android").enqueue(new Callback<AppVersionResponse>() {
            @Override
            public void onResponse(Call<AppVersionResponse> call, Response<AppVersionResponse> response) {
                AppVersionResponse body = response.body();
                // body() is null for an unsuccessful HTTP response. The finishing check keeps the
                // dialog off an activity that is closing.
                if (body != null && body.getVersion() != null && isNewer(body.getVersion(), BuildConfig.VERSION_NAME)
                        && !activity.isFinishing()) {
                    showUpdateDialog(body.getStoreUrl());
                }
            }

            @Override
            public void onFailure(Call<AppVersionResponse> call, Throwable t) {
            }
        });
    }

    private void showUpdateDialog(String storeUrl) {
        new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setMessage(R.string.update_available_msg)
                .setNegativeButton(R.string.cancel_btn_txt, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.update_btn_txt, (dialog, which) ->
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl))))
                .show();
    }

    /** Compares dotted versions number by number, e.g. "9.1.0" is newer than "9.0.0". */
    static boolean isNewer(String latest, String current) {
        String[] a = latest.trim().split("\\."), b = current.trim().split("\\.");
        // Missing segments count as 0, so "2.1" and "2.1.0" are equal and give false. The
        // comparison is numeric, so "1.10" beats "1.9" at the second segment because 10 > 9.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A segment that is not a whole number, such as the "0-beta" in "1.0-beta", makes
            // Integer.parseInt throw NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i]) : 0, y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        // All segments are equal, so the version is the same and not newer.
        return false;
    }
}
