/*
 * Shows a list of YouTube video thumbnails and plays the chosen one in a YouTube player fragment.
 * onCreate starts a VideoListTask with the catId extra. Its results come back through
 * onVideosLoaded, which swaps in a new list adapter and replaces the static video list of
 * VideoListFragment. Tapping a row makes VideoListFragment cue the video in VideoFragment and
 * slide videoBox into view; onClickClose slides the box out and hides it again. Rotation and
 * player fullscreen changes both end in updateLayout, which sizes the list and the box from the
 * orientation and the fullscreen flag.
 */
package jalrinor.techman;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;
import com.google.android.youtube.player.YouTubeThumbnailLoader;
import com.google.android.youtube.player.YouTubeThumbnailView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An activity that displays a list of YouTube videos. When a video is selected
 * it is cued in a YouTube player fragment. In landscape orientation the list
 * and the player are shown side by side; in portrait orientation the player
 * box is shown at the bottom of the list.
 */
public class VideoListDemoActivity extends Activity implements
		YouTubePlayer.OnFullscreenListener, VideoListCallback {

	private View videoBox;
	private View closeButton;
	private VideoListFragment listFragment;
	private VideoFragment videoFragment;

	private boolean fullscreen;

	private VideoItemAdapter adapter;

	/**
	 * Rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5, plus 0.5 gives 5.0, which is
	 * cast to 5.
	 */
	private int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		return (int) ((dp * displayMetrics.density) + 0.5f);
	}

	/**
	 * A user-recoverable error shows the service's dialog under REQ_START_STANDALONE_PLAYER, and
	 * its result makes onActivityResult recreate the activity to try again. Other failures only
	 * show a toast, and success does nothing.
	 */
	private void initYouTube(){
		YouTubeInitializationResult errorReason = YouTubeApiServiceUtil
				.isYouTubeApiServiceAvailable(this);
		if (errorReason.isUserRecoverableError()) {
			errorReason
					.getErrorDialog(this, REQ_START_STANDALONE_PLAYER)
					.show();
		} else if (errorReason != YouTubeInitializationResult.SUCCESS) {
			// Report that Android API is invalid
			Toast.makeText(
					this,
					String.format(
							"There was an error initializing the YouTubePlayer: %s",
							errorReason.toString()), Toast.LENGTH_LONG).show();
		}
	}

	private static void setSize(View view, int width, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = width;
		params.height = height;
		view.setLayoutParams(params);
	}

	/**
	 * The cast needs the view's parent to be a FrameLayout; other layout params throw
	 * ClassCastException.
	 */
	private static void setSizeAndGravity(View view, int width, int height,
			int gravity) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view
				.getLayoutParams();
		params.width = width;
		params.height = height;
		params.gravity = gravity;
		view.setLayoutParams(params);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void runAfterAnimation(final ViewPropertyAnimator animator,
			final Runnable r) {
		// withEndAction needs API 16. Older versions use a listener instead, which replaces any
		// listener already set on the animator. The view keeps one animator, so the listener is
		// removed when it runs, or it would also end the next animation of the box.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			animator.withEndAction(r);
		} else {
			animator.setListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationEnd(Animator animation) {
					animator.setListener(null);
					r.run();
				}
			});
		}
	}

	/**
	 * Needs listFragment, videoFragment, videoBox and closeButton to be assigned already, which
	 * onCreate does before its first call. Fullscreen hides the list and lets the box fill the
	 * screen. Portrait docks the box at the bottom over a full-size list, and landscape puts the
	 * two side by side.
	 */
	private void updateLayout() {
		boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
		listFragment.getView().setVisibility(fullscreen ? View.GONE: View.VISIBLE);
		listFragment.setTextVisible(portrait);
		closeButton.setVisibility(portrait ? View.VISIBLE : View.GONE);
		if (fullscreen) {
			// Clears any slide offset left by onListItemClick or onClickClose, so the fullscreen
			// player sits fully on screen.
			videoBox.setTranslationY(0);
			setSize(videoFragment.getView(), MATCH_PARENT, MATCH_PARENT);
			setSizeAndGravity(videoBox, MATCH_PARENT, MATCH_PARENT,
					Gravity.TOP | Gravity.LEFT);
		} else if (portrait) {
			setSize(listFragment.getView(), MATCH_PARENT, MATCH_PARENT);
			setSize(videoFragment.getView(), MATCH_PARENT, WRAP_CONTENT);
			setSizeAndGravity(videoBox, MATCH_PARENT, WRAP_CONTENT,
					Gravity.BOTTOM);
		} else {
			videoBox.setTranslationY(0); // Useful if rotating from portrait to
											// landscape
			int screenWidthDp = dpToPx(getResources().getConfiguration().screenWidthDp);
			int listWidth = screenWidthDp / 4;
			setSize(listFragment.getView(), listWidth, MATCH_PARENT);

			int videoWidth = screenWidthDp - listWidth
					- dpToPx(5);
			setSize(videoFragment.getView(), videoWidth, WRAP_CONTENT);
			setSizeAndGravity(videoBox, videoWidth, WRAP_CONTENT,
					Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		}
	}

	@Override
	public void onVideosLoaded(ArrayList<VideoItem> videos) {

		   // A non-empty result first replaces the static list, so onListItemClick reads ids from
		   // the same list the new adapter shows. It also releases the thumbnail loaders of the
		   // adapter being dropped. The new adapter starts with row text visible.
		   if(videos.size() != 0)
		   {
			    VideoListFragment.setVideos(videos);
			    listFragment.adapter.releaseThumbnails();
                adapter = new VideoItemAdapter(this, videos);
                listFragment.adapter = adapter;
                listFragment.setListAdapter(adapter);
		   }
		   else
		   {
			        // An empty result keeps the current list and shows a dialog whose OK button
			        // only dismisses it.
			        AlertDialog.Builder builder = new AlertDialog.Builder(this);

	    			builder.setTitle("We are working \nfor more videos!! :>");
	    			builder.setPositiveButton("OK",
	    					new DialogInterface.OnClickListener() {
	    						@Override
	    						public void onClick(DialogInterface dialog,
	    								int which) {
	    						}
	    					});
	    			AlertDialog dialog = builder.create();
	    			dialog.show();
		   }

	}

	@Override
	public void onFullscreen(boolean fullscreen) {
		// Called by the player, which VideoFragment set up with the custom-layout fullscreen flag,
		// so the activity lays itself out.
		this.fullscreen = fullscreen;
		updateLayout();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	        Intent data) {
	  
	    // Only the recovery dialog from initYouTube uses this request code; other results are
	    // ignored.
	    if (requestCode == REQ_START_STANDALONE_PLAYER) {
	        // Retry initialization if user performed a recovery action
	        this.recreate();
	    }
	}

	/** Adapter for the video list. Manages a set of video thumbnail views. */
	private static final class VideoItemAdapter extends BaseAdapter {

		/**
		 * One instance serves every row. It first receives thumbnail view initialization events
		 * and, once registered on each loader, loaded-thumbnail events.
		 */
		private final ThumbnailListener thumbnailListener;

		private final List<VideoItem> videos;
		/**
		 * Holds every row view ever inflated, so that setTextVisible can also update rows that are
		 * not rebound.
		 */
		private final List<View> itemViews;

		/**
		 * Filled when a thumbnail view finishes initializing. A view with no entry is still
		 * initializing and reads its video id from its tag.
		 */
		private final Map<YouTubeThumbnailView, YouTubeThumbnailLoader> thumbnailViewToLoaderMap;
		private final LayoutInflater inflater;
		/**
		 * Applied to rows in getView, so rows bound later follow the last setTextVisible call.
		 */
		private boolean showText;

		public VideoItemAdapter(Context context, List<VideoItem> videos) {
			this.videos = videos;
			itemViews = new ArrayList<View>();

			thumbnailViewToLoaderMap = new HashMap<YouTubeThumbnailView, YouTubeThumbnailLoader>();
			inflater = LayoutInflater.from(context);
			thumbnailListener = new ThumbnailListener();

			showText = true;
		}

		public VideoItem getVideo(int position) {
			return videos.get(position);
		}

		/**
		 * Releases all thumbnail loaders.
		 */
		public void releaseThumbnails() {
			for (YouTubeThumbnailLoader loader : thumbnailViewToLoaderMap.values()) {
				loader.release();
			}
		}

		public void setTextVisible(boolean visible) {
			showText = visible;
			for (View view : itemViews) {
				view.findViewById(R.id.text).setVisibility(
						visible ? View.VISIBLE : View.GONE);
			}
		}

		@Override
		public int getCount() {
			return videos.size();
		}

		@Override
		public Object getItem(int position) {
			return getVideo(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			VideoItem video = videos.get(position);

			View view;
			if (convertView == null) {
				view = inflater.inflate(R.layout.video_list_item, parent, false);
				YouTubeThumbnailView thumbnailView = view
						.findViewById(R.id.thumbnail);
				// The tag is set before initialize, so onInitializationSuccess can read which
				// video this row wants.
				thumbnailView.setTag(video.videoId);
				thumbnailView.initialize("YOUR_YOUTUBE_API_KEY", thumbnailListener);
				itemViews.add(view);
			} else {
				view = convertView;
				YouTubeThumbnailView thumbnailView = view
						.findViewById(R.id.thumbnail);
				YouTubeThumbnailLoader loader = thumbnailViewToLoaderMap
						.get(thumbnailView);
				if (loader == null) {
					// The view is already created, and is currently being
					// initialized. We store the current videoId in the tag.
					thumbnailView.setTag(video.videoId);
				} else {
					// The view is already created and already
					// initialized. Simply set the right videoId on the
					// loader.
					thumbnailView
							.setImageResource(R.drawable.loading_thumbnail);
					loader.setVideo(video.videoId);
				}
			}
			TextView textView = view.findViewById(R.id.text);
			textView.setText(video.title);
			textView.setVisibility(showText ? View.VISIBLE : View.GONE);
			return view;
		}

		private final class ThumbnailListener implements
				YouTubeThumbnailView.OnInitializedListener,
				YouTubeThumbnailLoader.OnThumbnailLoadedListener {

			@Override
			public void onInitializationFailure(YouTubeThumbnailView view,
					YouTubeInitializationResult errorReason) {
				view.setImageResource(R.drawable.no_thumbnail);
			}

			@Override
			public void onThumbnailError(YouTubeThumbnailView view,
					YouTubeThumbnailLoader.ErrorReason errorReason) {
				view.setImageResource(R.drawable.no_thumbnail);
			}

			@Override
			public void onInitializationSuccess(YouTubeThumbnailView view,
					YouTubeThumbnailLoader loader) {
				// Registering here routes this loader's later thumbnail events to this listener.
				// Storing the loader lets getView switch recycled rows to another video directly.
				loader.setOnThumbnailLoadedListener(this);
				thumbnailViewToLoaderMap.put(view, loader);
				view.setImageResource(R.drawable.loading_thumbnail);
				// getView may have updated the tag while initialization ran, so the row gets the
				// video it currently shows.
				String videoId = (String) view.getTag();
				loader.setVideo(videoId);
			}

			@Override
			public void onThumbnailLoaded(YouTubeThumbnailView view,
					String videoId) {
			    
			}
		}

	}

	/**
	 * The list fragment that displays the video thumbnails.
	 */
	public static final class VideoListFragment extends ListFragment {

		private View videoBox;
		private VideoItemAdapter adapter;
		/**
		 * Shared by all fragment instances and by onVideosLoaded through setVideos. The static
		 * block seeds one video, so the list is not empty before a load finishes.
		 */
		private static List<VideoItem> videos = new ArrayList<VideoItem>();
		
		
		static{
			videos.add(new VideoItem("Software Introduction", "18fqQ76wR0Q"));
		}
		
		static void setVideos(ArrayList<VideoItem> videoList)
		{
			// Replaces the reference without copying, so later changes to videoList show here too.
			videos = videoList;
		}
		
		/**
		 * Acts on the current adapter: the one created in onCreate, or the one onVideosLoaded put in
		 * its place.
		 */
		public void setTextVisible(boolean visible) {
			adapter.setTextVisible(visible);
		}

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// video_box belongs to the activity's layout, so it is looked up only once the
			// activity has created its views.
			videoBox = getActivity().findViewById(R.id.video_box);
			getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
			// The adapter made in onCreate is attached here, once the list view exists.
			setListAdapter(adapter);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Built from whatever the static list holds at this point: the seeded item, unless
			// setVideos has already run.
			adapter = new VideoItemAdapter(getActivity(), videos);
			
		}

		@Override
		public void onDestroyView() {
			super.onDestroyView();
			// Frees the thumbnail loaders of the current adapter when the rows go away.
			adapter.releaseThumbnails();
		}

		@Override
		public void onListItemClick(ListView l, View v, int position, long id) {
			String videoId = videos.get(position).videoId;
			VideoFragment videoFragment = (VideoFragment) getFragmentManager()
					.findFragmentById(R.id.video_fragment_container);
			videoFragment.setVideoId(videoId);

			// The box is INVISIBLE until the first pick and again after onClickClose. In portrait
			// it is first moved down by its own height, say 400 px, so the animation below slides
			// it from 400 back to 0 over 300 ms. In landscape no offset is added and the box
			// simply appears.
			if (videoBox.getVisibility() != View.VISIBLE) {
				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
					videoBox.setTranslationY(videoBox.getHeight());
				}
				videoBox.setVisibility(View.VISIBLE);
			}
			if (videoBox.getTranslationY() > 0) {
				videoBox.animate().translationY(0).setDuration(300);
			}
		}

	}

	/**
	 * The YouTube player view fragment.
	 */
	public static final class VideoFragment extends
			YouTubePlayerFragment implements
			YouTubePlayer.OnInitializedListener {

		/**
		 * Null until initialization succeeds, and null again after a failure; every use checks for
		 * null.
		 */
		private YouTubePlayer player;
		private String videoId;

		/**
		 * Only pauses; the player itself is released in onDestroy.
		 */
		public void releasePlayer() {
			if (player != null) {
				player.pause();
			}
		}

		@Override
		public void onInitializationFailure(
				YouTubePlayer.Provider provider,
				YouTubeInitializationResult result) {
			player = null;
		}

		@Override
		public void onInitializationSuccess(
				YouTubePlayer.Provider provider,
				YouTubePlayer player, boolean wasRestored) {
			this.player = player;
			player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
			player.setOnFullscreenListener((VideoListDemoActivity) getActivity());
			// A restored player keeps its own state. Otherwise, a video id that was set before
			// initialization finished is cued now.
			if (!wasRestored && videoId != null) {
				player.cueVideo(videoId);
			} 
		}

		public void setVideoId(String videoId) {
			// Null and repeated ids are ignored, so tapping the current video again does not cue
			// it again. While there is no player yet, the id is kept for onInitializationSuccess.
			if (videoId != null && !videoId.equals(this.videoId)) {
				this.videoId = videoId;
				if (player != null) {
					player.cueVideo(videoId);
				}
			}
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Starts asynchronous initialization, with this fragment as the listener for the
			// outcome.
			initialize("YOUR_YOUTUBE_API_KEY", this);
		}

		@Override
		public void onDestroy() {
			if (player != null) {
				player.release();
			}
			super.onDestroy();
		}
	}

	/** A static helper class to store video data */
	public static final class VideoItem {

		/**
		 * title and videoId are private, but the enclosing activity's nested classes read them
		 * directly, which Java allows.
		 */
		private final String title;
		private final String videoId;

		public VideoItem(String title, String videoId) {
			this.title = title;
			this.videoId = videoId;
		}

	}
	
    /**
     * Request code for the error dialog in initYouTube, checked in onActivityResult.
     */
    private static final int REQ_START_STANDALONE_PLAYER = 1;
    
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reapplies the sizes when the orientation or screen width changes.
		updateLayout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.video_list_demo);

		Bundle bData = getIntent().getExtras();
		
		  if (bData != null)
          {
			  
			    // A missing catId yields the default string, which is still sent to the task.
			    // Without any extras, no task starts and the list keeps the seeded video.
			    String catId = bData.getString("catId","CatId Not Found");
			 
			    // Get video Ids
			    new VideoListTask(this,this).execute(catId);
			    
          }

		listFragment = (VideoListFragment) getFragmentManager()
				.findFragmentById(R.id.list_fragment);
		videoFragment = (VideoFragment) getFragmentManager().findFragmentById(
				R.id.video_fragment_container);
		videoBox = findViewById(R.id.video_box);
		closeButton = findViewById(R.id.close_button);
		// Starting INVISIBLE makes the first row tap take the slide-in path in onListItemClick.
		videoBox.setVisibility(View.INVISIBLE);
		updateLayout();

		// Check that the YouTube API service is available
		initYouTube();
	}
	

	public void onClickClose(View view) {
		// Clearing the choice removes the highlight of the played row, and requestLayout makes the
		// list lay out its rows again.
		listFragment.getListView().clearChoices();
		listFragment.getListView().requestLayout();
		videoFragment.releasePlayer();
		// Slides the box down by its own height over 300 ms and then hides it, so the next tap
		// finds it not VISIBLE and slides it back in.
		ViewPropertyAnimator animator = videoBox.animate()
				.translationYBy(videoBox.getHeight()).setDuration(300);
		runAfterAnimation(animator, new Runnable() {
			@Override
			public void run() {
				videoBox.setVisibility(View.INVISIBLE);
			}
		});
	}
}
