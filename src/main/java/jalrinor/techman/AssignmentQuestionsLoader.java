/*
 * Fetches one category's lessons of one type from the backend "lessons" endpoint in the
 * background. It turns each JSON object into a Lesson, then hands the list and the requested type
 * to the listener on the main thread.
 */
package jalrinor.techman;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * execute(catId, type) loads the category's lessons of that type from the backend and reports
 * them as onLoaded(type, lessons). Types: 0 theory, 1 practical, 2 technical interview.
 */
public class AssignmentQuestionsLoader extends BackendTask<ArrayList<Lesson>> {

	private VideoLoadListener listener;
	/**
	 * Set during the background load and read in deliver, so the listener learns which type the
	 * list belongs to.
	 */
	private String type;

	public AssignmentQuestionsLoader(Context context, VideoLoadListener listener) {
		this.listener = listener;
	}

	@Override
	protected ArrayList<Lesson> load(String... params) throws Exception {
		type = params[1];
		// params[0] is the category id and params[1] the type. If either is missing, this throws;
		// the base class logs it and delivers nothing.
		JSONArray items = new JSONArray(get("lessons", "catId", params[0], "type", type));
		ArrayList<Lesson> lessons = new ArrayList<>();
		for (int i = 0; i < items.length(); i++) {
			JSONObject item = items.getJSONObject(i);
			Lesson lesson = new Lesson();
			lesson.setTitle(item.getString("title"));
			lesson.setSummary(item.getString("summary"));
			// url and order are optional and become an empty string and 0 when absent. A missing
			// title or summary throws and drops the whole list.
			lesson.setUrl(item.optString("url"));
			lesson.setOrder(item.optInt("order"));
			lessons.add(lesson);
		}
		return lessons;
	}

	@Override
	protected void deliver(ArrayList<Lesson> lessons) {
		listener.onLoaded(type, lessons);
	}
}
