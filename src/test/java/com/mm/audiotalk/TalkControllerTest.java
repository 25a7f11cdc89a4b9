/*
 * Checks that TalkController returns 0 from each call while active and reports status 1 while
 * talking and 0 after stopTalk. After release every call gives -1, and a second release or a later
 * stopTalk must not throw.
 */
package com.mm.audiotalk;

import static org.junit.Assert.assertEquals;

import com.mm.audiotalk.model.TalkMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TalkControllerTest {

    @Test
    public void callsReachTheTalkerAndGiveMinusOneAfterRelease() {
        TalkController talk = new TalkController(new TalkMessage());
        assertEquals(0, talk.startTalk());
        // While talking, status reads 1.
        assertEquals(1, talk.queryStatus());
        assertEquals(0, talk.sendData(new byte[4]));
        assertEquals(0, talk.startSampleAudio());
        assertEquals(0, talk.playSound());
        assertEquals(0, talk.stopPlayback());
        talk.stopTalk();
        assertEquals(0, talk.queryStatus());

        talk.release();
        // Repeated release and a stopTalk after release are tolerated.
        talk.release();
        talk.stopTalk();
        assertEquals(-1, talk.startTalk());
        assertEquals(-1, talk.sendData(new byte[4]));
        assertEquals(-1, talk.playSound());
        assertEquals(-1, talk.stopPlayback());
        assertEquals(-1, talk.startSampleAudio());
        assertEquals(-1, talk.queryStatus());
    }
}
