/*
 * Resolves the two colour strings once, in setColor, into ints that the background setters then
 * apply; no lookup runs when a background is set.
 */
package com.mm.uc;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A control's normal and focus colours. Each is given as a colour resource name ("color/name")
 * or a colour string (#RRGGBB or #AARRGGBB); anything else takes the default.
 */
public class ControlColor {
    int mNormalColor;
    int mFocusColor;

    public void setColor(Context c, String normal, String focus, int defaultColor) {
        mNormalColor = toColor(c, normal, defaultColor);
        mFocusColor = toColor(c, focus, defaultColor);
    }

    private static int toColor(Context c, String value, int defaultColor) {
        // Null, a string that matches no pattern and an unknown resource all fall back to
        // defaultColor, so a bad string does not throw.
        if (value == null) {
            return defaultColor;
        }
        if (isColorValue(value)) {
            return getColorValue(value);
        }
        // With no type argument the name must carry its type, as in "color/name"; getIdentifier
        // returns 0 when nothing matches.
        int id = c.getResources().getIdentifier(value, null, c.getPackageName());
        if (id != 0) {
            return c.getResources().getColor(id);
        }
        return defaultColor;
    }

    public void setNormalBackground(View v) {
        v.setBackgroundColor(mNormalColor);
    }

    public void setFocusBackground(View v) {
        v.setBackgroundColor(mFocusColor);
    }

    public static boolean isColorValue(String value) {
        // matches needs the whole string to fit, so "#FFF" or "#FF0000 " fails here and goes on to
        // the resource lookup.
        return value.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})");
    }

    public static int getColorValue(String value) {
        return Color.parseColor(value);
    }
}
