/*
 * Checks that under Robolectric the application is MyApp and ActivityTracker holds that same
 * instance. ActivityTracker must add each created activity to activityList, point
 * currentActivityRef at the newest activity, and remove an activity once it is destroyed.
 */
package com.talberel.utilslib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelmera.command.base.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityTrackerTest {

    @Test
    public void keepsTheApplicationAndTracksCreatedActivities() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        assertSame(RuntimeEnvironment.getApplication(), ActivityTracker.getApplication());

        // setup takes a plain Activity through create, start and resume, and that alone must
        // register it with the tracker.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(ActivityTracker.activityList.contains(first.get()));
        assertSame(first.get(), ActivityTracker.currentActivityRef.get());

        // A second activity takes over currentActivityRef from the first.
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertSame(second.get(), ActivityTracker.currentActivityRef.get());
        // Destroying the first activity removes only that one; the second stays tracked until it
        // is destroyed too.
        first.pause().stop().destroy();
        assertFalse(ActivityTracker.activityList.contains(first.get()));
        assertTrue(ActivityTracker.activityList.contains(second.get()));
        second.pause().stop().destroy();
        assertFalse(ActivityTracker.activityList.contains(second.get()));
    }
}
