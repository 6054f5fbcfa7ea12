/*
 * A launcher rather than a check. Under Robolectric it starts the stub backend and opens the main
 * screen. It then settles the screen's loads, prints the texts of the two category views and stops
 * the backend.
 */
package jalrinor.techman;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/**
 * Starts the app under Robolectric, its host here, with the stub backend on its shipped data, and
 * prints the texts of the main screen's quiz list and assignment grid: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        StubBackend backend = Screen.startBackend();
        // Built after the stub starts, so baseUrl already points at it.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screen.settle();
        System.out.println("Quiz categories: " + Screen.texts(main.findViewById(R.id.recyclerView1)));
        System.out.println("Assignment categories: " + Screen.texts(main.findViewById(R.id.recyclerView2)));
        backend.stop();
    }
}
