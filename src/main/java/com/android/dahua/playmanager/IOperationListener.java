/*
 * PlayManager forwards each PlayWindow event to these methods unchanged, after updating the player
 * for page and split changes. It calls them without a null check, so a listener must be set before
 * the window receives input.
 */
package com.android.dahua.playmanager;

import com.mm.uc.IWindowListener;

/**
 * What the user does on the play window, as IWindowListener reports it (split numbers are 0
 * while one window fills the page).
 */
public interface IOperationListener {
    void onWindowSelected(int winIndex);

    void onPageChange(int newPage, int oldPage, int splitNumber);

    void onSplitNumber(int splitNumber, int oldSplitNumber, int pageSum, int curPage);

    void onControlClick(int winIndex, IWindowListener.ControlType type);

    void onSelectWinIndexChange(int newIndex, int oldIndex);

    void onWindowDBClick(int winIndex, int splitNumber);

    void onMoveWindowBegin(int winIndex);

    void onMovingWindow(int winIndex, float x, float y);

    /** False keeps the current page. */
    boolean onMoveWindowEnd(int winIndex, float x, float y);
}
