/*
 * Turns per-stream callbacks, which are keyed by a player ID string, into calls keyed by window
 * index on the listener held by the PlayWindowManager. Each instance is tied to one window index
 * when it is built. Every override first calls the superclass method and then forwards to
 * mManager.getListener() with mIndex in place of the player ID. The listener is looked up again on
 * every callback rather than cached. onStreamCallback forwards nothing.
 */
package com.mm.Api;

import com.lorreno.common.log.Logger;
import com.lorreno.common.play.a;

public class PlayerWindowListener extends a{
    private final String TAG = PlayerWindowListener.class.getSimpleName();
    /**
     * The window index that replaces the player ID in every forwarded event; it is fixed for the
     * life of this object.
     */
    private int mIndex;
    private PlayWindowManager mManager;
    
    public PlayerWindowListener(int index, PlayWindowManager manager)
    {
        mIndex = index;
        mManager = manager;
    }
    
    /**
     * The result code arrives as a string and is parsed to an int, so "-1" is forwarded as -1; a
     * non-numeric code leaves resultCode at 0.
     */
    @Override
    public void onPlayerResult(String playerID, String code, int resultFrom) {
        
        Logger.d(TAG, "==============>onPlayerResult code:" + code + " resultSource:" + resultFrom);
        super.onPlayerResult(playerID, code, resultFrom);

        int resultCode = 0;
        try
        {
            resultCode = Integer.valueOf(code);
        }
        catch (NumberFormatException e)
        {
            e.printStackTrace();
        }
        mManager.getListener().onPlayerResult(mIndex, resultCode, resultFrom);
    }

    @Override
    public void onResolutionChanged(String playerID, int width, int height) {
        super.onResolutionChanged(playerID, width, height);
        mManager.getListener().onResolutionChanged(mIndex, width, height);
    }

    @Override
    public void onFrameLost(String playerID) {
        super.onFrameLost(playerID);
        mManager.getListener().onFrameLost(mIndex);
    }

    /**
     * The play-began event is reported to the window listener as onStreamPlayed.
     */
    @Override
    public void onPlayBegan(String playerID) {
        Logger.d(TAG, "==============>onPlayBegan");
        super.onPlayBegan(playerID);
        mManager.getListener().onStreamPlayed(mIndex);
    }

    @Override
    public void onRecordStop(String playerID, int reason) {
        super.onRecordStop(playerID, reason);
        mManager.getListener().onRecordStop(mIndex, reason);
    }

    @Override
    public void onReceiveData(String playerID, int kbps) {
        super.onReceiveData(playerID, kbps);
        mManager.getListener().onReceiveData(mIndex, kbps);
    }

    @Override
    public void onPlayFinished(String playerID) {
        Logger.d(TAG, "==============>onPlayFinished");
        super.onPlayFinished(playerID);
        mManager.getListener().onPlayFinished(mIndex);
    }

    @Override
    public void onFileTime(String playerID, long startTime, long endTime) {
        super.onFileTime(playerID, startTime, endTime);
        mManager.getListener().onFileTime(mIndex, startTime, endTime);
    }

    /**
     * The window listener takes a third value that this callback does not supply, so 0 is always
     * passed.
     */
    @Override
    public void onPlayerTime(String playerID, long curtime) {
        super.onPlayerTime(playerID, curtime);
        mManager.getListener().onPlayerTime(mIndex, curtime, 0);
    }

    @Override
    public void onNetworkDisconnected(String playerID) {
        Logger.d(TAG, "==============>onNetworkDisconnected");
        super.onNetworkDisconnected(playerID);
        mManager.getListener().onNetworkDisconnected(mIndex);
    }

    @Override
    public void onBadFile(String playerID) {
        super.onBadFile(playerID);
        mManager.getListener().onBadFile(mIndex);
    }

    /**
     * Raw stream data is handed only to the superclass and never reaches the window listener.
     */
    @Override
    public void onStreamCallback(String playerID, byte[] data, int codecinfo) {
        super.onStreamCallback(playerID, data, codecinfo);
    }

    @Override
    public void onIVSInfo(String playerID, String name, long roiLeft, long roiTop, long roiRight) {
        super.onIVSInfo(playerID, name, roiLeft, roiTop, roiRight);
        mManager.getListener().onIVSInfo(mIndex, name, roiLeft, roiTop, roiRight);
    }

    /**
     * This is the only forward that passes the player ID along with the window index.
     */
    @Override
    public void onPlayerTimeAndStamp(String playerID, long curtime, long timeStamp) {
        super.onPlayerTimeAndStamp(playerID, curtime, timeStamp);
        mManager.getListener().onPlayerTimeAndStamp(mIndex, playerID, curtime, timeStamp);
    }
}
