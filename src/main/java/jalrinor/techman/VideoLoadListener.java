/*
 * Callback for lesson lists: it receives the type exactly as the loader was given it, together
 * with that type's lessons.
 */
package jalrinor.techman;

import java.util.ArrayList;

/**
 * Receives the lessons loaded for a type.
 */
public interface VideoLoadListener {
	void onLoaded(String type, ArrayList<Lesson> lessons);
}
