/*
 * Lists dua headings. The Urdu heading array feeds a vertical RecyclerView through
 * DuaRecyclerViewAdapter, whose rows open DuaDetailFragment. The back button replaces everything
 * in the fragment container with a new FragmentHome.
 */
package com.norrito.wazifadua;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class DuaListFragment extends Fragment {

    public DuaListFragment() {
        // Required empty public constructor
    }

    /**
     * Both fields are rebuilt on every onCreateView, so a recreated view gets a new adapter over a
     * newly read array.
     */
    DuaRecyclerViewAdapter recyclerViewAdapter;
    String[] duaHeadings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dua_list, container, false);
        RecyclerView duaList = view.findViewById(R.id.duaList);
        ImageView backBtn = view.findViewById(R.id.backBtn);
        Resources res = getResources();
        duaHeadings = res.getStringArray(R.array.duaHeadingsUrdu);
        // The array length is passed as the item count, so every row position the adapter binds,
        // and later hands to the detail screen, is a valid index into duaHeadingsUrdu.
        recyclerViewAdapter = new DuaRecyclerViewAdapter(HomeActivity.homeActivity, duaHeadings.length, duaHeadings);
        // The activity stored in HomeActivity.homeActivity, assigned in HomeActivity.onCreate, is
        // the context for both the adapter and the layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeActivity.homeActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        duaList.setLayoutManager(linearLayoutManager);
        duaList.setAdapter(recyclerViewAdapter);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity fa = (FragmentActivity) HomeActivity.homeActivity;
                List<Fragment> fragments = fa.getSupportFragmentManager().getFragments();
                // Every fragment the manager holds is removed, each in its own commit, before
                // FragmentHome is added. Commits run in order, so back leaves one fragment in
                // fragmentLayout.
                for (Fragment fragment : fragments){
                    fa.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
                FragmentHome ahf = new FragmentHome();
                FragmentTransaction transaction = fa.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragmentLayout, ahf);
                transaction.commit();
            }
        });
        return view;
    }
}
