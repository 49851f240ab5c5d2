package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Plain stand-in for the analytics SDK's GoogleAnalytics, with no network: a(activity) logs the activity's start. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void a(Activity activity) {
        Log.i("GoogleAnalytics", "activity start " + activity.getClass().getSimpleName());
    }
}
