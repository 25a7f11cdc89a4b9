/*
 * Tests LayoutAnimator, which slides a RelativeLayout child from its current margins to a target
 * point with a translation animation. slideTo leaves the margins alone and calls the given
 * listener at the end. slideToOrRemove then either writes the target into the margins and clears
 * the animation, or removes the view from its parent. finish() runs the attached animation to its
 * end without drawing and reads the translation from the final matrix.
 */
package com.mm.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutAnimatorTest {

    /**
     * Each child is 100×100 with margins left 100 and top 50, which set the start point for every
     * slide.
     */
    private static RelativeLayout addChild(RelativeLayout parent) {
        RelativeLayout view = new RelativeLayout(RuntimeEnvironment.getApplication());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(100, 100);
        lp.leftMargin = 100;
        lp.topMargin = 50;
        parent.addView(view, lp);
        return view;
    }

    /** Runs the view's animation to its end; returns the translation reached. */
    private static float[] finish(RelativeLayout view) {
        Animation animation = view.getAnimation();
        // Sizes must be set before use; with start time 0, asking for the time equal to the
        // duration gives the end state and fires onAnimationEnd.
        animation.initialize(100, 100, 400, 400);
        animation.setStartTime(0);
        Transformation t = new Transformation();
        animation.getTransformation(animation.getDuration(), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return new float[] {m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]};
    }

    @Test
    public void slidesFromMarginsToTargetAndRemovesWhenAsked() {
        RelativeLayout parent = new RelativeLayout(RuntimeEnvironment.getApplication());
        RelativeLayout view = addChild(parent);
        final List<Animation> ended = new ArrayList<>();
        // Target (300, 80) from margins (100, 50) over 200 ms gives a translation of (200, 30).
        new LayoutAnimator().slideTo(view, 300, 80, new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationEnd(Animation animation) {
                ended.add(animation);
            }
        }, 200);
        assertEquals(200, view.getAnimation().getDuration());
        float[] moved = finish(view);
        assertEquals(200f, moved[0], 0.01f);
        assertEquals(30f, moved[1], 0.01f);
        assertEquals(1, ended.size());

        // slideTo left the margins at 100, so sliding to x 12.9 translates by 12.9 - 100 = -87.1
        // over the fixed 500 ms.
        new LayoutAnimator().slideToOrRemove(view, 12.9f, 50, false);
        assertEquals(500, view.getAnimation().getDuration());
        assertEquals(-87.1f, finish(view)[0], 0.01f);
        // The fraction is kept in the animation but cut to 12 in the integer margin, and the view
        // stays in its parent.
        assertEquals(12, ((RelativeLayout.LayoutParams) view.getLayoutParams()).leftMargin);
        assertNull(view.getAnimation());
        assertSame(parent, view.getParent());

        RelativeLayout other = addChild(parent);
        // With removal requested, the view is detached once its animation ends, leaving the first
        // child alone.
        new LayoutAnimator().slideToOrRemove(other, 0, 50, true);
        finish(other);
        assertEquals(1, parent.getChildCount());
        assertTrue(parent.indexOfChild(other) < 0);
    }

    @Test
    public void slideToOrRemoveKeepsTheViewAtItsVerticalTarget() {
        RelativeLayout view = addChild(new RelativeLayout(RuntimeEnvironment.getApplication()));
        // From top 50 to 120 the view moves down 70, and the new top margin is 120.
        new LayoutAnimator().slideToOrRemove(view, 100, 120, false);
        assertEquals(70f, finish(view)[1], 0.01f);
        assertEquals(120, ((RelativeLayout.LayoutParams) view.getLayoutParams()).topMargin);
    }
}
