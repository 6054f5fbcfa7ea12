/*
 * Receives loaded video items; VideoListDemoActivity implements it.
 */
package jalrinor.techman;

import java.util.ArrayList;

public interface VideoListCallback {
		
	    void onVideosLoaded(ArrayList<VideoListDemoActivity.VideoItem> videoList);
	}
