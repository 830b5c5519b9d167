/*
 * Builds the Retrofit used for network calls and creates a DDProgressBarDialog for a given
 * context. Each getRetrofit call builds a new Retrofit, but all of them share the one OkHttpClient
 * below.
 */
package com.app.ahlan.WebService;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.app.ahlan.DotsProgressBar.DDProgressBarDialog;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Webdata {

    /**
     * Shared so that every Retrofit built here reuses one connection pool and dispatcher instead
     * of creating its own.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /** The backend is the system property "ahlan.backend", read at each call; callbacks run on the main thread. */
    public static Retrofit getRetrofit() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("ahlan.backend", "https://cms.example/"))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }

    public static DDProgressBarDialog getProgressBarDialog(Context context) {
        return new DDProgressBarDialog(context);
    }
}
