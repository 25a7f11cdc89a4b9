/*
 * Places its visible children in slots taken from a CellWindowPosition made for the cell count.
 * GONE children take no slot, so the shown cells always fill the slots from 0 up.
 */
package com.mm.uc;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The page of the play window: its shown cells, in index order, placed by CellWindowPosition.
 * Cells of other pages are GONE.
 */
public class PageWindow extends RelativeLayout {
    private CellWindowPosition mPosition = new CellWindowPosition(1);

    public PageWindow(Context context) {
        super(context);
    }

    void setCellNumber(int cellNumber) {
        // A fresh position is made on each call, and requestLayout makes the next layout pass use
        // it.
        mPosition = new CellWindowPosition(cellNumber);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Slot counter over visible children only: on page 2 at 4 cells per page with 10 cells,
        // cells 8 and 9 take slots 0 and 1.
        int cell = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                Rect rect = mPosition.getCellWindowRect(cell++, new Rect(0, 0, width, height));
                child.measure(MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Must count slots exactly as onMeasure does, or a child would be laid out in a rectangle
        // it was not measured for.
        int cell = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Layout coordinates are relative to this view, so the page rectangle starts at
                // 0,0.
                Rect rect = mPosition.getCellWindowRect(cell++, new Rect(0, 0, r - l, b - t));
                child.layout(rect.left, rect.top, rect.right, rect.bottom);
            }
        }
    }
}
