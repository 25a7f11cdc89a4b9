/*
 * PlayWindow uses one only when the move flag is 1: initWindowMove at construction, onCellMoving
 * on each scroll step, and onCellMoveEnd at release with the ACTION_DOWN copy. PlayWindow ignores
 * the returns and does not call isMoving or onCellDown.
 */
package com.mm.uc;

import android.view.MotionEvent;

/**
 * How a drag on a cell moves the play window's pages.
 */
public interface IWindowMove {
    void initWindowMove(PlayWindow win);

    boolean isMoving();

    boolean onCellMoving(CellWindow cellwin, MotionEvent firstEvent, MotionEvent currentEvent,
                         float distanceX, float distanceY, IWindowListener.Direction dir);

    /**
     * velocityX and velocityY are the release velocity; isflick tells whether the drag ended in a
     * fling.
     */
    boolean onCellMoveEnd(CellWindow cellwin, MotionEvent downEvent, MotionEvent upEvent,
                          float velocityX, float velocityY, IWindowListener.Direction dir, boolean isflick);

    boolean onCellDown(CellWindow cellwin, MotionEvent event);
}
