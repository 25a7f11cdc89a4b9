/*
 * Moves a view sideways inside a RelativeLayout in one static call with no state kept. The view
 * must already carry RelativeLayout.LayoutParams, or the cast throws.
 */
package com.mm.uc;

import android.view.View;
import android.widget.RelativeLayout;

public class WindowMoveHelper {
    /**
     * Places a page at x inside its RelativeLayout parent, by its margins as LayoutAnimator
     * reads them, and at once, so getX() tells the new place before the next layout.
     */
    public static void setWinPostionWithX(View win, int x) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) win.getLayoutParams();
        lp.leftMargin = x;
        lp.rightMargin = -x;
        win.setLayoutParams(lp);
        win.layout(x, win.getTop(), x + win.getWidth(), win.getBottom());
    }
}
