/*
 * A facade that lets a caller drive camera playback windows by integer window index. Window-wide
 * operations (listener, network wait time, creating and destroying players, page and split
 * changes, maximize and restore, closing audio) are passed straight to the PlayWindowManager.
 * Per-stream operations (play, stop, pause, seek, speed, snapshot, recording, frame stepping,
 * translate, zoom, surface binding) look up the PlayManager for the index on every call and act on
 * it directly. A player must be created with addCamera before per-index calls reach it. The only
 * state kept here is the manager reference.
 */
package com.mm.Api;

import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.lorreno.common.play.PlayManager;

public class PlayerComponentApi
{
    /**
     * The single manager that owns every window's player and the window listener; every method
     * here reaches players only through it.
     */
    PlayWindowManager mManager;
    
    public PlayerComponentApi(PlayWindowManager manager)
    {
        mManager = manager;
    }
    
    public void setWindowListener(IWindowCall listener)
    {
        mManager.setListener(listener);
    }
    
    public void setNetworkParameter(int reTryTime)
    {
        mManager.setNetWaitTime(reTryTime);
    }

    /**
     * Creates the player that later per-index calls find through getPlayer, so it must run before
     * play, seek, record and the others for the same index.
     */
    public void addCamera(int index, String cameraID)
    {
        mManager.createPlayer(index, cameraID);
    }
    
    public void removeCamera(int index)
    {
        mManager.destroyPlayer(index);
    }

    public void clearCameras()
    {
        mManager.destroyAllPlayer();
    }
    
    /**
     * Requires a player at index, because getPlayer's result is used without a null check; the
     * return value is whatever the player's call gives back.
     */
    public int play(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        return player.b();
    }
    
    public boolean isCameraExist(int index)
    {
        return mManager.isPlayerExist(index);
    }
    
    /**
     * The listener is told of the start request only after the call on the player has returned,
     * and it is fetched from the manager at that moment.
     */
    public void playAsync(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        player.c();
        mManager.getListener().onStreamStartRequest(index);
    }
    
    /**
     * Returns 0 whether or not a player exists at index; a missing player is skipped rather than
     * reported.
     */
    public int stop(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        if(null != player)
        {
            player.e();
        }
        return 0;
    }
    
    public void stopAsync(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        if(null != player)
        {
            player.e();
        }
    }
    
    public void pause(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        player.f();
    }
    
    public void pauseAsync(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        player.f();
    }
    
    /**
     * Makes the same player call as resumeAsync; the only difference is the fixed 0 returned.
     */
    public int resume(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        player.g();
        return 0;
    }
    
    public void resumeAsync(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        player.g();
    }
    
    public int seek(int index, long seekPos)
    {
        PlayManager player = mManager.getPlayer(index);
        player.a(seekPos);
        return 0;
    }

    public void seekAsync(int index, long seekPos)
    {
        PlayManager player = mManager.getPlayer(index);
        player.a(seekPos);
    }
    
    public long getCurTime(int index)
    {
        return 0;
    }
    
    public void playCurPageAsync()
    {
        mManager.playCurPageAsync();
    }
    

    public void stopCurPageAsync()
    {
        mManager.stopCurPageAsync();
    }
    
    public void pauseCurPageAsync()
    {
        mManager.pauseCurPageAsync();
    }
    
    public void resumeCurPageAsync()
    {
        mManager.resumeCurPageAsync();
    }
    
    public void closeAllAudio()
    {
        mManager.closeAllAudio();
    }
    
    public int playAudio(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        return player.h();
    }
    
    /**
     * Starts at -1 so that an index with no player reports -1; otherwise the player's own result
     * is returned.
     */
    public int stopAudio(int index)
    {
        int result = -1;
        PlayManager player = mManager.getPlayer(index);
        if(null != player)
        {
            result = player.i();
        }
        return result;
    }
    
    public boolean isStreamPlayed(int index)
    {
        return false;
    }

    public void setPlaySpeed(int index, float speed)
    {
        PlayManager player = mManager.getPlayer(index);
        player.a(speed);
    }
    
    public float getPlaySpeed(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        return player.j();
    }
    
