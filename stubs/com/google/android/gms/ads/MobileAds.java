package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Plain stand-in for the ads SDK's MobileAds, with no network: initialising only logs the app id. */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
        // Only logs, unlike the SDK.
        Log.i("Ads", "initialize " + applicationId);
    }
}
