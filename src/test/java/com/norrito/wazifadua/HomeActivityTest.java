/*
 * Drives HomeActivity under Robolectric and checks screen navigation, the exit dialog and the ad
 * rules. Fragment commits are queued on the paused main looper, so shown() idles it and requires
 * exactly one fragment before any check. The ad tests write "SharedDay" and "SharedTotalClick"
 * into the "SharedUser" preferences, then build a fresh activity that reads them. The day key is
 * the year times 1000 plus the day of the year.
 */
package com.norrito.wazifadua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Each text view id is paired by index with the string array that fills it. The lists must
     * have equal lengths, and index 0 must be the headings array, because walk reads the list
     * buttons' labels from arrayIds[0].
     */
    private static final int[] DUA_TEXTS = {R.id.duaUrduHeading, R.id.duaArabic, R.id.duaUrduMeaning,
            R.id.duaEnglishHeading, R.id.duaEnglishMeaning};
    private static final int[] DUA_ARRAYS = {R.array.duaHeadingsUrdu, R.array.duaArabicString,
            R.array.duaDetailsUrdu, R.array.duaHeadingsEnglish, R.array.duaDetailsEnglish};
    private static final int[] WAZAIF_TEXTS = {R.id.wazifaUrduHeading, R.id.wazifaArabic,
            R.id.wazifaUrduMeaning, R.id.wazifaEnglishHeading, R.id.wazifaEnglishMeaning};
    private static final int[] WAZAIF_ARRAYS = {R.array.wazaifHeadingsUrdu, R.array.wazaifArabicString,
            R.array.wazaifDetailsUrdu, R.array.wazaifHeadingsEnglish, R.array.wazaifDetailsEnglish};

    private HomeActivity home;

    @Before
    public void startHome() {
        // setup() runs create, start and resume, so each test begins on a live home screen.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        // Exactly one fragment must be attached, which shows that each navigation replaced the
        // previous screen and did not stack on it.
        assertEquals(1, fragments.size());
        return fragments.get(0);
    }

    private Fragment tap(int id) {
        // The id is looked up inside the fragment now on screen, so it must belong to that
        // fragment's layout.
        shown().getView().findViewById(id).performClick();
        return shown();
    }

    private Fragment systemBack() {
        home.onBackPressed();
        return shown();
    }

    private Fragment openRow(int homeButton, int listId, int row) {
        RecyclerView list = tap(homeButton).getView().findViewById(listId);
        // Rows exist only as laid-out children, so row must be below getChildCount(); row 2 is the
        // third entry.
        list.getChildAt(row).performClick();
        return shown();
    }

    /**
     * One index is applied to every array: with index 1, each text must equal the second element
     * of its paired array.
     */
    private void assertShows(Fragment detail, int[] textIds, int[] arrayIds, int index) {
        for (int i = 0; i < textIds.length; i++) {
            TextView text = detail.getView().findViewById(textIds[i]);
            assertEquals(home.getResources().getStringArray(arrayIds[i])[index], text.getText().toString());
        }
    }

    private void walk(int homeButton, int listId, Class<?> listClass, Class<?> detailClass, int[] textIds, int[] arrayIds) {
        RecyclerView list = tap(homeButton).getView().findViewById(listId);
        String[] headings = home.getResources().getStringArray(arrayIds[0]);
        // The list must show exactly three rows, with labels equal to the first three headings.
        assertEquals(3, list.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(headings[i], ((Button) list.getChildAt(i)).getText().toString());
        }
        // The middle row opens the detail screen, which must show entry 1 of every array. Then
        // backBtn goes to the list and, pressed again, to home.
        list.getChildAt(1).performClick();
        Fragment detail = shown();
        assertTrue(detailClass.isInstance(detail));
        assertShows(detail, textIds, arrayIds, 1);
        assertTrue(listClass.isInstance(tap(R.id.backBtn)));
        assertTrue(tap(R.id.backBtn) instanceof FragmentHome);
    }

    @Test
    public void duasOpenFromHomeAndBackButtonsReturn() {
        assertTrue(shown() instanceof FragmentHome);
        walk(R.id.duaBtn, R.id.duaList, DuaListFragment.class, DuaDetailFragment.class, DUA_TEXTS, DUA_ARRAYS);
    }

    @Test
    public void wazaifOpenFromHomeAndBackButtonsReturn() {
        walk(R.id.wazaifBtn, R.id.wazaifList, WazaifListFragment.class, WazaifDetailFragment.class,
                WAZAIF_TEXTS, WAZAIF_ARRAYS);
    }

    @Test
    public void detailWithoutPositionShowsFirstEntry() {
        Fragment[] details = {new DuaDetailFragment(), new WazaifDetailFragment()};
        int[][] texts = {DUA_TEXTS, WAZAIF_TEXTS};
        int[][] arrays = {DUA_ARRAYS, WAZAIF_ARRAYS};
        for (int i = 0; i < details.length; i++) {
            // An empty Bundle carries no position, so each detail screen must fall back to entry
            // 0.
            details[i].setArguments(new Bundle());
            // commitNow runs the replace at once, so the view exists without idling the looper.
            home.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentLayout, details[i]).commitNow();
            assertShows(details[i], texts[i], arrays[i], 0);
        }
    }

    @Test
    public void systemBackWalksUpThenAsksBeforeClosing() {
        assertTrue(openRow(R.id.duaBtn, R.id.duaList, 2) instanceof DuaDetailFragment);
        assertTrue(systemBack() instanceof DuaListFragment);
        assertTrue(systemBack() instanceof FragmentHome);
        assertTrue(openRow(R.id.wazaifBtn, R.id.wazaifList, 2) instanceof WazaifDetailFragment);
        assertTrue(systemBack() instanceof WazaifListFragment);
        assertTrue(systemBack() instanceof FragmentHome);

        // Back on the home screen keeps the home fragment and opens a confirmation dialog.
        assertTrue(systemBack() instanceof FragmentHome);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Closing Application? Are you sure?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button must close the dialog and leave the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        // A second back press opens a new dialog, and its positive button must finish the
        // activity.
        systemBack();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return home.getSharedPreferences("SharedUser", 0);
    }

    private HomeActivity restartWith(String day, String clicks) {
        // commit writes synchronously, so the new activity's onCreate reads these values. home is
        // reassigned so prefs() and later checks use the new instance.
        prefs().edit().putString("SharedDay", day).putString("SharedTotalClick", clicks).commit();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    private String today() {
        Calendar today = Calendar.getInstance();
        // Day 7 gives the year followed by "007", so keys for the same year compare in day order.
        return String.valueOf(today.get(Calendar.YEAR) * 1000 + today.get(Calendar.DAY_OF_YEAR));
    }

    @Test
    public void openedBannerAdsAreCountedUntilTheBannerHides() {
        View banner = home.findViewById(R.id.adView1);
        // Each click on the banner raises the stored count by one, as the strings "1", "2" and
        // "3", and the banner stays visible until the third click.
        for (int clicks = 1; clicks <= 3; clicks++) {
            assertEquals(View.VISIBLE, banner.getVisibility());
            banner.performClick();
            assertEquals(String.valueOf(clicks), prefs().getString("SharedTotalClick", null));
        }
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // A restart on the same day with "3" stored must keep the banner hidden.
        assertEquals(View.INVISIBLE, restartWith(today(), "3").findViewById(R.id.adView1).getVisibility());
    }

    @Test
    public void anotherStoredDayResetsTheCount() {
        // "0" lies before any day and "9999366" after it, so both branches are taken.
        for (String day : new String[]{"0", "9999366"}) {
            // A stored day other than today must show the banner despite 5 stored clicks. It must
            // also reset the count to "0" and store today.
            assertEquals(View.VISIBLE, restartWith(day, "5").findViewById(R.id.adView1).getVisibility());
            assertEquals("0", prefs().getString("SharedTotalClick", null));
            assertEquals(today(), prefs().getString("SharedDay", null));
        }
    }

    @Test
    public void interstitialShowsOnBackOnlyBelowTheLimit() {
        String[] clicks = {"1", "2"};
        int[] shown = {1, 0};
        for (int i = 0; i < clicks.length; i++) {
            // InterstitialAd.show writes one log line tagged "InterstitialAd", so the log is
            // cleared to count only this restart's shows.
            ShadowLog.clear();
            // With "1" stored, the back press must show the interstitial once; with "2", it must
            // not show it. In both cases the exit dialog opens.
            restartWith(today(), clicks[i]).onBackPressed();
            assertEquals(shown[i], ShadowLog.getLogsForTag("InterstitialAd").size());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
