/*
 * Every callback takes the window index first, so one implementation serves all windows.
 * PlayWindowManager keeps one as its listener and calls onStreamStartRequest right after starting
 * each player of the current page.
 */
package com.mm.Api;

/**
 * A player's callbacks, keyed by the index of the window it plays in.
 */
public interface IWindowCall {
    void onStreamStartRequest(int index);

    void onPlayerResult(int index, int code, int resultFrom);

    void onResolutionChanged(int index, int width, int height);

    void onFrameLost(int index);

    void onStreamPlayed(int index);

    void onRecordStop(int index, int reason);

    void onReceiveData(int index, int kbps);

    void onPlayFinished(int index);

    void onFileTime(int index, long startTime, long endTime);

    void onPlayerTime(int index, long curtime, long stamp);

    void onNetworkDisconnected(int index);

    void onBadFile(int index);

    void onIVSInfo(int index, String name, long roiLeft, long roiTop, long roiRight);

    void onPlayerTimeAndStamp(int index, String playerID, long curtime, long timeStamp);
}
