/*
 * Shows one dua in full. It reads a row index from its arguments, takes the entry at that index
 * from five string-array resources and puts one entry in each of five text views. Its back button
 * empties the fragment container and adds a fresh DuaListFragment, using the activity held in
 * HomeActivity.homeActivity.
 */
package com.norrito.wazifadua;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class DuaDetailFragment extends Fragment {

    public DuaDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dua_detail, container, false);
        // The index arrives as a string under "position", set by DuaRecyclerViewAdapter from the
        // tapped row, and a missing key gives "0". Tapping the third row sends "2", so entry 2 of
        // every array below is shown.
        int duaIndex = Integer.parseInt(getArguments().getString("position", "0"));
        ImageView backBtn = view.findViewById(R.id.backBtn);
        TextView duaUrduHeading = view.findViewById(R.id.duaUrduHeading);
        TextView duaArabic = view.findViewById(R.id.duaArabic);
        TextView duaUrduMeaning = view.findViewById(R.id.duaUrduMeaning);
        TextView duaEnglishHeading = view.findViewById(R.id.duaEnglishHeading);
        TextView duaEnglishMeaning = view.findViewById(R.id.duaEnglishMeaning);
        Resources res = getResources();
        String[] duaHeadingUrduString = res.getStringArray(R.array.duaHeadingsUrdu);
        String[] duaHeadingEnglishString = res.getStringArray(R.array.duaHeadingsEnglish);
        String[] duaArabicString = res.getStringArray(R.array.duaArabicString);
        String[] duaUrduString = res.getStringArray(R.array.duaDetailsUrdu);
        String[] duaEnglishString = res.getStringArray(R.array.duaDetailsEnglish);

        // One index serves all five arrays. Each array needs at least as many entries as
        // duaHeadingsUrdu, whose length sets the row count in the list, or this line throws
        // ArrayIndexOutOfBoundsException.
        duaUrduHeading.setText(duaHeadingUrduString[duaIndex]);
        duaArabic.setText(duaArabicString[duaIndex]);
        duaUrduMeaning.setText(duaUrduString[duaIndex]);
        duaEnglishHeading.setText(duaHeadingEnglishString[duaIndex]);
        duaEnglishMeaning.setText(duaEnglishString[duaIndex]);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity fa = (FragmentActivity) HomeActivity.homeActivity;
                List<Fragment> fragments = fa.getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments){
                    // Each removal is its own committed transaction. Commits run in the order they
                    // are made, so the removals take effect before the list fragment is added and
                    // one screen fills fragmentLayout.
                    fa.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
                DuaListFragment duaListFragment = new DuaListFragment();
                FragmentTransaction transaction = fa.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragmentLayout, duaListFragment);
                transaction.commit();
            }
        });
        return view;
    }
}
