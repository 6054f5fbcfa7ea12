/*
 * Reads the child categories of one parent id from the local quiz database off the main thread. It
 * passes them to the callback under the fixed name "AllCategories".
 */
package jalrinor.techman;

import android.content.Context;
import android.os.AsyncTask;

import java.util.List;

/**
 * execute(parentId) reads the children of that category from the local database off the main
 * thread and reports them as onListLoaded("AllCategories", children); a leaf gives an empty list.
 */
public class CategoryLoader extends AsyncTask<String, Void, List<Category>> {

	private Context context;
	private ListResultCallback callback;

	public CategoryLoader(Context context, ListResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	protected List<Category> doInBackground(String... parentId) {
		// parentId[0] must be an integer string. A parse or database exception here is not caught,
		// unlike in the backend tasks.
		return new QuizDatabaseHelper(context).getCategoriesByParent(Integer.parseInt(parentId[0]));
	}

	@Override
	protected void onPostExecute(List<Category> categories) {
		// Runs on every completion; a leaf category gives an empty list.
		callback.onListLoaded("AllCategories", categories);
	}
}
