/*
 * Shows an ad and a start button. A click opens InterviewMainActivity with the catId taken from
 * the fragment's arguments and finishes the host activity, so back does not return here.
 */
package jalrinor.techman;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class InterviewFragment extends android.support.v4.app.Fragment implements View.OnClickListener {
        Button startButton;
        AdView adView;
        /**
         * Stays null when no arguments are supplied, and that null is what the intent then
         * carries. A bundle without "catId" yields the text "CatId Not Found".
         */
        String catId = null;
        @Override
        public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
            com.google.android.gms.ads.MobileAds.initialize(getActivity(), "ca-app-pub-0000000000000000~0000000000");
            return inflater.inflate(R.layout.activity_fragment_interview,
                    container, false);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            adView = getActivity().findViewById(R.id.adViewFragmentInterviewId);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);

            Bundle data = getArguments();
            if (data != null){
                catId = data.getString("catId", "CatId Not Found");
            }
            // The button is found through the activity, so the layout inflated in onCreateView
            // must already be attached.
            startButton = getActivity().findViewById(R.id.buttonInterview);
            startButton.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), InterviewMainActivity.class);
            intent.putExtra("catId", catId);
            startActivity(intent);
            // Finishing after startActivity removes the host activity from the back stack.
            getActivity().finish();
        }
    }
