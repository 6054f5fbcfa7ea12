package com.google.android.youtube.player;

/** Stand-in for the YouTube player library's player, under the shrunk names the app calls. */
public interface YouTubePlayer {

    /** setFullscreenControlFlags */
    void a(int controlFlags);

    /** cueVideo */
    void a(String videoId);

    /** pause */
    void b();

    /** release */
    void a();

    void setOnFullscreenListener(OnFullscreenListener listener);

    interface OnFullscreenListener {
        void onFullscreen(boolean fullscreen);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }
}
