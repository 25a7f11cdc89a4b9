/*
 * Owns the native players, keyed by window index, and an inclusive range of indices for the
 * current page. Maximise, restore, page and split events move that range. The CurPage calls start,
 * stop, pause or resume only the players inside the range, so these events must be relayed here
 * for those calls to reach the shown windows. Players outside the range are left as they are.
 */
package com.mm.Api;

import com.lorreno.common.play.PlayManager;

import java.util.Map;
import java.util.TreeMap;

/**
 * One native player per window index, each reporting through a PlayerWindowListener to the
 * window listener. It also follows which windows the play window shows (the current page, or
 * the one maximised window), for the calls on the current page.
 */
public class PlayWindowManager {
    /**
     * A TreeMap, so the loops over all players run in index order.
     */
    private final Map<Integer, PlayManager> mPlayers = new TreeMap<Integer, PlayManager>();
    private IWindowCall mListener;
    private int mNetWaitTime;
    /**
     * Both bounds start at 0, so until onChangeSplit runs only window 0 is covered.
     */
    private int mPageStart;
    private int mPageEnd;
    /**
     * The range from before maximising, put back by onResumeWindow.
     */
    private int mSavedPageStart;
    private int mSavedPageEnd;

    public void setListener(IWindowCall listener) {
        mListener = listener;
    }

    public IWindowCall getListener() {
        return mListener;
    }

    public void setNetWaitTime(int time) {
        mNetWaitTime = time;
    }

    /**
     * A player already at the index is stopped and replaced.
     */
    public void createPlayer(int index, String cameraID) {
        destroyPlayer(index);
        mPlayers.put(index, new PlayManager(cameraID, new PlayerWindowListener(index, this)));
    }

    public void destroyPlayer(int index) {
        // Removed from the map before e() runs, so the index is already free; an index with no
        // player does nothing.
        PlayManager player = mPlayers.remove(index);
        if (player != null) {
            player.e();
        }
    }

    public void destroyAllPlayer() {
        for (PlayManager player : mPlayers.values()) {
            player.e();
        }
        // Cleared after the loop, since removing entries while iterating over values() would throw
        // ConcurrentModificationException.
        mPlayers.clear();
    }

    public PlayManager getPlayer(int index) {
        return mPlayers.get(index);
    }

    public boolean isPlayerExist(int index) {
        return mPlayers.containsKey(index);
    }

    public void playCurPageAsync() {
        for (int i = mPageStart; i <= mPageEnd; i++) {
            PlayManager player = mPlayers.get(i);
            if (player != null) {
                player.c();
                // Runs after c() for each index that has a player, in ascending order; setListener
                // must have been called first.
                mListener.onStreamStartRequest(i);
            }
        }
    }

    public void stopCurPageAsync() {
        for (int i = mPageStart; i <= mPageEnd; i++) {
            PlayManager player = mPlayers.get(i);
            if (player != null) {
                player.e();
            }
        }
    }

    public void pauseCurPageAsync() {
        for (int i = mPageStart; i <= mPageEnd; i++) {
            PlayManager player = mPlayers.get(i);
            if (player != null) {
                player.f();
            }
        }
    }

    public void resumeCurPageAsync() {
        for (int i = mPageStart; i <= mPageEnd; i++) {
            PlayManager player = mPlayers.get(i);
            if (player != null) {
                player.g();
            }
        }
    }

    public void closeAllAudio() {
        for (PlayManager player : mPlayers.values()) {
            player.i();
        }
    }

    public void onMaxWindow(int targetIndex, int srcIndex, int curPageIndex) {
        mSavedPageStart = mPageStart;
        mSavedPageEnd = mPageEnd;
        // Only targetIndex is used: the range shrinks to that one window.
        mPageStart = targetIndex;
        mPageEnd = targetIndex;
    }

    public void onResumeWindow(int targetIndex, int srcIndex, int curPageIndex) {
        mPageStart = mSavedPageStart;
        mPageEnd = mSavedPageEnd;
    }

    public void onChangePage(int srcPageIndex, int targetPageIndex, int newStartIndex) {
        // End is computed from the old start before start moves, which keeps the width: range 4..7
        // with new start 8 gives end 8 + 7 - 4 = 11.
        mPageEnd = newStartIndex + mPageEnd - mPageStart;
        mPageStart = newStartIndex;
    }

    public void onChangeSplit(int splitType, int curPageIndex, int curPageStartIndex, int curPageEndIndex) {
        mPageStart = curPageStartIndex;
        mPageEnd = curPageEndIndex;
    }
}
