/*
 * Shows theory assignments as an expandable list: each lesson title is a numbered header, and its
 * summary is broken at periods into child lines. onActivityCreated fills the list with three
 * sample questions. If arguments are present, it also starts an AssignmentQuestionsLoader with the
 * catId and "0". The onLoaded callback then rebuilds headers and details from the lessons and
 * installs a new TheoryListAdapter. Both steps overwrite the shared fields.
 */
package jalrinor.techman;

import android.os.Bundle;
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

public class TheoryAssignmentFragment extends android.support.v4.app.Fragment implements
        VideoLoadListener {
    ExpandableListAdapter adapter;
    ExpandableListView listView;
    List<String> headers;
    HashMap<String, List<String>> details;
    AdView adView;

    /**
     * A period inside a line, such as in "3.14", also splits it: the summary "Pi is 3.14. Use it."
     * becomes "Pi is 3", "14" and " Use it". Headers take the form "1 Title".
     */
    private void loadQuestions(ArrayList<Lesson> lessons){
        headers = new ArrayList<>();
        details= new HashMap<>();
        int i = 0, j = 0;
        for(Lesson lesson : lessons){
            headers.add(++i + " " + lesson.getTitle());
            List<String> data = new ArrayList<>();
            for(String line: lesson.getSummary().split("\\.")){
                data.add(line);
            }
            // Because j and i advance together, each line list lands under the header just added.
            details.put(headers.get(j++), data);
        }
    }
    /**
     * Three fixed questions with three, four and one lines, used until the lessons arrive.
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

        List<String> que2 = new ArrayList<>();
        que2.add("There are three types of Operator.");
        que2.add("1. Unary");
        que2.add("2. Binary");
        que2.add("3. Ternary");

        List<String> que3 = new ArrayList<>();
        que3.add("Ternary Operator applied on three operands");

        details.put(headers.get(0), que1); // Question 1
        details.put(headers.get(1), que2); // Question 2
        details.put(headers.get(2), que3); // Question 3
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        com.google.android.gms.ads.MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        return inflater.inflate(R.layout.fragment_theory_assignment, container, false);
    }

    @Override
    public void onLoaded(String value, ArrayList<Lesson> lessons) {
        // The lessons are turned into fresh headers and details before the adapter is built, so
        // the samples disappear.
        loadQuestions(lessons);
        adapter = new TheoryListAdapter(getContext(), headers, details);
        // setting list adapter
        listView.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adView = getActivity().findViewById(R.id.adViewTheoryAssignmentId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);
        listView = getActivity().findViewById(R.id.lvExpTheory);
        Bundle data = getArguments();
        if (data != null)
        {
            // A bundle without "catId" gives the loader the literal text "CatId Not Found".
            String catId = data.getString("catId", "CatId Not Found");
            AssignmentQuestionsLoader questionsLoader = new AssignmentQuestionsLoader(getActivity(), this);
            questionsLoader.execute(catId, "0");
        }
        // Always runs, even after the loader is started, so the view has content right away.
        // onLoaded replaces it when it is called.
        loadSampleData();
        adapter = new TheoryListAdapter(getContext(), headers, details);
        // setting list adapter
        listView.setAdapter(adapter);
    }
}
