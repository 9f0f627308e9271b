/*
 * Hosts each screen as a single fragment in fragmentLayout, starting from FragmentHome, and shows
 * a banner ad and an interstitial ad. A per-day count of banner openings lives in
 * SharedPreferences. onCreate resets or loads it, the banner listener raises it and hides the
 * banner from the third opening on, and onBackPressed reads it to decide on the interstitial. The
 * static homeActivity gives fragments and adapters this activity's fragment manager. onBackPressed
 * maps the current screen to the one above it and asks before closing the app from FragmentHome.
 */
package com.norrito.wazifadua;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    AdView adView1;
    InterstitialAd interstitialAd;
    /**
     * Reassigned in each onCreate, so it refers to the newest instance. Fragments and adapters
     * cast it to FragmentActivity to run their transactions.
     */
    static Activity homeActivity;
    static FrameLayout fragmentLayout;
    /**
     * Holds the stored SharedTotalClick value after onCreate and after each ad opening.
     * onBackPressed sets it to the stored value plus one without saving it.
     */
    int totalClicks = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        homeActivity = this;
        fragmentLayout = findViewById(R.id.fragmentLayout);

        adView1 = findViewById(R.id.adView1);

        MobileAds.initialize(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.loadAd(adRequest);

        // The interstitial is requested once per onCreate. onBackPressed shows it only if loading
        // has finished by then.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest interstitialAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interstitialAdRequest);

        // The day is stored as year * 1000 + day of the year. Any change resets the counter: a
        // later day in the first branch, an earlier one in the second. An equal day keeps the
        // stored count.
        Calendar today = Calendar.getInstance();
        // DAY_OF_YEAR is at most 366, so each day gets its own key and a later year always
        // compares higher. Day 45 of year Y gives Y*1000+45, and day 1 of the next year gives
        // (Y+1)*1000+1.
        int dateNow = today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR);
        SharedPreferences prefs = getSharedPreferences("SharedUser", Context.MODE_PRIVATE);
        SharedPreferences.Editor edits = prefs.edit();
        // Both values are kept as strings. The default day "1" is below any real key, so a first
        // run takes the reset branch.
        String SharedDay = prefs.getString("SharedDay", "1");
        String SharedTotalClicks = prefs.getString("SharedTotalClick", "0");

        if (dateNow > Integer.parseInt(SharedDay)){
            edits.putString("SharedDay", String.valueOf(dateNow));
            edits.putString("SharedTotalClick", "0");
            edits.apply();
            adView1.setVisibility(View.VISIBLE);
        }else if(dateNow < Integer.parseInt(SharedDay)){
            edits.putString("SharedDay", String.valueOf(dateNow));
            edits.putString("SharedTotalClick", "0");
            edits.apply();
            adView1.setVisibility(View.VISIBLE);
        }else if(dateNow == Integer.parseInt(SharedDay)){
            totalClicks = Integer.parseInt(SharedTotalClicks);
            // Three or more openings today keep the banner hidden on this start, while 0 to 2
            // leave it shown.
            if (Integer.parseInt(SharedTotalClicks) >= 3){
                adView1.setVisibility(View.INVISIBLE);
            }else {
                adView1.setVisibility(View.VISIBLE);
            }
        }

        // Each banner opening rereads the count from storage, adds one and writes it back. The
        // third opening (2 to 3) hides the banner, and later starts that day keep it hidden until
        // a new day resets the count.
        adView1.setAdListener(new AdListener(){
            @Override
            public void onAdOpened() {
                super.onAdOpened();
                String SharedTotalClicks = prefs.getString("SharedTotalClick", "0");
                SharedPreferences.Editor edits = prefs.edit();
                totalClicks = Integer.parseInt(SharedTotalClicks) + 1;
                if (totalClicks >= 3){
                    adView1.setVisibility(View.INVISIBLE);
                    edits.putString("SharedTotalClick", String.valueOf(totalClicks));
                    edits.apply();
                }
                else {
                    adView1.setVisibility(View.VISIBLE);
                    edits.putString("SharedTotalClick", String.valueOf(totalClicks));
                    edits.apply();
                }
            }
        });

        byDefaultFragment();
    }

    /**
     * Removes every fragment the manager holds, including any restored after recreation, and then
     * adds FragmentHome. The removals run first because commits execute in order.
     */
    public void byDefaultFragment(){
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments){
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        FragmentHome ahf = new FragmentHome();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentLayout, ahf);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // Stays empty when no fragment matches. Then no branch runs, and since super.onBackPressed
        // is never called, the press does nothing.
        String fragmentName = "";
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // The match is on each fragment's toString, which in AndroidX begins with the class's
        // simple name. Within one fragment the last matching check wins, and across the list the
        // last fragment with a match decides.
        for (Fragment fragment : fragments){
            if (fragment.toString().contains("WazaifDetailFragment")) {
                fragmentName = "WazaifDetailFragment";
            }
            if (fragment.toString().contains("WazaifListFragment")) {
                fragmentName = "WazaifListFragment";
            }
            if (fragment.toString().contains("DuaDetailFragment")) {
                fragmentName = "DuaDetailFragment";
            }
            if (fragment.toString().contains("DuaListFragment")) {
                fragmentName = "DuaListFragment";
            }
            if (fragment.toString().contains("FragmentHome")) {
                fragmentName = "FragmentHome";
            }
        }
        // Detail screens go back to their list and lists go back to FragmentHome. Each step clears
        // the container and adds a new fragment, as the in-screen back buttons do.
        if (fragmentName.equals("WazaifDetailFragment")){
            for (Fragment fragment : fragments){
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            WazaifListFragment wlf = new WazaifListFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentLayout, wlf);
            transaction.commit();
        }else if (fragmentName.equals("WazaifListFragment")){
            for (Fragment fragment : fragments){
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            FragmentHome ahf = new FragmentHome();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentLayout, ahf);
            transaction.commit();
        }else if(fragmentName.equals("DuaDetailFragment")){
            for (Fragment fragment : fragments){
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            DuaListFragment dlf = new DuaListFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentLayout, dlf);
            transaction.commit();
        }else if (fragmentName.equals("DuaListFragment")){
            for (Fragment fragment : fragments){
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
            FragmentHome ahf = new FragmentHome();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragmentLayout, ahf);
            transaction.commit();
        }
        else if (fragmentName.equals("FragmentHome")){
            SharedPreferences prefs = getSharedPreferences("SharedUser", Context.MODE_PRIVATE);
            String SharedTotalClicks = prefs.getString("SharedTotalClick", "0");
            // A stored count plus one below 3 means the stored count is 0 or 1. The interstitial
            // then shows only if it has loaded, and the exit dialog appears either way.
            totalClicks = Integer.parseInt(SharedTotalClicks) + 1;
            if (totalClicks < 3) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
            new AlertDialog.Builder(this)
                    .setMessage("Closing Application? Are you sure?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            try {
                                // finishAffinity finishes this activity and any below it in the
                                // same task. An exception thrown here is only printed to standard
                                // output.
                                finishAffinity();
                            }
                            catch (Exception ex){
                                System.out.println(ex.toString());
                            }
                        }
                    })
                    .setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }
}
