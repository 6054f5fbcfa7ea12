/*
 * Shows assignment categories as a three-column grid and walks down through child categories until
 * one with no children is picked, then opens AssignmentActivity. On start it reads the children of
 * catId from QuizDatabaseHelper and also asks a CategoryLoader for them. Each click records the
 * chosen name and id in selection, then asks the loader for that category's children. An
 * "AllCategories" result rebuilds the grid. An empty result means the last clicked category is a
 * leaf, so its stored id is passed on.
 */
package jalrinor.techman;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class AssignmentCategoryFragment extends android.support.v4.app.Fragment implements ListResultCallback,
        AssignmentAdapter.AssignmentClickListener {
    List<Category> categories;
    AdView adView;
    /**
     * Holds exactly two entries once saveCategory has run: the category name at index 0 and its id
     * as text at index 1.
     */
    ArrayList<String> selection = new ArrayList<>();
    private int catId;
    private RecyclerView recyclerView;
    private AssignmentAdapter adapter;
    private QuizDatabaseHelper repository;
    private int pendingIndex = 0;

    /**
     * Builds a new adapter for the given list on every call and registers this fragment on it
     * again, so clicks on the rebuilt grid still reach onAssignmentClick. The view is looked up
     * through the activity, so the fragment layout must already be attached.
     */
    private void showCategories(List<Category> categories){
        recyclerView = getActivity().findViewById(R.id.recyclerView2);
        recyclerView.setHasFixedSize(true);
        adapter = new AssignmentAdapter(getContext(), categories, repository);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnAssignmentClickListener(this);
    }
    /**
     * Reads index 1 of selection, so saveCategory must have run first or get throws
     * IndexOutOfBoundsException. Finishing the host activity keeps back navigation from returning
     * to this grid.
     */
    private void openAssignments(){
        Intent intent = new Intent(getContext(), AssignmentActivity.class);
        intent.putExtra("catId", selection.get(1));
        startActivity(intent);
        getActivity().finish();
    }
    /**
     * Replaces rather than appends: clicking a category named "Java" with id 7 leaves selection as
     * ["Java", "7"].
     */
    private void saveCategory(int index){
        String title = categories.get(index).getName();
        int catId = categories.get(index).getId();
        selection.clear();
        selection.add(title);
        selection.add(String.valueOf(catId));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        com.google.android.gms.ads.MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
        return inflater.inflate(R.layout.activity_fragment_assignments,
                container, false);
    }

    @Override
    public void onAssignmentClick(int position) {
        // The choice is saved before loading so that, if the child list comes back empty,
        // openAssignments already has the id to pass on.
        saveCategory(position);
        if (categories.size() > 0) {
            CategoryLoader categoryLoader = new CategoryLoader(getContext(), this);
            categoryLoader.execute(String.valueOf(categories.get(position).getId()));
        }
    }

    @Override
    public void onListLoaded(String type, List list) {
        // "AllQuestions" results only raise a toast; the grid is left as it is.
        if (type.equals("AllQuestions")){
            Toast.makeText(getActivity(), "AllQuestions "+list , Toast.LENGTH_SHORT).show();
        } else if (type.equals("AllCategories")){
            categories = list;
            adapter = new AssignmentAdapter(getActivity(), categories, repository);
            showCategories(categories);
            // No children means the clicked category is a leaf, so navigation moves on instead of
            // showing an empty grid.
            if (categories.size() == 0) {
                openAssignments();
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader is started before repository is created. The grid is first filled from the
        // local database, and the loader's "AllCategories" list replaces it when onListLoaded is
        // called.
        CategoryLoader categoryLoader = new CategoryLoader(getContext(), this);
        categoryLoader.execute(String.valueOf(catId));

        adView = getActivity().findViewById(R.id.adViewAssignmentId);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        adView.loadAd(adRequest);

        repository = new QuizDatabaseHelper(getContext());
        categories = repository.getCategoriesByParent(catId);
        showCategories(categories);

    }
}
