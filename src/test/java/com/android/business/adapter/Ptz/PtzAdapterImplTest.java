/*
 * Robolectric tests that drive the PtzAdapterImpl singleton and read back the command
 * PtzNativeManager last recorded for a channel. The first test checks that direction and lens
 * operations return 0 and record the expected command text. The second walks the preset list
 * through add, locate and delete. The third checks that an unknown channel raises a
 * BusinessException carrying both codes. All tests use the one shared instance.
 */
package com.android.business.adapter.Ptz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.android.business.dpsdk.PtzNativeManager;
import com.android.business.entity.ChannelInfo.PtzOperation;
import com.android.business.entity.PtzPrePointInfo;
import com.android.business.entity.PtzPrePointInfo.PtzPrePointOperation;
import com.android.business.exception.BusinessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PtzAdapterImplTest {

    /**
     * The preset test expects exactly two presets on this channel at its start.
     */
    private static final String DOME = "1000$1$0$1";
    private final PtzAdapterImpl ptz = PtzAdapterImpl.getInstance();

    @Test
    public void directionsMoveTheCameraAndLensOperationsSendTheirCodes() throws Exception {
        assertEquals(0, ptz.operatePTZ(PtzOperation.leftUp, DOME, 4, false));
        assertEquals("direction 5 speed 4", PtzNativeManager.lastPtzCommand(DOME));
        assertEquals(0, ptz.operatePTZ(PtzOperation.zoomReduce, DOME, 2, false));
        assertEquals("camera 3 speed 2", PtzNativeManager.lastPtzCommand(DOME));
        assertEquals(0, ptz.operatePTZ(PtzOperation.focusAdd, DOME, 2, false));
        assertEquals("camera 1 speed 2", PtzNativeManager.lastPtzCommand(DOME));
        // Passing true as the last argument is what adds the stop suffix to the recorded command.
        assertEquals(0, ptz.operatePTZ(PtzOperation.apertureAdd, DOME, 1, true));
        assertEquals("camera 2 speed 1 stop", PtzNativeManager.lastPtzCommand(DOME));
        // 未知通道: 返回平台错误码
        assertEquals(1001, ptz.operatePTZ(PtzOperation.up, "9999$1$0$0", 4, false));
    }

    @Test
    public void presetsAreListedAddedAndDeleted() throws Exception {
        List<PtzPrePointInfo> points = ptz.queryPtzPrePoints(DOME);
        assertEquals(2, points.size());
        assertEquals("停车场", points.get(1).name);

        assertEquals(0, ptz.operatePtzPrePoint(PtzPrePointOperation.add, DOME, 3, "仓库", null));
        points = ptz.queryPtzPrePoints(DOME);
        // Adding index 3 puts the new preset at list position 2, after the two existing ones.
        assertEquals(3, points.get(2).index);
        assertEquals("仓库", points.get(2).name);
        assertEquals(0, ptz.operatePtzPrePoint(PtzPrePointOperation.locate, DOME, 3, null, null));
        assertEquals("preset 3", PtzNativeManager.lastPtzCommand(DOME));

        assertEquals(0, ptz.operatePtzPrePoint(PtzPrePointOperation.delete, DOME, 3, null, null));
        // Deleting restores the starting count of two, which later runs against the same instance
        // expect.
        assertEquals(2, ptz.queryPtzPrePoints(DOME).size());
        // 再删一次: 转换后的错误码
        assertEquals(15, ptz.operatePtzPrePoint(PtzPrePointOperation.delete, DOME, 3, null, null));
    }

    @Test
    public void unknownChannelRaisesConvertedCode() {
        try {
            ptz.queryPtzPrePoints("9999$1$0$0");
            fail();
        } catch (BusinessException e) {
            // errorCode holds the converted value, while dpsdkCode keeps the raw 1001 that
            // operatePTZ returns directly for the same unknown channel.
            assertEquals(15, e.errorCode);
            assertEquals(1001, e.dpsdkCode);
        }
    }
}
