/*
 * Checks SpanUtils.CustomTypefaceSpan.updateDrawState on a TextPaint: the span must put its own
 * typeface on the paint and make up for the style the paint asked for but the typeface lacks.
 */
package com.talberel.utilslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpanUtilsTest {

    /** The span's own typeface is set; italic, which it lacks, is faked by skew. */
    @Test
    public void customTypefaceSpanSetsItsTypefaceAndFakesMissingStyle() {
        TextPaint paint = new TextPaint();
        // The paint starts out asking for bold-italic, so the span has both styles to reconcile.
        paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC));
        new SpanUtils().new CustomTypefaceSpan(Typeface.DEFAULT_BOLD).updateDrawState(paint);
        assertSame(Typeface.DEFAULT_BOLD, paint.getTypeface());
        // DEFAULT_BOLD already supplies bold, so no fake bold is set, and only the missing italic
        // is shown as a skew of -0.25.
        assertEquals(-0.25f, paint.getTextSkewX(), 0);
        assertFalse(paint.isFakeBoldText());
    }
}
