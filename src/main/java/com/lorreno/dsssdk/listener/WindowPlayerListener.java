/*
 * Adapts base player callbacks, which name their source by a context string, into WindowListener
 * calls that name it by a window index. Each override reads the window from a weak reference,
 * parses the context as a long and compares it with that window's playerId; only a match is
 * forwarded, with the index stored through setIndex. DssSDK_PlayWindow makes one adapter per
 * setWindowListener call and registers it as its player listener.
 */
package com.lorreno.dsssdk.listener;

import android.util.Log;

import com.lorreno.common.play.a;
import com.lorreno.dsssdk.DssSDK_PlayWindow;
import com.lorreno.dsssdk.WindowListener;

import java.lang.ref.WeakReference;

public class WindowPlayerListener extends a {
    /**
     * Held weakly so the adapter, which the window itself stores, does not keep the window
     * reachable; once it is collected every callback is dropped.
     */
    private WeakReference<DssSDK_PlayWindow> windowRef;
    /**
     * Starts at 0 until setIndex is called, and is what listener methods receive in place of the
     * context string.
     */
    private int index;
    /**
     * Must be non-null: each matching callback calls it without a check.
     */
    private WindowListener listener;

    public WindowPlayerListener(WindowListener listener, DssSDK_PlayWindow window) {
        this.listener = listener;
        windowRef = new WeakReference<DssSDK_PlayWindow>(window);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public WindowListener getListener() {
        return listener;
    }

    /**
     * The base handler runs and the line is logged before the filter, so results from any player,
     * including ones meant for another window, still reach both.
     */
    @Override
    public void onPlayerResult(String context, String code, int resultFrom) {
        super.onPlayerResult(context, code, resultFrom);
        Log.d("DssSDK", "onPlayerResult context " + context + " index " + index +
                " code " + code + " resultSource " + resultFrom);
        DssSDK_PlayWindow window = windowRef.get();
        // Throws NumberFormatException if the context is not a decimal long.
        long w = Long.parseLong(context);
        // Example: with playerId 42, context "42" is forwarded and "17" returns here, as does any
        // callback after the window is collected.
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }

        listener.onPlayerResult(index, code, resultFrom);
    }

    @Override
    public void onResolutionChanged(String context, int width, int height) {

        DssSDK_PlayWindow window = windowRef.get();
        long w = Long.parseLong(context);
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }

        listener.onResolutionChanged(index, width, height);
    }

    @Override
    public void onPlayBegan(String context) {

        DssSDK_PlayWindow window =windowRef.get();
        long w = Long.parseLong(context);
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }

        listener.onPlayBegan(index);
    }

    @Override
    public void onRecordStop(String context, int reason) {

        DssSDK_PlayWindow window =windowRef.get();
        long w = Long.parseLong(context);
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }

        listener.onRecordStop(index, reason);
    }

    @Override
    public void onReceiveData(String context, int dataLength) {

        DssSDK_PlayWindow window =windowRef.get();
        long w = Long.parseLong(context);
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }

        listener.onReceiveData(index, dataLength);
    }

    @Override
    public void onPlayFinished(String context) {
        DssSDK_PlayWindow window =windowRef.get();
        long w = Long.parseLong(context);
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }

        listener.onPlayFinished(index);
    }

    @Override
    public void onFileTime(String context, long curtime, long totaltime) {
        DssSDK_PlayWindow window =windowRef.get();
        long w = Long.parseLong(context);
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }

        // Current and total ticks pass through unchanged; only the context is swapped for the
        // index.
        listener.onFileTime(index, curtime, totaltime);
    }

    @Override
    public void onPlayerTime(String context, long time) {
        DssSDK_PlayWindow window =windowRef.get();
        long w = Long.parseLong(context);
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }

        listener.onPlayerTime(index, time);
    }

    /**
     * Runs the same check but forwards nothing, since WindowListener declares no disconnect
     * callback; a non-numeric context still throws here.
     */
    @Override
    public void onNetworkDisconnected(String context) {
        DssSDK_PlayWindow window =windowRef.get();
        long w = Long.parseLong(context);
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }
    }

    @Override
    public void onBadFile(String context) {
        DssSDK_PlayWindow window =windowRef.get();
        long w = Long.parseLong(context);
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }
        listener.onBadFile(index);
    }

    @Override
    public void onIVSInfo(String context, String s, long tick, long width, long height) {
        DssSDK_PlayWindow window =windowRef.get();
        long w = Long.parseLong(context);
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }
        listener.onIVSInfo(index, s, tick, width, height);
    }

    /**
     * Stamp and local time are forwarded as received, after the same playerId check as every other
     * override.
     */
    @Override
    public void onPlayerTimeAndStamp(String context, long stamp, long localtime) {
        DssSDK_PlayWindow window =windowRef.get();
        long w = Long.parseLong(context);
        if (window == null || (window != null && window.playerId != w)) {
            return;
        }
        listener.onPlayerTimeAndStamp(index, stamp, localtime);
    }
}
