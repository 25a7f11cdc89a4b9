/*
 * init must run before any other call. It builds one WindowChannelInfo per window, creates the
 * player component with mWindowCall as its callback, and gives mWindowListener to the PlayWindow.
 * Playing a window goes through playSingle, then stop, then setCameraParam, then play, which adds
 * the camera, binds the window's surface and starts an asynchronous play; the state flags then
 * change as callbacks arrive. stopAll(true) marks windows for replay(). uninit empties the window
 * table, so index-based queries then return false or null.
 */
package com.android.dahua.playmanager;

import android.content.Context;

import com.android.dahua.playmanager.inner.WindowChannelInfo;
import com.mm.Api.Camera;
import com.mm.Api.IWindowCall;
import com.mm.Api.PlayWindowManager;
import com.mm.Api.PlayerComponentApi;
import com.mm.uc.IWindowListener;
import com.mm.uc.PlayWindow;

import java.util.List;

/**
 * Plays cameras in the windows of a PlayWindow, one player per window through
 * PlayerComponentApi, and keeps each window's channel and state in a WindowChannelInfo. The
 * players' callbacks become window state and IMediaPlayListener calls; the window's events
 * become IOperationListener calls, or PTZ (IPTZListener) and electronic zoom on the windows
 * where they are on.
 */
public class PlayManager {
    /**
     * mZoom records which handler took the current pinch, so that onZooming and onZoomEnd go to
     * the same target even if the PTZ or zoom flags change during the gesture.
     */
    private static final int ZOOM_NONE = 0;
    private static final int ZOOM_PTZ = 1;
    private static final int ZOOM_ELECTRON = 2;

    private PlayWindow mPlayWindow;
    private PlayerComponentApi mPlayerApi;
    /**
     * Stays empty until init, so loops and getWindowChannelInfo see no windows instead of hitting
     * null.
     */
    private WindowChannelInfo[] mWindowInfos = new WindowChannelInfo[0];
    /**
     * The number of windows on one page. It turns a page number into its first window index; for
     * example, page 2 with 4 windows per page starts at window 8.
     */
    private int mPageCellNumber;
    private IMediaPlayListener mMediaPlayListener;
    private IOperationListener mOperationListener;
    private IPTZListener mPTZListener;
    /**
     * The direction chosen in onSlipBegin, reused in onSlipEnd so that the stop call names the
     * same direction as the start.
     */
    private IPTZListener.PtzOperation mPtzOperation;
    private int mZoom = ZOOM_NONE;

    public void init(Context context, int maxWindow, int pageCellNumber, PlayWindow playWindow) {
        mPageCellNumber = pageCellNumber;
        mPlayWindow = playWindow;
        mPlayerApi = new PlayerComponentApi(new PlayWindowManager());
        // The callback is attached before any camera is added, so no player event is missed.
        mPlayerApi.setWindowListener(mWindowCall);
        mWindowInfos = new WindowChannelInfo[maxWindow];
        for (int i = 0; i < maxWindow; i++) {
            mWindowInfos[i] = new WindowChannelInfo();
        }
        playWindow.setWindowListener(mWindowListener);
        playWindow.init(maxWindow, pageCellNumber);
        // The last argument is the last window index of the first page, pageCellNumber - 1, which
        // is 3 for four windows.
        mPlayerApi.onChangeSplit(pageCellNumber, 0, 0, pageCellNumber - 1);
    }

    public void uninit() {
        mPlayerApi.clearCameras();
        // After this, getWindowChannelInfo returns null for every index and the loops over windows
        // do nothing.
        mWindowInfos = new WindowChannelInfo[0];
        mMediaPlayListener = null;
        mOperationListener = null;
        mPTZListener = null;
    }

    public void setOnMediaPlayListener(IMediaPlayListener listener) {
        mMediaPlayListener = listener;
    }

    public void setOnOperationListener(IOperationListener listener) {
        mOperationListener = listener;
    }

    public void setOnPTZListener(IPTZListener listener) {
        mPTZListener = listener;
    }

    /**
     * Plays the cameras in windows 0, 1, ... as far as there are windows.
     */
    public void playBatch(List<Camera> cameras) {
        // Stops at whichever runs out first. Extra cameras are ignored, and windows beyond the
        // camera list are left as they are.
        for (int i = 0; i < cameras.size() && i < mWindowInfos.length; i++) {
            playSingle(i, cameras.get(i));
        }
    }

    public void playSingle(int index, Camera camera) {
        // Stopping first clears the old player and the audio and PTZ flags before the camera is
        // replaced. index must be between 0 and maxWindow - 1: stop ignores a bad index, but the
        // next line throws ArrayIndexOutOfBoundsException.
        stop(index);
        mWindowInfos[index].setCameraParam(camera);
        play(index);
    }

