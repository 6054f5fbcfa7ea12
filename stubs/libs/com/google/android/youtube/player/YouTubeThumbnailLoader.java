package com.google.android.youtube.player;

/** Stand-in for the YouTube thumbnail loader: no thumbnail is fetched, each id is reported loaded. */
public class YouTubeThumbnailLoader {

    private final YouTubeThumbnailView view;
    private OnThumbnailLoadedListener listener;

    YouTubeThumbnailLoader(YouTubeThumbnailView view) {
        this.view = view;
    }

    public void setOnThumbnailLoadedListener(OnThumbnailLoadedListener listener) {
        this.listener = listener;
    }

    /** setVideo */
    public void a(String videoId) {
        if (listener != null) {
            listener.onThumbnailLoaded(view, videoId);
        }
    }

    /** release */
    public void a() {
    }

    public interface OnThumbnailLoadedListener {
        void onThumbnailLoaded(YouTubeThumbnailView view, String videoId);

        void onThumbnailError(YouTubeThumbnailView view, ErrorReason errorReason);
    }

    public enum ErrorReason {
    }
}
