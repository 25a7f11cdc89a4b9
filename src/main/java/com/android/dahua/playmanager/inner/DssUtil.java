/*
 * Turns a DSS talk result code into ITalkListener's TalkResultType: zero gives success, and every
 * other code, negatives included, gives failed, never unknown.
 */
package com.android.dahua.playmanager.inner;

import com.android.dahua.playmanager.ITalkListener;

public class DssUtil {
    /**
     * A DSS talk reports the platform's result code: 0 is success, any other code an error.
     */
    public static ITalkListener.TalkResultType changeTalkerStatus(int status) {
        if (status == 0) {
            return ITalkListener.TalkResultType.eTalkSuccess;
        }
        return ITalkListener.TalkResultType.eTalkFailed;
    }
}
