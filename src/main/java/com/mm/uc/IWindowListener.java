/*
 * Every window index is zero-based and counts across all pages, not within one page. For drags and
 * pinches, the begin callback's return decides the rest of the gesture: true for a drag brings
 * onSlipEnd at release, and true for a pinch brings onZooming and onZoomEnd. False for a drag
 * hands it to page moving when that is enabled and no cell is maximised.
 */
package com.mm.uc;

/**
 * What the play window reports. A split number is 0 while one window fills the page (one cell
 * per page, or a maximised cell), else the number of cells per page.
 */
public interface IWindowListener {
    enum Direction {
        Left, Left_up, Left_down, Right, Right_up, Right_down, Up, Down
    }

    enum ControlType {
        /** 重连 */
        Control_Reflash
    }

    /** A tap on a cell. */
    void onWindowSelected(int winIndex);

    /**
     * Fires only when the selection actually moves, and before onWindowSelected, onWindowDBClick
     * or onPageChange.
     */
    void onSelectWinIndexChange(int newIndex, int oldIndex);

    /** A double tap on a cell, which maximises it or restores the page. */
    void onWindowDBClick(int winIndex, int splitNumber);

    /**
     * A drag past the first or last page fires nothing.
     */
    void onPageChange(int newPage, int oldPage, int splitNumber);

    void onSplitNumber(int splitNumber, int oldSplitNumber, int pageSum, int curPage);

    void onControlClick(int winIndex, ControlType type);

    /** A drag on a cell begins; true when the listener takes the drag, so no page moves. */
    boolean onSlipBegin(int winIndex, Direction dir);

    void onSlipEnd(int winIndex);

    /** A pinch on a cell begins; true when the listener takes it. */
    boolean onZoomBegin(int winIndex);

    void onZooming(int winIndex, float scale);

    void onZoomEnd(int winIndex);

    void onMoveWindowBegin(int winIndex);

    void onMovingWindow(int winIndex, float x, float y);

    /** A page drag ends; false keeps the current page. */
    boolean onMoveWindowEnd(int winIndex, float x, float y);
}
