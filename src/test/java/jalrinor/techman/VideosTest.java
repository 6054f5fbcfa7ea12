/*
 * Robolectric tests of the topic-video section and the video list screen against a stub backend.
 * PlaylistIds.firstPlaylistId is static state shared across screens: the section sets it from the
 * category's playlist, and the video list reads it. Tests that open the list directly therefore
 * set it first. The player app's presence is faked by registering its package with the shadow
 * package manager.
 */
package jalrinor.techman;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import backend.StubBackend;

/** Jobs 7 and 8: a category's topic videos and its playlist. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    /**
     * The playlist id expected for category 2.
     */
    private static final String JAVA_PLAYLIST = "PL7DlQVZMqJVaTE31llwLhEID_c5s6fU9a";

    private StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screen.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static void installYouTube() {
        // Only the package name and version are set; the section displays that version.
        PackageInfo youTube = new PackageInfo();
        youTube.packageName = "com.google.android.youtube";
        youTube.versionName = "19.44.38";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youTube);
    }

    @Test
    public void topicVideosKeepTheCategorysPlaylistAndOpenIt() throws Exception {
        installYouTube();
        // Category 2 has its own playlist, so the section stores it as the first id and offers to
        // watch.
        Activity assignments = SectionsTest.open(AssignmentActivity.class, "2", 2);
        View section = assignments.findViewById(R.id.sectionContainer);
        assertEquals(asList("YouTube version installed on this device: 19.44.38", "Watch videos"),
                Screen.texts(section));
        assertEquals(JAVA_PLAYLIST, PlaylistIds.firstPlaylistId);
        Screen.click(section, "Watch videos");
        Intent started = Screen.started(assignments);
        assertEquals(VideoListDemoActivity.class.getName(), started.getComponent().getClassName());
        // The video list gets the same category id as the section.
        assertEquals("2", started.getStringExtra("catId"));
    }

    @Test
    public void topicVideosFallBackToTheSecondPlaylistAndNeedYouTube() throws Exception {
        // Without installYouTube, and for category 5, the first id ends up equal to
        // secondPlaylistId.
        Activity assignments = SectionsTest.open(AssignmentActivity.class, "5", 2);
        View section = assignments.findViewById(R.id.sectionContainer);
        assertEquals(PlaylistIds.secondPlaylistId, PlaylistIds.firstPlaylistId);
        assertEquals(asList("YouTube is not installed on this device.", "Watch videos"), Screen.texts(section));
        Screen.click(section, "Watch videos");
        // Without the app, clicking starts no screen.
        assertNull(shadowOf(assignments).getNextStartedActivity());
    }

    @Test
    public void videoListShowsThePlaylistAndCuesTheChosenVideo() throws Exception {
        installYouTube();
        // Set before opening, because VideoListTask reads the id during the load.
        PlaylistIds.firstPlaylistId = JAVA_PLAYLIST;
        VideoListDemoActivity videos = openVideos("2").get();
        ListView list = videos.findViewById(android.R.id.list);
        assertEquals(asList("Software Introduction", "Java Variables"), Screen.texts(list));
        // Clicking the second row puts its video id in the player container, a text view here, and
        // shows the video box.
        list.performItemClick(list.getChildAt(1), 1, 0);
        assertEquals("jv2Vars0001", ((TextView) videos.findViewById(R.id.video_fragment_container)).getText());
        assertEquals(View.VISIBLE, videos.findViewById(R.id.video_box).getVisibility());
    }

    @Test
    public void videoListFollowsOrientationAndFullscreen() throws Exception {
        installYouTube();
        ActivityController<VideoListDemoActivity> controller = openVideos("2");
        View list = controller.get().findViewById(R.id.list_fragment);
        View closeButton = controller.get().findViewById(R.id.close_button);
        assertEquals(View.VISIBLE, closeButton.getVisibility());

        // In landscape, the close button hides and the rows hide their text.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        Screen.settle();
        assertEquals(View.GONE, closeButton.getVisibility());
        ListView rows = controller.get().findViewById(android.R.id.list);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.text).getVisibility());

        // Calls onFullscreen directly, then checks that the list fragment's view is hidden.
        controller.get().onFullscreen(true);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void videoListSaysWhenThePlaylistIsEmptyOrYouTubeIsMissing() throws Exception {
        // A playlist id for which the list is expected to come back empty.
        PlaylistIds.firstPlaylistId = "PL7DlQVZMqJVcomingSoon";
        Intent intent = new Intent().putExtra("catId", "3");
        Robolectric.buildActivity(VideoListDemoActivity.class, intent).setup();
        // A dialog is already showing before the load settles.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Screen.settle();
        // Once the empty list arrives, a second dialog shows: the alert whose title is checked
        // below.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertEquals("We are working \nfor more videos!! :>",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    private static ActivityController<VideoListDemoActivity> openVideos(String catId) throws Exception {
        Intent intent = new Intent().putExtra("catId", catId);
        // Settles so the playlist load has delivered before the controller is returned.
        ActivityController<VideoListDemoActivity> controller =
                Robolectric.buildActivity(VideoListDemoActivity.class, intent).setup();
        Screen.settle();
        return controller;
    }
}
