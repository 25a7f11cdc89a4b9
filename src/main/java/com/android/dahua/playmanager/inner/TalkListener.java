/*
 * Receives talk callbacks for one play window and forwards them to the ITalkListener. When talk is
 * ready, it marks that window's channel info as talking. A result callback parses the message as a
 * number and maps it to a TalkResultType, using a mapping chosen by the window's camera type. It
 * then reports that type with the window index.
 */
package com.android.dahua.playmanager.inner;

import android.util.Log;

import com.android.dahua.playmanager.ITalkListener;
import com.android.dahua.playmanager.PlayManager;
import com.mm.Api.DPSRTCamera;
import com.mm.Api.RTSPCamera;

/**
 * 对讲回调，结果转发给 ITalkListener
 */
public class TalkListener {
    private int mIndex = -1;
    private ITalkListener mListener = null;
    private PlayManager mOwner = null;

    public TalkListener(int index, ITalkListener listener, PlayManager owner) {
        mIndex = index;
        mListener = listener;
        mOwner = owner;
    }

    public void onTalkPlayReady() {
        WindowChannelInfo winInfo = mOwner.getWindowChannelInfo(mIndex);
        // The talking flag is set even when no listener was given.
        winInfo.setTalking(true);
    }

    public void onTalkResult(String msg, int talkinstance) {
        Log.d("TalkListener", "Talker error " + msg);
        if (mListener != null) {
            WindowChannelInfo winInfo = mOwner.getWindowChannelInfo(mIndex);
            // Stays eTalkUnknow for any camera that is neither RTSPCamera nor DPSRTCamera.
            ITalkListener.TalkResultType result = ITalkListener.TalkResultType.eTalkUnknow;
            if (winInfo.getCameraParam() instanceof RTSPCamera) {
                // Integer.valueOf throws NumberFormatException if msg is not a decimal integer.
                result = RtspUtil.changeTalkerStatus(Integer.valueOf(msg));
            } else if (winInfo.getCameraParam() instanceof DPSRTCamera) {
                result = DssUtil.changeTalkerStatus(Integer.valueOf(msg));
            }
            mListener.onTalkResult(mIndex, result);
        }
    }
}
