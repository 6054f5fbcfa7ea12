package com.google.android.gms.ads;

/** Stand-in for Google's ad service's ad request and its builder; it carries nothing. */
public class c_2 {

    public static class a {

        /** addTestDevice */
        public a b(String deviceId) {
            return this;
        }

        /** build */
        public c_2 a() {
            return new c_2();
        }
    }
}
