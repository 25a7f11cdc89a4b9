package com.lorreno.common.play;

/**
 * Stand-in for the video SDK's player listener base class: the callbacks a player makes, each
 * named by the player's id; the base does nothing with them.
 */
public class a {
    public void onPlayerResult(String playerID, String code, int resultFrom) {
    }

    public void onResolutionChanged(String playerID, int width, int height) {
    }

    public void onFrameLost(String playerID) {
    }

    public void onPlayBegan(String playerID) {
    }

    public void onRecordStop(String playerID, int reason) {
    }

    public void onReceiveData(String playerID, int kbps) {
    }

    public void onPlayFinished(String playerID) {
    }

    public void onFileTime(String playerID, long startTime, long endTime) {
    }

    public void onPlayerTime(String playerID, long curtime) {
    }

    public void onNetworkDisconnected(String playerID) {
    }

    public void onBadFile(String playerID) {
    }

    public void onStreamCallback(String playerID, byte[] data, int codecinfo) {
    }

    public void onIVSInfo(String playerID, String name, long roiLeft, long roiTop, long roiRight) {
    }

    public void onPlayerTimeAndStamp(String playerID, long curtime, long timeStamp) {
    }
}
