package com.app.ahlan.AppControler;

import android.app.Application;
import android.content.Context;

/** The application; it keeps the application context for classes built without one (the cart store). */
public class AppControler extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
