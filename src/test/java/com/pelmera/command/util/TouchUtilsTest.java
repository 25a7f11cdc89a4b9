/*
 * Checks TouchUtils.isTouchOutsideEditText. Only an EditText can report a touch as outside, and
 * only when the down lies beyond its laid-out bounds; any other view, or null, always gives false.
 */
package com.pelmera.command.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchUtilsTest {

    private static MotionEvent down(float x, float y) {
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
    }

    @Test
    public void touchCountsOutsideOnlyBeyondAnEditTextsBounds() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        // The layout gives the view bounds from 0 to 100 in x and 0 to 50 in y.
        edit.layout(0, 0, 100, 50);
        assertFalse(TouchUtils.isTouchOutsideEditText(edit, down(50, 25)));
        assertTrue(TouchUtils.isTouchOutsideEditText(edit, down(150, 25)));
        // A touch at y 50 lies exactly on the bottom bound and already counts as outside, so the
        // bottom edge is exclusive.
        assertTrue(TouchUtils.isTouchOutsideEditText(edit, down(50, 50)));

        TextView text = new TextView(RuntimeEnvironment.getApplication());
        text.layout(0, 0, 100, 50);
        // A plain TextView never counts as an edit field, even when the touch is far outside it,
        // and a null view is treated the same way.
        assertFalse(TouchUtils.isTouchOutsideEditText(text, down(150, 25)));
        assertFalse(TouchUtils.isTouchOutsideEditText(null, down(150, 25)));
    }
}
