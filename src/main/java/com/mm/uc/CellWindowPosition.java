/*
 * Computes the rectangle of one cell in a multi-cell window layout, given the bounding rectangle
 * and the cell count fixed at construction. getCellWindowRect switches on that count (1, 4, 6, 8,
 * 9 or 16) to a helper that splits the bounds into halves, thirds or quarters and places the
 * requested cell. The 6 and 8 layouts give cell 0 a merged block in the top-left corner, with the
 * other cells around it. Each call builds and returns a new Rect and only reads the input. An
 * unsupported count yields null, and the result for an out-of-range index depends on the layout.
 */
package com.mm.uc;

import android.graphics.Rect;

public class CellWindowPosition {

    /**
     * Layout cell count; only 1, 4, 6, 8, 9 and 16 lead to a layout in getCellWindowRect.
     */
    int mCellNumber = 0;

    CellWindowPosition(int cellNumber) {
        mCellNumber = cellNumber;
    }

    /**
     * Copies the bounds into a new Rect, so changing the result leaves the caller's rectangle
     * untouched; with one cell there is no index, and the whole area is the cell.
     */
    public Rect getOneCellWindowRect(Rect rect) {
        Rect newRect = new Rect();

        newRect.set(rect);
        return newRect;
    }

    private Rect getSixteenCellWindowRect(int cellIndex, Rect rect) {
        Rect newRect = new Rect();
        // Integer division truncates, so leftover pixels on the right and bottom stay uncovered,
        // e.g. a width of 1022 gives cells 255 wide that together cover only 1020.
        int width = (rect.right -rect.left) / 4;
        int height = (rect.bottom -rect.top) / 4;

        // Row-major 4x4 grid where row is cellIndex / 4 and column is cellIndex % 4, e.g. index 6
        // gives row 1, column 2, so left + 2*width and top + height; an index outside 0..15
        // matches no case and leaves the Rect all zeros.
        switch (cellIndex) {
            case 0:
                newRect.set(rect.left + 0*width, rect.top, rect.left + 0*width + width, rect.top + 0*height + height);
                break;
            case 1:
                newRect.set(rect.left + 1*width, rect.top, rect.left + 1*width + width, rect.top + 0*height + height);
                break;
            case 2:
                newRect.set(rect.left + 2*width, rect.top, rect.left + 2*width + width, rect.top + 0*height + height);
                break;
            case 3:
                newRect.set(rect.left + 3*width, rect.top, rect.left + 3*width + width, rect.top + 0*height + height);
                break;
            case 4:
                newRect.set(rect.left + 0*width, rect.top + 1*height, rect.left + 0*width + width, rect.top + 1*height + height);
                break;
            case 5:
                newRect.set(rect.left + 1*width, rect.top + 1*height, rect.left + 1*width + width, rect.top + 1*height + height);
                break;
            case 6:
                newRect.set(rect.left + 2*width, rect.top + 1*height, rect.left + 2*width + width, rect.top + 1*height + height);
                break;
            case 7:
                newRect.set(rect.left + 3*width, rect.top + 1*height, rect.left + 3*width + width, rect.top + 1*height + height);
                break;
            case 8:
                newRect.set(rect.left + 0*width, rect.top + 2*height, rect.left + 0*width + width, rect.top + 2*height + height);
                break;
            case 9:
                newRect.set(rect.left + 1*width, rect.top + 2*height, rect.left + 1*width + width, rect.top + 2*height + height);
                break;
            case 10:
                newRect.set(rect.left + 2*width, rect.top + 2*height, rect.left + 2*width + width, rect.top + 2*height + height);
                break;
            case 11:
                newRect.set(rect.left + 3*width, rect.top + 2*height, rect.left + 3*width + width, rect.top + 2*height + height);
                break;
            case 12:
                newRect.set(rect.left + 0*width, rect.top + 3*height, rect.left + 0*width + width, rect.top + 3*height + height);
                break;
            case 13:
                newRect.set(rect.left + 1*width, rect.top + 3*height, rect.left + 1*width + width, rect.top + 3*height + height);
                break;
            case 14:
                newRect.set(rect.left + 2*width, rect.top + 3*height, rect.left + 2*width + width, rect.top + 3*height + height);
                break;
            case 15:
                newRect.set(rect.left + 3*width, rect.top + 3*height, rect.left + 3*width + width, rect.top + 3*height + height);
                break;


        }

        // Returns an empty Rect rather than null when no case matched.
        return newRect;
    }

