/*
 * PlayManager reports eStreamStartRequest and eStreamPlayed as a stream starts. ePlayFailed and
 * eNetworkAbort arrive after the window has been stopped and shows its reconnect control.
 * ePlayFinished arrives after a plain stop without that control.
 */
package com.android.dahua.playmanager;

/**
 * A window's play status as its player reports it.
 */
public interface IMediaPlayListener {
    enum PlayStatusType {
        /** 开始请求码流 */
        eStreamStartRequest,
        /** 码流已开播 */
        eStreamPlayed,
        /** 播放失败 */
        ePlayFailed,
        /** 网络断开 */
        eNetworkAbort,
        /** 播放结束 */
        ePlayFinished
    }

    void onPlayeStatusCallback(int winIndex, PlayStatusType type);
}
