/*
 * Base class for backend requests. doInBackground runs the subclass's load, and onPostExecute
 * passes a non-null result to deliver on the main thread. The static get helper builds a query URL
 * from baseUrl and reads the whole response body. Any exception in load becomes a logged null, so
 * deliver never sees a failed request.
 */
package jalrinor.techman;

import android.os.AsyncTask;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * A request to the app's backend, made off the main thread. The result is handed on in the main
 * thread; a request that fails is logged and hands on nothing.
 */
public abstract class BackendTask<Result> extends AsyncTask<String, Void, Result> {

	/**
	 * The backend's address, held as a public static string.
	 */
	public static String baseUrl = "http://localhost:8080/";

	/**
	 * Runs in the background with the arguments given to execute.
	 */
	protected abstract Result load(String... params) throws Exception;

	/**
	 * Runs in the main thread with the loaded result.
	 */
	protected abstract void deliver(Result result);

	/**
	 * GETs baseUrl + path with the query built from name, value pairs and returns the body.
	 */
	static String get(String path, String... query) throws IOException {
		StringBuilder url = new StringBuilder(baseUrl).append(path);
		// query holds name, value pairs, so its length must be even, and only the values are
		// URL-encoded. For example, get("playlist", "catId", "5") requests baseUrl +
		// "playlist?catId=5".
		for (int i = 0; i < query.length; i += 2) {
			url.append(i == 0 ? '?' : '&').append(query[i]).append('=')
					.append(URLEncoder.encode(query[i + 1], "UTF-8"));
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
		try (InputStream in = connection.getInputStream()) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// body as one token. An empty body throws here, and doInBackground logs it.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} finally {
			connection.disconnect();
		}
	}

	@Override
	protected Result doInBackground(String... params) {
		try {
			return load(params);
		} catch (Exception e) {
			// The subclass's simple name in the log tells which request failed.
			Log.e("BackendTask", getClass().getSimpleName() + " failed", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Result result) {
		// Null means load failed or returned null, so nothing is delivered.
		if (result != null) {
			deliver(result);
		}
	}
}
