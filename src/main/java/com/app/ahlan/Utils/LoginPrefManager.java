/*
 * Wraps the app's one private SharedPreferences file, which LocaleManager also uses. It offers
 * string and boolean accessors, location helpers, BHD currency formatting and sign-out. Every
 * write uses apply(), so readers see the change at once while it is saved to disk in the
 * background.
 */
package com.app.ahlan.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public class LoginPrefManager {

    public static final String PREF_NAME = "AhlanLoginPref";
    public static String isMenuClicked = "isMenuClicked";

    /**
     * The keys removed on sign-out. A new per-user key must be added here, or it survives logging
     * out.
     */
    private static final String[] USER_KEYS = {"user_id", "user_token", "user_first_name", "user_last_name",
            "user_email", "user_mobile", "user_name", "user_type", "temp_user_id", "login_email",
            "login_password", "login_type", "deliveryAddressId", "deliveryAddressName",
            "deliveryAddressLocationName", "deliveryAddressBlockNumber", "Instruction"};

    private final SharedPreferences pref;

    public LoginPrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getStringValue(String key) {
        // A missing key reads as "", not null; a missing boolean reads false.
        return pref.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        pref.edit().putString(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return pref.getBoolean(key, false);
    }

    public void setBooleanValue(String key, boolean value) {
        pref.edit().putBoolean(key, value).apply();
    }

    public boolean getPrefBooleanValue(String key) {
        return getBooleanValue(key);
    }

    public void setLocIDandName(String locId, String locName) {
        pref.edit().putString("location_id", locId).putString("location_name", locName).apply();
    }

    public String getLocID() {
        return getStringValue("location_id");
    }

    public String getLocName() {
        return getStringValue("location_name");
    }

    public String getCityID() {
        return getStringValue("city_id");
    }

    public String getCountryID() {
        return getStringValue("country_id");
    }

    /**
     * Always "BHD", whatever is stored.
     */
    public String getCurrencySymbole() {
        return "BHD";
    }

    /** "BHD " and the amount with three decimals in English digits, e.g. "BHD 2.500". */
    public String getFormatCurrencyValue(String amount) {
        // Double.parseDouble throws NullPointerException for null and NumberFormatException for
        // empty or non-numeric text. "3" gives "BHD 3.000".
        return getCurrencySymbole() + " " + GetEngDecimalFormatValues(Double.parseDouble(amount));
    }

    public String GetEngDecimalFormatValues(float value) {
        // Locale.ENGLISH keeps ASCII digits and a dot decimal separator even when the default
        // locale is Arabic.
        return String.format(Locale.ENGLISH, "%.3f", value);
    }

    public String GetEngDecimalFormatValues(double value) {
        return String.format(Locale.ENGLISH, "%.3f", value);
    }

    /** Signs the user out: their session, login and delivery address go; language and location stay. */
    public void LogOutClearDataMethod() {
        SharedPreferences.Editor editor = pref.edit();
        for (String key : USER_KEYS) {
            editor.remove(key);
        }
        // A single apply() removes all the listed keys together.
        editor.apply();
    }
}
