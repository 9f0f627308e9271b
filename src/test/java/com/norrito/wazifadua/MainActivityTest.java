/*
 * Checks the splash activity's timing by advancing the paused main looper's clock with idleFor.
 * Nothing may start and the activity may not finish at 1600 ms. By 2450 ms it must have started
 * HomeActivity and be finishing. A second test recreates the splash twice while timers are pending
 * and requires that only one start is recorded.
 */
package com.norrito.wazifadua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashStartsHomeAfterBothDelays() {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        looper.idleFor(Duration.ofMillis(1600));
        // getNextStartedActivity returns null while no activity has been started.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 850 ms more brings the total to 2450 ms.
        looper.idleFor(Duration.ofMillis(850));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void recreatedSplashStartsHomeOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Recreated first with the outer delay pending, then with the inner one pending.
        looper.idleFor(Duration.ofMillis(1000));
        // recreate() replaces the activity instance, and controller.get() returns the newest one.
        controller.recreate();
        looper.idleFor(Duration.ofMillis(1600));
        controller.recreate();
        // 2450 ms after the last recreation, the newest instance's full delay has passed.
        looper.idleFor(Duration.ofMillis(2450));
        MainActivity splash = controller.get();
        assertNotNull(shadowOf(splash).getNextStartedActivity());
        // The first call takes the recorded start, so a second non-null result would mean
        // HomeActivity was started twice.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
