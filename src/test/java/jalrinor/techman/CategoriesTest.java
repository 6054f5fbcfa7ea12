/*
 * Robolectric tests of the main screen's two category views on the local database. They drill down
 * through categories to the screens they start, and check the quiz's scoring and its empty case.
 * openApp gives each test a fresh MainActivity with its category loads settled. The quiz tests
 * build StartingScreenActivity directly with the extra the quiz list would send.
 */
package jalrinor.techman;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Jobs 1 to 4: the main screen, the quiz and assignment categories, and the quiz. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    private MainActivity main;
    private View quizList;
    private View assignmentGrid;

    @Before
    public void openApp() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the category loaders started by the fragments finish and post, so the list and grid
        // are filled before any assert.
        Screen.settle();
        quizList = main.findViewById(R.id.recyclerView1);
        assignmentGrid = main.findViewById(R.id.recyclerView2);
    }

    @Test
    public void mainScreenShowsTopCategoriesInListAndGrid() {
        // Both views show the same top categories, those with parent id 0.
        assertEquals(asList("Java", "Android"), Screen.texts(quizList));
        assertEquals(asList("Java", "Android"), Screen.texts(assignmentGrid));
        ImageView icon = quizList.findViewById(R.id.imageView);
        // Checks that the row icon was created from the launcher icon resource.
        assertEquals(R.mipmap.ic_launcher, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void quizLeafOpensItsStartScreen() throws Exception {
        Screen.click(quizList, "Java");
        // Clicking a parent replaces the list's rows with its children in place.
        assertEquals(asList("Core Java", "Advance Java"), Screen.texts(quizList));
        Screen.click(quizList, "Core Java");
        Intent started = Screen.started(main);
        assertEquals(StartingScreenActivity.class.getName(), started.getComponent().getClassName());
        // The extra carries the name, then the id, both as strings; StartingScreenActivity parses
        // the id.
        assertEquals(asList("Core Java", "2"), started.getStringArrayListExtra("courseDetail"));
        // Opening a quiz also finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void assignmentLeafOpensItsAssignments() throws Exception {
        Screen.click(assignmentGrid, "Android");
        // A grid click on a parent shows its children the same way the list does.
        assertEquals(asList("Android Introduction"), Screen.texts(assignmentGrid));
        Screen.click(assignmentGrid, "Android Introduction");
        Intent started = Screen.started(main);
        assertEquals(AssignmentActivity.class.getName(), started.getComponent().getClassName());
        // The assignment screen gets the id alone as "catId", not the name-and-id list the quiz
        // gets.
        assertEquals("5", started.getStringExtra("catId"));
    }

    @Test
    public void quizCountsTheRightOption() throws Exception {
        StartingScreenActivity quiz = openQuiz("Core Java", "2");
        View screen = quiz.findViewById(android.R.id.content);
        // Before starting, only the course name and the start button carry visible text, so the
        // option buttons must be hidden.
        assertEquals(asList("Core Java", "Start quiz"), Screen.texts(screen));
        Screen.click(screen, "Start quiz");
        assertEquals(asList("Core Java", "1. Which type of language is Java?", "Structured Language",
                "Object Oriented Language", "Scripting Language", "Object Based Language"),
                Screen.texts(screen));
        // This is the right option. With a single question, the score replaces the question at
        // once: 1 of 1.
        Screen.click(screen, "Object Oriented Language");
        assertEquals(asList("Core Java", "Your score: 1 of 1"), Screen.texts(screen));
    }

    @Test
    public void quizCountsWrongOptionsAndSaysWhenThereAreNoQuestions() throws Exception {
        View screen = openQuiz("Core Java", "2").findViewById(android.R.id.content);
        Screen.click(screen, "Start quiz");
        // A wrong option adds nothing, so the single question scores 0 of 1.
        Screen.click(screen, "Object Based Language");
        assertEquals("Your score: 0 of 1",
                ((TextView) screen.findViewById(R.id.textViewQuestion)).getText().toString());

        // Category 3 has no questions, so starting shows the message instead of a first question.
        screen = openQuiz("Advance Java", "3").findViewById(android.R.id.content);
        Screen.click(screen, "Start quiz");
        assertEquals(asList("Advance Java", "This course has no questions yet."), Screen.texts(screen));
    }

    @Test
    public void upgradeOnAnExistingInstallRecreatesTheCategories() {
        QuizDatabaseHelper helper = new QuizDatabaseHelper(main);
        // Calls onUpgrade directly on the open database, as an install moving from version 1 to 2
        // would. It then expects the two top categories back.
        helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
        assertEquals(2, helper.getCategoriesByParent(0).size());
    }

    /** The start screen as the quiz list opens it for a leaf. */
    private StartingScreenActivity openQuiz(String name, String id) {
        Intent intent = new Intent(main, StartingScreenActivity.class);
        intent.putStringArrayListExtra("courseDetail", new ArrayList<>(asList(name, id)));
        return Robolectric.buildActivity(StartingScreenActivity.class, intent).setup().get();
    }
}
