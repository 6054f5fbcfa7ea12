/*
 * Fetches a category's playlist id from the backend "playlist" endpoint and hands the string to
 * the callback on the main thread.
 */
package jalrinor.techman;

import android.content.Context;

import org.json.JSONObject;

/**
 * execute(catId) loads the category's playlist id from the backend, "" when it has none, and
 * reports it as onStringResult(id).
 */
public class PlayListIdTask extends BackendTask<String> {

	private StringCallback callback;

	public PlayListIdTask(Context context, StringCallback callback) {
		this.callback = callback;
	}

	@Override
	protected String load(String... params) throws Exception {
		// A body without "playlistId" throws, and nothing is delivered. An empty id is delivered
		// as is.
		return new JSONObject(get("playlist", "catId", params[0])).getString("playlistId");
	}

	@Override
	protected void deliver(String playlistId) {
		callback.onStringResult(playlistId);
	}
}
