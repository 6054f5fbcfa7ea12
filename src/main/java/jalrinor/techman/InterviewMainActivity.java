/*
 * Builds one category's interview screen with two tabbed sections, technical and HR, on the shared
 * sections host.
 */
package jalrinor.techman;

import android.os.Bundle;

/**
 * The interview questions of the category in the "catId" extra: technical and HR.
 */
public class InterviewMainActivity extends SectionsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Call order sets the tab index, so Technical is tab 0 and opens with the screen.
		addSection("Technical", TechnicalInterviewFragment.class);
		addSection("HR", HrInterviewFragment.class);
	}
}
