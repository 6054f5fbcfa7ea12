/*
 * Test helpers that drive Robolectric screens. startBackend points BackendTask at a stub server.
 * settle drains the main looper and the AsyncTask serial executor, so background loads finish and
 * post their results. texts, click, lines and started read or act on what a screen shows. click
 * settles after every click, so callers see the screen after any load it triggered.
 */
package jalrinor.techman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.StubBackend;

/** Runs the app's screens for the tests and the start class, and reads what they show. */
final class Screen {

    private Screen() {
    }

    /** Starts the stub backend on its shipped data and points the app at it. */
    static StubBackend startBackend() throws Exception {
        StubBackend backend = new StubBackend("stubs/backend/data.json");
        // baseUrl is static, so every backend task in the process goes to the stub until it is
        // changed again.
        BackendTask.baseUrl = backend.url();
        return backend;
    }

    /** Runs what is posted, lets the background tasks that it starts finish, then runs what they posted and draws. */
    static void settle() throws InterruptedException {
        // Runs the posted work first, so any task it executes is queued ahead of the latch below.
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch done = new CountDownLatch(1);
        // The app's tasks run one after another on this executor, so this runs after them.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // Twenty seconds bounds a hung request: a timeout fails the test instead of blocking it.
        if (!done.await(20, TimeUnit.SECONDS)) {
            throw new AssertionError("background tasks did not finish");
        }
        // Then runs what the tasks' onPostExecute posted, plus anything delayed up to 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The texts of the shown text views under view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden subtrees add nothing, so hidden buttons drop out of the asserts.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Empty text views are skipped. The walk is depth-first, with a parent's text before its
        // children's.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Clicks the shown view that carries this text, or the row holding it. */
    static void click(View root, String text) throws InterruptedException {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("\"" + text + "\" is not on the screen: " + texts(root));
        }
        // Climbs to the nearest ancestor with a click listener, so clicking a row's label reaches
        // the row itself.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly; the first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Each group of the list followed by its lines. */
    static List<String> lines(ExpandableListView list) {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> lines = new ArrayList<>();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            // Reads the adapter rather than the views, so the children of collapsed groups are
            // listed too.
            lines.add((String) adapter.getGroup(group));
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                lines.add((String) adapter.getChild(group, child));
            }
        }
        return lines;
    }

    /** The screen that the activity asked for last. */
    static Intent started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null means the activity started no screen, which fails the test.
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        return intent;
    }
}
