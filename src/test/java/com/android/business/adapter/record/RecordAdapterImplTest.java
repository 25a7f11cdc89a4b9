/*
 * Robolectric tests for RecordAdapterImpl. queryRecord must filter one channel's records by
 * source, event type and stream, and return them sorted by start time. Alarm records must carry
 * their camera id. QueryRecordDate must list the days that have records. The describe helper turns
 * each record into hours after DAY plus its three enum values, so one string checks both the
 * timing and the mapping.
 */
package com.android.business.adapter.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.android.business.entity.RecordInfo;
import com.android.business.entity.RecordInfo.RecordEventType;
import com.android.business.entity.RecordInfo.RecordResource;
import com.android.business.entity.RecordInfo.StreamType;
import com.android.business.exception.BusinessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordAdapterImplTest {

    // 2024-05-03 00:00 (GMT+8)
    private static final long DAY = 1714665600L;
    private static final String CHANNEL = "1000$1$0$0";
    private final RecordAdapterImpl adapter = RecordAdapterImpl.getInstance();

    @Test
    public void recordsMapSourceTypeAndStreamBothWaysSortedByStart() throws Exception {
        List<RecordInfo> all = adapter.queryRecord(CHANNEL, RecordResource.All, RecordEventType.All,
                DAY, DAY + 86400, StreamType.All_Type);
        // Records at hours 8, 9 and 10 differ in source and stream, showing that the All filters
        // let every record through.
        assertEquals(Arrays.asList(
                "8 Platform Timer Main_Type", "9 Device Alarm Assist_Type", "10 Platform Timer Main_Type"),
                describe(all));

        List<RecordInfo> timer = adapter.queryRecord(CHANNEL, RecordResource.Platform, RecordEventType.Timer,
                DAY, DAY + 86400, StreamType.Main_Type);
        // The timer query drops the hour 9 record because its source, event type and stream all
        // differ.
        assertEquals(Arrays.asList("8 Platform Timer Main_Type", "10 Platform Timer Main_Type"), describe(timer));
        List<RecordInfo> alarm = adapter.queryRecord(CHANNEL, RecordResource.Device, RecordEventType.Alarm,
                DAY, DAY + 86400, StreamType.Assist_Type);
        assertEquals(Arrays.asList("9 Device Alarm Assist_Type"), describe(alarm));

        try {
            adapter.queryRecord("9999$1$0$0", RecordResource.All, RecordEventType.All, DAY, DAY + 1, StreamType.All_Type);
            fail();
        } catch (BusinessException e) {
            assertEquals(15, e.errorCode);
        }
    }

    @Test
    public void alarmRecordsCarryTheirCameraId() throws Exception {
        List<RecordInfo> records = adapter.QueryAlarmRecord("1000");
        assertEquals(2, records.size());
        assertEquals("1000$1$0$0", records.get(0).getCameraId());
        assertEquals("1000$1$0$1", records.get(1).getCameraId());
        assertEquals(RecordEventType.Alarm, records.get(1).getEventType());
        // Records from queryRecord leave the camera id null; only QueryAlarmRecord fills it in.
        assertNull(adapter.queryRecord(CHANNEL, RecordResource.All, RecordEventType.Alarm,
                DAY, DAY + 86400, StreamType.All_Type).get(0).getCameraId());
    }

    @Test
    public void recordDatesAreReturned() throws Exception {
        // The result is a comma-separated list of numbers. The manual filter keeps only 17, and a
        // query 40 days earlier finds nothing and returns an empty string.
        assertEquals("3,17", adapter.QueryRecordDate(CHANNEL, RecordResource.All, RecordEventType.All, DAY));
        assertEquals("17", adapter.QueryRecordDate(CHANNEL, RecordResource.Platform, RecordEventType.Manual, DAY));
        assertEquals("", adapter.QueryRecordDate(CHANNEL, RecordResource.All, RecordEventType.All, DAY - 86400 * 40));
    }

    private static List<String> describe(List<RecordInfo> records) {
        List<String> out = new ArrayList<>();
        for (RecordInfo r : records) {
            // Integer division by 3600 turns a start of DAY plus 32400 seconds into 9.
            out.add((r.getStartTime() - DAY) / 3600 + " " + r.getRecordResource() + " "
                    + r.getEventType() + " " + r.getStreamType());
        }
        return out;
    }
}
