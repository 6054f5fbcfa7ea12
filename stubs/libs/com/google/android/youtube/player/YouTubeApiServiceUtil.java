package com.google.android.youtube.player;

import android.content.Context;

/** Stand-in for the YouTube player service check: the service is there when the YouTube app is. */
public class YouTubeApiServiceUtil {

    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        // Never reports an outdated or disabled YouTube app, which the library's check can do.
        return YouTubeIntents.isYouTubeInstalled(context) ? YouTubeInitializationResult.SUCCESS
                : YouTubeInitializationResult.SERVICE_MISSING;
    }
}
