package com.app.ahlan.AppControler;

import android.app.Activity;

/** Hook for the app font. The app ships no font files, so screens keep the default font. */
public class CustomFontStyle {

    public static void replaceDefaultFount(Activity activity) {
    }
}
