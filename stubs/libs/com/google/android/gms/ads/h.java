package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google's ad service's initialiser: there is no ad service to start. */
public class h {

    public static void a(Context context, String appId) {
    }
}
