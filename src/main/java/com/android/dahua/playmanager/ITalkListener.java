package com.android.dahua.playmanager;

/**
 * A callback for the result of a talk attempt on one window, with three possible outcomes.
 */
public interface ITalkListener {
    enum TalkResultType {
        eTalkSuccess,
        eTalkFailed,
        eTalkUnknow
    }

    void onTalkResult(int winIndex, TalkResultType type);
}
