package com.renvezo.picspro.service;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients of the content server. The server's address is the setting server_url, put
 * here by BaseActivity and QuotesActivity; it ends with a slash. Replies arrive on the main thread.
 */
public class VideoMotionClient {
    /**
     * Must be set before any getter runs. When it is null, the base URL becomes "nullapi/", which
     * Retrofit rejects.
     */
    public static String serverUrl;
    private static Retrofit contentClient;
    private static Retrofit statusClient;
    private static Retrofit adSettingsClient;

    /**
     * The client of the content lists: templates, backgrounds, effects, stickers and watermarks.
     */
    public static Retrofit getContentClient() {
        // Rebuilt whenever serverUrl has changed since the last call.
        contentClient = client(contentClient, serverUrl + "api/");
        return contentClient;
    }

    /**
     * The client of the quote categories and quotes.
     */
    public static Retrofit getStatusClient() {
        statusClient = client(statusClient, serverUrl + "status/");
        return statusClient;
    }

    /**
     * The client of the ad settings, read by the splash screen.
     */
    public static Retrofit getAdSettingsClient() {
        adSettingsClient = client(adSettingsClient, serverUrl + "ads/");
        return adSettingsClient;
    }

    private static Retrofit client(Retrofit cached, String baseUrl) {
        // A cached client is reused only while its base URL still matches the current serverUrl.
        if (cached != null && cached.baseUrl().toString().equals(baseUrl)) {
            return cached;
        }
        // Retrofit needs a base URL that ends with "/". Each suffix ends with one, and so does
        // serverUrl. Callbacks are posted to the main looper.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
