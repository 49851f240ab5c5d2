package com.google.android.gms.ads;

/** Plain stand-in for the ads SDK's AdListener: a() the ad has loaded, b() it has closed. */
public abstract class AdListener {

    public void a() {
    }

    public void b() {
    }
}