    public int snapShot(int index, String filePath)
    {
        PlayManager player = mManager.getPlayer(index);
        return player.b(filePath);
    }
    
    /**
     * Free bytes on external storage, computed as available blocks times block size; for example,
     * 1000 blocks of 4096 bytes gives 4,096,000. Both values are widened to long before
     * multiplying, so large volumes do not overflow int.
     */
    private static long SDCardLeft() 
    {
        String sdcard = Environment.getExternalStorageDirectory().getPath();
        StatFs statFs = new StatFs(sdcard);
        long blockSize = statFs.getBlockSize();
        long blocks = statFs.getAvailableBlocks();
        return blocks * blockSize;

    }

    /**
     * The free-space figure is measured on every call and handed to the player together with the
     * path and record type.
     */
    public int startRecord(int index, String filePath, int recordType)
    {
        PlayManager player = mManager.getPlayer(index);
        return player.a(filePath, recordType, SDCardLeft());
    }
    
    
    public int stopRecord(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        return player.k();
    }
    
    /**
     * Always returns 1, whatever the player call does.
     */
    public int playNextFrame(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        player.u();
        return 1;
    }
    
    public int playContinuousFrame(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        player.v();
        return 1;
    }
    
    public void translate(int index, float xoffset, float yoffset)
    {
        PlayManager player = mManager.getPlayer(index);
        player.a(xoffset, yoffset);
    }

    public float getTranslateX(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        return player.l();
    }
    
    public float getTranslateY(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        return player.m();
    }
    
    public void scale(int index, int data)
    {
        PlayManager player = mManager.getPlayer(index);
        player.b(data);
    }
    
    public float getScale(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        return  player.n();
    }
    
    public void setIdentity(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        player.o();
    }
    
    public boolean isRecording(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        return player.p();
    }

    public void destroyObject() {
        
    }
    
    public void onMaxWindow(int targetIndex, int srcIndex, int curPageIndex)
    {
        mManager.onMaxWindow(targetIndex, srcIndex, curPageIndex);
    }
    
    public void onResumeWindow(int targetIndex, int srcIndex, int curPageIndex)
    {
        mManager.onResumeWindow(targetIndex, srcIndex, curPageIndex);
    }
    
    public void onChangePage(int srcPageIndex, int targetPageIndex, int newStartIndex)
    {
        mManager.onChangePage(srcPageIndex, targetPageIndex, newStartIndex);
    }
    
    public void onChangeSplit(int splitType, int curPageIndex, int curPageStartIndex, int curPageEndIndex)
    {
        mManager.onChangeSplit(splitType, curPageIndex, curPageStartIndex, curPageEndIndex);
    }
    
    public void onEZoomBegin(int index)
    {   
        PlayManager player = mManager.getPlayer(index);
        player.q();
    }
    
    public void onEZooming(int index, float data)
    {   
        PlayManager player = mManager.getPlayer(index);
        player.d(data);
    }
    
    public void onEZoomEnd(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        player.r();
    }
    
    /**
     * Unlike most per-index methods, this one tolerates a missing player and returns false in that
     * case.
     */
    public boolean onTranslateBegin(int index)
    {
        Log.d("26499", "onTranslateBegin index:" + index);
        PlayManager player = mManager.getPlayer(index);
        if(null == player)
        {
            return false;
        }
        return player.s();
    }
    
    public void onTranslating(int index, float xoffset, float yoffset)
    {
        PlayManager player = mManager.getPlayer(index);
        player.b(xoffset, yoffset);
    }
    
    public boolean onTranslateEnd(int index)
    {
        PlayManager player = mManager.getPlayer(index);
        return player.t();
    }
    
    public void onSurfaceViewCreate(int index, Object surfaceView)
    {
        Log.d("26499", "onSurfaceViewCreate index:" + index);

        PlayManager player = mManager.getPlayer(index);
        player.b(surfaceView);
    }
    
    /**
     * Width and height are not passed on; the player gets the same call as on creation, with only
     * the surface object.
     */
    public void onSurfaceViewChange(int index, Object surfaceView, int width, int height)
    {
        Log.d("26499", "onSurfaceViewChange index:" + index);
        PlayManager player = mManager.getPlayer(index);
        player.b(surfaceView);
    }
}
