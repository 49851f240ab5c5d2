package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/** Plain stand-in for the analytics SDK's GoogleAnalytics, with no network: it logs the activity's start. */
public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void reportActivityStart(Activity activity) {
        // Only logs; the SDK records the start for its reports.
        Log.i("GoogleAnalytics", "activity start " + activity.getClass().getSimpleName());
    }
}
