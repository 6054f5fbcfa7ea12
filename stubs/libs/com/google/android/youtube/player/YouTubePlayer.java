package com.google.android.youtube.player;

/** Stand-in for the YouTube player library's player. */
public interface YouTubePlayer {

    /** The app lays itself out for fullscreen, through its OnFullscreenListener. */
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 8;

    void addFullscreenControlFlag(int controlFlag);

    void cueVideo(String videoId);

    void pause();

    void release();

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