    /**
     * Starts the window's camera again in a new player; a window without a camera is left alone.
     */
    public void play(int index) {
        WindowChannelInfo info = getWindowChannelInfo(index);
        if (info == null || info.getCameraParam() == null) {
            return;
        }
        // The camera is added and its surface bound before playAsync, so the player has somewhere
        // to draw.
        mPlayerApi.addCamera(index, info.getCameraParam().toJson());
        mPlayerApi.onSurfaceViewCreate(index, mPlayWindow.getSurfaceView(index));
        // Played becomes true at once, but playing stays false until onStreamPlayed. Audio and PTZ
        // therefore remain refused until frames arrive.
        info.setPlayed(true);
        info.setPlaying(false);
        // Hides the reconnect control that fail shows.
        mPlayWindow.setReflashVisible(index, false);
        mPlayerApi.playAsync(index);
    }

    /**
     * Plays again the windows that stopAll(true) stopped.
     */
    public void replay() {
        for (int i = 0; i < mWindowInfos.length; i++) {
            if (mWindowInfos[i].isNeedReplay()) {
                // The flag is cleared before play, so each window is replayed only once. A window
                // without a camera just has its flag cleared.
                mWindowInfos[i].setNeedReplay(false);
                play(i);
            }
        }
    }

    /**
     * Stops the window's stream; its audio and PTZ go with it.
     */
    public void stop(int index) {
        WindowChannelInfo info = getWindowChannelInfo(index);
        if (info == null) {
            return;
        }
        // The player is told to stop even when the window was never played.
        mPlayerApi.stop(index);
        info.setPlayed(false);
        info.setPlaying(false);
        // Audio and PTZ need a playing stream (see openAudio and setEnablePtz), so they are
        // cleared along with it.
        info.setOpenAudio(false);
        info.setOpenPtz(false);
    }

    /**
     * Stops every played window; with replayLater, replay() plays them again.
     */
    public void stopAll(boolean replayLater) {
        for (int i = 0; i < mWindowInfos.length; i++) {
            // Only played windows get the flag. Windows that are not played keep whatever
            // needReplay value they already had.
            if (mWindowInfos[i].isPlayed()) {
                mWindowInfos[i].setNeedReplay(replayLater);
                stop(i);
            }
        }
    }

    /**
     * Playing means frames have arrived (onStreamPlayed). Played, checked by isPlayed, runs from
     * play until stop.
     */
    public boolean isPlaying(int index) {
        WindowChannelInfo info = getWindowChannelInfo(index);
        return info != null && info.isPlaying();
    }

    public boolean isPlayed(int index) {
        WindowChannelInfo info = getWindowChannelInfo(index);
        return info != null && info.isPlayed();
    }

    public WindowChannelInfo getWindowChannelInfo(int index) {
        // Returns null outside 0 to length - 1, and for every index after uninit.
        if (index < 0 || index >= mWindowInfos.length) {
            return null;
        }
        return mWindowInfos[index];
    }

    public int getSelectedWindowIndex() {
        return mPlayWindow.getSelectedWindowIndex();
    }

    public int getPageCellNumber() {
        return mPageCellNumber;
    }

    /**
     * 0 is success; only a playing window opens its audio.
     */
    public int openAudio(int index) {
        // Returns -1 without calling the player. Otherwise it returns the player's code, and the
        // flag is set only on 0.
        if (!isPlaying(index)) {
            return -1;
        }
        int ret = mPlayerApi.playAudio(index);
        if (ret == 0) {
            mWindowInfos[index].setOpenAudio(true);
        }
        return ret;
    }

    /**
     * Does not check whether the window is playing, and the index must be in range. The flag is
     * cleared only when the player returns 0.
     */
    public int closeAudio(int index) {
        int ret = mPlayerApi.stopAudio(index);
        if (ret == 0) {
            mWindowInfos[index].setOpenAudio(false);
        }
        return ret;
    }

    public boolean isOpenAudio(int index) {
        WindowChannelInfo info = getWindowChannelInfo(index);
        return info != null && info.isOpenAudio();
    }

    public void setNeedOpenAudio(int index, boolean need) {
        // The value is only stored here. Within this class, only isNeedOpenAudio reads it; the
        // same holds for the resume flag.
        mWindowInfos[index].setNeedOpenAudio(need);
    }

    public boolean isNeedOpenAudio(int index) {
        WindowChannelInfo info = getWindowChannelInfo(index);
        return info != null && info.isNeedOpenAudio();
    }

