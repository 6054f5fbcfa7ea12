/*
 * Shows practical assignments as an expandable list: each lesson title becomes a numbered header,
 * and its summary is cut into lines under it. onActivityCreated shows three sample questions right
 * away. If arguments carry a catId, it also starts an AssignmentQuestionsLoader with that id and
 * "1". The loader's onLoaded callback rebuilds headers and details from the lessons and sets a new
 * PracticalAssignmentAdapter. Both paths replace the shared headers and details fields rather than
 * adding to them.
 */
package jalrinor.techman;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PracticalAssignmentFragment extends android.support.v4.app.Fragment implements
        VideoLoadListener {
    ExpandableListAdapter adapter;
    ExpandableListView listView;
    List<String> headers;
    /**
     * Keyed by the exact header text, including its number prefix, so an adapter must look lines
     * up with the same string.
     */
    HashMap<String, List<String>> details;
    AdView adView;

    /**
     * Headers read "1. Title", "2. Title" and so on. Summaries are split on "!" rather than on
     * periods, so "Write a loop. Then!Print it" yields "Write a loop. Then" and "Print it".
     * Periods inside a line survive, and a trailing "!" adds no empty line because split drops
     * trailing empty strings.
     */
    private void loadQuestions(ArrayList<Lesson> lessons){
        headers = new ArrayList<>();
        details= new HashMap<>();
        int i = 0, j = 0;
        for(Lesson lesson : lessons){
            headers.add(++i + ". " + lesson.getTitle());
            List<String> data = new ArrayList<>();
            for(String line: lesson.getSummary().split("\\!")){
                data.add(line);
                Spannable spannable = new SpannableString(line);
                spannable.setSpan(new ForegroundColorSpan(Color.BLUE), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // j moves in step with i, so each line list is stored under the header just added.
            details.put(headers.get(j++), data);
        }
    }
    /**
     * Three fixed questions; the first has seven lines, enough to fill more than a few rows.
     */
    private void loadSampleData(){
        headers = new ArrayList<>();
        details = new HashMap<>();

        headers.add("What is Operator?");
        headers.add("How many types of Operator in Java?");
        headers.add("What is ternary Operator?");

        // set details
        List<String> que1 = new ArrayList<>();
        que1.add("Operators are symbols");
        que1.add("It is used to perform calculation on Operands");
        que1.add("Operands on Which Operators are applied.");
        que1.add("Line 4");
        que1.add("Line 5");
        que1.add("Line 6");
        que1.add("Line 7");

        List<String> que2 = new ArrayList<>();
        que2.add("There are three types of Operator.");
        que2.add("1. Unary");
        que2.add("2. Binary");
        que2.add("3. Ternary");

        List<String> que3 = new ArrayList<>();
        que3.add("It is applied on Three Operands");

        details.put(headers.get(0), que1); // Question 1
        details.put(headers.get(1), que2); // Question 2
        details.put(headers.get(2), que3); // Question 3
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            com.google.android.gms.ads.MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
            return inflater.inflate(R.layout.fragment_practical_assignment,
                    container, false);
    }

    @Override
    public void onLoaded(String value, ArrayList<Lesson> lessons) {
        // headers and details are rebuilt before the adapter is made, so the sample questions are
        // dropped entirely.
        loadQuestions(lessons);
        adapter = new PracticalAssignmentAdapter(getContext(), headers, details);
        // setting list adapter
        listView.setAdapter(adapter);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adView = getActivity().findViewById(R.id.adViewPracticalAssignmentId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        listView = getActivity().findViewById(R.id.lvExpPractical);
        Bundle data = getArguments();
        if (data != null)
        {
            // A missing "catId" key sends the literal text "CatId Not Found" to the loader.
            String catId = data.getString("catId", "CatId Not Found");
            AssignmentQuestionsLoader questionsLoader = new AssignmentQuestionsLoader(getActivity(), this);
            questionsLoader.execute(catId, "1");
        }
        // Runs whether or not a loader was started, so the list is never empty while waiting.
        // onLoaded replaces this content when it is called.
        loadSampleData();
        adapter = new PracticalAssignmentAdapter(getContext(), headers, details);
        // setting list adapter
        listView.setAdapter(adapter);
    }
}
