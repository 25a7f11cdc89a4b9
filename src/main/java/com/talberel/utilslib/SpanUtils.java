/*
 * Holds a span that draws and measures text in a given typeface. When that typeface lacks a bold
 * or italic style present in the paint's current typeface, the span fakes it. Also declares a
 * source-only Align annotation.
 */
package com.talberel.utilslib;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 给字体设置各种各样效果
 */
public final class SpanUtils {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");

    @SuppressLint("ParcelCreator")
    class CustomTypefaceSpan extends TypefaceSpan {
        private Typeface typeface;

        @Override
        public void updateDrawState(TextPaint ds) {
            // Applied for drawing and for measuring alike, so measured widths match the drawn
            // glyphs.
            applyTypefaceStyle(ds, typeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyTypefaceStyle(paint, typeface);
        }

        // 目标字体不具备原字体的粗体/斜体时，用伪粗体和倾斜来模拟
        private void applyTypefaceStyle(Paint paint, Typeface tf) {
            Typeface old = paint.getTypeface();
            // A paint with no typeface counts as NORMAL, so nothing gets faked.
            int oldStyle = old == null ? Typeface.NORMAL : old.getStyle();
            // Styles the old typeface had but the new one lacks, e.g. old BOLD_ITALIC (3) with new
            // BOLD (1) gives 3 & ~1 = 2, ITALIC, so only the skew is applied.
            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }
            if ((fake & Typeface.ITALIC) != 0) {
                // A negative skew slants the glyph tops to the right, imitating italics.
                paint.setTextSkewX(-0.25f);
            }
            paint.getShader();
            paint.setTypeface(tf);
        }

        protected CustomTypefaceSpan(Typeface typeface) {
            // The family name is null because the typeface is supplied directly rather than looked
            // up by name.
            super((String) null);
            this.typeface = typeface;
        }
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Align {
    }

}
