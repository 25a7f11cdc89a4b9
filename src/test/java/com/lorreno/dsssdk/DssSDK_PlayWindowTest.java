/*
 * Verifies that DssSDK_PlayWindow's listener adapter relays a player callback to the
 * WindowListener only when its player id string equals the window's playerId. The relayed call
 * carries the window index in place of that id. A dynamic proxy records each call as method name
 * plus argument list, so the test can compare the exact forwarded sequence. The adapter has to be
 * read after the listener and index are set.
 */
package com.lorreno.dsssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.lorreno.dsssdk.listener.WindowPlayerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DssSDK_PlayWindowTest {

    @Test
    public void forwardsOnlyItsOwnPlayersCallbacksWithItsIndex() {
        final List<String> calls = new ArrayList<String>();
        // Every interface method goes through this handler and returns null, so the test needs no
        // hand-written stub.
        WindowListener listener = (WindowListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WindowListener.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return null;
                });
        DssSDK_PlayWindow window = new DssSDK_PlayWindow(RuntimeEnvironment.getApplication());
        window.setIndex(5);
        // Before any listener is attached, setIndex(5) leaves the index at -99.
        assertEquals(-99, window.getIndex());

        window.setWindowListener(listener);
        window.setIndex(3);
        // The adapter compares incoming ids against this value, so "42" matches and "41" does not.
        window.playerId = 42;
        assertSame(listener, window.getWindowListener());
        WindowPlayerListener adapter = window.listenerAdapter;
        adapter.onPlayBegan("42");
        // Dropped because "41" is not this window's player.
        adapter.onPlayBegan("41");
        adapter.onPlayerResult("42", "code", 2);
        adapter.onResolutionChanged("42", 640, 480);
        // Dropped for its "41" id.
        adapter.onReceiveData("41", 100);
        adapter.onRecordStop("42", 1);
        adapter.onPlayerTimeAndStamp("42", 7, 8);
        // Absent from the expected list even though the id matches, so the adapter forwards no
        // disconnection.
        adapter.onNetworkDisconnected("42");
        assertEquals(Arrays.asList("onPlayBegan[3]", "onPlayerResult[3, code, 2]",
                "onResolutionChanged[3, 640, 480]", "onRecordStop[3, 1]", "onPlayerTimeAndStamp[3, 7, 8]"), calls);
    }
}
