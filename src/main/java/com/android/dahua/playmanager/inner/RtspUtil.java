/*
 * Turns the RTSP status code of a talk session into ITalkListener's TalkResultType, for the same
 * callers as the DSS mapping.
 */
package com.android.dahua.playmanager.inner;

import com.android.dahua.playmanager.ITalkListener;

public class RtspUtil {
    /**
     * An RTSP talk reports the session's RTSP status code: 200 is success, 4xx and 5xx are
     * failures, anything else is unknown.
     */
    public static ITalkListener.TalkResultType changeTalkerStatus(int status) {
        if (status == 200) {
            return ITalkListener.TalkResultType.eTalkSuccess;
        }
        // The range is half-open, 400 to 599, so 302 or 600 gives unknown.
        if (status >= 400 && status < 600) {
            return ITalkListener.TalkResultType.eTalkFailed;
        }
        return ITalkListener.TalkResultType.eTalkUnknow;
    }
}
