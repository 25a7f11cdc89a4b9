/*
 * Holds one play window's camera and its flags as plain get/set pairs with no logic between them.
 * Every flag starts false and the camera null. Nothing here keeps the flags consistent with each
 * other, so playing may be set while played is not; whoever sets the flags owns those rules.
 */
package com.android.dahua.playmanager.inner;

import com.mm.Api.Camera;

/**
 * One window's channel and state. Played: a stream was asked for; playing: it has begun.
 */
public class WindowChannelInfo {
    /**
     * Null until setCameraParam; the getter hands back the same reference, so a change to the
     * camera is seen by every holder of this info.
     */
    private Camera cameraParam;
    private boolean played;
    private boolean playing;
    private boolean needReplay;
    private boolean openAudio;
    private boolean needOpenAudio;
    private boolean openPtz;
    private boolean resumeFlag;
    private boolean electronZoom;
    private boolean talking;

    public Camera getCameraParam() {
        return cameraParam;
    }

    public void setCameraParam(Camera cameraParam) {
        this.cameraParam = cameraParam;
    }

    public boolean isPlayed() {
        return played;
    }

    public void setPlayed(boolean played) {
        this.played = played;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public boolean isNeedReplay() {
        return needReplay;
    }

    public void setNeedReplay(boolean needReplay) {
        this.needReplay = needReplay;
    }

    public boolean isOpenAudio() {
        return openAudio;
    }

    public void setOpenAudio(boolean openAudio) {
        this.openAudio = openAudio;
    }

    public boolean isNeedOpenAudio() {
        return needOpenAudio;
    }

    public void setNeedOpenAudio(boolean needOpenAudio) {
        this.needOpenAudio = needOpenAudio;
    }

    public boolean isOpenPtz() {
        return openPtz;
    }

    public void setOpenPtz(boolean openPtz) {
        this.openPtz = openPtz;
    }

    public boolean isResumeFlag() {
        return resumeFlag;
    }

    public void setResumeFlag(boolean resumeFlag) {
        this.resumeFlag = resumeFlag;
    }

    public boolean isElectronZoom() {
        return electronZoom;
    }

    public void setElectronZoom(boolean electronZoom) {
        this.electronZoom = electronZoom;
    }

    public boolean isTalking() {
        return talking;
    }

    public void setTalking(boolean talking) {
        this.talking = talking;
    }
}
