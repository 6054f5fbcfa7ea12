/*
 * Runs a quiz for one course. onCreate reads the course name and id and shows the name, and
 * onStartClick loads the course's questions from the local database. Each option click scores the
 * answer and advances, until only the score is shown. current and score walk the list shared by
 * these handlers, so onStartClick must run before any option click.
 */
package jalrinor.techman;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The quiz's start screen for the course in the "courseDetail" extra (name, then id). Starting
 * asks the course's questions one at a time and ends with the score.
 */
public class StartingScreenActivity extends Activity {

	private int categoryId;
	private List<Question> questions;
	/**
	 * Index of the question on screen; after the last answer it equals questions.size().
	 */
	private int current;
	private int score;
	private TextView questionView;
	private List<Button> optionButtons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_starting_screen);
		// Expects the name first and a numeric id second. A missing extra or a non-numeric id
		// throws in onCreate.
		ArrayList<String> courseDetail = getIntent().getStringArrayListExtra("courseDetail");
		((TextView) findViewById(R.id.textViewCourse)).setText(courseDetail.get(0));
		categoryId = Integer.parseInt(courseDetail.get(1));
		questionView = findViewById(R.id.textViewQuestion);
		optionButtons = Arrays.asList((Button) findViewById(R.id.buttonOption1),
				(Button) findViewById(R.id.buttonOption2), (Button) findViewById(R.id.buttonOption3),
				(Button) findViewById(R.id.buttonOption4));
	}

	public void onStartClick(View view) {
		// Hides the clicked button so it is not pressed again during the quiz.
		view.setVisibility(View.GONE);
		// The questions are read synchronously on the main thread.
		questions = new QuizDatabaseHelper(this).getQuestionsByCategory(categoryId);
		// An empty list shows a message and leaves the option buttons hidden, so no option click
		// can happen.
		if (questions.isEmpty()) {
			questionView.setText("This course has no questions yet.");
		} else {
			showQuestion();
		}
	}

	private void showQuestion() {
		Question question = questions.get(current);
		questionView.setText((current + 1) + ". " + question.getQuestionText());
		String[] options = { question.getOption1(), question.getOption2(), question.getOption3(),
				question.getOption4() };
		// Buttons and options line up by index, so button i shows option i + 1.
		for (int i = 0; i < options.length; i++) {
			optionButtons.get(i).setText(options[i]);
			optionButtons.get(i).setVisibility(View.VISIBLE);
		}
	}

	public void onOptionClick(View view) {
		// answerNr counts the options from 1.
		if (optionButtons.indexOf(view) + 1 == questions.get(current).getAnswerNr()) {
			score++;
		}
		// The pre-increment moves on before the check. With one question, current becomes 1, which
		// is not below size 1, so the score is shown.
		if (++current < questions.size()) {
			showQuestion();
			return;
		}
		// With the options hidden, only the course name and the score line stay visible.
		for (Button button : optionButtons) {
			button.setVisibility(View.GONE);
		}
		questionView.setText("Your score: " + score + " of " + questions.size());
	}
}
