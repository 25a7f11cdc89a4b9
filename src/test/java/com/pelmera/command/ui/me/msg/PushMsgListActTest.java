/*
 * Tests the push message list screens against a local ParkServer, started on port 7070 for each
 * test. The login user is stored before any screen opens, and serverMessage reads messages under
 * that same user. The helpers open an activity, wait for its adapter, lay out the RecyclerView so
 * it has real child rows, and then click or long-click those rows. serverMessage reads the
 * server's private data by reflection, so each test can check what a tap or a delete changed on
 * the server as well as on screen.
 */
package com.pelmera.command.ui.me.msg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmera.command.R;
import com.pelmera.command.TestUtil;
import com.pelmera.command.util.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import park.ParkServer;

@RunWith(RobolectricTestRunner.class)
public class PushMsgListActTest {
    private ParkServer server;

    @Before
    public void setUp() throws Exception {
        // The server is stopped in tearDown, which frees port 7070 for the next test's fresh
        // server.
        server = ParkServer.start(7070);
        // The stored value is the key serverMessage uses to find this user's messages, so the
        // screens and the server checks refer to the same account.
        SpUtils.put(RuntimeEnvironment.getApplication(), "LoginUser", "13800000000");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the list and waits for it; the rows are laid out as the screen would. */
    private static RecyclerView open(Class<? extends Activity> type) {
        Activity act = Robolectric.buildActivity(type).setup().get();
        RecyclerView list = act.findViewById(R.id.push_recycler);
        // Loading is asynchronous and the adapter is set only after the data arrives, so the test
        // polls instead of asserting straight after setup.
        TestUtil.waitFor(() -> list.getAdapter() != null);
        // A RecyclerView that is never measured and laid out creates no children under
        // Robolectric, and getChildAt would find no rows.
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        // A fixed 1080x1920 area gives every list row a child view: the common list shows 4 and
        // the task list shows 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int readMark(View row) {
        // Drawables cannot be compared by equality, so the Robolectric shadow gives the resource
        // id the row's mark was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.xx_im_read_write)).getDrawable()).getCreatedFromResId();
    }

    private static Activity tap(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A click must start exactly the detail activity; any other started activity fails here.
        assertEquals(PushMsgListItemAct.class.getName(), next.getComponent().getClassName());
        // The detail activity is built from the very intent the list fired, so it sees the extras
        // the list put in.
        return Robolectric.buildActivity(PushMsgListItemAct.class, next).setup().get();
    }

    private static void delete(RecyclerView list, int row) {
        list.getChildAt(row).performLongClick();
        // The row's long-press popup menu is triggered through its item with id start, which is
        // the action the tests use to delete a row.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(R.id.start, 0);
    }

    /** The server's copy of a message, null once deleted there. */
    private JsonObject serverMessage(String id) throws Exception {
        Field data = ParkServer.class.getDeclaredField("data");
        data.setAccessible(true);
        // Messages are grouped per user id in an array. The returned JsonObject is the server's
        // own stored object, not a copy, so addProperty on it changes server state.
        for (JsonElement m : ((JsonObject) data.get(server)).getAsJsonObject("messages").getAsJsonArray("13800000000")) {
            if (m.getAsJsonObject().get("id").getAsString().equals(id)) {
                return m.getAsJsonObject();
            }
        }
        // A null result is how the tests recognise that the server has deleted a message.
        return null;
    }

    private String state(String id) {
        try {
            // Checked exceptions are wrapped so that state can be called inside a waitFor lambda.
            // An id that has been deleted fails here, because serverMessage returned null.
            return serverMessage(id).get("state").getAsString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void listShowsCommonMessagesAndTapReportsOnlyUnreadOnes() throws Exception {
        // Row order follows the server list: rows 0 and 2 are the messages with ids 101 and 103
        // that the later asserts use.
        RecyclerView list = open(PushMsgListAct.class);
        assertEquals(4, list.getChildCount());
        View first = list.getChildAt(0);
        assertEquals("储罐区巡检通知", text(first, R.id.xx_txt_title));
        assertEquals(R.mipmap.read_no, readMark(first));
        assertEquals(R.mipmap.read_already, readMark(list.getChildAt(2)));
        // 103 is shown read; were it reported, the server's reset state would turn back to "1"
        serverMessage("103").addProperty("state", "0");
        // Tapping a row that is already read opens its detail page and must not report anything
        // back to the server.
        Activity read = tap(list, 2);
        assertEquals("应急演练安排", ((TextView) read.findViewById(R.id.xq_titlo)).getText().toString());
        // Row 0 is unread message 101. Opening it must report it as read, and that report reaches
        // the server asynchronously.
        Activity unread = tap(list, 0);
        assertEquals("2024-05-16 09:30:00", ((TextView) unread.findViewById(R.id.xq_time)).getText().toString());
        assertEquals("今日14:00对一号储罐区进行安全巡检，请相关人员到场。",
                ((TextView) unread.findViewById(R.id.xq_cotent)).getText().toString());
        // The test polls until state becomes "1", because the report runs in the background.
        TestUtil.waitFor(() -> state("101").equals("1"));
        // Message 103 stays at the "0" set above, which proves that the tap on a read row sent
        // nothing.
        assertEquals("0", state("103"));
        TestUtil.assertLoadingShowsAndHides((PushMsgListAct) list.getContext());
    }

    /** A second, older copy of the list still shows the message the first one deleted. */
    @Test
    public void deleteRemovesMessageOrSaysFailed() throws Exception {
        RecyclerView list = open(PushMsgListAct.class);
        // The second list loads all 4 rows before any delete, so it keeps message 101 after the
        // first list removes it.
        RecyclerView stale = open(PushMsgListAct.class);
        delete(list, 0);
        // The count drops from 4 to 3 only after the server confirms the delete.
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(null, serverMessage("101"));
        // the rows below the deleted one open their own message
        layOut(list);
        assertEquals("气体报警现场照片", text(list.getChildAt(0), R.id.xx_txt_title));
        assertEquals("气体报警现场照片", ((TextView) tap(list, 0).findViewById(R.id.xq_titlo)).getText().toString());
        // Row 0 of the stale list is still message 101, which the server no longer holds. The
        // delete must fail with a toast, and the stale adapter must keep all 4 items.
        delete(stale, 0);
        TestUtil.waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, stale.getAdapter().getItemCount());
    }

    /** After a delete, the row that moved up opens its own task. */
    @Test
    public void taskListLoadsTaskMessagesAndDeletes() throws Exception {
        // The task list reads the same server but shows only the 2 task messages.
        RecyclerView list = open(PushMsgListTaskAct.class);
        assertEquals(2, list.getChildCount());
        assertEquals("处置GT-01报警", text(list.getChildAt(0), R.id.xx_txt_title));
        TestUtil.assertLoadingShowsAndHides((PushMsgListTaskAct) list.getContext());
        // Deleting row 0 removes message 201 on the server and leaves 1 row.
        delete(list, 0);
        TestUtil.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(null, serverMessage("201"));
        // A fresh layout rebuilds the child views, so row 0 is now the message that moved up.
        layOut(list);
        assertEquals("复核污水排口数据", ((TextView) tap(list, 0).findViewById(R.id.xq_titlo)).getText().toString());
    }
}
