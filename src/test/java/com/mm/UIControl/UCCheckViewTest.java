/*
 * Checks that UCCheckView shows its check image or its uncheck image according to its check flag.
 * The flag starts from the check attribute, each touch release flips it, and setCheckFlag sets it
 * directly. The displayed image is identified by bitmap width, 640 for the check image and 512 for
 * the uncheck image. Native graphics mode makes the asset images decode to real bitmaps with real
 * sizes.
 */
package com.mm.UIControl;

import static org.junit.Assert.assertEquals;

import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelmera.command.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UCCheckViewTest {

    /**
     * The uncheck path has no ".png" and the check path has one; both load, so the suffix may be
     * left off.
     */
    private static AttributeSet attrs(String check) {
        // 图片取自系统资源包的 assets: android-logo-mask 宽 512, clock_font 宽 640
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.uncheck_src, "images/android-logo-mask")
                .addAttribute(R.attr.check_src, "images/clock_font.png")
                .addAttribute(R.attr.check, check)
                .build();
    }

    private static int shownWidth(UCCheckView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    private static void touch(UCCheckView view, int action) {
        // A single event at (1, 1) with zero times, delivered straight to onTouchEvent.
        view.onTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    @Test
    public void eachReleaseSwapsCheckedAndUncheckedImages() {
        // "TRUE" in upper case still starts the view checked.
        UCCheckView view = new UCCheckView(RuntimeEnvironment.getApplication(), attrs("TRUE"));
        assertEquals(640, shownWidth(view));
        // Pressing down alone does not change the image; only a release toggles it.
        touch(view, MotionEvent.ACTION_DOWN);
        assertEquals(640, shownWidth(view));
        touch(view, MotionEvent.ACTION_UP);
        assertEquals(512, shownWidth(view));
        touch(view, MotionEvent.ACTION_UP);
        assertEquals(640, shownWidth(view));
        // Setting the flag switches the image at once, and the next release toggles from the new
        // state.
        view.setCheckFlag(false);
        assertEquals(512, shownWidth(view));
        touch(view, MotionEvent.ACTION_UP);
        assertEquals(640, shownWidth(view));

        // A value such as "no" starts the view unchecked.
        UCCheckView unchecked = new UCCheckView(RuntimeEnvironment.getApplication(), attrs("no"));
        assertEquals(512, shownWidth(unchecked));
    }
}
