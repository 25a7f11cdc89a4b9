/*
 * Callbacks a caller implements to follow playback in one window; WindowPlayerListener invokes
 * each with the window's index after checking that the player id in the callback matches the
 * window.
 */
package com.lorreno.dsssdk;

public interface WindowListener {
    /** 码流状态回调*/
    void onPlayerResult(int index, String code, int resultFrom);
    /** 设备视频宽高变化回调*/
    void onResolutionChanged(int index,int width,int height);
    /** 码流开播回调*/
    void onPlayBegan(int index);
    /** 录像停止回调*/
    void onRecordStop(int index, int reason);
    /** 码流数据接收回调*/
    void onReceiveData(int index, int dataLen);

  /** 播放时间回调*/
  void onPlayerTime(int index, long timeTick);
  /** 播放结束回调*/
  void onPlayFinished(int index);
    /**
     * Times arrive as the player reports them; only the index is added.
     */
    void onFileTime(int index, long curTimeTick, long totalTimeTick);
    void onBadFile(int index);
    void onIVSInfo(int index, String s, long tick, long width, long height );
  /** 播放时间回调*/
    void onPlayerTimeAndStamp(int index, long stamp, long localtime);
}
