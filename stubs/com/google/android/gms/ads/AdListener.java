package com.google.android.gms.ads;

/** Plain stand-in for the ads SDK's AdListener. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
