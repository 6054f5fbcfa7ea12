package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Stand-in for the YouTube player library's check of the YouTube app: both read the
 * PackageManager's entry for package com.google.android.youtube.
 */
public class YouTubeIntents {

    private static PackageInfo youTube(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.google.android.youtube", 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The installed YouTube app's version name, null without it. */
    public static String getInstalledYouTubeVersionName(Context context) {
        PackageInfo info = youTube(context);
        return info == null ? null : info.versionName;
    }

    /** Whether the YouTube app is installed. */
    public static boolean isYouTubeInstalled(Context context) {
        return youTube(context) != null;
    }
}
