package jalrinor.techman;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class TheoryListAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<String> headers;
    /**
     * Holds the caller's list and map references rather than copies, so later edits by the caller
     * change what this adapter returns.
     */
    private HashMap<String, List<String>> details;

    public TheoryListAdapter(Context context, List<String> headers, HashMap<String, List<String>> details) {
        this.context = context;
        this.headers = headers;
        this.details = details;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return details.get(headers.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Positions serve as ids, which is consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastchild, View convertView, ViewGroup parent) {
        final String aboutText = (String) getChild(groupPosition, childPosition);
        // A recycled row is reused as is; only a new one is inflated.
        if (convertView == null) {
            LayoutInflater layoutInflator = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflator.inflate(R.layout.theory_assignment_list_item, null);
        }
        TextView textView = convertView
                .findViewById(R.id.lblListItem);
        // Set on every bind, so a recycled row always shows the same text color.
        textView.setTextColor(Color.DKGRAY);

        // Highlight a "/* ... */" comment in the line
        Spannable spannable = new SpannableString(aboutText);
        if(spannable.toString().contains("/*")){
            int start = aboutText.indexOf("/*");
            int end = aboutText.indexOf("*/", start + 2);
            spannable.setSpan(new ForegroundColorSpan(Color.BLUE),
                    start, end < 0 ? aboutText.length() : end + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws NullPointerException if the header at this position has no entry in details.
        return details.get(headers.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return headers.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return headers.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.theory_assignment_list_group, null);
        }
        TextView lblListHeader = convertView
                .findViewById(R.id.lblListHeader);
        // Applied on each bind, so recycled header rows stay bold.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which shift when headers change, so they are reported as
        // unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
