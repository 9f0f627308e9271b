/*
 * Inflates the home layout and gives both of its buttons one shared click listener. On a click,
 * the listener takes the activity in HomeActivity.homeActivity and queues a removal of every
 * fragment its fragment manager holds. It then queues adding a DuaListFragment or a
 * WazaifListFragment into R.id.fragmentLayout, so only the chosen list remains.
 */
package com.norrito.wazifadua;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * The home screen: one button opens DuaListFragment, the other WazaifListFragment.
 */
public class FragmentHome extends Fragment {

    /**
     * The framework re-creates fragments through this public no-argument constructor, so it must
     * take no arguments.
     */
    public FragmentHome() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        Button duaBtn = view.findViewById(R.id.duaBtn);
        Button wazaifBtn = view.findViewById(R.id.wazaifBtn);

        // Same swap as the other screens: clear every fragment, then add the chosen list.
        View.OnClickListener openList = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity fa = (FragmentActivity) HomeActivity.homeActivity;
                List<Fragment> fragments = fa.getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments){
                    // commit schedules each removal instead of running it at once. Scheduled
                    // transactions run in order, so all these removals happen before the add
                    // below.
                    fa.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
                // Here view is the clicked button, not the inflated layout: the duaBtn id picks
                // the dua list, and any other id picks the wazaif list.
                Fragment listFragment = view.getId() == R.id.duaBtn ? new DuaListFragment() : new WazaifListFragment();
                FragmentTransaction transaction = fa.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragmentLayout, listFragment);
                transaction.commit();
            }
        };
        duaBtn.setOnClickListener(openList);
        wazaifBtn.setOnClickListener(openList);
        return view;
    }
}
