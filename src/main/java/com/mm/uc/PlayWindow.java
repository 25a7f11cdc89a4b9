/*
 * Keeps the cell array, the page index, the selected index and the maximised index, which is -1
 * for none. showPage works out from these which cells are visible, so every change of page or
 * maximise runs it. CellWindow reports raw gestures here, and the on-cell methods turn them into
 * selection, maximise and page changes and into IWindowListener calls. init and setWindowListener
 * must both run before any gesture, since every handler calls the listener.
 */
package com.mm.uc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

/**
 * The video windows of a screen, shown a page at a time: a PageWindow of CellWindows, skinned by
 * the PlayWindowResource read from its layout attributes. A tap selects a cell, a double tap
 * maximises it or restores the page, a drag moves between pages when the resource's move flag is
 * 1 and the listener does not take the drag; events go to the IWindowListener.
 */
public class PlayWindow extends RelativeLayout {
    /**
     * Who owns the current drag; decided on the first scroll step and kept until release.
     */
    private static final int SLIP_NONE = 0;
    private static final int SLIP_LISTENER = 1;
    private static final int SLIP_PAGE = 2;
    private static final int SLIP_IGNORED = 3;

    private final PlayWindowResource mResource;
    private final PageWindow mPageWin;
    private final PageHandle mPageHandle = new PageHandle();
    private IWindowMove mWindowMove;
    private IWindowListener mListener;
    private CellWindow[] mCells = new CellWindow[0];
    private int mCellsPerPage = 1;
    private int mCurPage;
    private int mSelected;
    private int mMaxIndex = -1;
    private int mSlip = SLIP_NONE;
    private IWindowListener.Direction mSlipDir;
    /**
     * Set by the listener's answer to onMoveWindowEnd and kept until the next page drag ends;
     * while it is false, changePage does nothing.
     */
    private boolean mPageChangeAllowed = true;

