/*
 * Exercises PlayerComponentApi over a PlayWindowManager, where each call addresses the player at
 * one window index and events reach an IWindowCall listener tagged with that index. record() must
 * run before the actions so that every callback is captured. Asynchronous playback finishes
 * through tasks on the main looper, so the test idles the looper before it asserts. The second
 * test drives a PlayerWindowListener directly and checks how it converts player ids and codes.
 */
package com.mm.Api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerComponentApiTest {
    private final List<String> calls = new ArrayList<String>();
    private final PlayWindowManager manager = new PlayWindowManager();
    private final PlayerComponentApi api = new PlayerComponentApi(manager);

    /**
     * Installs a proxy that records each IWindowCall method with its arguments.
     */
    private void record() {
        api.setWindowListener((IWindowCall) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IWindowCall.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                }));
    }

    @Test
    public void callsOnAnIndexReachThatIndexsPlayer() {
        record();
        // Cameras are added from JSON at indexes 0 and 3, leaving index 1 empty.
        api.addCamera(0, "{\"cameraID\":\"a\"}");
        api.addCamera(3, "{\"cameraID\":\"b\"}");
        assertTrue(api.isCameraExist(3));
        assertFalse(api.isCameraExist(1));

        api.playAsync(3);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the looper has drained, the start request and the played event have both arrived,
        // in that order, for index 3.
        assertEquals(Arrays.asList("onStreamStartRequest[3]", "onStreamPlayed[3]"), calls);
        // Audio starts only on the playing window 3; window 0 has a camera but was never played,
        // so it gives -1, like the empty index 1.
        assertEquals(0, api.playAudio(3));
        assertEquals(-1, api.playAudio(0));
        assertEquals(-1, api.stopAudio(1));

        api.onEZoomBegin(3);
        api.onEZooming(3, 2f);
        api.onEZoomEnd(3);
        // The zoom ending at factor 2 sticks on window 3, while untouched window 0 keeps scale 1.
        assertEquals(2f, api.getScale(3), 0f);
        assertEquals(1f, api.getScale(0), 0f);
        // Translation can begin only on window 3; window 0 and the empty window 1 refuse.
        assertTrue(api.onTranslateBegin(3));
        assertFalse(api.onTranslateBegin(0));
        assertFalse(api.onTranslateBegin(1));

        // 停止后, 已发出的开播不再回调
        calls.clear();
        api.playAsync(0);
        api.stop(0);
        // Removed before the looper runs, so index 3 no longer exists afterwards.
        api.removeCamera(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onStreamStartRequest[0]"), calls);
        assertFalse(api.isCameraExist(3));
    }

    @Test
    public void playerCallbacksReachTheWindowListenerWithTheIndex() {
        record();
        // Built for index 2, so the player id "9" is replaced by 2 in every relayed call.
        PlayerWindowListener listener = new PlayerWindowListener(2, manager);
        // onPlayBegan is relayed as onStreamPlayed.
        listener.onPlayBegan("9");
        listener.onPlayerResult("9", "17", 1);
        // A non-numeric code such as "bad" is relayed as 0.
        listener.onPlayerResult("9", "bad", 1);
        // onPlayerTime is relayed with an extra trailing 0 argument.
        listener.onPlayerTime("9", 100);
        // Here the numeric player id 9 is passed on after the index.
        listener.onPlayerTimeAndStamp("9", 100, 5);
        listener.onNetworkDisconnected("9");
        // Stream data produces no listener call.
        listener.onStreamCallback("9", new byte[1], 0);
        assertEquals(Arrays.asList("onStreamPlayed[2]", "onPlayerResult[2, 17, 1]", "onPlayerResult[2, 0, 1]",
                "onPlayerTime[2, 100, 0]", "onPlayerTimeAndStamp[2, 9, 100, 5]", "onNetworkDisconnected[2]"), calls);
    }
}
