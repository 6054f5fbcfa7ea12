/*
 * Robolectric tests of the tabbed assignment and interview screens against a stub backend that
 * runs for each test. open builds a screen for a category, selects a tab and settles, so the
 * section's backend load has delivered before the asserts. Most asserts read expandable lists
 * through Screen.lines.
 */
package jalrinor.techman;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.widget.ExpandableListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StubBackend;

/** Jobs 5, 6 and 9 to 11: a category's lessons and interview questions from the backend. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    private StubBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screen.startBackend();
    }

    @After
    public void stopBackend() {
        // Runs after every test, pass or fail, so no test leaves its stub running.
        backend.stop();
    }

    @Test
    public void theorySectionShowsTheLessonsLineBySentence() throws Exception {
        Activity assignments = open(AssignmentActivity.class, "5", 0);
        // Each lesson becomes a numbered group, and its summary one child per sentence. Children
        // after the first keep the space that followed the period.
        assertEquals(asList("1 What is Android?", "Android is an operating system for mobile devices",
                " Its apps are written in Java or Kotlin", "2 Activities", "An activity is one screen of an app",
                " The manifest declares every activity"),
                Screen.lines(assignments.findViewById(R.id.lvExpTheory)));
    }

    @Test
    public void practicalSectionSplitsLessonsOnExclamationMarks() throws Exception {
        Activity assignments = open(AssignmentActivity.class, "5", 1);
        // Practical groups are numbered with "1." and split on exclamation marks, so periods stay
        // inside a line.
        assertEquals(asList("1. Hello World app", "Create a new project",
                "Run it on an emulator. It shows Hello World.", "2. A button", "Add a Button to the layout",
                "Show a Toast when it is clicked."),
                Screen.lines(assignments.findViewById(R.id.lvExpPractical)));
    }

    @Test
    public void failedRequestKeepsTheSampleList() throws Exception {
        // With the server down, the request fails and BackendTask delivers nothing, so the list
        // keeps the items it showed before loading.
        backend.stop();
        Activity assignments = open(AssignmentActivity.class, "5", 0);
        ExpandableListView list = assignments.findViewById(R.id.lvExpTheory);
        assertEquals(asList("What is Operator?", "How many types of Operator in Java?",
                "What is ternary Operator?"), Screen.texts(list));
    }

    @Test
    public void interviewSectionOpensTheInterviewOfItsCategory() throws Exception {
        Activity assignments = open(AssignmentActivity.class, "5", 3);
        // The interview tab's button opens the interview screen for the same category id.
        Screen.click(assignments.findViewById(R.id.sectionContainer), "Start interview");
        Intent started = Screen.started(assignments);
        assertEquals(InterviewMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra("catId"));
    }

    @Test
    public void technicalInterviewShowsTheAnswersLineBySentence() throws Exception {
        // The technical tab splits answers one sentence per line like theory, and uses the
        // lvExpTheory list id.
        Activity interview = open(InterviewMainActivity.class, "5", 0);
        assertEquals(asList("1 What is an Intent?", "An Intent is a message to start a component",
                " It may be explicit or implicit", "2 What is a Fragment?", "A Fragment is a part of a screen",
                " It has its own lifecycle"),
                Screen.lines(interview.findViewById(R.id.lvExpTheory)));
    }

    @Test
    public void hrInterviewNumbersTheQuestions() throws Exception {
        Activity interview = open(InterviewMainActivity.class, "5", 1);
        // HR questions are numbered with a space and shown in their own list view.
        assertEquals(asList("1 Tell us about yourself.", "I build Android apps", " I enjoy learning new APIs",
                "2 Why should we hire you?", "I finish what I start", " I work well in a team"),
                Screen.lines(interview.findViewById(R.id.lvExpTheory1)));
    }

    /** The screen as its caller opens it for the category, on the section the user picks. */
    static Activity open(Class<? extends Activity> screen, String catId, int section) throws Exception {
        Intent intent = new Intent().putExtra("catId", catId);
        // setup runs onCreate, so the tabs exist and tab 0 is already selected.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        ActionBar actionBar = activity.getActionBar();
        // Selecting another tab replaces the first tab's fragment. Selecting tab 0 again is a
        // reselect and leaves it as is.
        actionBar.selectTab(actionBar.getTabAt(section));
        Screen.settle();
        return activity;
    }
}
