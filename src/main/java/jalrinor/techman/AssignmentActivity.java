/*
 * Builds one category's assignment screen by adding four tabbed sections to the shared sections
 * host, in the order the tabs appear. Each section fragment reads the category id from its
 * arguments.
 */
package jalrinor.techman;

import android.os.Bundle;

/**
 * The assignments of the category in the "catId" extra: theory, practical, videos and interview.
 */
public class AssignmentActivity extends SectionsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// This must run before addSection. It sets the layout holding the section container and
		// switches the action bar to tabs.
		super.onCreate(savedInstanceState);
		addSection("Theory", TheoryAssignmentFragment.class);
		addSection("Practical", PracticalAssignmentFragment.class);
		addSection("Videos", TopicVideosFragment.class);
		addSection("Interview", InterviewFragment.class);
	}
}
