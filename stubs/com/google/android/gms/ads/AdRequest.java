package com.google.android.gms.ads;

/** Plain stand-in for the ads SDK's AdRequest: its Builder's b(id) names a test device, a() builds it. */
public class AdRequest {

    public static class Builder {

        public Builder b(String testDeviceId) {
            return this;
        }

        public AdRequest a() {
            return new AdRequest();
        }
    }
}
