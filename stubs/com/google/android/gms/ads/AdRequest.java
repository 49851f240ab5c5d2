package com.google.android.gms.ads;

/** Plain stand-in for the ads SDK's AdRequest: its Builder. */
public class AdRequest {

    public static class Builder {

        /**
         * Ignores the id, unlike the SDK, which records it.
         */
        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
