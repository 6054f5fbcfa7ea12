/*
 * Shows quiz categories as a vertical list and walks down through child categories until one with
 * no children is picked. It then opens StartingScreenActivity with that category's name and id. On
 * start it reads the children of catId from QuizDatabaseHelper and also asks a CategoryLoader for
 * them. Each click stores the choice in selection and asks the loader for that category's
 * children. An "AllCategories" result rebuilds the list, and an empty result triggers the quiz
 * screen.
 */
package jalrinor.techman;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class QuizCategoryFragment extends android.support.v4.app.Fragment implements
        ListResultCallback, CategoryAdapter.CategoryClickListener {
        List<Category> categories;
        AdView adView;
        /**
         * After saveCategory it holds [name, id as text]; it is passed whole as the "courseDetail"
         * extra, so the receiver reads the name at index 0 and the id at index 1.
         */
        ArrayList<String> selection = new ArrayList<>();
        private int catId;
        private RecyclerView recyclerView;
        private RecyclerView.LayoutManager layoutManager;
        private CategoryAdapter adapter;
        private QuizDatabaseHelper repository;

        /**
         * A new layout manager and adapter are created on every call, and the click listener is
         * set again so the rebuilt list still reports to onCategoryClick.
         */
        private void showCategories(List<Category> categories){
            recyclerView = getActivity().findViewById(R.id.recyclerView1);
            recyclerView.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getContext());
            adapter = new CategoryAdapter(getContext(), categories, repository);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setOnCategoryClickListener(this);
        }
        /**
         * Finishes the host activity after starting the quiz screen, so back does not lead here.
         */
        private void openQuizActivity(){
            Intent intent = new Intent(getContext(), StartingScreenActivity.class);
            intent.putStringArrayListExtra("courseDetail", selection);
            startActivity(intent);
            getActivity().finish();
        }
        /**
         * Clears before adding, so clicking "SQL" with id 12 leaves exactly ["SQL", "12"].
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
            return inflater.inflate(R.layout.activity_fragment_quiz,
                    container, false);
        }

        @Override
        public void onListLoaded(String type, List list) {
            // "AllQuestions" results are ignored here; only "AllCategories" changes the list.
            if (type.equals("AllQuestions")) {
            } else if (type.equals("AllCategories")) {
                // The raw List is stored unchecked; saveCategory later reads its items as
                // Category, so any other element type fails there with ClassCastException.
                categories = list;
                adapter = new CategoryAdapter(getActivity(), categories, repository);
                showCategories(categories);
                // No child categories means the picked one is a leaf, so the quiz for it is
                // opened.
                if (categories.size() == 0) {
                    openQuizActivity();
                }
            }
        }

        @Override
        public void onCategoryClick(int position) {
            // The choice is saved before loading, so openQuizActivity has it ready if the child
            // list comes back empty.
            saveCategory(position);
            if (categories.size() > 0) {
                // Get the category
                CategoryLoader categoryLoader = new CategoryLoader(getContext(), this);
                categoryLoader.execute(String.valueOf(categories.get(position).getId()));
            }
        }


        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
                    adView = getActivity().findViewById(R.id.adViewQuizId);
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    adView.loadAd(adRequest);
            // The loader starts before repository is created. The local list is shown at once, and
            // the loader's "AllCategories" list replaces it when onListLoaded is called.
            CategoryLoader categoryLoader = new CategoryLoader(getContext(), this);
            categoryLoader.execute(String.valueOf(catId));

            repository = new QuizDatabaseHelper(getContext());
            categories = repository.getCategoriesByParent(catId);
            showCategories(categories);
        }
    }
