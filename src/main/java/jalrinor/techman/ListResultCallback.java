/*
 * Receives a loaded list of untyped elements, tagged with a type string.
 */
package jalrinor.techman;

import java.util.List;

public interface ListResultCallback {
	void onListLoaded(String type, List list);
}
