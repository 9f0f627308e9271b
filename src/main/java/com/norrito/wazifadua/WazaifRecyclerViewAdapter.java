/*
 * Turns each wazifa heading into a button row inflated from the shared headinglist layout. Tapping
 * a row empties the fragment container and adds WazaifDetailFragment with the row position as a
 * string argument, which that fragment parses back into an index for its own arrays.
 */
package com.norrito.wazifadua;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class WazaifRecyclerViewAdapter extends RecyclerView.Adapter<WazaifRecyclerViewAdapter.MyViewHolder> {
    Activity activity;
    String[] headings;
    /**
     * The caller supplies the row count rather than it being read from headings.length. A count
     * larger than the array makes onBindViewHolder throw.
     */
    public int headingCount = 0;

    public WazaifRecyclerViewAdapter(Activity activity, int headingCount, String[] headings){
        this.activity = activity;
        this.headingCount = headingCount;
        this.headings = headings;
    }

    @NonNull
    @Override
    public WazaifRecyclerViewAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot false with the parent supplied gives the row the RecyclerView's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(activity).inflate(R.layout.headinglist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.specificWazaifBtn.setText(headings[position]);
        // Recycled holders get a new listener on each bind, capturing the position just bound. A
        // holder rebound from row 1 to row 7 then sends "7".
        holder.specificWazaifBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentActivity fa = (FragmentActivity) HomeActivity.homeActivity;
                List<Fragment> fragments = fa.getSupportFragmentManager().getFragments();
                for (Fragment fragment : fragments){
                    fa.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                }
                WazaifDetailFragment wazaifDetailFragment = new WazaifDetailFragment();
                Bundle bundle = new Bundle();
                // Saved as a string to match WazaifDetailFragment, which reads it with getString
                // and Integer.parseInt.
                bundle.putString("position", String.valueOf(position));
                wazaifDetailFragment.setArguments(bundle);
                FragmentTransaction transaction = fa.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.fragmentLayout, wazaifDetailFragment);
                transaction.commit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return headingCount;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public Button specificWazaifBtn;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            specificWazaifBtn = itemView.findViewById(R.id.specificListBtn);
        }
    }
}
