/*
 * Shows HR interview questions as an expandable list, where each numbered question header opens
 * into the sentences of its answer. onActivityCreated fills the list at once with three built-in
 * sample questions. If arguments are present, it also starts an HrQuestionsLoader with the catId
 * and "3". When onItemsLoaded receives the key-value pairs, they are rebuilt into headers and
 * details and a new adapter is set. Both paths replace the shared headers and details fields
 * rather than adding to them.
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

public class HrInterviewFragment extends android.support.v4.app.Fragment implements
        TypedListCallback {
    ExpandableListAdapter adapter;
    ExpandableListView listView;
    List<String> headers;
    /**
     * Keyed by the full header text, so each list of answer lines is found through the header
     * string shown for it.
     */
    HashMap<String, List<String>> details;
    AdView adView;
    private void loadQuestions(ArrayList<KeyValueBean> list){
        headers = new ArrayList<>();
        details= new HashMap<>();
        int i = 0, j = 0;
        for(KeyValueBean keyValueBean: list){
            headers.add(++i + " " + keyValueBean.getKey());
            List<String> data = new ArrayList<>();
            for(String string: keyValueBean.getValue().split("\\.")){
                data.add(string);
            }
            // j advances once per pass, just as i does, so headers.get(j++) is the header added in
            // this same pass.
            details.put(headers.get(j++), data);
        }
    }
    /**
     * Three fixed questions with three, four and one answer lines. They are shown until the
     * loader's result arrives.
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
        que3.add("It is applied on Three Operands");

        details.put(headers.get(0), que1); // Question 1
        details.put(headers.get(1), que2); // Question 2
        details.put(headers.get(2), que3); // Question 3
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            com.google.android.gms.ads.MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
            return inflater.inflate(R.layout.fragment_hr_interview,
                    container, false);
    }

    @Override
    public void onItemsLoaded(String value, ArrayList<KeyValueBean> list) {
        // Rebuilding headers and details first means the new adapter sees only the loaded
        // questions, not the sample ones.
        loadQuestions(list);
        adapter = new PracticalAssignmentAdapter(getContext(), headers, details);
        // setting list adapter
        listView.setAdapter(adapter);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adView = getActivity().findViewById(R.id.adViewHrId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        listView = getActivity().findViewById(R.id.lvExpTheory1);
        Bundle data = getArguments();
        if (data != null)
        {
            // If the bundle has no "catId" entry, the loader receives the literal text "CatId Not
            // Found" as the id.
            String catId = data.getString("catId", "CatId Not Found");
            HrQuestionsLoader questionsLoader = new HrQuestionsLoader(getActivity(), this);
            questionsLoader.execute(catId, "3");
        }
        // The samples are set even after a loader has been started, so something is visible at
        // once. onItemsLoaded swaps them out when it is called.
        loadSampleData();
        adapter = new TheoryListAdapter(getContext(), headers, details);
        // setting list adapter
        listView.setAdapter(adapter);
    }
}
