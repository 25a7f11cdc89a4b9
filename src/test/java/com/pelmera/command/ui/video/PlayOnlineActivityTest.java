/*
 * Drives PlayOnlineActivity through an intent that carries a channel id and a title, and checks
 * the activity's playManager and the toolbar buttons together. The channel must play in window 0,
 * and the play, sound, PTZ, stream and paging controls must change both player state and button
 * state. Each click is followed by idling the main looper, so any work the activity posts there
 * has run before the assertions. The lifecycle tests check that pause stops playback, resume
 * replays it, the back button finishes the activity and destroy releases the player.
 */
package com.pelmera.command.ui.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.android.dahua.playmanager.PlayManager;
import com.mm.Api.DPSRTCamera;
import com.mm.Api.DPSRTCameraParam;
import com.mm.uc.PlayWindow;
import com.pelmera.command.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PlayOnlineActivityTest {
    private ActivityController<PlayOnlineActivity> controller;
    private PlayOnlineActivity activity;

    @Before
    public void open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayOnlineActivity.class);
        // The CHANNEID value is what the player must play (playedParam's camera id), and the SPWZ
        // value is what the toolbar title must show.
        intent.putExtra("CHANNEID", "1000001$1$0$0");
        intent.putExtra("SPWZ", "高点监控");
        // setup runs create, start and resume, so playback has already begun when each test body
        // starts.
        controller = Robolectric.buildActivity(PlayOnlineActivity.class, intent).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        // Runs every task already due on the main looper, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private TextView view(int id) {
        return (TextView) activity.findViewById(id);
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private DPSRTCameraParam playedParam() {
        // Reaches down to the camera parameter that window 0 actually plays, so tests can read its
        // camera id and stream type.
        return ((DPSRTCamera) activity.playManager.getWindowChannelInfo(0).getCameraParam()).getCameraParam();
    }

    @Test
    public void playsTheChannelInWindowZero() {
        assertEquals("高点监控", view(R.id.toolbar_title).getText().toString());
        assertEquals("1000001$1$0$0", playedParam().getCameraID());
        assertTrue(activity.playManager.isPlaying(0));
        // In the starting state the play button shows its stop label, the assist stream is
        // selected and the main stream button can be pressed.
        assertEquals("停止", view(R.id.play).getText().toString());
        assertTrue(view(R.id.stream_assist).isSelected());
        assertTrue(view(R.id.stream_main).isEnabled());
    }

    @Test
    public void playButtonStopsAndStartsTheWindow() {
        // The play button toggles window 0. Its label switches between two texts, so the label
        // always shows the next action.
        click(R.id.play);
        assertFalse(activity.playManager.isPlaying(0));
        assertEquals("播放", view(R.id.play).getText().toString());
        click(R.id.play);
        assertTrue(activity.playManager.isPlaying(0));
        assertEquals("停止", view(R.id.play).getText().toString());
    }

    @Test
    public void soundOpensOnlyOnAPlayingWindowAndClosesAgain() {
        // With playback stopped, pressing sound must neither open audio nor select the button.
        click(R.id.play);
        click(R.id.sound);
        assertFalse(view(R.id.sound).isSelected());
        assertFalse(activity.playManager.isOpenAudio(0));
        // Once playback has restarted, sound opens audio on the first press and closes it on the
        // second.
        click(R.id.play);
        click(R.id.sound);
        assertTrue(view(R.id.sound).isSelected());
        assertTrue(activity.playManager.isOpenAudio(0));
        click(R.id.sound);
        assertFalse(view(R.id.sound).isSelected());
        assertFalse(activity.playManager.isOpenAudio(0));
    }

    @Test
    public void ptzMaximisesTheWindowAndRestoresItOnTheSecondPress() {
        // One press on cloud both opens PTZ and maximises the window, and the second press
        // reverses both.
        click(R.id.cloud);
        assertTrue(view(R.id.cloud).isSelected());
        assertTrue(activity.playManager.isOpenPtz(0));
        assertTrue(activity.playManager.isWindowMax());
        click(R.id.cloud);
        assertFalse(view(R.id.cloud).isSelected());
        assertFalse(activity.playManager.isOpenPtz(0));
        assertFalse(activity.playManager.isWindowMax());
    }

    @Test
    public void aDoubleTapRestoresAMaximisedWindowAndTurnsPtzOff() {
        click(R.id.cloud);
        View cell = ((PlayWindow) activity.findViewById(R.id.play_window)).getPageWin().getChildAt(0);
        // Two down/up pairs form a double tap. Their event times are 0, 60, 120 and 180 ms, so the
        // second down comes 120 ms after the first, well inside Android's double-tap timeout.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            cell.dispatchTouchEvent(MotionEvent.obtain(0, i * 60, actions[i], 100, 100, 0));
        }
        idle();
        assertFalse(activity.playManager.isWindowMax());
        assertFalse(activity.playManager.isOpenPtz(0));
        // The double tap must leave window 0 with PTZ off, not maximised and without the resume
        // flag, and the cloud button must be deselected.
        assertFalse(activity.playManager.isResumeFlag(0));
        assertFalse(view(R.id.cloud).isSelected());
    }

    @Test
    public void streamButtonRestartsTheChannelWithThatStream() {
        // Each stream button restarts the same camera id with its own stream type: main gives 1
        // and third gives 3. The pressed button takes the selection from the others.
        click(R.id.stream_main);
        assertEquals(1, playedParam().getStreamType());
        assertEquals("1000001$1$0$0", playedParam().getCameraID());
        assertTrue(activity.playManager.isPlaying(0));
        assertTrue(view(R.id.stream_main).isSelected());
        assertFalse(view(R.id.stream_assist).isSelected());
        click(R.id.stream_third);
        assertEquals(3, playedParam().getStreamType());
        assertTrue(view(R.id.stream_third).isSelected());
        assertFalse(view(R.id.stream_main).isSelected());
    }

    @Test
    public void pauseStopsAllAndResumeReplays() {
        // Pausing stops window 0, and resuming, followed by an idle, plays it again.
        controller.pause();
        assertFalse(activity.playManager.isPlaying(0));
        controller.resume();
        idle();
        assertTrue(activity.playManager.isPlaying(0));
        // The toolbar back button stops playback and finishes the activity.
        view(R.id.toolbar_left).performClick();
        assertFalse(activity.playManager.isPlaying(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingReleasesThePlayer() {
        // The reference is kept before destroy, because destroy sets the activity's field to null.
        // It lets the test check that the old player has dropped window 0's channel and has
        // stopped.
        PlayManager playManager = activity.playManager;
        controller.pause().stop().destroy();
        assertNull(activity.playManager);
        assertNull(playManager.getWindowChannelInfo(0));
        assertFalse(playManager.isPlaying(0));
    }

    /**
     * Sends one horizontal drag at y 100. The first x is a down, the last is an up and every x in
     * between is a move, with events step ms apart.
     */
    private static void drag(View cell, long step, float... xs) {
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            cell.dispatchTouchEvent(MotionEvent.obtain(0, i * step, action, xs[i], 100, 0));
        }
        // Advances the looper clock by 2 seconds, so tasks scheduled within that time, such as a
        // page settling back into place, have finished before the asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void aShortDragKeepsThePageAndAFlickMovesToTheNext() {
        PlayWindow playWindow = (PlayWindow) activity.findViewById(R.id.play_window);
        View cell = playWindow.getPageWin().getChildAt(0);
        // A 100 px drag (600 to 500) spread over 1500 ms is too slow to turn the page. Window 0
        // stays selected and the page returns to x 0.
        drag(cell, 500, 600, 560, 500, 500);
        assertEquals(0, activity.playManager.getSelectedWindowIndex());
        assertEquals(0f, playWindow.getPageWin().getX(), 0);
        // A 450 px drag (600 to 150) in 40 ms is a flick and moves to the next page, which selects
        // window 1.
        drag(cell, 10, 600, 560, 450, 300, 150);
        assertEquals(1, activity.playManager.getSelectedWindowIndex());
        assertEquals(0f, playWindow.getPageWin().getX(), 0);
        // 窗口 1 没有通道: 码流按钮不可用, 播放与云台不起作用
        assertEquals("播放", view(R.id.play).getText().toString());
        assertFalse(view(R.id.stream_main).isEnabled());
        assertFalse(view(R.id.stream_assist).isSelected());
        click(R.id.play);
        click(R.id.cloud);
        assertFalse(activity.playManager.isPlayed(1));
        assertFalse(view(R.id.cloud).isSelected());
        // Going back a page selects window 0 again, whose channel is still playing, so the play
        // button shows its stop label.
        playWindow.getPageHandle().doPrePageTask();
        idle();
        assertEquals(0, activity.playManager.getSelectedWindowIndex());
        assertEquals("停止", view(R.id.play).getText().toString());
    }
}
