/*
 * Helpers shared by the app's tests. waitFor polls a condition while draining the main looper,
 * because results produced on background threads are posted back to it. assertLoadingShowsAndHides
 * checks that a BaseView's loading dialog appears and is dismissed.
 */
package com.pelmera.command;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmera.command.base.BaseView;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

public final class TestUtil {
    /**
     * Runs the main looper until cond holds; the app's requests answer on other threads.
     */
    public static void waitFor(BooleanSupplier cond) {
        // Gives up after 10 seconds so a condition that never holds fails the test instead of
        // hanging it.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs tasks posted from other threads before the check, so their effects are visible.
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition never held");
            }
            try {
                // Short pause to let background threads progress between looper drains instead of
                // spinning.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is rethrown unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * showLoading puts up the loading dialog and hideLoading takes it down.
     */
    public static void assertLoadingShowsAndHides(BaseView view) {
        view.showLoading();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        view.hideLoading();
        // Checks the same latest dialog, so hideLoading must dismiss the one shown rather than
        // open another.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
