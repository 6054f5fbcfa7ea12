package com.google.android.gms.ads;

/** Stand-in for Google's ad service's ad request and its builder; it carries nothing. */
public class AdRequest {

    public static class Builder {

        /**
         * Ignores deviceId, whereas Google's builder marks that device to be served test ads.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