    public PlayWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        mResource = new PlayWindowResource(context, attrs);
        mResource.setPlayWinBackground(this);
        mPageWin = new PageWindow(context);
        addView(mPageWin, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mResource.getWindowMoveFlag() == 1) {
            mWindowMove = new WindowMoveByOne();
            mWindowMove.initWindowMove(this);
        }
    }

    /**
     * Makes maxWindow cells, cellsPerPage to a page, and shows the first page with window 0
     * selected.
     */
    public void init(int maxWindow, int cellsPerPage) {
        // Old cells are dropped first, so calling init again rebuilds everything.
        mPageWin.removeAllViews();
        mCells = new CellWindow[maxWindow];
        for (int i = 0; i < maxWindow; i++) {
            mCells[i] = new CellWindow(getContext(), this, i, mResource);
            mPageWin.addView(mCells[i]);
        }
        mCellsPerPage = cellsPerPage;
        mCurPage = 0;
        mSelected = 0;
        mMaxIndex = -1;
        showPage();
        // Focus is set directly because selectWindow ignores an index equal to mSelected, which is
        // already 0.
        mCells[0].setFocus(true);
    }

    public void setWindowListener(IWindowListener listener) {
        mListener = listener;
    }

    public void forceLayout(int width, int height) {
        LayoutParams lp = (LayoutParams) mPageWin.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mPageWin.setLayoutParams(lp);
    }

    public PageWindow getPageWin() {
        return mPageWin;
    }

    public PageHandle getPageHandle() {
        return mPageHandle;
    }

    public SurfaceView getSurfaceView(int index) {
        return mCells[index].getSurfaceView();
    }

    public int getSelectedWindowIndex() {
        return mSelected;
    }

    public int getCurPage() {
        return mCurPage;
    }

    public int getPageCount() {
        // Rounds up: 10 cells at 4 per page give (10 + 3) / 4 = 3 pages.
        return (mCells.length + mCellsPerPage - 1) / mCellsPerPage;
    }

    public int getSplitNumber() {
        return isWindowMax() || mCellsPerPage == 1 ? 0 : mCellsPerPage;
    }

    public boolean isWindowMax() {
        return mMaxIndex >= 0;
    }

    public void setReflashVisible(int index, boolean visible) {
        mCells[index].setReflashVisible(visible);
    }

    public void maximizeWindow(int index) {
        // Read before the change so the listener gets both the old and the new split; the page
        // stays the same.
        int oldSplit = getSplitNumber();
        mMaxIndex = index;
        showPage();
        mListener.onSplitNumber(getSplitNumber(), oldSplit, getPageCount(), mCurPage);
    }

    public void resumeWindow() {
        int oldSplit = getSplitNumber();
        mMaxIndex = -1;
        showPage();
        mListener.onSplitNumber(getSplitNumber(), oldSplit, getPageCount(), mCurPage);
    }

    private void showPage() {
        int start = mCurPage * mCellsPerPage;
        for (int i = 0; i < mCells.length; i++) {
            // While a cell is maximised only that cell shows, whatever the page; otherwise page 2
            // at 4 per page shows cells 8 to 11, or fewer if the array ends first.
            boolean shown = isWindowMax() ? i == mMaxIndex : i >= start && i < start + mCellsPerPage;
            mCells[i].setVisibility(shown ? VISIBLE : GONE);
        }
        mPageWin.setCellNumber(isWindowMax() ? 1 : mCellsPerPage);
    }

    private void selectWindow(int index) {
        // Selecting the cell that is already selected sends no change event.
        if (index == mSelected) {
            return;
        }
        int oldIndex = mSelected;
        // The old focus is cleared before the new one is set, so at most one cell shows the
        // border.
        mCells[oldIndex].setFocus(false);
        mCells[index].setFocus(true);
        mSelected = index;
        mListener.onSelectWinIndexChange(index, oldIndex);
    }

    private void changePage(int page) {
        // Out-of-range requests are dropped, so PageHandle can ask for page -1 or for one past the
        // last page.
        if (!mPageChangeAllowed || page < 0 || page >= getPageCount() || page == mCurPage) {
            return;
        }
        int oldPage = mCurPage;
        mCurPage = page;
        showPage();
        // The first cell of the new page becomes selected, e.g. page 1 at 4 per page selects cell
        // 4; its change event comes before onPageChange.
        selectWindow(page * mCellsPerPage);
        mListener.onPageChange(page, oldPage, getSplitNumber());
    }

    /**
     * Runs the page changes a page drag settles on.
     */
    public class PageHandle {
        public void doPrePageTask() {
            changePage(mCurPage - 1);
        }

        public void doNextPageTask() {
            changePage(mCurPage + 1);
        }
    }

    void onCellTap(CellWindow cell) {
        selectWindow(cell.getIndex());
        mListener.onWindowSelected(cell.getIndex());
    }

    void onCellDoubleTap(CellWindow cell) {
        selectWindow(cell.getIndex());
        // While maximised only the maximised cell is visible, so any double tap restores the page.
        if (isWindowMax()) {
            resumeWindow();
        } else {
            maximizeWindow(cell.getIndex());
        }
        // Sent after the toggle, so it carries the new split: 0 when maximising.
        mListener.onWindowDBClick(cell.getIndex(), getSplitNumber());
    }

    void onCellScroll(CellWindow cell, MotionEvent first, MotionEvent current, float distanceX, float distanceY) {
        int index = cell.getIndex();
        // The direction comes from the total displacement since the down event, in screen
        // coordinates, and is recomputed on every step.
        mSlipDir = getDirection(current.getRawX() - first.getRawX(), current.getRawY() - first.getRawY());
        if (mSlip == SLIP_NONE) {
            // The listener gets first refusal; page moving needs a mover and no maximised cell,
            // and otherwise the drag is ignored until it ends.
            if (mListener.onSlipBegin(index, mSlipDir)) {
                mSlip = SLIP_LISTENER;
            } else if (mWindowMove != null && !isWindowMax()) {
                mSlip = SLIP_PAGE;
                mListener.onMoveWindowBegin(index);
            } else {
                mSlip = SLIP_IGNORED;
            }
        }
        if (mSlip == SLIP_PAGE) {
            mWindowMove.onCellMoving(cell, first, current, distanceX, distanceY, mSlipDir);
            mListener.onMovingWindow(index, current.getRawX(), current.getRawY());
        }
    }

    void onCellUp(CellWindow cell, MotionEvent down, MotionEvent up, float velocityX, float velocityY, boolean flick) {
        if (mSlip == SLIP_LISTENER) {
            mListener.onSlipEnd(cell.getIndex());
        } else if (mSlip == SLIP_PAGE) {
            // Asked before the mover runs, so the answer already gates any changePage that the
            // mover triggers.
            mPageChangeAllowed = mListener.onMoveWindowEnd(cell.getIndex(), up.getRawX(), up.getRawY());
            mWindowMove.onCellMoveEnd(cell, down, up, velocityX, velocityY, mSlipDir, flick);
        }
        // Reset on every release or cancel, taps included, so the next gesture decides afresh.
        mSlip = SLIP_NONE;
    }

    boolean onCellZoomBegin(CellWindow cell) {
        return mListener.onZoomBegin(cell.getIndex());
    }

    void onCellZooming(CellWindow cell, float scale) {
        mListener.onZooming(cell.getIndex(), scale);
    }

    void onCellZoomEnd(CellWindow cell) {
        mListener.onZoomEnd(cell.getIndex());
    }

    void onControlClick(int index, IWindowListener.ControlType type) {
        mListener.onControlClick(index, type);
    }

    /**
     * The drag's direction on screen (y grows downwards), in eight sectors of 45 degrees.
     */
    static IWindowListener.Direction getDirection(float dx, float dy) {
        // y is negated so that up is positive, and negative angles are shifted into 0..360.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        if (angle < 0) {
            angle += 360;
        }
        IWindowListener.Direction[] dirs = {IWindowListener.Direction.Right, IWindowListener.Direction.Right_up,
                IWindowListener.Direction.Up, IWindowListener.Direction.Left_up, IWindowListener.Direction.Left,
                IWindowListener.Direction.Left_down, IWindowListener.Direction.Down, IWindowListener.Direction.Right_down};
        // Adding 22.5 centres each 45-degree sector on its direction, and % 8 folds 337.5..360
        // back to Right: dx 10, dy -10 gives 45 degrees, and (45 + 22.5) / 45 = 1, which is
        // Right_up.
        return dirs[(int) ((angle + 22.5) / 45) % 8];
    }
}
