/*
 * Base class for tabbed category screens. onCreate sets the layout and tab mode, and subclasses
 * then call addSection once per tab. Selecting a tab replaces the container's fragment with a new
 * instance of that tab's class, with the category id as its argument. The class name stored as the
 * tab's tag is the only link between a tab and its fragment.
 */
package jalrinor.techman;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Shows a category's sections one at a time, each behind an action-bar tab; the first opens with
 * the screen. Each section's fragment gets the arguments {"catId": the "catId" extra}.
 */
public abstract class SectionsActivity extends FragmentActivity implements ActionBar.TabListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sections);
		getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
	}

	protected void addSection(String title, Class<? extends Fragment> fragment) {
		ActionBar actionBar = getActionBar();
		// The fragment's class name is kept as the tag, so onTabSelected can build it later by
		// name.
		actionBar.addTab(actionBar.newTab().setText(title).setTag(fragment.getName())
				.setTabListener(this));
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction transaction) {
		// A fresh fragment and fresh arguments are built on every selection, so coming back to a
		// tab reloads its section.
		Bundle arguments = new Bundle();
		arguments.putString("catId", getIntent().getStringExtra("catId"));
		// The sections are support fragments, so they go through the support fragment manager in a
		// transaction committed here.
		getSupportFragmentManager().beginTransaction().replace(R.id.sectionContainer,
				Fragment.instantiate(this, (String) tab.getTag(), arguments)).commit();
	}

	/**
	 * Nothing to undo, because the next selection replaces the fragment.
	 */
	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction transaction) {
	}

	/**
	 * Reselecting keeps the current fragment as it is.
	 */
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction transaction) {
	}
}
