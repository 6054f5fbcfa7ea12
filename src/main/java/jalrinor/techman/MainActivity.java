/*
 * Makes sure the quiz database exists, then inflates the launcher layout whose fragments load
 * categories from that database.
 */
package jalrinor.techman;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher screen: the quiz categories as a list and the assignment categories as a grid.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both fragments and their loaders open the database; it is created here, once, first.
		new QuizDatabaseHelper(this).getWritableDatabase().close();
		setContentView(R.layout.activity_main);
	}
}
