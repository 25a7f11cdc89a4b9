/*
 * Checks that TalkListener marks its window as talking once the talk stream is ready, and that it
 * turns raw result codes into TalkResultType values reported with its window index. PlayManager is
 * initialised and batch-plays a DPSRT camera and then an RTSP camera. The listeners for indexes 0
 * and 1 therefore read codes by different rules, while index 2 maps everything to unknown. Every
 * reported result is recorded as "index:type", so the final list also checks call order.
 */
package com.android.dahua.playmanager.inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.dahua.playmanager.ITalkListener;
import com.android.dahua.playmanager.PlayManager;
import com.mm.Api.Camera;
import com.mm.Api.DPSRTCamera;
import com.mm.Api.DPSRTCameraParam;
import com.mm.Api.RTSPCamera;
import com.mm.uc.PlayWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TalkListenerTest {
    /**
     * Filled in arrival order by the shared listener; listeners built with a null callback add
     * nothing.
     */
    private final List<String> results = new ArrayList<String>();
    private final ITalkListener listener = new ITalkListener() {
        @Override
        public void onTalkResult(int winIndex, TalkResultType type) {
            results.add(winIndex + ":" + type);
        }
    };

    @Test
    public void marksTheWindowTalkingAndMapsResultsByCameraType() {
        Context context = RuntimeEnvironment.getApplication();
        PlayManager owner = new PlayManager();
        owner.init(context, 3, 1, new PlayWindow(context, Robolectric.buildAttributeSet().build()));
        owner.playBatch(Arrays.<Camera>asList(new DPSRTCamera(new DPSRTCameraParam()), new RTSPCamera()));

        TalkListener dss = new TalkListener(0, listener, owner);
        // No window is talking until some TalkListener reports the stream ready.
        assertFalse(owner.hasTalking());
        // Readiness sets the talking flag both on the owner and on window 0's channel info.
        dss.onTalkPlayReady();
        assertTrue(owner.hasTalking());
        assertTrue(owner.getWindowChannelInfo(0).isTalking());

        // For window 0's DPSRT camera, "0" maps to success and any other number, such as "7", maps
        // to failure.
        dss.onTalkResult("0", 1);
        dss.onTalkResult("7", 1);
        TalkListener rtsp = new TalkListener(1, listener, owner);
        // For window 1's RTSP camera, "200" is success and "404" is failure, while "100" falls
        // outside both and is reported as unknown.
        rtsp.onTalkResult("200", 1);
        rtsp.onTalkResult("404", 1);
        rtsp.onTalkResult("100", 1);
        // Index 2 gets only unknown, even for "0".
        new TalkListener(2, listener, owner).onTalkResult("0", 1);
        // With no callback, even an unparseable code must pass without throwing and without adding
        // to results.
        new TalkListener(0, null, owner).onTalkResult("not a number", 1);
        assertEquals(Arrays.asList("0:eTalkSuccess", "0:eTalkFailed", "1:eTalkSuccess", "1:eTalkFailed",
                "1:eTalkUnknow", "2:eTalkUnknow"), results);
    }
}
