package com.google.android.youtube.player;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the YouTube player fragment: with the YouTube app installed it hands out a player
 * whose view shows the id of the cued video; without it, initialisation fails.
 */
public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    private TextView screen;
    private String cued = "";
    private YouTubePlayer.OnFullscreenListener fullscreenListener;

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        // Answers at once and ignores developerKey, whereas the library answers later and can fail
        // on an invalid key.
        if (!YouTubeIntents.isYouTubeInstalled(getActivity())) {
            listener.onInitializationFailure(this, YouTubeInitializationResult.SERVICE_MISSING);
            return;
        }
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void addFullscreenControlFlag(int controlFlag) {
            }

            @Override
            public void cueVideo(String videoId) {
                cued = videoId;
                if (screen != null) {
                    screen.setText(videoId);
                }
            }

            @Override
            public void pause() {
            }

            @Override
            public void release() {
            }

            @Override
            public void setOnFullscreenListener(YouTubePlayer.OnFullscreenListener listener) {
                // The listener is stored but never called, so fullscreen changes are never
                // reported, unlike the library's player.
                fullscreenListener = listener;
            }
        }, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(getActivity());
        screen.setText(cued);
        return screen;
    }
}