    private Rect getSixCellWindowRect(int cellIndex, Rect rect) {
        Rect newRect = new Rect();
        // Thirds of the bounds, e.g. a 900x600 area gives cells of 300x200.
        int width = (rect.right - rect.left) / 3;
        int height = (rect.bottom - rect.top) / 3;

        // Cell 0 fills the top-left 2x2 block, cells 1 and 2 stack in the right column, and cells
        // 3 to 5 run along the bottom row; with 900x600 at the origin, cell 0 is (0,0,600,400) and
        // cell 1 is (600,0,900,200).
        switch (cellIndex) {
            case 0:
                // large cell spanning two columns and two rows
                newRect.set(rect.left + 0*width, rect.top, rect.left + 1*width + width, rect.top + 1*height + height);
                break;
            case 1:
                newRect.set(rect.left + 2*width, rect.top, rect.left + 2*width + width, rect.top + 0*height + height);
                break;
            case 2:
                newRect.set(rect.left + 2*width, rect.top + 1*height, rect.left + 2*width + width, rect.top + 1*height + height);
                break;
            case 3:
                newRect.set(rect.left + 0*width, rect.top + 2*height, rect.left + 0*width + width, rect.top + 2*height + height);
                break;
            case 4:
                newRect.set(rect.left + 1*width, rect.top + 2*height, rect.left + 1*width + width, rect.top + 2*height + height);
                break;
            case 5:
                newRect.set(rect.left + 2*width, rect.top + 2*height, rect.left + 2*width + width, rect.top + 2*height + height);
                break;

        }

        // An index outside 0..5 leaves the Rect all zeros.
        return newRect;
    }

    private Rect getEightCellWindowRect(int cellIndex, Rect rect) {
        Rect newRect = new Rect();
        // Quarters of the bounds, the same unit as the 16-cell grid, so the small cells here match
        // those cells in size.
        int width = (rect.right -rect.left) / 4;
        int height = (rect.bottom -rect.top) / 4;

        // Cell 0 fills the top-left 3x3 block, cells 1 to 3 go down the right column, and cells 4
        // to 7 run left to right along the bottom row; with 800x800 at the origin, cell 0 is
        // (0,0,600,600) and cell 7 is (600,600,800,800).
        switch (cellIndex) {
            case 0:
                // large cell spanning three columns and three rows
                newRect.set(rect.left + 0*width, rect.top, rect.left + 2*width + width, rect.top + 2*height + height);
                break;
            case 1:
                newRect.set(rect.left + 3*width, rect.top, rect.left + 3*width + width, rect.top + 0*height + height);
                break;
            case 2:
                newRect.set(rect.left + 3*width, rect.top + 1*height, rect.left + 3*width + width, rect.top + 1*height + height);
                break;
            case 3:
                newRect.set(rect.left + 3*width, rect.top + 2*height, rect.left + 3*width + width, rect.top + 2*height + height);
                break;
            case 4:
                newRect.set(rect.left + 0*width, rect.top + 3*height, rect.left + 0*width + width, rect.top + 3*height + height);
                break;
            case 5:
                newRect.set(rect.left + 1*width, rect.top + 3*height, rect.left + 1*width + width, rect.top + 3*height + height);
                break;
            case 6:
                newRect.set(rect.left + 2*width, rect.top + 3*height, rect.left + 2*width + width, rect.top + 3*height + height);
                break;
            case 7:
                newRect.set(rect.left + 3*width, rect.top + 3*height, rect.left + 3*width + width, rect.top + 3*height + height);
                break;

        }

        return newRect;
    }

