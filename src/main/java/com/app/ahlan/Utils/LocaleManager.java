/*
 * Keeps the chosen language in the shared login preferences and builds contexts set up for it.
 * setLocale reapplies the stored language, which defaults to English. changeLanguage flips it,
 * then walks wrapper contexts down to the Activity and recreates it. Both go through setNewLocale,
 * which stores the language and its backend code, sets the JVM default locale and returns a new
 * configuration context.
 */
package com.app.ahlan.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app language, English ("en") or Arabic ("ar"). Setting it also writes pref "Lang_code",
 * the backend's language code: "1" for English, "2" for Arabic.
 */
public class LocaleManager {

    public static final String LANGUAGE_KEY = "language_key";
    public static final String ENGLISH = "en";
    public static final String ARABIC = "ar";

    public static Context setLocale(Context context) {
        return setNewLocale(context, getLanguagePref(context));
    }

    /** Switches en <-> ar and recreates the current screen in the new language. */
    public static void changeLanguage(Context context) {
        // Any stored value other than "en" switches to English. The context that setNewLocale
        // returns is discarded here, so only the stored prefs and the default locale carry the
        // change.
        setNewLocale(context, ENGLISH.equals(getLanguagePref(context)) ? ARABIC : ENGLISH);
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A context with no Activity underneath is left alone: the language is stored, but no
        // screen is recreated.
        if (context instanceof Activity) {
            ((Activity) context).recreate();
        }
    }

    public static String getLanguagePref(Context context) {
        return prefs(context).getString(LANGUAGE_KEY, ENGLISH);
    }

    public static Locale getLocale(Resources resources) {
        return resources.getConfiguration().getLocales().get(0);
    }

    private static Context setNewLocale(Context context, String language) {
        prefs(context).edit().putString(LANGUAGE_KEY, language)
                .putString("Lang_code", ENGLISH.equals(language) ? "1" : "2").apply();
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Arabic gives a right-to-left layout direction.
        config.setLayoutDirection(locale);
        return context.createConfigurationContext(config);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(LoginPrefManager.PREF_NAME, Context.MODE_PRIVATE);
    }
}
