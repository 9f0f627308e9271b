/*
 * Shows one wazifa in full. It parses a row index from its "position" argument, takes the entry at
 * that index from five string-array resources and fills one text view from each. Its back button
 * clears every fragment the activity's manager holds and adds a new WazaifListFragment, reaching
 * the manager through HomeActivity.homeActivity.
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

public class WazaifDetailFragment extends Fragment {

    public WazaifDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wazaif_detail, container, false);
        // WazaifRecyclerViewAdapter puts the tapped row's position here as a string, and a missing
        // key falls back to "0". A tap on the first row sends "0", so entry 0 of each array is
        // shown.
        int wazifaIndex = Integer.parseInt(getArguments().getString("position", "0"));
        ImageView backBtn = view.findViewById(R.id.backBtn);
        TextView wazifaUrduHeading = view.findViewById(R.id.wazifaUrduHeading);
        TextView wazifaArabic = view.findViewById(R.id.wazifaArabic);
        TextView wazifaUrduMeaning = view.findViewById(R.id.wazifaUrduMeaning);
        TextView wazifaEnglishHeading = view.findViewById(R.id.wazifaEnglishHeading);
        TextView wazifaEnglishMeaning = view.findViewById(R.id.wazifaEnglishMeaning);
        Resources res = getResources();
        String[] wazifaHeadingUrduString = res.getStringArray(R.array.wazaifHeadingsUrdu);
        String[] wazifaHeadingEnglishString = res.getStringArray(R.array.wazaifHeadingsEnglish);
        String[] wazifaArabicString = res.getStringArray(R.array.wazaifArabicString);
        String[] wazifaUrduString = res.getStringArray(R.array.wazaifDetailsUrdu);
        String[] wazifaEnglishString = res.getStringArray(R.array.wazaifDetailsEnglish);

        // All five arrays share this index. Each needs at least as many entries as
        // wazaifHeadingsUrdu, which sets the list's row count, or an
        // ArrayIndexOutOfBoundsException is thrown here.
        wazifaUrduHeading.setText(wazifaHeadingUrduString[wazifaIndex]);
        wazifaArabic.setText(wazifaArabicString[wazifaIndex]);
        wazifaUrduMeaning.setText(wazifaUrduString[wazifaIndex]);
        wazifaEnglishHeading.setText(wazifaHeadingEnglishString[wazifaIndex]);
        wazifaEnglishMeaning.setText(wazifaEnglishString[wazifaIndex]);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity fa = (FragmentActivity) HomeActivity.homeActivity;
                List<Fragment> fragments = fa.getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments){
                    // One commit per removal, and commits execute in order. The old screen is
                    // therefore gone before WazaifListFragment is added, leaving one fragment in
                    // fragmentLayout.
                    fa.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
                WazaifListFragment wazaifListFragment = new WazaifListFragment();
                FragmentTransaction transaction = fa.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragmentLayout, wazaifListFragment);
                transaction.commit();
            }
        });
        return view;
    }
}
