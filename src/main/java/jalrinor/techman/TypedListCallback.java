/*
 * Receives loaded KeyValueBean items, with a string naming the list type.
 */
package jalrinor.techman;

import java.util.ArrayList;

public interface TypedListCallback {
	void onItemsLoaded(String listType, ArrayList<KeyValueBean> itemList);
}
