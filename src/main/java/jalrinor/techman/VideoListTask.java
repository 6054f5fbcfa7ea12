/*
 * Fetches the videos of the playlist id held in PlaylistIds.firstPlaylistId from the backend
 * "videos" endpoint. It builds a VideoItem of title and video id for each, and passes the list to
 * the callback on the main thread.
 */
package jalrinor.techman;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Loads the videos of PlaylistIds.firstPlaylistId, which the topic video screen set for the
 * category, from the backend and reports them as onVideosLoaded(videos), empty when it has none.
 */
public class VideoListTask extends BackendTask<ArrayList<VideoListDemoActivity.VideoItem>> {

	private VideoListCallback callback;

	public VideoListTask(Context context, VideoListCallback callback) {
		this.callback = callback;
	}

	@Override
	protected ArrayList<VideoListDemoActivity.VideoItem> load(String... params) throws Exception {
		// The playlist id comes from shared static state, not from params. It must therefore be
		// set before execute; whatever it holds when the background step runs is used.
		JSONArray items = new JSONArray(get("videos", "playlistId", PlaylistIds.firstPlaylistId));
		ArrayList<VideoListDemoActivity.VideoItem> videos = new ArrayList<>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			// title and videoId are both required; a missing one throws, and nothing is delivered.
			videos.add(new VideoListDemoActivity.VideoItem(item.getString("title"),
					item.getString("videoId")));
		}
		return videos;
	}

	@Override
	protected void deliver(ArrayList<VideoListDemoActivity.VideoItem> videos) {
		callback.onVideosLoaded(videos);
	}
}
