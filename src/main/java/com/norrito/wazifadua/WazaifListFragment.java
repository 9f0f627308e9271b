/*
 * Lists wazifa headings. wazaifHeadingsUrdu is shown in a vertical RecyclerView through
 * WazaifRecyclerViewAdapter, whose rows open WazaifDetailFragment. The back button swaps whatever
 * fills the fragment container for a new FragmentHome.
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

public class WazaifListFragment extends Fragment {

    public WazaifListFragment() {
        // Required empty public constructor
    }

    /**
     * Both are recreated in each onCreateView, so every new view has its own adapter and array.
     */
    WazaifRecyclerViewAdapter recyclerViewAdapter;
    String[] wazaifHeadings;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wazaif_list, container, false);
        RecyclerView wazaifList = view.findViewById(R.id.wazaifList);
        ImageView backBtn = view.findViewById(R.id.backBtn);
        Resources res = getResources();
        wazaifHeadings = res.getStringArray(R.array.wazaifHeadingsUrdu);
        // Passing the array length as the item count keeps every bound position, and the index
        // later sent to the detail screen, inside wazaifHeadingsUrdu.
        recyclerViewAdapter = new WazaifRecyclerViewAdapter(HomeActivity.homeActivity, wazaifHeadings.length, wazaifHeadings);
        // The static HomeActivity.homeActivity, assigned in HomeActivity.onCreate, is the context
        // for both the adapter and the layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HomeActivity.homeActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        wazaifList.setLayoutManager(linearLayoutManager);
        wazaifList.setAdapter(recyclerViewAdapter);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity fa = (FragmentActivity) HomeActivity.homeActivity;
                List<Fragment> fragments = fa.getSupportFragmentManager().getFragments();
                // Every held fragment is removed in a separate commit before FragmentHome is
                // added. Since commits run in order, back ends with one fragment in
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
