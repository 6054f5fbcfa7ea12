/*
 * Fetches one category's questions of one type from the backend "questions" endpoint. It pairs
 * each object's key and value into a KeyValueBean and passes the list with its type to the
 * callback on the main thread.
 */
package jalrinor.techman;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * execute(catId, type) loads the category's questions of that type from the backend and reports
 * them as onItemsLoaded(type, items), each question the key and its answer the value.
 */
public class HrQuestionsLoader extends BackendTask<ArrayList<KeyValueBean>> {

	private TypedListCallback callback;
	/**
	 * Set in load and read in deliver, so the callback learns which type the list answers.
	 */
	private String type;

	public HrQuestionsLoader(Context context, TypedListCallback callback) {
		this.callback = callback;
	}

	@Override
	protected ArrayList<KeyValueBean> load(String... params) throws Exception {
		type = params[1];
		JSONArray items = new JSONArray(get("questions", "catId", params[0], "type", type));
		ArrayList<KeyValueBean> questions = new ArrayList<>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			// Both key and value are required; a missing one throws, and the whole request
			// delivers nothing.
			questions.add(new KeyValueBean(item.getString("key"), item.getString("value")));
		}
		return questions;
	}

	@Override
	protected void deliver(ArrayList<KeyValueBean> questions) {
		callback.onItemsLoaded(type, questions);
	}
}
