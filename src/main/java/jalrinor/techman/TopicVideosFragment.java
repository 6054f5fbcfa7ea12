/*
 * Shows an ad, the installed YouTube version, and a button that opens VideoListDemoActivity for
 * the category named in the arguments. When arguments are present, onCreateView starts a
 * PlayListIdTask with the catId. Its result arrives in onStringResult, which stores a playlist id
 * in the static PlaylistIds.firstPlaylistId and uses PlaylistIds.secondPlaylistId when the result
 * is empty. The button starts the activity only if the YouTube app is installed; otherwise a click
 * does nothing.
 */
package jalrinor.techman;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class TopicVideosFragment extends android.support.v4.app.Fragment implements
        StringCallback, VideoListCallback {

        static String cachedTitle = "";
        AdView adView;
        /**
         * Null when no arguments are given, or "CatId Not Found" when the bundle lacks the key;
         * either value is what the button then passes on.
         */
        String catId;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
            com.google.android.gms.ads.MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
            Bundle data = getArguments();
            if (data != null)
            {
                catId = data.getString("catId", "CatId Not Found");
                // Started here rather than in onActivityCreated, so the playlist lookup begins as
                // soon as the view is being created.
                PlayListIdTask playListIdTask = new PlayListIdTask(getActivity(), this);
                playListIdTask.execute(catId);
            }
            return inflater.inflate(R.layout.activity_fragment_videos_topic_wise,
                    container, false);
        }

        @Override
        public void onVideosLoaded(ArrayList<VideoListDemoActivity.VideoItem> videos) {

        }

        @Override
        public void onStringResult(String playListId) {
            Log.e("TopicWiseVideo", playListId);
            // An empty result falls back to the second playlist. For example, "" makes
            // firstPlaylistId equal secondPlaylistId, while any other value is stored as returned.
            if(playListId.equals("")){
                playListId = PlaylistIds.secondPlaylistId;
            }
            // The value goes into a static field, so it outlives this fragment and is what other
            // code reading PlaylistIds sees.
            PlaylistIds.firstPlaylistId = playListId;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            adView = getActivity().findViewById(R.id.adViewFragmentVideoTopicWise);
            // One device id is registered as a test device for this request.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .build();
            adView.loadAd(adRequest);

                    TextView statusTextView = getActivity().findViewById(R.id.youtube_app_status);
                    String versionName = com.google.android.youtube.player.YouTubeIntents.getInstalledYouTubeVersionName(getContext());
                    // A null version is taken to mean YouTube is missing; otherwise the status
                    // text shows the installed version.
                    if (versionName != null) {
                        String versionField = String.format("YouTube version installed on this device: %s",versionName);
                        statusTextView.setText(versionField);
                    } else {
                        statusTextView.setText("YouTube is not installed on this device.");
                    }
                    // The button is looked up through the activity, so the fragment layout must
                    // already be attached.
                    Button button = getActivity().findViewById(R.id.buttonTopicVideo);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Check availability of YouTube app
                            if (com.google.android.youtube.player.YouTubeIntents.isYouTubeInstalled(getContext())){
                                // Reached only when the app is installed. The version check above
                                // changes just the status text and does not gate this.
                                Intent intent = new Intent(getActivity(), VideoListDemoActivity.class);
                                intent.putExtra("catId", catId);
                                startActivity(intent);
                            }
                        }
                    });
        }
    }
