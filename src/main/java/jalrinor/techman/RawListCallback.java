/*
 * Receives a raw ArrayList of loaded items, together with its list type.
 */
package jalrinor.techman;

import java.util.ArrayList;

public interface RawListCallback {
	void onRawItemsLoaded(String listType, ArrayList rawItemList);
}