    /**
     * 0 is success; PTZ is turned on only on a playing window.
     */
    public int setEnablePtz(int index, boolean enable) {
        WindowChannelInfo info = getWindowChannelInfo(index);
        // Turning PTZ off is always accepted for a valid index, even if the window is not playing.
        // A bad index returns -1.
        if (info == null || (enable && !info.isPlaying())) {
            return -1;
        }
        info.setOpenPtz(enable);
        return 0;
    }

    public boolean isOpenPtz(int index) {
        WindowChannelInfo info = getWindowChannelInfo(index);
        return info != null && info.isOpenPtz();
    }

    public void setResumeFlag(int index, boolean flag) {
        mWindowInfos[index].setResumeFlag(flag);
    }

    public boolean isResumeFlag(int index) {
        WindowChannelInfo info = getWindowChannelInfo(index);
        return info != null && info.isResumeFlag();
    }

    public void maximizeWindow(int index) {
        mPlayWindow.maximizeWindow(index);
    }

    public void resumeWindow(int index) {
        mPlayWindow.resumeWindow();
    }

    public boolean isWindowMax() {
        return mPlayWindow.isWindowMax();
    }

    public void setEnableElectronZoom(int index, boolean enable) {
        WindowChannelInfo info = getWindowChannelInfo(index);
        if (info != null) {
            // onZoomBegin reads this flag, and it takes effect only on a window whose camera
            // exists in the player.
            info.setElectronZoom(enable);
        }
    }

    public boolean hasTalking() {
        // Reads each window's talking flag, and returns false after uninit.
        for (WindowChannelInfo info : mWindowInfos) {
            if (info.isTalking()) {
                return true;
            }
        }
        return false;
    }

    public boolean hasRecording() {
        for (int i = 0; i < mWindowInfos.length; i++) {
            // isCameraExist is checked first, so isRecording is asked only of windows that have a
            // player.
            if (mPlayerApi.isCameraExist(i) && mPlayerApi.isRecording(i)) {
                return true;
            }
        }
        return false;
    }

    private void report(int index, IMediaPlayListener.PlayStatusType type) {
        // A missing listener makes reporting a no-op, so callbacks after uninit report nothing.
        if (mMediaPlayListener != null) {
            mMediaPlayListener.onPlayeStatusCallback(index, type);
        }
    }

    /**
     * The stream is lost: the window stops and shows its reconnect control.
     */
    private void fail(int index, IMediaPlayListener.PlayStatusType type) {
        // Stopping first clears the flags before the listener hears, so the listener already sees
        // the window as stopped.
        stop(index);
        mPlayWindow.setReflashVisible(index, true);
        report(index, type);
    }

    private final IWindowCall mWindowCall = new IWindowCall() {
        @Override
        public void onStreamStartRequest(int index) {
            report(index, IMediaPlayListener.PlayStatusType.eStreamStartRequest);
        }

        @Override
        public void onPlayerResult(int index, int code, int resultFrom) {
            // Only a non-zero code counts as a failure. A code of 0 reports nothing, because
            // success is reported by onStreamPlayed.
            if (code != 0) {
                fail(index, IMediaPlayListener.PlayStatusType.ePlayFailed);
            }
        }

        @Override
        public void onResolutionChanged(int index, int width, int height) {
        }

        @Override
        public void onFrameLost(int index) {
        }

        @Override
        public void onStreamPlayed(int index) {
            // The only place where playing becomes true, which unlocks openAudio and setEnablePtz.
            mWindowInfos[index].setPlaying(true);
            report(index, IMediaPlayListener.PlayStatusType.eStreamPlayed);
        }

        @Override
        public void onRecordStop(int index, int reason) {
        }

        @Override
        public void onReceiveData(int index, int kbps) {
        }

        @Override
        public void onPlayFinished(int index) {
            // Unlike fail, a finished stream stops without showing the reconnect control.
            stop(index);
            report(index, IMediaPlayListener.PlayStatusType.ePlayFinished);
        }

        @Override
        public void onFileTime(int index, long startTime, long endTime) {
        }

        @Override
        public void onPlayerTime(int index, long curtime, long stamp) {
        }

        @Override
        public void onNetworkDisconnected(int index) {
            fail(index, IMediaPlayListener.PlayStatusType.eNetworkAbort);
        }

        @Override
        public void onBadFile(int index) {
            fail(index, IMediaPlayListener.PlayStatusType.ePlayFailed);
        }

        @Override
        public void onIVSInfo(int index, String name, long roiLeft, long roiTop, long roiRight) {
        }

        @Override
        public void onPlayerTimeAndStamp(int index, String playerID, long curtime, long timeStamp) {
        }
    };

