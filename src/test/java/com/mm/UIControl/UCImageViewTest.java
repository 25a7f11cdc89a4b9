/*
 * Checks that UCImageView shows its focus image while pressed and goes back to its normal image on
 * release. The normal image is matched by the resource id it was created from, and the focus image
 * is matched by its decoded width of 640. With touch disabled, the view neither consumes the press
 * nor changes its image.
 */
package com.mm.UIControl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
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
public class UCImageViewTest {

    private static boolean touch(UCImageView view, int action) {
        return view.onTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }

    private static void assertShowsNormal(UCImageView view) {
        // Compares the resource the drawable came from, which holds only while the normal image
        // comes from a resource name.
        assertEquals(R.mipmap.read_no, shadowOf(view.getDrawable()).getCreatedFromResId());
        assertFalse(view.isShowingFocus());
    }

    @Test
    public void showsFocusImageWhilePressedAndNormalAfter() {
        // normal_src 为资源名, focus_src 为图片文件名 (补 .png, 取自系统资源包的 assets, 宽 640)
        UCImageView view = new UCImageView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.normal_src, "mipmap/read_no")
                .addAttribute(R.attr.focus_src, "images/clock_font")
                .build());
        assertShowsNormal(view);
        // The press is consumed and swaps in the focus image.
        assertTrue(touch(view, MotionEvent.ACTION_DOWN));
        assertEquals(640, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        assertTrue(view.isShowingFocus());
        // Releasing restores both the normal drawable and the focus flag.
        touch(view, MotionEvent.ACTION_UP);
        assertShowsNormal(view);

        view.setTouchEnable(false);
        // Once touch is disabled, onTouchEvent returns false and the image stays normal.
        assertFalse(touch(view, MotionEvent.ACTION_DOWN));
        assertShowsNormal(view);
    }
}