    private Rect getNineCellWindowRect(int cellIndex, Rect rect) {

        Rect newRect = new Rect();
        // Thirds truncated by integer division, so up to two pixels on the right and bottom stay
        // outside every cell.
        int width = (rect.right -rect.left) / 3;
        int height = (rect.bottom -rect.top) / 3;

        // Row-major 3x3 grid where row is cellIndex / 3 and column is cellIndex % 3, e.g. index 5
        // gives row 1, column 2; an index outside 0..8 leaves the Rect all zeros.
        switch (cellIndex) {
            case 0:
                newRect.set(rect.left + 0*width, rect.top, rect.left + 0*width + width, rect.top + 0*height + height);
                break;
            case 1:
                newRect.set(rect.left + 1*width, rect.top, rect.left + 1*width + width, rect.top + 0*height + height);
                break;
            case 2:
                newRect.set(rect.left + 2*width, rect.top, rect.left + 2*width + width, rect.top + 0*height + height);
                break;
            case 3:
                newRect.set(rect.left + 0*width, rect.top + 1*height, rect.left + 0*width + width, rect.top + 1*height + height);
                break;
            case 4:
                newRect.set(rect.left + 1*width, rect.top + 1*height, rect.left + 1*width + width, rect.top + 1*height + height);
                break;
            case 5:
                newRect.set(rect.left + 2*width, rect.top + 1*height, rect.left + 2*width + width, rect.top + 1*height + height);
                break;
            case 6:
                newRect.set(rect.left + 0*width, rect.top + 2*height, rect.left + 0*width + width, rect.top + 2*height + height);
                break;
            case 7:
                newRect.set(rect.left + 1*width, rect.top + 2*height, rect.left + 1*width + width, rect.top + 2*height + height);
                break;
            case 8:
                newRect.set(rect.left + 2*width, rect.top + 2*height, rect.left + 2*width + width, rect.top + 2*height + height);
                break;

        }

        return newRect;
    }
    /**
     * Splits at the midpoint, and the right and bottom cells extend to rect.right and rect.bottom,
     * so odd sizes leave no gap: a width of 101 gives left cells 50 wide and right cells 51.
     */
    private Rect getFourCellWindowRect(int cellIndex, Rect rect) {

        Rect newRect = new Rect();

        switch (cellIndex) {
            case 0:
                newRect.set(rect.left, rect.top, (rect.right - rect.left) / 2 + rect.left,
                        (rect.bottom -rect.top) / 2 + rect.top);
                break;
            case 1:
                newRect.set((rect.right - rect.left) / 2 + rect.left, rect.top, rect.right,
                        (rect.bottom -rect.top) / 2 + rect.top);
                break;
            case 2:
                newRect.set(rect.left, (rect.bottom - rect.top) / 2 + rect.top,
                        (rect.right - rect.left) / 2 + rect.left, rect.bottom);
                break;
            case 3:
                newRect.set((rect.right - rect.left) / 2 + rect.left, (rect.bottom -rect.top) / 2 + rect.top,
                        rect.right, rect.bottom);
                break;
            default:
                // Unlike the other helpers, an out-of-range index here yields null, so callers of
                // getCellWindowRect can get either null or an empty Rect for a bad index.
                return null;
        }

        return newRect;
    }


    /**
     * The index is expected in 0 to mCellNumber - 1 and is numbered per layout; for the
     * single-cell layout it is ignored.
     */
    public Rect getCellWindowRect(int cellIndex, Rect rect) {

        switch (mCellNumber) {
            case 1:
                return getOneCellWindowRect(rect);

            case 4:
                return getFourCellWindowRect(cellIndex, rect);
            case 6:
                return getSixCellWindowRect(cellIndex, rect);

            case 8:
                return getEightCellWindowRect(cellIndex, rect);

            case 9:
                return getNineCellWindowRect(cellIndex, rect);

            case 16:
                return getSixteenCellWindowRect(cellIndex, rect);
            default:
                break;

        }

        // Reached for any other count, such as 2 or 0, so the caller gets null and no rectangle.
        return null;
    }
}