    private final IWindowListener mWindowListener = new IWindowListener() {
        @Override
        public void onWindowSelected(int winIndex) {
            mOperationListener.onWindowSelected(winIndex);
        }

        @Override
        public void onSelectWinIndexChange(int newIndex, int oldIndex) {
            mOperationListener.onSelectWinIndexChange(newIndex, oldIndex);
        }

        @Override
        public void onWindowDBClick(int winIndex, int splitNumber) {
            mOperationListener.onWindowDBClick(winIndex, splitNumber);
        }

        @Override
        public void onPageChange(int newPage, int oldPage, int splitNumber) {
            // The third argument is the new page's first window index; for example, newPage 1 with
            // 4 windows per page gives 4. The player is updated before the listener is called.
            mPlayerApi.onChangePage(oldPage, newPage, newPage * mPageCellNumber);
            mOperationListener.onPageChange(newPage, oldPage, splitNumber);
        }

        @Override
        public void onSplitNumber(int splitNumber, int oldSplitNumber, int pageSum, int curPage) {
            // The selected window is passed as both indexes, and the PlayWindow's current max
            // state chooses between maximizing and restoring.
            int index = mPlayWindow.getSelectedWindowIndex();
            if (mPlayWindow.isWindowMax()) {
                mPlayerApi.onMaxWindow(index, index, curPage);
            } else {
                mPlayerApi.onResumeWindow(index, index, curPage);
            }
            mOperationListener.onSplitNumber(splitNumber, oldSplitNumber, pageSum, curPage);
        }

        @Override
        public void onControlClick(int winIndex, ControlType type) {
            mOperationListener.onControlClick(winIndex, type);
        }

        @Override
        public boolean onSlipBegin(int winIndex, Direction dir) {
            // With PTZ off the slip is not claimed, and mPtzOperation keeps its previous value.
            if (!isOpenPtz(winIndex)) {
                return false;
            }
            // Maps by ordinal, which relies on the first eight PtzOperation constants being
            // declared in Direction's order. Reordering either enum changes which way the camera
            // turns.
            mPtzOperation = IPTZListener.PtzOperation.values()[dir.ordinal()];
            mPTZListener.onPTZControl(winIndex, mPtzOperation, true, false);
            return true;
        }

        @Override
        public void onSlipEnd(int winIndex) {
            // No PTZ check here; this call repeats the direction from the last onSlipBegin, and
            // bLighters is always false.
            mPTZListener.onPTZControl(winIndex, mPtzOperation, false, false);
        }

        @Override
        public boolean onZoomBegin(int winIndex) {
            // PTZ wins when both PTZ and electronic zoom are on. Electronic zoom needs both its
            // flag and an existing player. The method returns true only when one of them takes the
            // pinch.
            if (isOpenPtz(winIndex)) {
                mZoom = ZOOM_PTZ;
                mPTZListener.onPTZZooming(winIndex, 1, null, IPTZListener.PtzZoomState.start);
            } else if (mWindowInfos[winIndex].isElectronZoom() && mPlayerApi.isCameraExist(winIndex)) {
                mZoom = ZOOM_ELECTRON;
                mPlayerApi.onEZoomBegin(winIndex);
            } else {
                mZoom = ZOOM_NONE;
            }
            return mZoom != ZOOM_NONE;
        }

        @Override
        public void onZooming(int winIndex, float scale) {
            if (mZoom == ZOOM_PTZ) {
                // A scale of 1 or more zooms in: 1.2 gives zoomAdd, 0.8 gives zoomReduce, and
                // exactly 1 gives zoomAdd.
                mPTZListener.onPTZZooming(winIndex, scale, scale >= 1 ? IPTZListener.PtzOperation.zoomAdd
                        : IPTZListener.PtzOperation.zoomReduce, IPTZListener.PtzZoomState.zooming);
            } else if (mZoom == ZOOM_ELECTRON) {
                mPlayerApi.onEZooming(winIndex, scale);
            }
        }

        @Override
        public void onZoomEnd(int winIndex) {
            if (mZoom == ZOOM_PTZ) {
                mPTZListener.onPTZZooming(winIndex, 1, null, IPTZListener.PtzZoomState.end);
            } else if (mZoom == ZOOM_ELECTRON) {
                mPlayerApi.onEZoomEnd(winIndex);
            }
            // Reset so the next pinch decides its target afresh.
            mZoom = ZOOM_NONE;
        }

        @Override
        public void onMoveWindowBegin(int winIndex) {
            mOperationListener.onMoveWindowBegin(winIndex);
        }

        @Override
        public void onMovingWindow(int winIndex, float x, float y) {
            mOperationListener.onMovingWindow(winIndex, x, y);
        }

        @Override
        public boolean onMoveWindowEnd(int winIndex, float x, float y) {
            // Passes the listener's answer back to the window unchanged.
            return mOperationListener.onMoveWindowEnd(winIndex, x, y);
        }
    };
}
