/*
 * Backs an ExpandableListView with string groups and string children. Each title in groupTitles is
 * also the key under which childrenByGroup holds that group's child strings, so every child lookup
 * goes from position to title to list. Group and child rows reuse convertView when one is given
 * and otherwise inflate their layout, then set the text of one TextView.
 */
package jalrinor.techman;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class PracticalAssignmentAdapter extends BaseExpandableListAdapter {
	private Context context;
	private List<String> groupTitles;
	/**
	 * Must hold a list for every title in groupTitles; a missing key makes getChild and
	 * getChildrenCount throw a NullPointerException.
	 */
	private HashMap<String, List<String>> childrenByGroup;

	public PracticalAssignmentAdapter(Context context, List<String> listDataHeader,
			HashMap<String, List<String>> listChildData) {
		this.context = context;
		this.groupTitles = listDataHeader;
		this.childrenByGroup = listChildData;
	}

	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this.childrenByGroup.get(this.groupTitles.get(groupPosition))
				.get(childPosititon);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are plain positions and hasStableIds returns false, so the list does not rely on ids
		// surviving data changes.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		final String childText = (String) getChild(groupPosition, childPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with a null parent, so layout attributes on the layout's root element are
			// ignored.
			convertView = infalInflater.inflate(
					R.layout.practical_assignment_list_item, null);
		}

		TextView txtListChild = convertView
				.findViewById(R.id.lblListItem);

		txtListChild.setText(childText);
		return convertView;

	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return this.childrenByGroup.get(this.groupTitles.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return this.groupTitles.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.groupTitles.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(
					R.layout.practical_assignment_list_group, null);
		}

		TextView lblListHeader = convertView
				.findViewById(R.id.lblListHeader);
		// Bold is set on every bind, so recycled header views always keep the same style.
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int arg0, int arg1) {
		// Returning true lets child rows receive click events.
		return true;
	}

}
